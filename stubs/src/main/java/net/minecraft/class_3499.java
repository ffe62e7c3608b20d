// Stand-in for Minecraft 1.20.1: net.minecraft.structure.StructureTemplate (palette + blocks of a structure file).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import net.kyori.adventure.nbt.BinaryTag;
import net.kyori.adventure.nbt.CompoundBinaryTag;
import net.kyori.adventure.nbt.ListBinaryTag;

public class class_3499 {
    private final List<class_2680> palette = new ArrayList<>();
    private final List<int[]> blocks = new ArrayList<>();

    public class_3499(CompoundBinaryTag nbt) {
        for (BinaryTag t : nbt.getList("palette")) {
            CompoundBinaryTag e = (CompoundBinaryTag) t;
            class_2680 state = class_7923.field_41175.method_10223(new class_2960(e.getString("Name"))).method_9564();
            CompoundBinaryTag props = e.getCompound("Properties");
            for (String name : props.keySet()) state = with(state, name, props.getString(name));
            palette.add(state);
        }
        for (BinaryTag t : nbt.getList("blocks")) {
            CompoundBinaryTag b = (CompoundBinaryTag) t;
            ListBinaryTag pos = b.getList("pos");
            blocks.add(new int[] {pos.getInt(0), pos.getInt(1), pos.getInt(2), b.getInt("state")});
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static class_2680 with(class_2680 state, String name, String value) {
        for (class_2769 p : state.getProperties()) {
            if (!p.getName().equals(name)) continue;
            for (Object v : p.getValues()) {
                if (class_2769.valueName(v).equals(value)) return state.method_11657(p, (Comparable) v);
            }
        }
        return state;
    }

    /**
     * Pivot, data and random are ignored: each block lands at pos plus its stored offset,
     * unrotated, and Minecraft's rotation, mirror, processors and block entities are not applied.
     */
    public boolean method_15172(class_5425 world, class_2338 pos, class_2338 pivot, class_3492 data, class_5819 random, int flags) { // place
        if (blocks.isEmpty()) return false;
        for (int[] b : blocks) world.method_8652(pos.method_10069(b[0], b[1], b[2]), palette.get(b[3]), flags);
        return true;
    }
}
