/*
 * Declares the mod's data component type and registers it under playfulplanes:paper_plane when the
 * class initializes, with PaperPlaneComponent.CODEC as its codec.
 */
package io.github.quametia.playfulplanes.common.registry;

import io.github.quametia.playfulplanes.common.component.PaperPlaneComponent;
import io.github.quametia.playfulplanes.common.util.TextUtils;

import net.minecraft.class_2378;
import net.minecraft.class_7923;
import net.minecraft.class_9331;

public class ModDataComponentTypes {
    public static final class_9331<PaperPlaneComponent> PAPER_PLANE_COMPONENT = class_2378.method_10230(class_7923.field_49658, TextUtils.res("paper_plane"),
            class_9331.<PaperPlaneComponent>method_57873().method_57881(PaperPlaneComponent.CODEC).method_57880());

    /**
     * Has no body: a call only forces class initialization, which registers the field above once.
     */
    public static void register() {
    }
}
