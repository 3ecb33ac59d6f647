// Stand-in for Minecraft's RegistryByteBuf: varints and UTF-8 strings, read back in order.
package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Queue;

public class class_9129 {

    private final Queue<Byte> bytes = new ArrayDeque<>();

    public class_9129 method_10804(int value) {
        while ((value & ~0x7F) != 0) {
            bytes.add((byte) (value & 0x7F | 0x80));
            value >>>= 7;
        }
        bytes.add((byte) value);
        return this;
    }

    public int method_10816() {
        int value = 0;
        for (int shift = 0; ; shift += 7) {
            byte b = bytes.remove();
            value |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) return value;
        }
    }

    /**
     * No length limit; the game rejects strings over 32767 characters.
     */
    public class_9129 method_10814(String value) {
        byte[] utf8 = value.getBytes(StandardCharsets.UTF_8);
        method_10804(utf8.length);
        for (byte b : utf8) bytes.add(b);
        return this;
    }

    public String method_19772() {
        byte[] utf8 = new byte[method_10816()];
        for (int i = 0; i < utf8.length; i++) utf8[i] = bytes.remove();
        return new String(utf8, StandardCharsets.UTF_8);
    }
}
