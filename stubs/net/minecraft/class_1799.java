// Stand-in for Minecraft's ItemStack: an item id and a count.
package net.minecraft;

import com.mojang.serialization.Codec;

import java.util.Map;

public class class_1799 {

    public static final class_1799 field_8037 = new class_1799("minecraft:air", 0);

    /**
     * Encodes an empty stack as null and decodes any non-map as empty; the game's CODEC rejects
     * empty stacks.
     */
    public static final Codec<class_1799> field_49266 = Codec.of(
            stack -> stack.method_7960() ? null : Map.of("id", stack.item, "count", stack.count),
            value -> value instanceof Map<?, ?> map
                    ? new class_1799((String) map.get("id"), ((Number) map.get("count")).intValue()) : field_8037);

    public static final class_9139<class_9129, class_1799> field_49268 = class_9139.of((buf, stack) -> {
        if (stack.method_7960()) throw new IllegalArgumentException("empty item stack");
        buf.method_10804(stack.count).method_10814(stack.item);
    }, buf -> {
        int count = buf.method_10816();
        return new class_1799(buf.method_19772(), count);
    });

    private final String item;
    private int count;

    public class_1799(String item, int count) {
        this.item = item;
        this.count = count;
    }

    public class_1799 method_7972() {
        return method_7960() ? field_8037 : new class_1799(item, count);
    }

    public boolean method_7960() {
        return count <= 0 || item.equals("minecraft:air");
    }

    public int method_7947() {
        return count;
    }

    public void method_7939(int count) {
        this.count = count;
    }

    public static boolean method_7973(class_1799 a, class_1799 b) {
        if (a.method_7960() || b.method_7960()) return a.method_7960() == b.method_7960();
        // No components, which the game also compares.
        return a.item.equals(b.item) && a.count == b.count;
    }

    @Override
    public String toString() {
        return count + " " + item;
    }
}
