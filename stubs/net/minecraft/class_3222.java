// Stand-in for Minecraft's ServerPlayerEntity.
package net.minecraft;

import java.util.UUID;

public class class_3222 extends class_1309 {

    public class_3244 field_13987;
    private final class_3218 world;
    private final class_1661 inventory = new class_1661();

    public class_3222(UUID uuid, String name, class_3218 world, class_3244 connection) {
        super(uuid, name);
        this.world = world;
        this.field_13987 = connection;
    }

    public class_1661 method_31548() {
        return inventory;
    }

    public class_3218 method_51469() {
        return world;
    }

    public void method_64398(class_2561 message) {
        // Adds to client chat directly, without a packet.
        field_13987.client.chat.add(message);
    }
}
