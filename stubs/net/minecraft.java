// Stand-in for the game, in its intermediary names: the types the mod calls, and main, the start.
package net;

import com.google.gson.*;
import com.mojang.serialization.*;
import java.io.*;
import java.util.*;
import java.util.function.*;
import java.util.stream.IntStream;
import net.fabricmc.api.ModInitializer;

/**
 * main starts the first main entrypoint in fabric.mod.json, decodes recipe file args[0] by its
 * type id, round-trips it through the packet codec, prints its fields, then prints its result for
 * grid file args[1] or no match.
 */
public class minecraft {
    public static void main(String[] args) throws Exception {
        JsonObject mod = JsonParser.parseReader(new InputStreamReader(minecraft.class.getResourceAsStream("/fabric.mod.json"))).getAsJsonObject();
        ((ModInitializer) Class.forName(mod.getAsJsonObject("entrypoints").getAsJsonArray("main").get(0).getAsString()).getConstructor().newInstance()).onInitialize();

        JsonObject json = JsonParser.parseReader(new FileReader(args[0])).getAsJsonObject();
        class_1865<?> serializer = class_7923.field_41189.method_63535(class_2960.method_60654(json.get("type").getAsString()));
        class_3955 recipe = (class_3955) serializer.method_53736().decode(json);
        class_9129 buf = new class_9129();
        ((class_1865) recipe.method_8119()).method_56104().encode(buf, recipe);
        recipe = (class_3955) serializer.method_56104().decode(buf);
        System.out.println(recipe.method_8112() + " " + recipe.method_45441() + " " + recipe.method_49188() + " " + recipe.method_64664() + " " + recipe.method_61671());

        List<class_1799> stacks = new ArrayList<>();
        JsonArray grid = JsonParser.parseReader(new FileReader(args[1])).getAsJsonArray();
        grid.forEach(row -> row.getAsJsonArray().forEach(slot -> stacks.add(slot.isJsonNull() ? class_1799.field_8037 : class_1799.field_51397.decode(slot))));
        class_9694 input = new class_9694(stacks.size() / grid.size(), stacks);
        System.out.println(recipe.method_8115(input, null) ? recipe.method_8116(input, null) : "no match");
    }

    public record class_2960(String namespace, String path) {
        public static class_2960 method_60655(String namespace, String path) { return new class_2960(namespace, path); }
        /**
         * Does no character validation, unlike the game, which throws on characters outside its
         * allowed set.
         */
        public static class_2960 method_60654(String id) { return new class_2960(id.contains(":") ? id.split(":")[0] : "minecraft", id.substring(id.indexOf(':') + 1)); }
    }

