/*
 * Runs refuelling for the night: it places one generator block and scattered can blocks on floor
 * cells reachable from the office, and handles the generator panel exchange with the client. The
 * floor set is flood-filled once from the office node through the room rectangles and collision
 * shapes, then cached and shared by both placement routines. Using the generator records the block
 * in OPEN_AT and sends the can count and power to the client. The POUR packet handler consumes
 * that record, checks distance and inventory, removes the cans and passes the restored power to
 * NightManager.refuel, so a pour counts only after an open by the same player.
 */
package com.ixvevan.horror.night;

import com.ixvevan.horror.FnafHorror;
import com.ixvevan.horror.block.GeneratorBlock;
import com.ixvevan.horror.pizzeria.MapCollision;
import com.ixvevan.horror.pizzeria.PizzeriaManager;
import com.ixvevan.horror.registry.ModBlocks;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_2383;
import net.minecraft.class_243;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3341;
import net.minecraft.class_5819;

/**
 * Refuelling: carried petrol cans re-fill the generator, which restores power
 * (see {@link NightManager#refuel}). Cans are scattered around the walkable
 * floor of the pizzeria.
 */
public final class Fuel {

    private Fuel() {}

    public static final class_2960 OPEN = FnafHorror.id("refuel_open");
    public static final class_2960 POUR = FnafHorror.id("refuel");

    /** Cans feeding the generator per full blackout. */
    public static final int CANS_PER_BLACKOUT = 3;
    /** Generator power restored per can (percentage points). */
    public static final float POWER_PER_CAN = 15f;

    public static void init() {
        // The buffer is read here, inside the receiver, and the pour itself is deferred to the
        // server thread, where inventory and world changes belong.
        ServerPlayNetworking.registerGlobalReceiver(POUR, (server, player, handler, buf, responseSender) -> {
            int cans = buf.readInt();
            float poured = buf.readFloat();
            server.execute(() -> pour(player, cans, poured));
        });
    }

    public static class_1792 canItem() {
        return ModBlocks.GAS_CAN.method_8389();
    }

    /* --- Generator placement ---------------------------------------------- */

    /**
     * Place the generator on an empty walkable floor cell against a wall, as close
     * as possible to the supply node. Any stale generator is cleared first.
     */
    static class_2338 placeGenerator(class_3218 level) {
        /* Step 1 — clear stale generators from the previous night */
        class_3341 box = PizzeriaManager.bounds();
        // Every block in the pizzeria bounds is scanned, so a generator left from an earlier night
        // is removed before the new one goes down.
        for (class_2338 p : class_2338.method_10094(
                box.method_35415(), box.method_35416(), box.method_35417(),
                box.method_35418(), box.method_35419(), box.method_35420()
        )) {
            if (level.method_8320(p).method_27852(ModBlocks.GENERATOR)) {
                level.method_8650(p, false);
            }
        }

        /* Step 2 — score floor cells for placement */
        NightLayout.Node supply = NightLayout.node("supply");
        // Scoring pulls towards the supply node, or towards a fixed offset from the origin when
        // the layout has no such node.
        class_243 pick = supply != null ? supply.pos() : class_243.method_24953(PizzeriaManager.ORIGIN.method_10069(12, 1, 33));
        // Copied into a set because the neighbour checks below call contains four times per cell.
        Set<class_2338> floor = new HashSet<>(floor(level));
        class_2338 best = null;
        double bestCost = Double.MAX_VALUE;
        for (class_2338 p : floor) {
            if (!emptyCell(level, p)) continue;
            /* snug against a wall, not in the open — and never in a doorway,
             * or nobody could get past it */
            int walls = 0;
            boolean blocking = false;
            for (class_2350 d : class_2350.class_2353.field_11062) {
                class_2338 n = p.method_10093(d);
                // Any neighbour outside the reachable floor counts as a wall, whether it is solid,
                // blocked or just unreachable.
                if (!floor.contains(n)) walls++;
                // A ROOM_DOOR flag on either the cell or a neighbour rules the cell out.
                blocking |= (MapCollision.flags(n) & MapCollision.ROOM_DOOR) != 0
                        || (MapCollision.flags(p) & MapCollision.ROOM_DOOR) != 0;
            }
            // No walls means standing in the open; three or four means a dead end or nook. Both
            // are rejected, as are doorway cells.
            if (blocking || walls == 0 || walls >= 3) continue;
            // Cost is the horizontal squared distance to the target, minus 4 per wall. A cell 3
            // east and 4 south of it with two walls scores 9 + 16 − 8 = 17, so a second wall can
            // beat a slightly closer cell.
            double cost = class_243.method_24955(p).method_1028(pick.field_1352, p.method_10264(), pick.field_1350) - walls * 4;
            if (cost < bestCost) {
                bestCost = cost;
                best = p;
            }
        }
        if (best == null) return null;

        // The generator faces the first neighbour that is floor, so its front opens onto walkable
        // space. South is only the starting value, because a cell that passed the wall test has at
        // least two floor neighbours.
        class_2350 facing = class_2350.field_11035;
        for (class_2350 d : class_2350.class_2353.field_11062) {
            if (floor.contains(best.method_10093(d))) {
                facing = d;
                break;
            }
        }
        // The generator is set down in its not-running state.
        level.method_8501(best, ModBlocks.GENERATOR.method_9564()
                .method_11657(class_2383.field_11177, facing)
                .method_11657(GeneratorBlock.RUNNING, false));
        FnafHorror.LOGGER.info("Generator placed at {}", best.method_10059(PizzeriaManager.ORIGIN));
        return best;
    }

