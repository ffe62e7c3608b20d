/*
 * Places the player into the pizzeria dimension and keeps the map there built and populated. The
 * marker JSON is read lazily from server resources and cached. It provides the player spawn, the
 * map size, the paintings and the animatronic spawns, all as offsets from ORIGIN. Entering first
 * rebuilds the structure when the floor marker block is absent, then spawns animatronics in free
 * roam, resets the inventory items and teleports. registerCommands wires the admin commands and
 * the ambience tick. Those commands reuse the same build and spawn steps, and the power command
 * also reuses the size-derived bounds.
 */
package com.ixvevan.horror.pizzeria;

import com.ixvevan.horror.FnafHorror;
import com.ixvevan.horror.block.CeilingLightBlock;
import com.ixvevan.horror.entity.AnimatronicEntity;
import com.ixvevan.horror.item.FlashlightItem;
import com.ixvevan.horror.registry.ModBlocks;
import com.ixvevan.horror.registry.ModItems;
import com.ixvevan.horror.registry.ModSounds;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Optional;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1534;
import net.minecraft.class_1535;
import net.minecraft.class_1799;
import net.minecraft.class_1934;
import net.minecraft.class_1937;
import net.minecraft.class_2170;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3298;
import net.minecraft.class_3341;
import net.minecraft.class_3419;
import net.minecraft.class_3492;
import net.minecraft.class_3499;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;

public final class PizzeriaManager {
    /**
     * Resolved through the server each time it is needed, so every caller handles the dimension
     * not being loaded.
     */
    public static final class_5321<class_1937> WORLD = class_5321.method_29179(class_7924.field_41223, FnafHorror.id("pizzeria"));
    /**
     * Every marker coordinate, collision cell and bounds box is an offset from this corner, and
     * MapCollision reads it as well.
     */
    public static final class_2338 ORIGIN = new class_2338(0, 64, 0);

    private static JsonObject markers;
    /**
     * These are defaults until markers are first read successfully, and they are then overwritten
     * from the "size" array. A bounds() call made before that uses 66x10x58.
     */
    private static int sizeX = 66, sizeY = 10, sizeZ = 58;

    private PizzeriaManager() {}

    public static boolean enter(class_3222 player) {
        return enter(player, true);
    }

    /** freeRoam: animatronics spawn and a flashlight is issued. */
    public static boolean enter(class_3222 player, boolean freeRoam) {
        MinecraftServer server = player.method_5682();
        class_3218 world = server == null ? null : server.method_3847(WORLD);
        // Markers are only fetched once a server is known, and a missing dimension or missing
        // markers aborts the call before the player is touched.
        JsonObject m = server == null ? null : markers(server);
        if (world == null || m == null) {
            FnafHorror.LOGGER.error("Pizzeria dimension or markers missing");
            return false;
        }
        // The build check runs before the teleport so the player never lands in an unbuilt area.
        ensureBuilt(world, m);
        if (freeRoam) ensureAnimatronics(world, m);
        JsonArray p = m.getAsJsonArray("player");
        player.method_7336(class_1934.field_9216);
        // Clears flashlights and gas cans from the inventory, so re-entering in free roam leaves
        // one fresh flashlight instead of adding more.
        player.method_31548().method_29280((s) -> s.method_7909() instanceof FlashlightItem
                || s.method_31574(ModBlocks.GAS_CAN.method_8389()), -1, player.field_7498.method_29281());
        if (freeRoam) {
            player.method_31548().method_7398(new class_1799(ModItems.FLASHLIGHT));
        }
        // The player marker is [x, y, z, yaw], each relative to ORIGIN, and pitch is forced to 0.
        // For example, [12.5, 1, 30.5, 180] puts the player at (12.5, 65, 30.5).
        player.method_14251(world,
                ORIGIN.method_10263() + p.get(0).getAsDouble(),
                ORIGIN.method_10264() + p.get(1).getAsDouble(),
                ORIGIN.method_10260() + p.get(2).getAsDouble(),
                p.get(3).getAsFloat(), 0);
        player.field_6017 = 0;
        return true;
    }

    private static JsonObject markers(MinecraftServer server) {
        // Markers are only cached after a successful parse. A missing resource returns null
        // without caching, so a later call tries again.
        if (markers == null) {
            Optional<class_3298> res = server.method_34864()
                    .method_14486(FnafHorror.id("pizzeria/markers.json"));
            if (res.isEmpty()) return null;
            try (Reader r = new InputStreamReader(res.get().method_14482(), StandardCharsets.UTF_8)) {
                markers = JsonParser.parseReader(r).getAsJsonObject();
                // The sizes are updated here, so bounds() reflects the real map only after the
                // first successful read.
                JsonArray size = markers.getAsJsonArray("size");
                sizeX = size.get(0).getAsInt();
                sizeY = size.get(1).getAsInt();
                sizeZ = size.get(2).getAsInt();
            } catch (Exception e) {
                FnafHorror.LOGGER.error("Failed to read pizzeria markers", e);
                return null;
            }
        }
        return markers;
    }

