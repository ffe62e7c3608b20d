// Stand-in for Minecraft 1.20.1: net.minecraft.text.Text (chat/GUI text; translatable keys resolve from en_us.json).
package net.minecraft;

public interface class_2561 {
    static class_5250 method_43470(String text) { return class_5250.literal(text); } // literal
    static class_5250 method_43471(String key) { return class_5250.translatable(key, new Object[0]); } // translatable
    static class_5250 method_43469(String key, Object... args) { return class_5250.translatable(key, args); } // translatable

    /** The plain text, with translations and arguments filled in. */
    String getString();
}