    /**
     * Puts up to count cans on random floor cells and returns their positions. Fewer come back
     * when 4000 tries or the floor run out.
     */
    static List<class_2338> spawnCans(class_3218 level, int count, class_2338 avoid) {
        List<class_2338> floor = new ArrayList<>(floor(level));
        class_5819 r = level.field_9229;
        NightLayout.Node office = NightLayout.node("office_left");
        class_243 officePos = office != null ? office.pos() : class_243.method_24953(PizzeriaManager.ORIGIN);
        List<class_2338> placed = new ArrayList<>();
        /* Two passes: spread generously first, then pack rather than fail */
        for (int tries = 0; tries < 4000 && placed.size() < count && !floor.isEmpty(); tries++) {
            class_2338 p = floor.get(r.method_43048(floor.size()));
            // The minimum gap between cans is 9 blocks (squared 81) for the first 2000 tries, then
            // 5 (squared 25), so the cans pack closer rather than falling short of count.
            double spread = tries < 2000 ? 9 : 5;
            if (!emptyCell(level, p)) continue;
            // Cans must be at least 8 blocks horizontally from the office, since 64 is the squared
            // distance.
            if (class_243.method_24955(p).method_1028(officePos.field_1352, p.method_10264(), officePos.field_1350) < 64) continue;
            // A can is also kept 8 blocks (squared, in 3D) from the avoided position, which may be
            // null.
            if (avoid != null && p.method_10262(avoid) < 64) continue;
            if (placed.stream().anyMatch(q -> q.method_10262(p) < spread * spread)) continue;
            // Each can gets a random horizontal facing.
            class_2350 facing = class_2350.class_2353.field_11062.method_10183(r);
            level.method_8501(p, ModBlocks.GAS_CAN.method_9564()
                    .method_11657(class_2383.field_11177, facing));
            // An immutable copy is stored, so the position list does not depend on the sampled
            // floor entry.
            placed.add(p.method_10062());
        }
        FnafHorror.LOGGER.info("Petrol cans at {}", placed.stream()
                .map(p -> p.method_10059(PizzeriaManager.ORIGIN)).toList());
        return placed;
    }

    /**
     * Removes every can block in the pizzeria bounds, wherever it lies.
     */
    static void clearCans(class_3218 level) {
        class_3341 box = PizzeriaManager.bounds();
        for (class_2338 p : class_2338.method_10094(
                box.method_35415(), box.method_35416(), box.method_35417(),
                box.method_35418(), box.method_35419(), box.method_35420()
        )) {
            if (level.method_8320(p).method_27852(ModBlocks.GAS_CAN)) {
                level.method_8650(p, false);
            }
        }
    }

