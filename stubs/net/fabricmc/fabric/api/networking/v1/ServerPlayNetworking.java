// Stand-in for Fabric API's ServerPlayNetworking: a payload goes through its codec to the player's client.
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public final class ServerPlayNetworking {

    /**
     * Encodes and decodes in memory and calls the client receiver at once, instead of sending a
     * packet.
     */
    public static void send(class_3222 player, class_8710 payload) {
        class_9139<class_9129, class_8710> codec = PayloadTypeRegistry.playS2C().codecs.get(payload.method_56479());
        if (codec == null) throw new IllegalArgumentException(payload.method_56479().id() + " is not registered");
        class_9129 buf = new class_9129();
        codec.encode(buf, payload);
        class_8710 received = codec.decode(buf);
        class_310 client = player.field_13987.client;
        ClientPlayNetworking.PlayPayloadHandler<class_8710> receiver = ClientPlayNetworking.RECEIVERS.get(received.method_56479());
        if (receiver != null) receiver.receive(received, () -> client);
    }
}
