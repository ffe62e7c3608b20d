// Stand-in for Minecraft 1.20.1: net.minecraft.client.option.KeyBinding (counts presses of its bound key).
package net.minecraft;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class class_304 {
    private static final List<class_304> ALL = new CopyOnWriteArrayList<>();
    private final class_3675.class_306 boundKey;
    private int timesPressed;

    public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
        this.boundKey = class_3675.class_306.of(type, code);
        ALL.add(this);
    }

    /** Host entry: a key press with this GLFW code counts once on every keyboard binding bound to it. */
    public static void onKeyPressed(int code) {
        for (class_304 binding : ALL)
            if (binding.boundKey.method_1442() == class_3675.class_307.field_1668 && binding.boundKey.method_1444() == code) binding.timesPressed++;
    }

    public class_3675.class_306 standinBoundKey() { return boundKey; }

    public boolean method_1436() { // wasPressed
        if (timesPressed == 0) return false;
        timesPressed--;
        return true;
    }

    public boolean method_1417(int keyCode, int scanCode) { // matchesKey
        return boundKey.method_1442() == class_3675.class_307.field_1668 && keyCode != -1 && boundKey.method_1444() == keyCode;
    }
}
