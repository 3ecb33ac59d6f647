/*
 * Checks the mod on the stub server by comparing Main.slots listings, with mods loaded once for
 * the whole class. Each test builds a new server over its own temporary world and joins players,
 * and changes are expected to spread only when the server ticks. The cases cover sharing between
 * players and their clients, a hotbar change that does not spread, a death wiping the shared
 * slots, which respawns receive them, and the data outliving a restart.
 */
package com.dalbera.sharedinventory;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_437;
import net.minecraft.server.Main;
import net.minecraft.server.MinecraftServer;

class SharedInventoryTest {

    /**
     * JUnit gives each test method its own directory, so saved data never carries over between
     * tests.
     */
    @TempDir
    Path world;

    @BeforeAll
    static void loadMod() throws Exception {
        Main.loadMods();
    }

    private static void give(class_3222 player, int slot, String item) {
        // Sets the slot rather than adding to it, always with two items, hence every "=2" in the
        // expected listings.
        player.method_31548().method_5447(slot, new class_1799(item, 2));
    }

    @Test
    void changeReachesEveryPlayerAndClientButNotFromTheHotbar() {
        MinecraftServer server = new MinecraftServer(world);
        class_3222 alice = server.join("alice");
        class_3222 bob = server.join("bob");
        give(alice, 12, "minecraft:diamond");
        give(bob, 21, "minecraft:coal");
        server.tick();
        String shared = "12=2 minecraft:diamond 21=2 minecraft:coal";
        assertEquals(shared, Main.slots(bob.method_31548()));
        // The client's copy of bob's inventory must match the server's after the same tick.
        assertEquals(shared, Main.slots(bob.field_13987.client.field_1724.method_31548()));
        give(bob, 0, "minecraft:apple");
        server.tick();
        // Slot 0 is in the hotbar, so even two ticks must leave alice without the apple.
        server.tick();
        assertEquals(shared, Main.slots(alice.method_31548()));
    }

    @Test
    void deathWipesTheOthersAndOnlyARespawnAfterDeathGetsTheSharedInventory() {
        MinecraftServer server = new MinecraftServer(world);
        class_3222 alice = server.join("alice");
        class_3222 bob = server.join("bob");
        give(alice, 12, "minecraft:diamond");
        give(bob, 4, "minecraft:apple");
        server.tick();
        server.tick();
        class_310 client = bob.field_13987.client;
        // The wipe is expected to close this open screen.
        client.field_1755 = new class_437(client);
        server.kill(alice);
        // Bob keeps only his hotbar apple in slot 4, the shared diamond in slot 12 is gone, and
        // the client copy is empty.
        assertEquals("4=2 minecraft:apple", Main.slots(bob.method_31548()));
        assertEquals("", Main.slots(client.field_1724.method_31548()));
        assertNull(client.field_1755);
        assertEquals("☠ alice died and WIPED THE SHARED INVENTORY. GG.", client.chat.get(0).getString());
        assertEquals(0, alice.field_13987.client.chat.size());
        give(bob, 20, "minecraft:bread");
        server.tick();
        // Alice, respawning after death, gets the current shared slots, here only bob's bread from
        // the last tick.
        assertEquals("20=2 minecraft:bread", Main.slots(server.respawn(alice).method_31548()));
        give(bob, 21, "minecraft:bread");
        String slots = Main.slots(bob.method_31548());
        // Bob respawns alive, so he keeps exactly what he had, slot 21 included, though no tick
        // ran after it was given.
        assertEquals(slots, Main.slots(server.respawn(bob).method_31548()));
    }

    @Test
    void sharedInventoryOutlivesLeaveAndRestart() throws Exception {
        MinecraftServer server = new MinecraftServer(world);
        class_3222 alice = server.join("alice");
        give(alice, 35, "minecraft:torch");
        server.leave(alice);
        server.stop();
        // A new server on the same folder hands alice's torch to bob, so stop must have saved it.
        assertEquals("35=2 minecraft:torch", Main.slots(new MinecraftServer(world).join("bob").method_31548()));
    }
}