    /**
     * Both the foot cell and the one above must be air, leaving room for a two-block-tall block or
     * a player.
     */
    private static boolean emptyCell(class_3218 level, class_2338 p) {
        return level.method_8320(p).method_26215() && level.method_8320(p.method_10084()).method_26215();
    }

    /* --- Walkable floor --------------------------------------------------- */

    /** Room cells, as {minX, minZ, maxX, maxZ} offsets from the pizzeria origin. */
    private static final int[][] ROOMS = {
            {11, 14, 39, 30},
            {16, 30, 22, 44},
            {28, 30, 34, 44},
            {11, 31, 15, 36},
            {4, 10, 10, 26},
            {40, 14, 44, 30},
            {23, 38, 27, 44},
    };

    /**
     * Reachable floor cells, computed on the first call and never reset. Later levels reuse the
     * same list.
     */
    private static List<class_2338> floor;

    private static synchronized List<class_2338> floor(class_3218 level) {
        if (floor != null) return floor;
        NightLayout.Node office = NightLayout.node("office_left");
        // The fill starts at the office node floored to one block above the origin, or at a fixed
        // offset when the node is absent.
        class_2338 start = office != null
                ? class_2338.method_49637(office.pos().field_1352, PizzeriaManager.ORIGIN.method_10264() + 1, office.pos().field_1350)
                : PizzeriaManager.ORIGIN.method_10069(25, 1, 41);
        /* flood-fill horizontally from the office across walkable, crossable cells */
        Set<class_2338> reachable = new HashSet<>();
        ArrayDeque<class_2338> queue = new ArrayDeque<>();
        reachable.add(start);
        queue.add(start);
        while (!queue.isEmpty()) {
            class_2338 p = queue.poll();
            for (class_2350 d : class_2350.class_2353.field_11062) {
                class_2338 n = p.method_10093(d);
                // A neighbour must be walkable itself and crossable from the current cell before
                // it joins the fill. Visited cells are skipped, so each cell is queued once.
                if (reachable.contains(n) || !walkable(n)) continue;
                if (!canCross(p, n, d.method_10166())) continue;
                reachable.add(n);
                queue.add(n);
            }
        }
        floor = new ArrayList<>(reachable);
        FnafHorror.LOGGER.info("{} walkable floor cells for petrol cans", floor.size());
        return floor;
    }

    /**
     * Bounds are inclusive, so a cell at offset (11, 14) falls in the first room.
     */
    private static boolean inRooms(class_2338 p) {
        int ox = p.method_10263() - PizzeriaManager.ORIGIN.method_10263();
        int oz = p.method_10260() - PizzeriaManager.ORIGIN.method_10260();
        for (int[] c : ROOMS) {
            if (ox >= c[0] && ox <= c[2] && oz >= c[1] && oz <= c[3]) return true;
        }
        return false;
    }

    /**
     * Inside a room, on solid floor, with no collision through the middle of the
     * feet or head cell (cells flagged as doorways are skipped).
     */
    private static boolean walkable(class_2338 p) {
        // The cell needs a full-height floor block below it. For the foot cell, only collision
        // rising above 0.6 blocks counts, while any collision counts at head height.
        if (!inRooms(p) || !solidFloor(p.method_10074())) return false;
        for (int dy = 0; dy < 2; dy++) {
            class_2338 at = p.method_10086(dy);
            // Cells flagged ROOM_DOOR skip the collision test.
            if ((MapCollision.flags(at) & MapCollision.ROOM_DOOR) != 0) continue;
            // A doorway-flagged cell is skipped rather than tested, so a door's own shape never
            // blocks the fill.
            if (blocksMiddle(MapCollision.shape(at, false), dy == 0 ? 0.6 : 0.0)) return false;
        }
        return true;
    }

