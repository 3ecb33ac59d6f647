// Stand-in for Minecraft's server: fires Fabric's events and saves the world's data.
package net.minecraft.server;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1282;
import net.minecraft.class_1661;
import net.minecraft.class_26;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_746;

public class MinecraftServer {

    public final List<class_3222> players = new ArrayList<>();
    private final class_3218 overworld;

    public MinecraftServer(Path worldDirectory) {
        overworld = new class_3218(this, new class_26(worldDirectory.resolve("data")));
    }

    public class_3218 method_30002() {
        return overworld;
    }

    public class_3222 join(String name) {
        class_3244 connection = new class_3244();
        connection.player = new class_3222(UUID.randomUUID(), name, overworld, connection);
        players.add(connection.player);
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(connection, null, this);
        return connection.player;
    }

    public void leave(class_3222 player) {
        ServerPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(player.field_13987, this);
        players.remove(player);
    }

    public void tick() {
        // Only fires the end-tick event; the game ticks worlds and players first.
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }

    public void kill(class_3222 player) {
        // Leaves the inventory as it is, where the game drops it on death.
        player.alive = false;
        ServerLivingEntityEvents.AFTER_DEATH.invoker().afterDeath(player, new class_1282());
    }

    public class_3222 respawn(class_3222 oldPlayer) {
        boolean alive = oldPlayer.method_5805();
        class_3244 connection = oldPlayer.field_13987;
        class_3222 player = new class_3222(oldPlayer.method_5667(), oldPlayer.method_5477().getString(), overworld, connection);
        class_746 clientPlayer = new class_746();
        // Keeps items only when alive; the game also keeps them on death under keepInventory.
        if (alive) {
            copy(oldPlayer.method_31548(), player.method_31548());
            copy(connection.client.field_1724.method_31548(), clientPlayer.method_31548());
        }
        connection.player = player;
        connection.client.field_1724 = clientPlayer;
        oldPlayer.removed = true;
        players.set(players.indexOf(oldPlayer), player);
        ServerPlayerEvents.AFTER_RESPAWN.invoker().afterRespawn(oldPlayer, player, alive);
        return player;
    }

    public void stop() throws IOException {
        overworld.method_17983().save();
    }

    private static void copy(class_1661 from, class_1661 to) {
        for (int slot = 0; slot < 36; slot++) to.method_5447(slot, from.method_5438(slot));
    }
}
