/*
 * Holds optional potion contents; CODEC reads them from an optional potion_contents field, so a
 * missing field gives an empty Optional and an empty one writes no field.
 */
package io.github.quametia.playfulplanes.common.component;

import com.mojang.serialization.Codec;

import java.util.Optional;

import net.minecraft.class_1844;

public record PaperPlaneComponent(Optional<class_1844> potionContentsComponent) {
    public static final Codec<PaperPlaneComponent> CODEC = class_1844.field_49275.optionalFieldOf("potion_contents")
            .xmap(PaperPlaneComponent::new, PaperPlaneComponent::potionContentsComponent).codec();
}
