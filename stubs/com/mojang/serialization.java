// Stand-in for DataFixerUpper's com.mojang.serialization: codecs that read JSON through Gson; nothing writes.
package com.mojang;

import com.google.gson.*;
import java.util.*;
import java.util.function.*;

/**
 * Decoding returns the value itself and fails by throwing, where DataFixerUpper returns a
 * DataResult error; a missing required field here throws NullPointerException.
 */
public class serialization {
    public interface Codec<A> {
        Codec<String> STRING = JsonElement::getAsString;
        Codec<Boolean> BOOL = JsonElement::getAsBoolean;
        A decode(JsonElement json);
        default MapCodec<A> fieldOf(String name) { return json -> decode(Objects.requireNonNull(json.get(name), "missing field " + name)); }
        default MapCodec<Optional<A>> optionalFieldOf(String name) { return json -> Optional.ofNullable(json.get(name)).map(this::decode); }
        default MapCodec<A> optionalFieldOf(String name, A fallback) { return optionalFieldOf(name).xmap(value -> value.orElse(fallback), Optional::of); }
    }

    public interface MapCodec<A> {
        A decode(JsonObject json);
        default MapCodec<A> orElse(A fallback) { return json -> { try { return decode(json); } catch (RuntimeException e) { return fallback; } }; }
        /**
         * Ignores from, which DataFixerUpper uses for encoding.
         */
        default <B> MapCodec<B> xmap(Function<A, B> to, Function<B, A> from) { return json -> to.apply(decode(json)); }
        default Codec<A> codec() { return json -> decode(json.getAsJsonObject()); }
        default <O> codecs.RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return this::decode; }
    }

    public static class codecs {
        public interface RecordCodecBuilder<O, F> extends MapCodec<F> {
            static <O> MapCodec<O> mapCodec(Function<Instance<O>, MapCodec<O>> builder) { return builder.apply(new Instance<>()); }
            class Instance<O> {
                public <A, B, C, D, E> BiFunction<Instance<O>, Function5<A, B, C, D, E, O>, MapCodec<O>> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c, RecordCodecBuilder<O, D> d, RecordCodecBuilder<O, E> e) { return (instance, constructor) -> json -> constructor.apply(a.decode(json), b.decode(json), c.decode(json), d.decode(json), e.decode(json)); }
            }
            interface Function5<A, B, C, D, E, R> {
                R apply(A a, B b, C c, D d, E e);
            }
        }
    }
}
