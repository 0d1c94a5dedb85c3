/*
 * Defines a recipe with a width-by-height pattern whose result carries a paper-plane component
 * with optional potion contents; its match test rejects any input stack whose potion differs from
 * that result potion, then defers to the pattern held in raw. The nested Serializer reads and
 * writes the same five values (group, category, pattern, result stack and notification flag) as a
 * MapCodec for data and as a packet codec for the network. Both paths end in the single
 * constructor. The ingredient placement is built lazily from the pattern and cached on the
 * instance.
 */
package io.github.quametia.playfulplanes.data.recipe;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import io.github.quametia.playfulplanes.common.registry.ModDataComponentTypes;
import io.github.quametia.playfulplanes.common.util.TextUtils;

import java.util.List;
import java.util.Objects;
import java.util.Optional;

import net.minecraft.class_10295;
import net.minecraft.class_10300;
import net.minecraft.class_10302;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1844;
import net.minecraft.class_1856;
import net.minecraft.class_1865;
import net.minecraft.class_1937;
import net.minecraft.class_3955;
import net.minecraft.class_7225;
import net.minecraft.class_7710;
import net.minecraft.class_7923;
import net.minecraft.class_8957;
import net.minecraft.class_9129;
import net.minecraft.class_9139;
import net.minecraft.class_9334;
import net.minecraft.class_9694;
import net.minecraft.class_9695;
import net.minecraft.class_9887;

import org.jetbrains.annotations.Nullable;

public class ModPotionShapedRecipe implements class_3955 {
    /**
     * Pattern that supplies the width, height and ingredient list, makes the final match decision,
     * and is the source of the cached placement.
     */
    final class_8957 raw;
    final class_1799 result;
    final String group;
    final class_7710 category;
    final boolean showNotification;
    /**
     * Stays null until the first call to method_61671; since raw is final, the cached value always
     * reflects the same ingredients.
     */
    @Nullable
    private class_9887 ingredientPlacement;

    public ModPotionShapedRecipe(String group, class_7710 category, class_8957 raw, class_1799 result, boolean showNotification) {
        this.group = group;
        this.category = category;
        this.raw = raw;
        this.result = result;
        this.showNotification = showNotification;
    }


    @Override
    public class_1865<? extends ModPotionShapedRecipe> method_8119() {
        // Looks the serializer up by the id "potion_shaped" in class_7923.field_41189, so the
        // unchecked cast depends on the entry registered under that id being a serializer for this
        // class.
        return (class_1865) class_7923.field_41189.method_63535(TextUtils.res("potion_shaped"));
    }

    @Override
    public String method_8112() {
        return this.group;
    }

    @Override
    public class_7710 method_45441() {
        return this.category;
    }

    @Override
    public class_9887 method_61671() {
        if (this.ingredientPlacement == null) {
            this.ingredientPlacement = class_9887.method_61683(this.raw.method_59997());
        }

        return this.ingredientPlacement;
    }

    public boolean method_49188() {
        return this.showNotification;
    }

    public boolean matches(class_9694 input, class_1937 level) {

        // requireNonNull throws NullPointerException when the result stack lacks
        // PAPER_PLANE_COMPONENT, so every result stored in this recipe must carry that component.
        Optional<class_1844> resultPotionContents = Objects.requireNonNull(result.method_58694(ModDataComponentTypes.PAPER_PLANE_COMPONENT)).potionContentsComponent();

        // If the result has potion contents with a potion type, check all ingredients
        if (resultPotionContents.isPresent() && resultPotionContents.get().method_57397() != null) {
            // For example, if the result potion is P, a slot whose field_49651 component names
            // potion Q returns false at once. Empty slots, stacks without that component, or
            // stacks whose method_57397 is null are skipped and left to the pattern check.
            for (int i = 0; i < input.method_59990(); i++) {
                class_1799 ingredientStack = input.method_59984(i);
                class_1844 ingredientPotionContents = ingredientStack.method_58694(class_9334.field_49651);

                // If ingredient has potion contents with a potion type, verify it matches
                if (ingredientPotionContents != null &&
                        ingredientPotionContents.method_57397() != null &&
                        !ingredientPotionContents.method_57397().equals(resultPotionContents.get().method_57397())) {
                    return false;
                }
            }
        }
        // Reached when the result has no potion or no slot disagreed with it; the pattern still
        // has to match for the recipe to succeed.
        return this.raw.method_55078(input);
    }

