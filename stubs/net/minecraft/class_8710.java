// Stand-in for Minecraft's CustomPayload.
package net.minecraft;

import java.util.function.BiConsumer;
import java.util.function.Function;

public interface class_8710 {

    class_9154<? extends class_8710> method_56479();

    static <T extends class_8710> class_9154<T> method_56483(String id) {
        return new class_9154<>(id);
    }

    static <B, T extends class_8710> class_9139<B, T> method_56484(BiConsumer<T, B> encoder, Function<B, T> decoder) {
        return class_9139.of((buf, value) -> encoder.accept(value, buf), decoder);
    }

    record class_9154<T extends class_8710>(String id) {
    }
}
