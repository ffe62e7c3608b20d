package com.ixvevan.horror.block;

import com.ixvevan.horror.FnafHorror;
import com.ixvevan.horror.night.NightManager;
import com.ixvevan.horror.pizzeria.MapCollision;
import com.ixvevan.horror.registry.ModSounds;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_10;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2382;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_2758;
import net.minecraft.class_3218;
import net.minecraft.class_3419;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5819;
import net.minecraft.class_6089;

/**
 * Map cell block. Its collision comes from {@link MapCollision}; the state carries
 * the lamp ({@link #LAMP}, lit when {@link #POWERED}), a transient {@link #FLASH}
 * light level and the door state {@link #CLOSED}.
 */
public class MapBlock extends class_2248 {
    /**
     * Decorative flag only: a lamp cell gives light only while POWERED is also true (see
     * luminance).
     */
    public static final class_2746 LAMP = class_2746.method_11825("lamp");
    public static final class_2746 POWERED = class_2746.method_11825("powered");
    /**
     * Range 0 to 15. lightHall sets it to 14 and the button's scheduled tick puts it back to 0.
     */
    public static final class_2758 FLASH = class_2758.method_11867("flash", 0, 15);
    /** Door state: true while the door is closed. */
    public static final class_2746 CLOSED = class_2746.method_11825("closed");

    /**
     * At 20 ticks per second this is 3.5 seconds of hall light.
     */
    private static final int HALL_LIGHT_TICKS = 70;
    /**
     * In sixteenths of a block: a cube inset by 1/16 on every side.
     */
    private static final class_265 DOOR_PICK = class_2248.method_9541(1, 1, 1, 15, 15, 15);
    /** Cells lit per button press, restored by the button's scheduled tick. */
    private static final Map<class_2338, List<class_2338>> LIT_HALLS = new HashMap<>();

    public MapBlock(class_4970.class_2251 settings) {
        super(settings);
        // A new cell starts without a lamp, unpowered, with no flash light and with its door open.
        method_9590(method_9564()
                .method_11657(LAMP, false).method_11657(POWERED, false).method_11657(FLASH, 0).method_11657(CLOSED, false));
    }

    /**
     * Light level is whichever is larger: FLASH, or 13 for a powered lamp. A powered lamp with
     * FLASH 14 gives 14, with FLASH 0 gives 13. An unpowered lamp with FLASH 0 gives 0.
     */
    public static int luminance(class_2680 state) {
        return Math.max(state.method_11654(FLASH),
                state.method_11654(LAMP) && state.method_11654(POWERED) ? 13 : 0);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // Every property this block reads or sets must be listed here, including the four set in
        // the constructor.
        builder.method_11667(LAMP, POWERED, FLASH, CLOSED);
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 ctx) {
        // Door and button cells get a near-full-cube outline so they are easy to target.
        if ((MapCollision.flags(pos)
                & (MapCollision.DOOR_BUTTON | MapCollision.LIGHT_BUTTON | MapCollision.ROOM_DOOR)) != 0) {
            return class_259.method_1084(MapCollision.shape(pos, state.method_11654(CLOSED)), DOOR_PICK);
        }
        // Cells without door or button bits use their collision shape as the outline.
        return MapCollision.shape(pos, state.method_11654(CLOSED));
    }

    @Override
    public boolean method_9516(class_2680 state, class_1922 world, class_2338 pos, class_10 type) {
        // Every other navigation type is always refused.
        if (type != class_10.field_50) return false;
        // Land mobs can't path through a cell whose collision covers the middle of the block above 0.2.
        for (class_238 b : method_9549(state, world, pos, class_3726.method_16194()).method_1090()) {
            // A 0.1-high floor plate passes. A 0.25-high box over the centre blocks.
            if (b.field_1325 > 0.2 && b.field_1323 < 0.7 && b.field_1320 > 0.3 && b.field_1321 < 0.7
                    && b.field_1324 > 0.3)
                return false;
        }
        return true;
    }

