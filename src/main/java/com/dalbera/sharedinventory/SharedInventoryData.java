/*
 * Server-wide saved state holding 27 item stacks that mirror player inventory slots 9 to 35.
 * snapshotFromPlayer copies stacks in from a player and applyToPlayer writes them back, both using
 * a fixed offset of 9. clear and snapshotFromPlayer flag the state dirty, and CODEC converts the
 * array to and from a list under the key "items". get returns the single instance that the
 * server's storage creates or loads through TYPE.
 */
package com.dalbera.sharedinventory;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_10741;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_18;
import net.minecraft.class_4284;
import net.minecraft.server.MinecraftServer;

public class SharedInventoryData extends class_18 {

    public static final int SIZE = 27;
    private static final String KEY = "sharedinventory";

    /**
     * No slot is left null: the constructor fills every slot with the empty stack, and clear,
     * snapshotFromPlayer and CODEC only store the empty stack or a real stack.
     */
    private final class_1799[] items = new class_1799[SIZE];

    public SharedInventoryData() {
        for (int i = 0; i < SIZE; i++) items[i] = class_1799.field_8037;
    }

    public class_1799 getStack(int slot) {
        // An out-of-range slot, such as 27 or -1, returns the empty stack instead of throwing.
        if (slot >= 0 && slot < SIZE) return items[slot];
        return class_1799.field_8037;
    }

    public void clear() {
        for (int i = 0; i < SIZE; i++) items[i] = class_1799.field_8037;
        this.method_80(); // marks data dirty
    }

    public void applyToPlayer(class_1661 inv) {
        // main inventory slots 9–35
        for (int i = 0; i < SIZE; i++) {
            // Copies are written so the player never shares stack objects with the saved array; no
            // dirty flag is set because this state is only read.
            inv.method_5447(i + 9, items[i].method_7972());
        }
    }

    public void snapshotFromPlayer(class_1661 inv) {
        for (int i = 0; i < SIZE; i++) {
            class_1799 stack = inv.method_5438(i + 9);
            if (stack.method_7960()) {
                items[i] = class_1799.field_8037;
            } else {
                // Deep copy to avoid future references to player's stack
                class_1799 copy = stack.method_7972();
                // A copied stack whose count is zero or less is raised to 1 before it is stored.
                if (copy.method_7947() <= 0) copy.method_7939(1);
                items[i] = copy;
            }
        }
        this.method_80();
    }

    public static final Codec<SharedInventoryData> CODEC = RecordCodecBuilder.create(instance ->
            instance.group(
                            class_1799.field_49266.listOf().fieldOf("items").forGetter(data -> {
                                List<class_1799> list = new ArrayList<>();
                                for (class_1799 s : data.items) {
                                    list.add(s);
                                }
                                return list;
                            })
                    )
                    .apply(instance, list -> {
                        SharedInventoryData data = new SharedInventoryData();
                        // Entries beyond 27 are ignored, and missing ones stay empty from the
                        // constructor. A list of 30 loads 27 slots, while a list of 5 fills only
                        // slots 0 to 4.
                        for (int i = 0; i < Math.min(list.size(), SIZE); i++) {
                            class_1799 s = list.get(i);
                            data.items[i] = s != null && !s.method_7960() ? s : class_1799.field_8037;
                        }
                        return data;
                    })
    );


    public static final class_10741<SharedInventoryData> TYPE =
            new class_10741<>(KEY, SharedInventoryData::new, CODEC, class_4284.field_45079);

    public static SharedInventoryData get(MinecraftServer server) {
        return server.method_30002().method_17983().method_17924(TYPE);
    }

}
