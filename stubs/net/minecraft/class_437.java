// Stand-in for Minecraft's Screen.
package net.minecraft;

public class class_437 {

    private final class_310 client;

    public class_437(class_310 client) {
        this.client = client;
    }

    public void method_25419() {
        client.field_1755 = null;
    }
}
