// Stand-in for Minecraft 1.20.1: net.minecraft.server.world.ServerWorld.
package net.minecraft;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 implements class_5425 {
    private final MinecraftServer server;
    private final class_26 persistentStates;
    private final class_3485 structures;
    private final File saveFile;
    private Map<Long, class_2680> generated = Map.of();

    public class_3218(MinecraftServer server, class_5321<class_1937> key, File dataDir) {
        super(new Level(), key, false);
        this.server = server;
        this.saveFile = new File(dataDir.getParentFile(), "world.dat");
        this.persistentStates = new class_26(dataDir);
        this.structures = new class_3485();
    }

    public void tick() {
        tickWorld();
    }

    /** Called once the generator has filled the world: keeps what it made, then loads the saved world over it. */
    public void generated() {
        // The generator's output is kept as a baseline so that saving writes only blocks that
        // changed, whereas Minecraft stores whole chunks in region files.
        generated = new HashMap<>(level.blocks);
        class_2487 saved = class_2487.readFile(saveFile);
        if (saved == null) return;
        class_2487 blocks = saved.getCompound("blocks"), blockEntities = saved.getCompound("blockEntities"), entities = saved.getCompound("entities");
        class_2487 ticks = saved.getCompound("ticks");
        for (String k : blocks.method_10541()) {
            class_2487 b = blocks.getCompound(k);
            class_2680 state = class_7923.field_41175.method_10223(new class_2960(b.getString("Name"))).method_9564();
            for (String name : b.method_10541()) if (!name.equals("Name")) state = class_3499.with(state, name, b.getString(name));
            method_8652(class_2338.fromLong(Long.parseLong(k)), state, 2);
        }
        for (String k : ticks.method_10541()) {
            class_2487 t = ticks.getCompound(k);
            method_39279(class_2338.fromLong(Long.parseLong(k)), class_7923.field_41175.method_10223(new class_2960(t.getString("Name"))), t.method_10550("delay"));
        }
        for (String k : blockEntities.method_10541()) {
            class_2586 be = level.blockEntities.get(Long.parseLong(k));
            if (be != null) be.method_11014(blockEntities.getCompound(k));
        }
        for (String k : entities.method_10541()) {
            class_2487 e = entities.getCompound(k);
            double x = e.getDouble("x"), y = e.getDouble("y"), z = e.getDouble("z");
            class_1299<?> type = class_7923.field_41177.method_10223(new class_2960(e.getString("id")));
            class_1297 entity = type != class_1299.PAINTING ? type.method_5883(this)
                    : new class_1534(this, class_2338.method_49637(x, y, z), class_2350.method_10168(e.getString("facing")),
                            class_7923.field_41182.method_40264(class_5321.method_29179(class_7924.field_41209, new class_2960(e.getString("variant")))).get());
            entity.method_5808(x, y, z, (float) e.getDouble("yaw"), (float) e.getDouble("pitch"));
            method_8649(entity);
        }
    }

    /** Saves the blocks that differ from the generated world, the pending block ticks, each block entity's own data, and the entities but players. */
    public void save() {
        // Everything is written to one world.dat in this stub's own layout rather than to
        // Minecraft's level and region files.
        class_2487 root = new class_2487(), blocks = new class_2487(), ticks = new class_2487(), blockEntities = new class_2487(), entities = new class_2487();
        Set<Long> keys = new HashSet<>(generated.keySet());
        keys.addAll(level.blocks.keySet());
        for (long k : keys) {
            class_2680 state = method_8320(class_2338.fromLong(k));
            if (state == generated.getOrDefault(k, class_2246.field_10124.method_9564())) continue;
            class_2487 b = new class_2487();
            b.putString("Name", class_7923.field_41175.method_10221(state.method_26204()).toString());
            for (class_2769<?> p : state.getProperties()) b.putString(p.getName(), class_2769.valueName(state.method_11654(p)));
            blocks.put(Long.toString(k), b);
        }
        for (long[] t : level.scheduled) {
            class_2248 block = level.scheduledBlocks.get(t[0]);
            if (block == null) continue; // already run: an older tick at a position scheduled twice
            class_2487 tick = new class_2487();
            tick.putString("Name", class_7923.field_41175.method_10221(block).toString());
            tick.method_10569("delay", (int) (t[1] - level.time));
            ticks.put(Long.toString(t[0]), tick);
        }
        level.blockEntities.forEach((k, be) -> {
            class_2487 nbt = new class_2487();
            be.method_11007(nbt);
            blockEntities.put(Long.toString(k), nbt);
        });
        for (class_1297 entity : level.entities) {
            if (entity instanceof class_1657) continue;
            class_2487 e = new class_2487();
            e.putString("id", class_7923.field_41177.method_10221(entity.method_5864()).toString());
            e.putDouble("x", entity.method_23317());
            e.putDouble("y", entity.method_23318());
            e.putDouble("z", entity.method_23321());
            e.putDouble("yaw", entity.method_36454());
            e.putDouble("pitch", entity.method_36455());
            if (entity instanceof class_1534 painting) {
                e.putString("variant", class_7923.field_41182.method_10221(painting.variant.value()).toString());
                e.putString("facing", painting.facing.getName());
            }
            // Only the type id, position, rotation and painting variant and facing are kept,
            // whereas Minecraft saves each entity's full data, including its UUID.
            entities.put(Integer.toString(entities.size()), e);
        }
        root.put("blocks", blocks);
        root.put("ticks", ticks);
        root.put("blockEntities", blockEntities);
        root.put("entities", entities);
        class_2487.writeFile(root, saveFile);
    }

    @Override
    public MinecraftServer method_8503() { return server; } // getServer

    public class_3485 method_14183() { return structures; } // getStructureTemplateManager

    public class_26 method_17983() { return persistentStates; } // getPersistentStateManager

    public <T extends class_1297> List<? extends T> method_18198(class_5575<class_1297, T> filter, Predicate<? super T> predicate) { // getEntitiesByType
        List<T> out = new ArrayList<>();
        for (class_1297 e : new ArrayList<>(level.entities)) {
            T t = filter.downcast(e);
            if (t != null && predicate.test(t)) out.add(t);
        }
        return out;
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<class_3222> method_18456() { // getPlayers
        return (List<class_3222>) (List<?>) super.method_18456();
    }

    /** Sent to every player in this world within hearing range (16 blocks, more for loud sounds) except the one named. */
    @Override
    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        double range = 16 * Math.max(1, volume);
        for (class_3222 p : method_18456()) {
            if (p != except && p.method_19538().method_1028(x, y, z) <= range * range) p.method_17356(sound, category, volume, pitch);
        }
    }
}
