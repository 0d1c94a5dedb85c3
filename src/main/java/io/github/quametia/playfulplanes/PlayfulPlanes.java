/*
 * Runs at mod initialization: it forces the mod's data component type to register, then registers
 * a recipe serializer under the id playfulplanes:potion_shaped.
 */
package io.github.quametia.playfulplanes;

import io.github.quametia.playfulplanes.common.registry.ModDataComponentTypes;
import io.github.quametia.playfulplanes.common.util.TextUtils;
import io.github.quametia.playfulplanes.data.recipe.ModPotionShapedRecipe;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_2378;
import net.minecraft.class_7923;

public class PlayfulPlanes implements ModInitializer {
    public static final String MOD_ID = "playfulplanes";

    @Override
    public void onInitialize() {
        // The call only loads ModDataComponentTypes, whose static field performs the registration.
        ModDataComponentTypes.register();
        class_2378.method_10230(class_7923.field_41189, TextUtils.res("potion_shaped"), new ModPotionShapedRecipe.Serializer());
    }
}
