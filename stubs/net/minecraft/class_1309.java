// Stand-in for Minecraft's LivingEntity.
package net.minecraft;

import java.util.UUID;

public class class_1309 {

    private final UUID uuid;
    private final String name;
    public boolean alive = true;
    public boolean removed;

    public class_1309(UUID uuid, String name) {
        this.uuid = uuid;
        this.name = name;
    }

    public UUID method_5667() {
        return uuid;
    }

    public class_2561 method_5477() {
        return class_2561.method_43470(name);
    }

    public boolean method_5805() {
        return alive && !removed;
    }

    public boolean method_31481() {
        return removed;
    }
}