    public static void registerCommands() {
        // Hooks the ambience into every server tick alongside the command registration.
        ServerTickEvents.END_SERVER_TICK.register(PizzeriaManager::tickAmbience);
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) ->
                dispatcher.register(class_2170.method_9247("fnaf")
                        .requires((src) -> src.method_9259(2))
                        .then(class_2170.method_9247("pizzeria")
                                .executes((ctx) -> enter(ctx.getSource().method_9207()) ? 1 : 0))
                        .then(class_2170.method_9247("power")
                                .then(class_2170.method_9247("on")
                                        .executes((ctx) -> power(ctx.getSource().method_9211(), true)))
                                .then(class_2170.method_9247("off")
                                        .executes((ctx) -> power(ctx.getSource().method_9211(), false))))
                        .then(class_2170.method_9247("rebuild")
                                .executes((ctx) -> {
                                    MinecraftServer server = ctx.getSource().method_9211();
                                    class_3218 world = server.method_3847(WORLD);
                                    JsonObject m = markers(server);
                                    if (world == null || m == null) return 0;
                                    class_238 all = new class_238(ORIGIN, ORIGIN.method_10069(CLEAR_X, CLEAR_Y, CLEAR_Z));
                                    // Existing paintings and animatronics are removed first,
                                    // because build spawns new paintings and ensureAnimatronics
                                    // only spawns when none remain. Without this, each rebuild
                                    // would duplicate them.
                                    world.method_8390(class_1534.class, all, e -> true)
                                            .forEach(class_1297::method_31472);
                                    world.method_8390(AnimatronicEntity.class, all, e -> true)
                                            .forEach(class_1297::method_31472);
                                    build(world, m);
                                    ensureAnimatronics(world, m);
                                    ctx.getSource().method_9226(() -> class_2561.method_43470("Freddy Fazbear's Pizza rebuilt"), true);
                                    return 1;
                                }))));
    }

    /** Kitchen bounds, relative to the map origin. */
    public static boolean inKitchen(class_1937 world, class_2338 pos) {
        // Both bounds are inclusive and there is no vertical limit. With ORIGIN at x 0 and z 0, x
        // runs from 40 to 46 and z from 24 to 31, and only inside the pizzeria dimension.
        return world.method_27983() == WORLD
                && pos.method_10263() >= ORIGIN.method_10263() + 40 && pos.method_10263() <= ORIGIN.method_10263() + 46
                && pos.method_10260() >= ORIGIN.method_10260() + 24 && pos.method_10260() <= ORIGIN.method_10260() + 31;
    }

    public static void tickAmbience(MinecraftServer server) {
        // ~29s loop.
        class_3218 world = server.method_3847(WORLD);
        // Triggers when the world time is a multiple of 580, and only players in this dimension
        // hear it.
        if (world != null && world.method_8510() % 580 == 0) {
            for (class_3222 p : world.method_18456()) {
                p.method_17356(ModSounds.PIZZERIA_AMBIENCE, class_3419.field_15256, 0.7f, 1.0f);
            }
        }
    }

    public static class_238 clearBox() {
        // This is the same box the rebuild command uses to clear entities, spanning 70x12x62 from
        // ORIGIN, which is wider than the default map size.
        return new class_238(ORIGIN, ORIGIN.method_10069(CLEAR_X, CLEAR_Y, CLEAR_Z));
    }

    private static int power(MinecraftServer server, boolean on) {
        class_3218 world = server.method_3847(WORLD);
        // Returns setPower's result, or 0 when the dimension is not loaded.
        return world == null ? 0 : CeilingLightBlock.setPower(world, bounds(), on);
    }

    public static class_3341 bounds() {
        // Inclusive block bounds built from the sizes. With the defaults, the far corner is (65,
        // 73, 57).
        return new class_3341(ORIGIN.method_10263(), ORIGIN.method_10264(), ORIGIN.method_10260(),
                ORIGIN.method_10263() + sizeX - 1, ORIGIN.method_10264() + sizeY - 1, ORIGIN.method_10260() + sizeZ - 1);
    }

    /**
     * An entity search box sized from the markers, used only to test whether animatronics are
     * already present.
     */
    private static class_238 box(JsonObject m) {
        JsonArray size = m.getAsJsonArray("size");
        return new class_238(ORIGIN, ORIGIN.method_10069(size.get(0).getAsInt(), size.get(1).getAsInt(), size.get(2).getAsInt()));
    }

    /**
     * Clearing margins around the map. Block iteration includes both corners, so the build clears
     * 71x13x63 positions.
     */
    private static final int CLEAR_X = 70;
    private static final int CLEAR_Y = 12;
    private static final int CLEAR_Z = 62;

    private static void ensureBuilt(class_3218 world, JsonObject m) {
        JsonArray p = m.getAsJsonArray("player");
        // The office floor sits at the player marker's x and z at ORIGIN height, with fractional
        // marker values truncated. If that block is already the map block, the map counts as built
        // and nothing changes.
        class_2338 officeFloor = ORIGIN.method_10069(p.get(0).getAsInt(), 0, p.get(2).getAsInt());
        if (world.method_8320(officeFloor).method_27852(ModBlocks.MAP_BLOCK)) return;
        build(world, m);
    }

    // Clears the area to air, places the structure, powers the lights and
    // hangs the paintings listed in the markers.
    private static void build(class_3218 world, JsonObject m) {
        Optional<class_3499> template = world.method_14183()
                .method_15094(FnafHorror.id("pizzeria"));
        // When the template is missing, nothing is cleared or placed.
        if (template.isEmpty()) {
            FnafHorror.LOGGER.error("Missing structure fnaf:pizzeria");
            return;
        }
        class_2680 air = class_2246.field_10124.method_9564();
        for (class_2338 p : class_2338.method_10097(ORIGIN, ORIGIN.method_10069(CLEAR_X, CLEAR_Y, CLEAR_Z))) {
            // Only positions that are not already air are rewritten, which avoids a block update
            // for every empty position in the box.
            if (!world.method_8320(p).method_26215()) world.method_8652(p, air, 50);
        }
        template.get().method_15172(world, ORIGIN, ORIGIN, new class_3492(),
                world.method_8409(), 2);
        // Lights are powered after placement, so they act on the freshly placed blocks.
        CeilingLightBlock.setPower(world, bounds(), true);
        for (JsonElement e : m.getAsJsonArray("paintings")) {
            JsonObject painting = e.getAsJsonObject();
            JsonArray pos = painting.getAsJsonArray("pos");
            Optional<class_6880.class_6883<class_1535>> variant =
                    class_7923.field_41182.method_40264(class_5321.method_29179(
                            class_7924.field_41209, new class_2960(painting.get("variant").getAsString())));
            class_2350 facing = class_2350.method_10168(painting.get("facing").getAsString());
            // A painting whose variant is not registered, or whose facing name does not resolve,
            // is skipped and the rest are still placed.
            if (variant.isEmpty() || facing == null) continue;
            class_2338 at = ORIGIN.method_10069(pos.get(0).getAsInt(), pos.get(1).getAsInt(), pos.get(2).getAsInt());
            world.method_8649(new class_1534(world, at, facing, variant.get()));
        }
        FnafHorror.LOGGER.info("Built Freddy Fazbear's Pizza");
    }

    /** Spawn the animatronics when none are present. */
    private static void ensureAnimatronics(class_3218 world, JsonObject m) {
        // The presence check covers any animatronic in the marker-sized box, so even one surviving
        // entity blocks the whole spawn.
        if (!world.method_8390(AnimatronicEntity.class, box(m), e -> true).isEmpty()) return;

        for (Map.Entry<String, JsonElement> entry : m.getAsJsonObject("animatronics").entrySet()) {
            // Each key is an entity id in the mod namespace and each value is [x, y, z, yaw]
            // relative to ORIGIN. An unresolved or non-animatronic entity fails the instanceof
            // test and is skipped.
            class_1299<?> type = class_7923.field_41177.method_10223(FnafHorror.id(entry.getKey()));
            class_1297 entity = type.method_5883(world);
            if (entity instanceof AnimatronicEntity animatronic) {
                JsonArray s = entry.getValue().getAsJsonArray();
                float yaw = s.get(3).getAsFloat();
                animatronic.method_5808(
                        ORIGIN.method_10263() + s.get(0).getAsDouble(),
                        ORIGIN.method_10264() + s.get(1).getAsDouble(),
                        ORIGIN.method_10260() + s.get(2).getAsDouble(),
                        yaw, 0);
                // The same yaw is also passed to two further setters, so every rotation the entity
                // holds matches the marker direction.
                animatronic.method_5847(yaw);
                animatronic.method_5636(yaw);
                animatronic.method_5971();
                world.method_8649(animatronic);
            }
        }
    }
}
