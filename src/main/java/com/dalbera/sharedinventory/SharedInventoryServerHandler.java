/*
 * Keeps every online player's inventory slots 9 to 35 equal to one shared SharedInventoryData.
 * Join and death respawn write the shared stacks into the player. Each tick compares every
 * player's slots with their copy in lastKnownInventory. The first changed player becomes the
 * source: their slots are snapshotted into shared data, pushed to everyone, and broadcast as a
 * sync payload. A death clears the shared data and applies it to the other players, and
 * syncCooldown marks players just overwritten so the next tick skips them.
 */
package com.dalbera.sharedinventory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.PlayerLookup;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_124;
import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_5250;
import net.minecraft.server.MinecraftServer;

public class SharedInventoryServerHandler {

    /**
     * Per-player copy of slots 9 to 35 from the last write or detection. Each place that
     * overwrites an inventory re-records it here so the tick does not see that write as a player
     * change.
     */
    private static final Map<UUID, List<class_1799>> lastKnownInventory = new HashMap<>();
    /**
     * Each entry suppresses exactly one tick of change detection for that player.
     */
    private static final Set<UUID> syncCooldown = new HashSet<>();

    public static void register() {

        // The baseline is recorded right after applying the shared state, so the join itself does
        // not count as a change.
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            class_3222 player = handler.method_32311();
            SharedInventoryData data = SharedInventoryData.get(server);
            data.applyToPlayer(player.method_31548());
            // mark the inventory as changed
            player.method_31548().method_5431();
            lastKnownInventory.put(player.method_5667(), snapshotSlots(player));
        });

        // On disconnect — snapshot player inventory into shared storage (so rejoin works)
        ServerPlayConnectionEvents.DISCONNECT.register((handler, server) -> {
            class_3222 player = handler.method_32311();
            SharedInventoryData data = SharedInventoryData.get(server);
            data.snapshotFromPlayer(player.method_31548());
            lastKnownInventory.remove(player.method_5667());
            syncCooldown.remove(player.method_5667());
        });

        // Server tick — detect inventory changes and propagate to all players
        ServerTickEvents.END_SERVER_TICK.register(SharedInventoryServerHandler::onServerTick);

        // Death handler — wipe inventory + notify
        ServerLivingEntityEvents.AFTER_DEATH.register(SharedInventoryServerHandler::onDeath);

        // After respawn — apply the shared inventory to the respawned player
        ServerPlayerEvents.AFTER_RESPAWN.register((oldPlayer, player, alive) -> {
            // Only respawns where the old player was not alive are refilled from shared data.
            if (alive) return;
            // mark cooldown so tick detection doesn't immediately broadcast this
            syncCooldown.add(player.method_5667());
            SharedInventoryData data = SharedInventoryData.get(player.method_51469().method_8503());
            data.applyToPlayer(player.method_31548());
            player.method_31548().method_5431();
            lastKnownInventory.put(player.method_5667(), snapshotSlots(player));
        });
    }

    // -------------------------------------------------------------------------
    // Tick: detect any player whose main inventory changed → sync to all
    // -------------------------------------------------------------------------

    private static void onServerTick(MinecraftServer server) {
        class_3222 sourcePlayer = null;
        for (class_3222 player : PlayerLookup.all(server)) {
            if (!player.method_5805()) continue;
            if (player.field_13987 == null) continue; // disconnecting
            if (player.method_31481()) continue; // skip removed

            UUID uuid = player.method_5667();
            // if we just applied a sync for this player, skip detection once
            if (syncCooldown.remove(uuid)) continue;

            List<class_1799> current = snapshotSlots(player);
            List<class_1799> last = lastKnownInventory.get(uuid);

            // A player with no recorded baseline counts as changed.
            if (last == null || !stackListEquals(current, last)) {
                if (sourcePlayer == null) sourcePlayer = player;
                // another changed player: carry its changed slots into the source
                else for (int i = 0; i < current.size(); i++) {
                    if (last == null || !class_1799.method_7973(current.get(i), last.get(i)))
                        sourcePlayer.method_31548().method_5447(i + 9, current.get(i).method_7972());
                }
                lastKnownInventory.put(uuid, current);
            }
        }

        // Nothing changed this tick, so there is no write and no broadcast.
        if (sourcePlayer == null) return;

        // Snapshot the changed player into shared data
        SharedInventoryData data = SharedInventoryData.get(server);
        data.snapshotFromPlayer(sourcePlayer.method_31548());

        // Push into every connected player, mark cooldown
        List<class_3222> players = new ArrayList<>(PlayerLookup.all(server));
        for (class_3222 player : players) {
            if (player.field_13987 == null) continue;
            syncCooldown.add(player.method_5667());
            applySharedToPlayer(player, data);
            lastKnownInventory.put(player.method_5667(), snapshotSlots(player));
        }

        // Send the shared inventory to all clients
        broadcastSharedInventory(server, sourcePlayer);
    }

    // -------------------------------------------------------------------------
    // Death: wipe shared inventory, notify + wipe all other players
    // -------------------------------------------------------------------------

    private static void onDeath(class_1309 entity, class_1282 source) {
        // Only player deaths are handled; other living entities return immediately.
        if (!(entity instanceof class_3222 player)) return;
        MinecraftServer server = player.method_51469().method_8503();
        if (server == null) return;

        SharedInventoryData data = SharedInventoryData.get(server);
        data.clear(); // wipe the entire shared inventory

        String name = player.method_5477().getString();
        // Each text part carries its own formatting, so the name and the wipe phrase are styled
        // separately from the connecting words.
        class_5250 message = class_2561.method_43470("☠ ")
                .method_10852(class_2561.method_43470(name).method_27692(class_124.field_1061))
                .method_10852(class_2561.method_43470(" died and ").method_27692(class_124.field_1080))
                .method_10852(class_2561.method_43470("WIPED THE SHARED INVENTORY")
                        .method_27695(class_124.field_1079, class_124.field_1067))
                .method_10852(class_2561.method_43470(". GG.").method_27692(class_124.field_1080));

        // The dead player is skipped here; the respawn handler later fills their inventory from
        // the now-empty shared data.
        for (class_3222 p : PlayerLookup.all(server)) {
            if (p.method_5667().equals(player.method_5667())) continue; // dead player: don't notify/sync
            p.method_64398(message);
            // On the client this payload empties slots 9 to 35 and closes any open screen.
            ServerPlayNetworking.send(p, new SharedInventoryWipePacket(name));
            // apply cleared inv from server
            data.applyToPlayer(p.method_31548());
            p.method_31548().method_5431();
            lastKnownInventory.put(p.method_5667(), snapshotSlots(p));
        }

        // dead player: drop their snapshot and cooldown
        lastKnownInventory.remove(player.method_5667());
        syncCooldown.remove(player.method_5667());
    }

    // -------------------------------------------------------------------------
    // Broadcast the entire shared inventory to all players
    // -------------------------------------------------------------------------

    private static void broadcastSharedInventory(MinecraftServer server, class_3222 sourcePlayer) {
        SharedInventoryData data = SharedInventoryData.get(server);
        // Copies keep the payload from sharing stack objects with the saved state.
        List<class_1799> stacks = new ArrayList<>();
        for (int i = 0; i < SharedInventoryData.SIZE; i++) {
            stacks.add(data.getStack(i).method_7972());
        }
        SharedInventorySyncPacket packet = new SharedInventorySyncPacket(stacks);

        for (class_3222 p : PlayerLookup.all(server)) {
            ServerPlayNetworking.send(p, packet);
        }
    }

    // -------------------------------------------------------------------------
    // Helpers
    // -------------------------------------------------------------------------

    private static void applySharedToPlayer(class_3222 player, SharedInventoryData data) {
        data.applyToPlayer(player.method_31548());
        // mark the inventory as changed
        player.method_31548().method_5431();
    }

    /**
     * Builds a 27-entry list in slot order, so index i matches shared slot i. Copies keep later
     * inventory edits from altering the stored baseline.
     */
    private static List<class_1799> snapshotSlots(class_3222 player) {
        List<class_1799> list = new ArrayList<>(SharedInventoryData.SIZE);
        for (int i = 9; i < 36; i++) {
            list.add(player.method_31548().method_5438(i).method_7972());
        }
        return list;
    }

    /**
     * Compares the lists element by element with class_1799.method_7973, and lists of different
     * sizes are unequal at once. Both inputs normally come from snapshotSlots, so each holds 27
     * stacks.
     */
    private static boolean stackListEquals(List<class_1799> a,
                                           List<class_1799> b) {
        if (a.size() != b.size()) return false;
        for (int i = 0; i < a.size(); i++) {
            if (!class_1799.method_7973(a.get(i), b.get(i))) return false;
        }
        return true;
    }
}
