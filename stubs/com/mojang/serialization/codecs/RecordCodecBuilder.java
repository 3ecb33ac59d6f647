// Stand-in for DataFixerUpper's RecordCodecBuilder: a record with one field.
package com.mojang.serialization.codecs;

import com.mojang.serialization.Codec;

import java.util.Map;
import java.util.function.Function;

public class RecordCodecBuilder<O, F> {

    private final String name;
    private final Codec<F> codec;
    private final Function<O, F> getter;

    public RecordCodecBuilder(String name, Codec<F> codec, Function<O, F> getter) {
        this.name = name;
        this.codec = codec;
        this.getter = getter;
    }

    public static <O> Codec<O> create(Function<Instance<O>, Codec<O>> builder) {
        return builder.apply(new Instance<>());
    }

    public Codec<O> apply(Instance<O> instance, Function<F, O> constructor) {
        return Codec.of(value -> Map.of(name, codec.encode(getter.apply(value))),
                value -> constructor.apply(codec.decode(((Map<?, ?>) value).get(name))));
    }

    public static class Instance<O> {

        /**
         * Returns the one field itself, where the library's group returns a Products value.
         */
        public <F> RecordCodecBuilder<O, F> group(RecordCodecBuilder<O, F> field) {
            return field;
        }
    }
}