    public static class class_2378<T> extends HashMap<class_2960, T> {
        /**
         * Silently replaces a value already registered under the id, where the game throws on a
         * duplicate id.
         */
        public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) { registry.put(id, value); return value; }
        public T method_63535(class_2960 id) { return get(id); }
    }

    public static class class_7923 {
        public static final class_2378<class_1865<?>> field_41189 = new class_2378<>();
        public static final class_2378<class_9331<?>> field_49658 = new class_2378<>();
        static { class_2378.method_10230(field_49658, class_2960.method_60654("potion_contents"), class_9334.field_49651); }
    }

    public static class class_9331<T> {
        Codec<T> codec;
        public static <T> class_9331<T> method_57873() { return new class_9331<>(); }
        public class_9331<T> method_57881(Codec<T> codec) { this.codec = codec; return this; }
        public class_9331<T> method_57880() { return this; }
    }

    public interface class_9334 {
        class_9331<class_1844> field_49651 = class_9331.<class_1844>method_57873().method_57881(class_1844.field_49275).method_57880();
    }

    /**
     * Holds only a potion id and decodes only a bare id string; the game's record also carries
     * custom color and effects and accepts an object form.
     */
    public record class_1844(class_2960 method_57397) {
        public static final Codec<class_1844> field_49275 = json -> new class_1844(class_2960.method_60654(json.getAsString()));
    }

    /**
     * Carries no count, unlike the game's stacks, and decoding ignores one.
     */
    public record class_1799(class_2960 method_7909, Map<class_9331<?>, Object> components) {
        public static final class_1799 field_8037 = new class_1799(class_2960.method_60654("air"), Map.of());
        public static final Codec<class_1799> field_51397 = json -> {
            JsonObject stack = json.getAsJsonObject();
            Map<class_9331<?>, Object> components = new HashMap<>();
            (stack.has("components") ? stack.getAsJsonObject("components") : new JsonObject()).entrySet().forEach(entry -> {
                class_9331<?> type = class_7923.field_49658.method_63535(class_2960.method_60654(entry.getKey()));
                components.put(type, type.codec.decode(entry.getValue()));
            });
            return new class_1799(class_2960.method_60654(stack.get("id").getAsString()), components);
        };
        /**
         * Packet codecs here pass the object itself through a queue instead of writing bytes as
         * the game does.
         */
        public static final class_9139<class_9129, class_1799> field_48349 = class_9139.method_56437(class_9129::add, buf -> (class_1799) buf.poll());
        public <T> T method_58694(class_9331<T> type) { return (T) components.get(type); }
        public class_1799 method_7972() { return new class_1799(method_7909, new HashMap<>(components)); }
    }

    public record class_1856(class_2960 item) {
        public static final Codec<class_1856> field_46095 = json -> new class_1856(class_2960.method_60654(json.getAsString()));
        public boolean method_8093(class_1799 stack) { return item.equals(stack.method_7909()); }
        public class_10302 method_64673() { return new class_10302.class_10306(item); }
    }

    public record class_8957(int method_59995, int method_59996, List<Optional<class_1856>> method_59997) {
        public static final MapCodec<class_8957> field_47321 = json -> {
            JsonArray pattern = json.getAsJsonArray("pattern");
            List<Optional<class_1856>> ingredients = new ArrayList<>();
            pattern.forEach(row -> row.getAsString().chars().forEach(symbol -> ingredients.add(symbol == ' ' ? Optional.empty()
                    : Optional.of(class_1856.field_46095.decode(json.getAsJsonObject("key").get(Character.toString(symbol)))))));
            return new class_8957(ingredients.size() / pattern.size(), pattern.size(), ingredients);
        };
        public static final class_9139<class_9129, class_8957> field_48359 = class_9139.method_56437(class_9129::add, buf -> (class_8957) buf.poll());
        public boolean method_55078(class_9694 input) {
            // Needs the exact width and slot count and never tries the mirrored pattern, unlike
            // the game.
            return input.method_59991() == method_59995 && input.method_59990() == method_59997.size() && IntStream.range(0, method_59997.size())
                    .allMatch(slot -> method_59997.get(slot).map(ingredient -> ingredient.method_8093(input.method_59984(slot))).orElse(input.method_59984(slot) == class_1799.field_8037));
        }
    }

    public record class_9694(int method_59991, List<class_1799> stacks) implements class_9695 {
        public int method_59990() { return stacks.size(); }
        public class_1799 method_59984(int slot) { return stacks.get(slot); }
    }

    public interface class_9695 {}
    public interface class_1937 {}
    public interface class_7225 { interface class_7874 {} }

    public enum class_7710 {
        field_40248, field_40249, field_40250, field_40251;
        static final List<String> NAMES = List.of("building", "redstone", "equipment", "misc");
        public static final Codec<class_7710> field_40252 = json -> values()[NAMES.indexOf(json.getAsString())];
    }

    public record class_9887(List<Optional<class_1856>> ingredients) {
        public static class_9887 method_61683(List<Optional<class_1856>> ingredients) { return new class_9887(ingredients); }
    }

    public interface class_10295 {}
    public record class_10300(int width, int height, List<class_10302> ingredients, class_10302 result, class_10302 craftingStation) implements class_10295 {}

    public interface class_10302 {
        enum class_10305 implements class_10302 { field_54681 }
        record class_10306(class_2960 item) implements class_10302 {}
        record class_10307(class_1799 stack) implements class_10302 {}
    }

    public interface class_1802 {
        class_2960 field_8465 = class_2960.method_60654("crafting_table");
    }

    public interface class_1865<T> {
        MapCodec<T> method_53736();
        class_9139<class_9129, T> method_56104();
    }

    public interface class_3955 {
        class_1865<?> method_8119();
        String method_8112();
        class_7710 method_45441();
        class_9887 method_61671();
        boolean method_49188();
        List<class_10295> method_64664();
        class_1799 method_8116(class_9695 input, class_7225.class_7874 provider);
        boolean method_8115(class_9695 input, class_1937 level);
    }

    public record class_9139<B, V>(BiConsumer<B, V> encoder, Function<B, V> decoder) {
        public static <B, V> class_9139<B, V> method_56437(BiConsumer<B, V> encoder, Function<B, V> decoder) { return new class_9139<>(encoder, decoder); }
        public V decode(B buf) { return decoder.apply(buf); }
        public void encode(B buf, V value) { encoder.accept(buf, value); }
    }

    public static class class_9129 extends ArrayDeque<Object> {
        public void method_10814(String value) { add(value); }
        public String method_19772() { return (String) poll(); }
        public void method_10817(Enum<?> value) { add(value); }
        public <E extends Enum<E>> E method_10818(Class<E> type) { return type.cast(poll()); }
        public void method_52964(boolean value) { add(value); }
        public boolean readBoolean() { return (Boolean) poll(); }
    }
}