    public class_1799 craft(class_9694 input, class_7225.class_7874 provider) {
        // The input and provider are ignored, so the output depends only on the stored result
        // stack.
        return this.result.method_7972();
    }

    public int getWidth() {
        return this.raw.method_59995();
    }

    public int getHeight() {
        return this.raw.method_59996();
    }

    public List<class_10295> method_64664() {
        // Mapping the ingredient list keeps one entry per pattern slot, with empty Optionals
        // replaced by class_10302.class_10305.field_54681, so positions still line up with the
        // width and height passed alongside.
        return List.of(new class_10300(this.raw.method_59995(), this.raw.method_59996(), this.raw.method_59997().stream().map((ingredient) -> {
            return ingredient.map(class_1856::method_64673).orElse(class_10302.class_10305.field_54681);
        }).toList(), new class_10302.class_10307(this.result), new class_10302.class_10306(class_1802.field_8465)));
    }

    @Override
    public class_1799 method_8116(class_9695 input, class_7225.class_7874 provider) {
        // The cast throws ClassCastException unless the input is a class_9694.
        return craft((class_9694) input, provider);
    }

    @Override
    public boolean method_8115(class_9695 input, class_1937 level) {
        return matches((class_9694) input, level);
    }

    public static class Serializer implements class_1865<ModPotionShapedRecipe> {
        /**
         * A missing "group" becomes "", a missing or undecodable "category" falls back to
         * field_40251, and a missing "show_notification" becomes true; the pattern codec's fields
         * sit at the same level as these keys.
         */
        public static final MapCodec<ModPotionShapedRecipe> CODEC = RecordCodecBuilder.mapCodec((instance) ->
                instance.group(
                        Codec.STRING.optionalFieldOf("group", "").forGetter((recipe) -> recipe.group),
                        class_7710.field_40252.fieldOf("category").orElse(class_7710.field_40251).forGetter((recipe) -> recipe.category),
                        class_8957.field_47321.forGetter((recipe) -> recipe.raw),
                        class_1799.field_51397.fieldOf("result").forGetter((recipe) -> recipe.result),
                        Codec.BOOL.optionalFieldOf("show_notification", true).forGetter((recipe) -> recipe.showNotification)
                ).apply(instance, ModPotionShapedRecipe::new)
        );
        /**
         * read and write must handle the fields in the same order, because the buffer carries no
         * field names; reordering one side corrupts every later value.
         */
        public static final class_9139<class_9129, ModPotionShapedRecipe> PACKET_CODEC = class_9139.method_56437(ModPotionShapedRecipe.Serializer::write, ModPotionShapedRecipe.Serializer::read);

        public MapCodec<ModPotionShapedRecipe> method_53736() {
            return CODEC;
        }

        public class_9139<class_9129, ModPotionShapedRecipe> method_56104() {
            return PACKET_CODEC;
        }

        /**
         * Order mirrors write: group, category, pattern, result stack, then the notification flag.
         */
        private static ModPotionShapedRecipe read(class_9129 buf) {
            String group = buf.method_19772();
            class_7710 craftingRecipeCategory = buf.method_10818(class_7710.class);
            class_8957 rawShapedRecipe = class_8957.field_48359.decode(buf);
            class_1799 itemStack = class_1799.field_48349.decode(buf);
            boolean showNotification = buf.readBoolean();
            return new ModPotionShapedRecipe(group, craftingRecipeCategory, rawShapedRecipe, itemStack, showNotification);
        }

        private static void write(class_9129 buf, ModPotionShapedRecipe recipe) {
            buf.method_10814(recipe.group);
            buf.method_10817(recipe.category);
            class_8957.field_48359.encode(buf, recipe.raw);
            class_1799.field_48349.encode(buf, recipe.result);
            buf.method_52964(recipe.showNotification);
        }
    }
}
