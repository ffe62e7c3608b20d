// Stand-in for Minecraft 1.20.1: net.minecraft.world.World (a sparse block map, block entities, entities, scheduled ticks).
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.BiConsumer;
import java.util.function.Predicate;

public abstract class class_1937 implements class_1936, AutoCloseable {
    /** The world's contents, shared by the server world and the client's view of it. */
    protected static final class Level {
        final Map<Long, class_2680> blocks = new HashMap<>();
        final Map<Long, class_2586> blockEntities = new LinkedHashMap<>();
        final Set<Long> emitters = new HashSet<>();
        final List<class_1297> entities = new ArrayList<>();
        final List<long[]> scheduled = new ArrayList<>();
        final Map<Long, class_2248> scheduledBlocks = new HashMap<>();
        long time;
    }

    protected final Level level;
    protected final class_5321<class_1937> key;
    public final class_5819 field_9229; // random
    public final boolean field_9236; // isClient

    protected class_1937(Level level, class_5321<class_1937> key, boolean isClient) {
        this.level = level;
        this.key = key;
        this.field_9236 = isClient;
        // Seeded from the dimension id's hash, so every run draws the same numbers; Minecraft's
        // world random is unseeded.
        this.field_9229 = class_5819.create(key.method_29177().toString().hashCode());
    }

    // ---- host views ----
    public List<class_1297> standinEntities() { return level.entities; }
    public Collection<class_2586> standinBlockEntities() { return level.blockEntities.values(); }
    public void standinForEachBlock(BiConsumer<class_2338, class_2680> action) {
        level.blocks.forEach((k, s) -> action.accept(class_2338.fromLong(k), s));
    }
    public void removeEntity(class_1297 entity) { level.entities.remove(entity); }

    // ---- blocks ----
    @Override
    public class_2680 method_8320(class_2338 pos) { // getBlockState
        class_2680 s = level.blocks.get(pos.method_10063());
        // Any unset position, including ones outside the height limit, reads as air; Minecraft
        // gives void air outside the height limit.
        return s != null ? s : class_2246.field_10124.method_9564();
    }

    @Override
    public class_2586 method_8321(class_2338 pos) { // getBlockEntity
        return level.blockEntities.get(pos.method_10063());
    }

    public boolean method_8501(class_2338 pos, class_2680 state) { // setBlockState
        return method_8652(pos, state, 3);
    }

