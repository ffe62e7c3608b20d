// Stand-in for Fabric API: KeyBindingHelper, registers mod key bindings (kept in a list the host reads).
package net.fabricmc.fabric.api.client.keybinding.v1;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import net.minecraft.class_304;
import net.minecraft.class_3675;

public final class KeyBindingHelper {
    private KeyBindingHelper() {}

    private static final List<class_304> REGISTERED = new CopyOnWriteArrayList<>();

    public static class_304 registerKeyBinding(class_304 keyBinding) {
        if (REGISTERED.contains(keyBinding)) throw new IllegalArgumentException("Key binding registered twice");
        REGISTERED.add(keyBinding);
        return keyBinding;
    }

    public static class_3675.class_306 getBoundKeyOf(class_304 keyBinding) { return keyBinding.standinBoundKey(); }

    /** Host view: the mod key bindings in registration order. */
    public static List<class_304> registered() { return List.copyOf(REGISTERED); }
}