    @Override
    public class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 ctx) {
        // Collision follows CLOSED, so toggling a door changes what stops movement.
        return MapCollision.shape(pos, state.method_11654(CLOSED));
    }

    // Never culls neighbouring faces.
    @Override
    public class_265 method_9571(class_2680 state, class_1922 world, class_2338 pos) {
        return class_259.method_1073();
    }

    @Override
    public boolean method_9579(class_2680 state, class_1922 world, class_2338 pos) {
        return true;
    }

    @Override
    public float method_9575(class_2680 state, class_1922 world, class_2338 pos) {
        return 1.0f;
    }

    @Override
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand,
            class_3965 hit) {
        // DOOR_BUTTON marks the door-toggle panel and LIGHT_BUTTON the hall-light panel. A cell with
        // only ROOM_DOOR of the three is a bare door cell.
        int f = MapCollision.flags(pos);
        // Cells with none of these bits ignore use.
        if ((f & (MapCollision.DOOR_BUTTON | MapCollision.LIGHT_BUTTON | MapCollision.ROOM_DOOR)) == 0)
            return class_1269.field_5811;
        // The client only reports the use. Every state change below runs on the server.
        if (world.field_9236) return class_1269.field_5812;
        if ((f & (MapCollision.DOOR_BUTTON | MapCollision.LIGHT_BUTTON)) == 0) {
            // Door cell without a panel: toggle the nearest door directly, no power check.
            List<class_2338> door = nearestDoor(pos);
            // Uses the inverse of the lowest cell's state, so a door whose cells disagree ends up
            // uniform.
            if (!door.isEmpty()) setDoor(world, door, !world.method_8320(door.get(0)).method_11654(CLOSED));
            return class_1269.field_21466;
        }
        // A blocked panel gives a quieter, lower click and does nothing else.
        if (NightManager.buttonsBlocked(pos)) {
            world.method_8396(null, pos, ModSounds.BUTTON_CLICK, class_3419.field_15245, 0.6f, 0.6f);
            return class_1269.field_21466;
        }
        List<class_2338> door = nearestDoor(pos);
        // With no door within 8 blocks the press does nothing, not even a click.
        if (door.isEmpty()) return class_1269.field_21466;
        world.method_8396(null, pos, ModSounds.BUTTON_CLICK, class_3419.field_15245, 1.0f, 1.0f);
        // On a combined panel the upper part toggles the door, the lower part lights the hall.
        boolean toggleDoor = (f & MapCollision.DOOR_BUTTON) != 0
                && ((f & MapCollision.LIGHT_BUTTON) == 0 || hit.method_17784().field_1351 - pos.method_10264() > 0.85);
        if (toggleDoor) {
            boolean close = !world.method_8320(door.get(0)).method_11654(CLOSED);
            setDoor(world, door, close);
        } else {
            // Only reached on the server, because the client returned earlier.
            lightHall((class_3218) world, pos, door);
        }
        return class_1269.field_21466;
    }

    /**
     * Sets every cell of the door to the given state and plays the door sound.
     */
    public static void setDoor(class_1937 world, List<class_2338> door, boolean close) {
        for (class_2338 p : door) {
            class_2680 s = world.method_8320(p);
            if (s.method_26204() instanceof MapBlock && s.method_11654(CLOSED) != close)
                world.method_8652(p, s.method_11657(CLOSED, close), 3);
        }
        world.method_8396(null, door.get(0), close ? ModSounds.DOOR_CLOSE : ModSounds.DOOR_OPEN,
                class_3419.field_15245, 1.2f, 1.0f);
        FnafHorror.LOGGER.debug("Door at {} {}", door.get(0), close ? "closed" : "opened");
    }

    /**
     * Door cells connected to the door cell nearest {@code pos} (within 8 blocks),
     * sorted bottom-up; empty when no door cell is near.
     */
    public static List<class_2338> nearestDoor(class_2338 pos) {
        List<class_2338> all = MapCollision.doorCells();
        class_2338 best = all.stream()
                .min(Comparator.comparingDouble(p -> p.method_10262(pos))).orElse(null);
        List<class_2338> door = new ArrayList<>();
        // Distances are squared, so 64 means 8 blocks. A cell exactly 8 blocks away still counts.
        if (best == null || best.method_10262(pos) > 64) return door;
        door.add(best);
        // Flood-fill adjacent door cells that stay in the seed's plane (same x or same z).
        for (int i = 0; i < door.size(); i++) {
            class_2338 c = door.get(i);
            for (class_2338 p : all) {
                if (!door.contains(p) && Math.abs(p.method_10263() - c.method_10263()) <= 1
                        && Math.abs(p.method_10264() - c.method_10264()) <= 1
                        && Math.abs(p.method_10260() - c.method_10260()) <= 1
                        && (p.method_10263() == best.method_10263() || p.method_10260() == best.method_10260()))
                    door.add(p);
            }
        }
        // Index 0 is then the lowest cell. setDoor and lightHall both rely on that.
        door.sort(Comparator.comparingInt(class_2382::method_10264));
        return door;
    }

    /**
     * Lights the cells one and three blocks beyond the lowest two door rows, away
     * from the button, and schedules the restore after HALL_LIGHT_TICKS.
     */
    private static void lightHall(class_3218 world, class_2338 button, List<class_2338> door) {
        class_2338 d = door.get(0);
        // Step from the button toward the door, each -1, 0 or 1. If the button shares the door's
        // coordinate, the offset is 0 and the door cells themselves get lit.
        int dx = Integer.signum(d.method_10263() - button.method_10263());
        int dz = Integer.signum(d.method_10260() - button.method_10260());
        // True when the door lies in one x plane. Light then spreads along x, otherwise along z.
        boolean alongX = door.stream().allMatch(p -> p.method_10263() == d.method_10263());
        List<class_2338> lit = new ArrayList<>();
        for (class_2338 p : door) {
            // Only the lowest row and the row above it are lit.
            if (p.method_10264() != d.method_10264() && p.method_10264() != d.method_10264() + 1) continue;
            // Steps 1 and 3. Door at x 10 and button at x 8 give dx 1 and lit cells at x 11 and
            // 13.
            for (int step = 1; step <= 3; step += 2) {
                class_2338 q = alongX ? p.method_10069(dx * step, 0, 0) : p.method_10069(0, 0, dz * step);
                class_2680 s = world.method_8320(q);
                if (s.method_26204() instanceof MapBlock) {
                    world.method_8652(q, s.method_11657(FLASH, 14), 2);
                    lit.add(q);
                } else if (s.method_26215()) {
                    // Air gets a temporary light block.
                    world.method_8652(q, class_2246.field_31037.method_9564()
                            .method_11657(class_6089.field_31187, 14), 2);
                    lit.add(q);
                }
            }
        }
        // A second press before the restore adds to the same list, and the first restore clears
        // all of it.
        LIT_HALLS.computeIfAbsent(button.method_10062(), k -> new ArrayList<>()).addAll(lit);
        world.method_8396(null, button, ModSounds.DOOR_LIGHT_BUZZ, class_3419.field_15245, 0.9f, 1.0f);
        // The restore runs in this block's scheduled tick at the button position.
        world.method_39279(button, world.method_8320(button).method_26204(), HALL_LIGHT_TICKS);
    }

    @Override
    public void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        // Removing the entry means each list is restored once. A tick with no entry does nothing.
        List<class_2338> lit = LIT_HALLS.remove(pos);
        if (lit == null) return;
        for (class_2338 q : lit) {
            class_2680 s = world.method_8320(q);
            // A cell changed to some other block since lighting is left as it is.
            if (s.method_26204() instanceof MapBlock)
                world.method_8652(q, s.method_11657(FLASH, 0), 2);
            else if (s.method_27852(class_2246.field_31037))
                world.method_8652(q, class_2246.field_10124.method_9564(), 2);
        }
    }
}
