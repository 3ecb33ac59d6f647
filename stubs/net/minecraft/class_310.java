// Stand-in for Minecraft's MinecraftClient: tasks run at once.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_310 {

    public class_746 field_1724 = new class_746();
    public class_437 field_1755;
    public final List<class_2561> chat = new ArrayList<>();

    public void execute(Runnable task) {
        task.run();
    }
}
