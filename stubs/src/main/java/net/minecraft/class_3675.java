// Stand-in for Minecraft 1.20.1: net.minecraft.client.util.InputUtil (held keys come from the host's input lines).
package net.minecraft;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class class_3675 {
    public static final class_3675.class_306 field_16237 = class_306.of(class_307.field_1668, -1); // UNKNOWN_KEY

    public static boolean method_15987(long handle, int code) { return standin.Input.HELD.contains(code); } // isKeyPressed

    /** Stand-in for net.minecraft.client.util.InputUtil$Key: one shared instance per type and code. */
    public static class class_306 {
        private static final Map<String, class_306> KEYS = new ConcurrentHashMap<>();
        private final class_307 type;
        private final int code;

        private class_306(class_307 type, int code) { this.type = type; this.code = code; }

        public static class_306 of(class_307 type, int code) { return KEYS.computeIfAbsent(type + ":" + code, k -> new class_306(type, code)); }

        public class_3675.class_307 method_1442() { return type; } // getCategory
        public int method_1444() { return code; } // getCode

        @Override
        public String toString() { return type + ":" + code; }
    }

    /** Stand-in for net.minecraft.client.util.InputUtil$Type. */
    public static enum class_307 {
        field_1668; // KEYSYM
    }
}
