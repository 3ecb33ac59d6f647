// Stand-in for Minecraft's ServerPlayNetworkHandler: a player's connection to its client.
package net.minecraft;

public class class_3244 {

    public class_3222 player;
    public final class_310 client = new class_310();

    public class_3222 method_32311() {
        return player;
    }
}
