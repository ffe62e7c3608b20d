// Stand-in for Minecraft 1.20.1: net.minecraft.world.PersistentStateManager (saved as <dataDir>/<id>.dat).
package net.minecraft;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

public class class_26 {
    private final File dir;
    private final Map<String, class_18> loaded = new HashMap<>();

    public class_26(File dir) {
        this.dir = dir;
    }

    @SuppressWarnings("unchecked")
    public <T extends class_18> T method_17924(Function<class_2487, T> reader, Supplier<T> supplier, String id) { // getOrCreate
        return (T) loaded.computeIfAbsent(id, k -> {
            File f = new File(dir, k + ".dat");
            class_2487 nbt = f.exists() ? class_2487.readFile(f) : null;
            return nbt != null ? reader.apply(nbt) : supplier.get();
        });
    }

    public void save() {
        loaded.forEach((id, state) -> {
            if (!state.isDirty()) return;
            dir.mkdirs();
            class_2487.writeFile(state.method_75(new class_2487()), new File(dir, id + ".dat"));
            state.setDirty(false);
        });
    }
}
