// Stand-in for Minecraft's PacketCodec.
package net.minecraft;

import java.util.function.BiConsumer;
import java.util.function.Function;

public interface class_9139<B, V> {

    void encode(B buf, V value);

    V decode(B buf);

    /**
     * Buffer-first encoder; the game's of takes the value first.
     */
    static <B, V> class_9139<B, V> of(BiConsumer<B, V> encoder, Function<B, V> decoder) {
        return new class_9139<>() {
            public void encode(B buf, V value) {
                encoder.accept(buf, value);
            }

            public V decode(B buf) {
                return decoder.apply(buf);
            }
        };
    }
}
