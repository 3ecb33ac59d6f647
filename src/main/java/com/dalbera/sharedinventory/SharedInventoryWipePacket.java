/*
 * Server-to-client payload carrying only the dead player's name as a string. The client receiver
 * ignores the name and treats the payload's arrival as the signal to empty slots 9 to 35.
 */
package com.dalbera.sharedinventory;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record SharedInventoryWipePacket(String deadPlayerName) implements class_8710 {

    public static final class_8710.class_9154<SharedInventoryWipePacket> TYPE =
            class_8710.method_56483("sharedinventory_wipe");

    public static final class_9139<class_9129, SharedInventoryWipePacket> CODEC =
            class_8710.method_56484(
                    (packet, buf) -> buf.method_10814(packet.deadPlayerName),
                    buf -> new SharedInventoryWipePacket(buf.method_19772())
            );

    public static void register() {
        PayloadTypeRegistry.playS2C().register(TYPE, CODEC);
    }

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
