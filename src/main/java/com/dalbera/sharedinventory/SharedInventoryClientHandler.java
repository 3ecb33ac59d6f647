/*
 * Client-side receivers for the two server-to-client payloads. A sync payload's stacks are copied
 * into the local player's inventory from slot 9 onward. A wipe payload empties slots 9 to 35 and
 * closes any open screen. Both handlers move onto the client thread with execute before touching
 * the player, and do nothing while no local player exists.
 */
package com.dalbera.sharedinventory;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;

@Environment(EnvType.CLIENT)
public class SharedInventoryClientHandler {

    /**
     * Called once from client initialization; both receivers then stay registered.
     */
    public static void register() {
        // Receive shared inventory state from server
        ClientPlayNetworking.registerGlobalReceiver(
                SharedInventorySyncPacket.TYPE,
                (payload, context) -> {
                    List<net.minecraft.class_1799> stacks = payload.stacks();
                    context.client().execute(() -> {
                        net.minecraft.class_310 mc = context.client();
                        if (mc.field_1724 == null) return;

                        // Apply 27 stacks to player main inventory slots 9–35
                        for (int i = 0; i < Math.min(stacks.size(), SharedInventoryData.SIZE); i++) {
                            mc.field_1724.method_31548()
                                    .method_5447(i + 9, stacks.get(i).method_7972());
                        }

                        // mark the inventory as changed
                        mc.field_1724.method_31548().method_5431();
                    });
                }
        );

        // Death wipe notification
        ClientPlayNetworking.registerGlobalReceiver(
                SharedInventoryWipePacket.TYPE,
                (payload, context) -> {
                    context.client().execute(() -> {
                        net.minecraft.class_310 mc = context.client();
                        if (mc.field_1724 == null) return;
                        // Uses the same 27 slots as the sync handler, so i runs from 9 to 35; the
                        // payload's name field is not read here.
                        for (int i = 9; i < 36; i++) {
                            mc.field_1724.method_31548()
                                    .method_5447(i, net.minecraft.class_1799.field_8037);
                        }
                        // mark the inventory as changed
                        mc.field_1724.method_31548().method_5431();
                        // Close any open screen
                        if (mc.field_1755 != null) {
                            mc.field_1755.method_25419();
                        }

                    });
                }
        );
    }
}