    @Override
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) { // setBlockState
        // flags is ignored: there are no neighbour updates, no client sync and no onBlockAdded or
        // onStateReplaced calls, unlike Minecraft.
        if (!method_24794(pos)) return false;
        long k = pos.method_10063();
        class_2680 old = method_8320(pos);
        if (old == state) return false;
        if (state.method_26215()) level.blocks.remove(k); else level.blocks.put(k, state);
        if (state.getLuminance() > 0) level.emitters.add(k); else level.emitters.remove(k);
        class_2586 be = level.blockEntities.get(k);
        if (be != null && old.method_26204() != state.method_26204()) {
            level.blockEntities.remove(k);
            be = null;
        }
        if (state.method_26204() instanceof class_2343 provider) {
            if (be == null) {
                be = provider.method_10123(pos.method_10062(), state);
                if (be != null) {
                    be.field_11863 = this;
                    level.blockEntities.put(k, be);
                }
            } else {
                be.setCachedState(state);
            }
        }
        return true;
    }

    public boolean method_8650(class_2338 pos, boolean move) { // removeBlock
        // Always sets air with flags 3 and ignores move; Minecraft instead leaves the position's
        // fluid block.
        return method_8652(pos, class_2246.field_10124.method_9564(), 3);
    }

    public boolean method_24794(class_2338 pos) { // isInBuildLimit
        // The height range is fixed at -64 to 319 with no horizontal bound, whatever the
        // dimension; Minecraft takes the range from the dimension type.
        return pos.method_10264() >= -64 && pos.method_10264() < 320;
    }

    @Override
    public class_2338 method_8598(class_2902.class_2903 type, class_2338 pos) { // getTopPosition
        // type is ignored: the first block from the top with a non-empty collision shape decides,
        // not a heightmap.
        for (int y = 319; y >= -64; y--) {
            class_2338 p = new class_2338(pos.method_10263(), y, pos.method_10260());
            class_2680 s = method_8320(p);
            if (!s.method_26215() && !s.getCollisionShape(this, p).method_1110()) return p.method_10084();
        }
        return new class_2338(pos.method_10263(), -64, pos.method_10260());
    }

    /** The brightest light-emitting block nearby, less one per block of (taxicab) distance; no sky light. */
    @Override
    public int method_22339(class_2338 pos) { // getLightLevel
        int best = 0;
        for (long k : level.emitters) {
            class_2338 e = class_2338.fromLong(k);
            int d = Math.abs(e.method_10263() - pos.method_10263()) + Math.abs(e.method_10264() - pos.method_10264())
                    + Math.abs(e.method_10260() - pos.method_10260());
            best = Math.max(best, method_8320(e).getLuminance() - d);
        }
        return best;
    }

    public boolean method_8587(class_1297 entity, class_238 box) { // isSpaceEmpty
        // Only block collision shapes are checked; Minecraft also counts entity collisions and the
        // world border.
        for (class_2338 p : class_2338.method_10094((int) Math.floor(box.field_1323), (int) Math.floor(box.field_1322) - 1,
                (int) Math.floor(box.field_1321), (int) Math.floor(box.field_1320 - 1.0E-7), (int) Math.floor(box.field_1325 - 1.0E-7),
                (int) Math.floor(box.field_1324 - 1.0E-7))) {
            class_2680 s = level.blocks.get(p.method_10063());
            if (s == null) continue;
            for (class_238 b : s.getCollisionShape(this, p).method_1090()) {
                if (b.offset(p.method_10263(), p.method_10264(), p.method_10260()).intersects(box)) return false;
            }
        }
        return true;
    }

    /** Walks the blocks along the ray and returns the nearest hit on a collision (or outline) shape. */
    @Override
    public class_3965 method_17742(class_3959 ctx) { // raycast
        // Samples about eight points per block and tests each sample's block and its +x, +y and +z
        // neighbours, instead of Minecraft's exact traversal; fluid handling is unused.
        class_243 from = ctx.getStart(), to = ctx.getEnd();
        double len = from.method_1022(to);
        int steps = (int) Math.ceil(len * 8) + 1;
        class_2338 last = null;
        for (int i = 0; i <= steps; i++) {
            class_2338 p = class_2338.method_49638(from.method_35590(to, i / (double) steps));
            if (p.equals(last)) continue;
            last = p;
            for (class_2338 q : List.of(p, p.method_10069(1, 0, 0), p.method_10069(0, 1, 0), p.method_10069(0, 0, 1))) {
                class_2680 s = level.blocks.get(q.method_10063());
                if (s == null) continue;
                class_265 shape = ctx.isOutline() ? s.getOutlineShape(this, q) : s.getCollisionShape(this, q);
                class_3965 hit = shape.raycast(from, to, q);
                if (hit != null) return hit;
            }
        }
        class_243 d = to.method_1020(from);
        return class_3965.method_17778(to, class_2350.method_10147((float) d.field_1352, (float) d.field_1351, (float) d.field_1350),
                class_2338.method_49638(to));
    }

    // ---- entities ----
    public boolean method_8649(class_1297 entity) { // spawnEntity
        if (level.entities.contains(entity)) return false;
        entity.unsetRemoved();
        entity.setWorld(this);
        level.entities.add(entity);
        return true;
    }

    public class_1297 method_8469(int id) { // getEntityById
        for (class_1297 e : level.entities) if (e.method_5628() == id) return e;
        return null;
    }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) { // getEntitiesByClass
        List<T> out = new ArrayList<>();
        for (class_1297 e : new ArrayList<>(level.entities)) {
            if (type.isInstance(e) && e.getBoundingBox().intersects(box) && (predicate == null || predicate.test(type.cast(e)))) out.add(type.cast(e));
        }
        return out;
    }

    public List<? extends class_1657> method_18456() { // getPlayers
        List<class_1657> out = new ArrayList<>();
        for (class_1297 e : level.entities) if (e instanceof class_1657 p) out.add(p);
        return out;
    }

    public class_1657 method_18470(UUID uuid) { // getPlayerByUuid
        for (class_1657 p : method_18456()) if (p.method_5667().equals(uuid)) return p;
        return null;
    }

    // ---- misc ----
    public long method_8510() { return level.time; } // getTime

    public class_5321<class_1937> method_27983() { return key; } // getRegistryKey

    /**
     * Fixed, not read from the world properties as in Minecraft.
     */
    public class_2338 method_43126() { return new class_2338(0, 64, 0); } // getSpawnPos

    @Override
    public class_5819 method_8409() { return field_9229; } // getRandom

    @Override
    public void method_39279(class_2338 pos, class_2248 block, int delay) { // scheduleBlockTick
        if (level.scheduledBlocks.get(pos.method_10063()) == block) return; // one pending tick per block and position
        level.scheduled.add(new long[] {pos.method_10063(), level.time + delay});
        level.scheduledBlocks.put(pos.method_10063(), block);
    }

    @Override
    public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) { // playSound
        method_43128(except, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, sound, category, volume, pitch);
    }

    public abstract void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch); // playSound

    public void method_43129(class_1657 except, class_1297 entity, class_3414 sound, class_3419 category, float volume, float pitch) { // playSoundFromEntity
        method_43128(except, entity.method_23317(), entity.method_23318(), entity.method_23321(), sound, category, volume, pitch);
    }

    /** Particles are recorded by type. */
    public final Map<String, Integer> particles = new HashMap<>();

    @Override
    public void method_8406(class_2394 effect, double x, double y, double z, double vx, double vy, double vz) { // addParticle
        // Counted by the effect's string form instead of being shown; Minecraft's server world
        // does nothing here.
        particles.merge(String.valueOf(effect), 1, Integer::sum);
    }

    /** Time, due scheduled ticks, block-entity tickers, then entities. */
    protected void tickWorld() {
        level.time++;
        List<long[]> due = new ArrayList<>();
        level.scheduled.removeIf(t -> t[1] <= level.time && due.add(t));
        for (long[] t : due) {
            class_2338 pos = class_2338.fromLong(t[0]);
            class_2248 block = level.scheduledBlocks.remove(t[0]);
            class_2680 state = method_8320(pos);
            if (block != null && state.method_26204() == block) state.method_26204().method_9588(state, (class_3218) this, pos, field_9229);
        }
        for (class_2586 be : new ArrayList<>(level.blockEntities.values())) {
            class_2680 state = method_8320(be.method_11016());
            if (state.method_26204() instanceof class_2343 provider) {
                @SuppressWarnings("unchecked")
                class_5558<class_2586> ticker = (class_5558<class_2586>) provider.method_31645(this, state, be.getType());
                if (ticker != null) ticker.tick(this, be.method_11016(), state, be);
            }
        }
        for (class_1297 e : new ArrayList<>(level.entities)) {
            if (!e.method_31481() && e.method_37908() == this) e.method_5773();
        }
    }

    @Override
    public void close() {}
}