    /** No collision spanning either cell across the direction of travel along {@code axis}. */
    private static boolean canCross(class_2338 a, class_2338 b, class_2350.class_2351 axis) {
        for (int dy = 0; dy < 2; dy++) {
            for (class_2338 at : new class_2338[] {a.method_10086(dy), b.method_10086(dy)}) {
                if ((MapCollision.flags(at) & MapCollision.ROOM_DOOR) != 0) continue;
                for (class_238 part : MapCollision.shape(at, false).method_1090()) {
                    // Moving along x, a box blocks when it spans z from below 0.31 to above 0.69,
                    // crossing the path's centre line. Moving along z, the x extent is tested
                    // instead.
                    boolean between = axis == class_2350.class_2351.field_11048
                            ? part.field_1321 < 0.31 && part.field_1324 > 0.69
                            : part.field_1323 < 0.31 && part.field_1320 > 0.69;
                    // The same heights apply as in walkable: above 0.6 at the feet, any height at
                    // head level, checked in both the source and target cells.
                    if (between && part.field_1325 > (dy == 0 ? 0.6 : 0)) return false;
                }
            }
        }
        return true;
    }

    private static boolean solidFloor(class_2338 p) {
        class_265 shape = MapCollision.shape(p, false);
        // The top of the shape must reach above 0.9, so a full block counts as floor and a bottom
        // slab does not.
        return !shape.method_1110() && shape.method_1105(class_2350.class_2351.field_11052) > 0.9;
    }

    /** Collision through the middle of the cell, reaching above {@code minY}. */
    private static boolean blocksMiddle(class_265 shape, double minY) {
        for (class_238 box : shape.method_1090()) {
            // A box blocks when it overlaps the central 0.31–0.69 square in both x and z and its
            // top is above minY.
            if (box.field_1325 > minY && box.field_1323 < 0.69 && box.field_1320 > 0.31 && box.field_1321 < 0.69 && box.field_1324 > 0.31) {
                return true;
            }
        }
        return false;
    }

    /* --- Interaction ------------------------------------------------------ */

    public static void useGenerator(class_3222 player, class_2338 pos) {
        // The cans in the whole inventory are counted. Without any, the message depends on whether
        // a blackout is under way.
        int cans = player.method_31548().method_18861(canItem());
        if (cans == 0) {
            player.method_7353(class_2561.method_43471(
                    NightManager.isBlackout() ? "message.fnaf.generator_need_fuel" : "message.fnaf.generator_night"
            ).method_27692(class_124.field_1054), true);
            return;
        }
        // At 99.5 power or more the generator counts as full and no panel opens.
        if (NightManager.power() >= 99.5f) {
            player.method_7353(class_2561.method_43471("message.fnaf.generator_full"), true);
            return;
        }
        // The opened generator is remembered per player. A later pour is accepted only against
        // this record.
        OPEN_AT.put(player.method_5667(), pos.method_10062());
        class_2540 buf = PacketByteBufs.create();
        buf.method_10807(pos);
        buf.writeInt(cans);
        buf.writeFloat(NightManager.power());
        ServerPlayNetworking.send(player, OPEN, buf);
    }

    /** Open generators, so a forged packet cannot pour without opening the panel. */
    private static final Map<UUID, class_2338> OPEN_AT = new HashMap<>();

    private static void pour(class_3222 player, int cans, float poured) {
        // The record is removed, so each opening allows at most one pour.
        class_2338 pos = OPEN_AT.remove(player.method_5667());
        if (pos == null || !NightManager.isActive() || !player.method_5805()) return;
        // The player must stay within 6 blocks of the generator's centre (36 squared).
        if (player.method_5707(class_243.method_24953(pos)) > 36) return;
        // The client's can count is capped at what the inventory actually holds.
        cans = Math.min(cans, player.method_31548().method_18861(canItem()));
        if (cans <= 0) return;
        /* the client's fuel amount is clamped to the cans actually poured; a non-number pours none */
        poured = poured > 0 ? Math.min(poured, cans) : 0;
        /* take exactly the poured cans, wherever they sit in the inventory */
        int left = cans;
        // Stacks are drained in slot order until the whole can count is removed.
        for (int i = 0; i < player.method_31548().method_5439() && left > 0; i++) {
            class_1799 stack = player.method_31548().method_5438(i);
            if (stack.method_31574(canItem())) {
                int eat = Math.min(left, stack.method_7947());
                stack.method_7934(eat);
                left -= eat;
            }
        }
        NightManager.refuel((class_3218) player.method_37908(), pos, poured * POWER_PER_CAN, player);
    }
}
