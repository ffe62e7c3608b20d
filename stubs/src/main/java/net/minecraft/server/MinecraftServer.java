// Stand-in for Minecraft 1.20.1: net.minecraft.server.MinecraftServer (the integrated server: worlds, players, commands, tasks).
package net.minecraft.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Queue;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.*;
import standin.ClasspathResources;

/**
 * Advances only when its owner calls tick, unlike Minecraft's server, which runs its own thread
 * loop; worlds get just a flat top layer over 128x128 blocks, not generated terrain.
 */
public class MinecraftServer implements java.util.concurrent.Executor {
    private final Map<class_5321<class_1937>, class_3218> worlds = new LinkedHashMap<>();
    private final class_3324 players = new class_3324();
    private final class_2170 commands = new class_2170();
    private final Queue<Runnable> tasks = new ArrayDeque<>();
    private final class_3300 data = new ClasspathResources(class_3264.field_14190);
    private class_3222 localPlayer;

    /** Creates the overworld (flat ground, top at y 63) and one world per data/<ns>/dimension/<name>.json, then registers the commands. */
    public MinecraftServer(File saveDir) {
        class_5321<class_1937> overworld = class_5321.method_29179(class_7924.field_41223, new class_2960("minecraft", "overworld"));
        worlds.put(overworld, new class_3218(this, overworld, new File(saveDir, "data")));
        fillFlat(worlds.get(overworld), new String[] {"minecraft:stone"}, new int[] {128}, -64);
        data.method_14488("dimension", id -> id.method_12832().endsWith(".json")).forEach((id, res) -> {
            String path = id.method_12832().substring("dimension/".length(), id.method_12832().length() - 5);
            class_2960 dim = new class_2960(id.method_12836(), path);
            class_5321<class_1937> key = class_5321.method_29179(class_7924.field_41223, dim);
            class_3218 world = new class_3218(this, key, new File(saveDir, "dimensions/" + dim.method_12836() + "/" + path + "/data"));
            worlds.put(key, world);
            try (InputStreamReader r = new InputStreamReader(res.method_14482(), StandardCharsets.UTF_8)) {
                JsonObject settings = JsonParser.parseReader(r).getAsJsonObject().getAsJsonObject("generator").getAsJsonObject("settings");
                var layers = settings.getAsJsonArray("layers");
                String[] blocks = new String[layers.size()];
                int[] heights = new int[layers.size()];
                for (int i = 0; i < layers.size(); i++) {
                    blocks[i] = layers.get(i).getAsJsonObject().get("block").getAsString();
                    heights[i] = layers.get(i).getAsJsonObject().get("height").getAsInt();
                }
                fillFlat(world, blocks, heights, -64);
            } catch (Exception e) {
                org.slf4j.LoggerFactory.getLogger("standin").warn("Dimension {} has no flat layers: {}", dim, e.toString());
            }
        });
        for (class_3218 world : worlds.values()) world.generated();
        standin.VanillaCommands.register(commands.getDispatcher());
        // Callbacks get null for the registry access and the environment, which Fabric fills in.
        CommandRegistrationCallback.EVENT.invoker().register(commands.getDispatcher(), null, null);
    }

    /** The top layer of the flat layers (bottom layer at bottomY) over a 128x128 area around the origin: all anything stands on. */
    private static void fillFlat(class_3218 world, String[] blocks, int[] heights, int bottomY) {
        int top = bottomY - 1;
        for (int h : heights) top += h;
        class_2680 state = class_7923.field_41175.method_10223(new class_2960(blocks[blocks.length - 1])).method_9564();
        for (int x = -64; x < 64; x++) for (int z = -64; z < 64; z++) world.method_8652(new class_2338(x, top, z), state, 2);
    }

    public class_2170 method_3734() { return commands; } // getCommandManager

    public class_2168 method_3739() { // getCommandSource
        class_3218 w = method_30002();
        return new class_2168(this, null, w, class_243.method_24954(w.method_43126()), 4);
    }

    public class_3324 method_3760() { return players; } // getPlayerManager

    /**
     * This mode is fixed; Minecraft reads it from the world's properties.
     */
    public class_1934 method_3790() { return class_1934.field_9215; } // getDefaultGameMode

    public class_3218 method_3847(class_5321<class_1937> key) { return worlds.get(key); } // getWorld

    public class_3218 method_30002() { return worlds.values().iterator().next(); } // getOverworld

    public class_3300 method_34864() { return data; } // getResourceManager

    /**
     * The task is always queued for the next tick, even from the ticking thread, where Minecraft
     * runs such a task at once.
     */
    @Override
    public void execute(Runnable task) { tasks.add(task); }

    public boolean isLocalPlayer(class_3222 player) { return player == localPlayer; }

    /** Connects a player at the overworld spawn and fires JOIN. */
    public class_3222 connect(String name) {
        class_3218 w = method_30002();
        class_3222 p = new class_3222(this, w, name);
        class_2338 spawn = w.method_43126();
        p.method_5808(spawn.method_10263() + 0.5, spawn.method_10264(), spawn.method_10260() + 0.5, 0, 0);
        w.method_8649(p);
        players.add(p);
        localPlayer = p;
        // Only JOIN fires, with a null sender; Fabric fires INIT first and passes a working
        // sender.
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(p.field_13987, null, this);
        return p;
    }

    /** A dead player comes back as a new player object at the world spawn; AFTER_RESPAWN tells the mods. */
    public void respawn(class_3222 old) {
        // Only dead players respawn, and nothing carries over from the old player; Minecraft
        // copies its data across and may use a bed spawn.
        if (old.method_5805()) return;
        class_3218 w = method_30002();
        class_3222 p = new class_3222(this, w, old.method_5477().getString());
        class_2338 spawn = w.method_8598(class_2902.class_2903.field_13203, w.method_43126());
        p.method_5808(spawn.method_10263() + 0.5, spawn.method_10264(), spawn.method_10260() + 0.5, 0, 0);
        old.method_37908().removeEntity(old);
        w.method_8649(p);
        players.replace(old, p);
        if (localPlayer == old) localPlayer = p;
        ServerPlayerEvents.AFTER_RESPAWN.invoker().afterRespawn(old, p, false);
    }

    /** Queued tasks, packets in, every world's tick, END_SERVER_TICK. */
    public void tick() {
        for (int n = tasks.size(); n > 0; n--) tasks.poll().run();
        net.fabricmc.fabric.impl.networking.PacketQueues.deliverToServer(this);
        for (class_3218 w : new ArrayList<>(worlds.values())) w.tick();
        // No START_SERVER_TICK is fired before this work, unlike on Fabric.
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }

    /** SERVER_STOPPING, DISCONNECT for each player, then the worlds and their persistent states are saved. */
    public void stop() {
        // SERVER_STOPPED is never fired after saving, unlike on Fabric.
        ServerLifecycleEvents.SERVER_STOPPING.invoker().onServerStopping(this);
        for (class_3222 p : new ArrayList<>(players.method_14571())) ServerPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(p.field_13987, this);
        for (class_3218 w : worlds.values()) {
            w.save();
            w.method_17983().save();
        }
    }
}
