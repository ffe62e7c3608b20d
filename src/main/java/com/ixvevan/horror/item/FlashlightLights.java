package com.ixvevan.horror.item;

import com.ixvevan.horror.block.MapBlock;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_6089;
import net.minecraft.server.MinecraftServer;

/**
 * Every switched-on flashlight held by a player is also a real light source:
 * each tick a light block is placed where the view ray ends, plus a dimmer
 * one halfway along longer beams. Map blocks get their FLASH level instead.
 */
public final class FlashlightLights {

    /**
     * Beam length in blocks.
     */
    private static final double RANGE = 26.0;
    /**
     * What each player lit on the previous tick. It is rebuilt every tick so that stale lights can
     * be cleared.
     */
    private static final Map<UUID, Placed> PLACED = new HashMap<>();

    private record Placed(class_3218 world, class_2338 spot, class_2338 mid) {}

    public static void init() {
        ServerTickEvents.END_SERVER_TICK.register(FlashlightLights::tick);
        ServerLifecycleEvents.SERVER_STOPPING.register(server -> {
            // Clears every beam on shutdown so that no light blocks stay in the saved world.
            PLACED.values().forEach(FlashlightLights::remove);
            PLACED.clear();
        });
    }

    private static void tick(MinecraftServer server) {
        Map<UUID, Placed> next = new HashMap<>();
        for (class_3222 player : server.method_3760().method_14571()) {
            if (!player.method_5805() || player.method_7325()
                    || FlashlightItem.litIn(player) == null) {
                continue;
            }
            class_3218 world = player.method_51469();
            class_243 eye = player.method_33571();
            class_243 dir = player.method_5828(1.0F);
            class_243 end = eye.method_1019(dir.method_1021(RANGE));
            class_3965 hit = world.method_17742(new class_3959(eye, end,
                    class_3959.class_3960.field_17558, class_3959.class_242.field_1348, player));
            // On a block hit, light the block in front of the struck face. On a miss, light the
            // block at the ray's end, 26 blocks out.
            class_2338 spot = hit.method_17783() == class_239.class_240.field_1332
                    ? hit.method_17777().method_10093(hit.method_17780())
                    : class_2338.method_49638(end);
            spot = emptyNear(world, spot, eye, hit.method_17784());
            // A dimmer second source halfway along long beams.
            double dist = hit.method_17784().method_1022(eye);
            // Only beams longer than 8 blocks get a midpoint. A hit 20 blocks away puts it 10
            // blocks along the view, and a miss puts it at 13.
            class_2338 mid = dist > 8 ? class_2338.method_49638(eye.method_1019(dir.method_1021(dist * 0.5))) : null;
            if (mid != null && !world.method_8320(mid).method_26215()
                    && !world.method_8320(mid).method_27852(class_2246.field_31037)) {
                mid = null; // don't overwrite solid blocks
            }
            Placed was = PLACED.get(player.method_5667());
            next.put(player.method_5667(), new Placed(world, ours(world, spot, was), ours(world, mid, was)));
        }

        // Lights that moved, or whose player no longer has a beam, are removed.
        for (Map.Entry<UUID, Placed> e : PLACED.entrySet()) {
            Placed now = next.get(e.getKey());
            Placed old = e.getValue();
            // An unchanged spot is left in place rather than removed and re-placed, so a steady
            // beam doesn't flicker.
            if (now == null || now.world != old.world || !Objects.equals(now.spot, old.spot)) {
                removeAt(old.world, old.spot);
            }
            // A null old midpoint needs no removal.
            if (now == null || now.world != old.world
                    || (old.mid != null && !old.mid.equals(now.mid))) {
                removeAt(old.world, old.mid);
            }
        }
        PLACED.clear();

        // Light up the new spots.
        for (Map.Entry<UUID, Placed> e : next.entrySet()) {
            Placed p = e.getValue();
            // Removal runs before placement, so a spot freed by one player and now lit by another
            // ends up lit.
            placeAt(p.world, p.spot, 15);
            placeAt(p.world, p.mid, 9);
            PLACED.put(e.getKey(), p);
        }
    }

    /** If the spot is a map block, step back toward the eye in half-block
     *  steps and take the first free block; otherwise keep the spot. */
    private static class_2338 emptyNear(class_3218 world, class_2338 spot, class_243 eye, class_243 hit) {
        if (!(world.method_8320(spot).method_26204() instanceof MapBlock)) {
            return spot;
        }
        // Half-block steps from the hit toward the eye. Six steps search up to 3 blocks back.
        class_243 back = eye.method_1020(hit).method_1029().method_1021(0.5);
        class_243 p = hit;
        for (int i = 0; i < 6; i++) {
            p = p.method_1019(back);
            class_2338 candidate = class_2338.method_49638(p);
            class_2680 state = world.method_8320(candidate);
            if (state.method_26215() || state.method_27852(class_2246.field_31037)) {
                return candidate;
            }
        }
        // No free block nearby, so the map block itself is lit through FLASH.
        return spot;
    }

    /** The cell, or null when it holds a light block that this beam did not place (a lamp of the
     *  world's own, or another player's beam), so the beam neither takes it over nor removes it. */
    private static class_2338 ours(class_3218 world, class_2338 pos, Placed was) {
        boolean lamp = pos != null && world.method_8320(pos).method_27852(class_2246.field_31037)
                && (was == null || was.world != world || !pos.equals(was.spot) && !pos.equals(was.mid));
        return lamp ? null : pos;
    }

    /** Place (or refresh) a beam segment: map blocks get their FLASH level,
     *  air or the beam's own light block becomes a light of that level. */
    private static void placeAt(class_3218 world, class_2338 pos, int level) {
        // Skips a null midpoint and positions outside the world's bounds check.
        if (pos == null || !world.method_24794(pos)) {
            return;
        }
        class_2680 state = world.method_8320(pos);
        if (state.method_26204() instanceof MapBlock) {
            // Writes only on a change, so a steady beam causes no block update each tick.
            if (state.method_11654(MapBlock.FLASH) != level) {
                world.method_8652(pos, state.method_11657(MapBlock.FLASH, level), 2);
            }
        } else if (state.method_26215() || state.method_27852(class_2246.field_31037)
                && state.method_11654(class_6089.field_31187) != level) {
            // && binds tighter than ||. Air always becomes a light, and an existing light is
            // rewritten only when its level differs. Flag 2 updates clients without neighbour
            // updates.
            world.method_8652(pos, class_2246.field_31037.method_9564().method_11657(class_6089.field_31187, level),
                    2);
        }
    }

    private static void removeAt(class_3218 world, class_2338 pos) {
        if (pos == null) {
            return;
        }
        class_2680 state = world.method_8320(pos);
        // Only resets FLASH or clears a light block. Anything that has replaced the light is left
        // alone.
        if (state.method_26204() instanceof MapBlock && state.method_11654(MapBlock.FLASH) > 0) {
            world.method_8652(pos, state.method_11657(MapBlock.FLASH, 0), 2);
        } else if (state.method_27852(class_2246.field_31037)) {
            world.method_8652(pos, class_2246.field_10124.method_9564(), 2);
        }
    }

    private static void remove(Placed p) {
        removeAt(p.world, p.spot);
        removeAt(p.world, p.mid);
    }

    private FlashlightLights() {}
}
