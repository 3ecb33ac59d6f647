/*
 * Server-to-client payload carrying the list of shared stacks, with a hand-written codec. The
 * encoder writes the list size, then for each stack a flag of 0 for empty, or 1 followed by the
 * stack's own encoding. The decoder reads the same sequence and substitutes the empty stack for
 * flag 0.
 */
package com.dalbera.sharedinventory;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_1799;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record SharedInventorySyncPacket(List<class_1799> stacks) implements class_8710 {

    public static final class_8710.class_9154<SharedInventorySyncPacket> TYPE =
            class_8710.method_56483("sharedinventory_sync");

    public static final class_9139<class_9129, SharedInventorySyncPacket> CODEC =
            class_8710.method_56484(
                    (packet, buf) -> {
                        buf.method_10804(packet.stacks.size());
                        for (class_1799 stack : packet.stacks) {
                            // 0 marks an empty slot, which the stack codec refuses
                            buf.method_10804(stack.method_7960() ? 0 : 1);
                            if (!stack.method_7960()) class_1799.field_49268.encode(buf, stack);
                        }
                    },
                    buf -> {
                        // Size and flags must be read in the order the encoder wrote them; for
                        // example, [empty, sword] travels as 2, 0, 1, then the sword's encoding.
                        int size = buf.method_10816();
                        List<class_1799> stacks = new ArrayList<>(size);
                        for (int i = 0; i < size; i++) {
                            stacks.add(buf.method_10816() == 0 ? class_1799.field_8037 : class_1799.field_49268.decode(buf));
                        }
                        return new SharedInventorySyncPacket(stacks);
                    }
            );

    /**
     * Registered for server-to-client play only, the one direction this payload is sent.
     */
    public static void register() {
        PayloadTypeRegistry.playS2C().register(TYPE, CODEC);
    }

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
