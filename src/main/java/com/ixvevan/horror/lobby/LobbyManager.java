/*
 * Holds players in a walled, lit box at a fixed overworld spot until they pick a game mode.
 * Joining queues a delayed send, and a death respawn sends at once; sendToLobby builds the box,
 * marks the player in IN_LOBBY and tells the client through SYNC. The client answers with START
 * and a mode. start accepts it only while the player is still marked, works out the night from
 * saved progress and hands off to NightManager or PizzeriaManager, falling back to the world spawn
 * when that fails.
 */
package com.ixvevan.horror.lobby;

import com.ixvevan.horror.FnafHorror;
import com.ixvevan.horror.night.NightManager;
import com.ixvevan.horror.night.NightProgress;
import com.ixvevan.horror.pizzeria.PizzeriaManager;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1934;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2540;
import net.minecraft.class_2680;
import net.minecraft.class_2902;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/**
 * The main lobby: a small lit box far out from the map where the player
 * picks how to start (new game, continue, sixth night or free roam).
 * Joining the server or dying sends the player here.
 */
public final class LobbyManager {

    /**
     * SYNC carries a boolean lobby flag then an int count of beaten nights; START carries an
     * optional int mode.
     */
    public static final class_2960 SYNC = FnafHorror.id("lobby_sync");
    public static final class_2960 START = FnafHorror.id("lobby_start");

    /**
     * Mode values read from START; any other number falls to the default branch in start and acts
     * like continue.
     */
    public static final int MODE_NEW_GAME = 0;
    public static final int MODE_CONTINUE = 1;
    public static final int MODE_SIXTH_NIGHT = 2;
    public static final int MODE_FREE_ROAM = 3;

    /** Far away from the map. */
    private static final class_2338 CENTER = new class_2338(10000, 300, 10000);
    /**
     * With HALF 4 and HEIGHT 5 the shell spans 11 by 11 blocks and 7 high, leaving a 9 by 9 by 5
     * interior.
     */
    private static final int HALF = 4;
    private static final int HEIGHT = 5;

    private static final Set<UUID> IN_LOBBY = ConcurrentHashMap.newKeySet();
    private static final Map<UUID, Integer> PENDING = new HashMap<>();

    public static void init() {
        // Joining sends you to the lobby a few ticks later.
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) ->
                PENDING.put(handler.field_14140.method_5667(), 10));
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            Iterator<Map.Entry<UUID, Integer>> it = PENDING.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<UUID, Integer> e = it.next();
                // Counts down to 1 and sends on that tick: a fresh entry of 10 fires on the tenth
                // server tick after joining.
                if (e.getValue() > 1) {
                    e.setValue(e.getValue() - 1);
                    continue;
                }
                it.remove();
                class_3222 player = server.method_3760().method_14602(e.getKey());
                // A player who left before the delay ran out is not found and is skipped.
                if (player != null) {
                    sendToLobby(player);
                }
            }
        });
        ServerPlayConnectionEvents.DISCONNECT.register((handler, server) -> {
            IN_LOBBY.remove(handler.field_14140.method_5667());
            PENDING.remove(handler.field_14140.method_5667());
        });
        ServerPlayerEvents.AFTER_RESPAWN.register((oldPlayer, newPlayer, alive) -> {
            // Respawns that are not from death keep the player where they are.
            if (!alive) {
                sendToLobby(newPlayer);
            }
        });
        ServerPlayNetworking.registerGlobalReceiver(START, (server, player, handler, buf, responseSender) -> {
            // A packet shorter than an int is read as continue.
            int mode = buf.readableBytes() >= 4 ? buf.readInt() : MODE_CONTINUE;
            // The receiver runs off the server thread, so the start is queued onto it.
            server.execute(() -> start(player, mode));
        });
    }

    public static boolean isInLobby(class_3222 player) {
        return IN_LOBBY.contains(player.method_5667());
    }

    public static void sendToLobby(class_3222 player) {
        MinecraftServer server = player.method_5682();
        if (server == null) {
            return;
        }
        class_3218 world = server.method_30002();
        // Rebuilt on every send; buildBox only writes blocks that differ.
        buildBox(world);
        IN_LOBBY.add(player.method_5667());
        player.method_7336(class_1934.field_9216);
        // Feet one above CENTER, on the floor layer, in the middle of the block, facing yaw 180.
        player.method_14251(world, CENTER.method_10263() + 0.5, CENTER.method_10264() + 1, CENTER.method_10260() + 0.5, 180.0F, 0.0F);
        // Cleared so the long teleport does not end in fall damage.
        player.field_6017 = 0.0F;
        sync(player, true);
    }

    private static void start(class_3222 player, int mode) {
        // The removal doubles as the check, so a repeated or stray START does nothing.
        if (!IN_LOBBY.remove(player.method_5667())) {
            return; // not in the lobby
        }
        sync(player, false);
        int beaten = NightProgress.get(player.method_5682()).beaten(player.method_5667());
        int night = switch (mode) {
            case MODE_NEW_GAME -> 1;
            // Beaten 5 or more unlocks night 6; otherwise it is the next night capped at 5, so
            // beaten 3 gives night 4.
            case MODE_SIXTH_NIGHT -> beaten >= 5 ? 6 : Math.min(beaten + 1, 5);
            // Clamped to 1..5: beaten 0 gives 1, beaten 7 gives 5; free roam also lands here but
            // ignores the night.
            default -> Math.max(1, Math.min(beaten + 1, 5)); // where you left off
        };
        if (!(mode == MODE_FREE_ROAM ? PizzeriaManager.enter(player) : NightManager.begin(player, night))) {
            // Couldn't start: back to the world spawn.
            MinecraftServer server = player.method_5682();
            class_3218 world = server.method_30002();
            class_2338 spawn = world.method_43126();
            // The heightmap top above the spawn point, so the player lands on the surface.
            class_2338 top = world.method_8598(class_2902.class_2903.field_13203, spawn);
            // Switches back to the server's default game mode, undoing the lobby mode.
            player.method_7336(server.method_3790());
            player.method_14251(world, top.method_10263() + 0.5, top.method_10264(), top.method_10260() + 0.5,
                    player.method_36454(), 0.0F);
            player.field_6017 = 0.0F;
        }
    }

    private static void sync(class_3222 player, boolean inLobby) {
        class_2540 buf = PacketByteBufs.create();
        buf.writeBoolean(inLobby);
        buf.writeInt(player.method_5682() == null ? 0
                : NightProgress.get(player.method_5682()).beaten(player.method_5667()));
        ServerPlayNetworking.send(player, SYNC, buf);
    }

    private static void buildBox(class_3218 world) {
        class_2680 wall = class_2246.field_10107.method_9564();
        class_2680 light = class_2246.field_31037.method_9564();
        class_2680 air = class_2246.field_10124.method_9564();
        int r = HALF + 1;
        class_2338.class_2339 pos = new class_2338.class_2339();
        for (int dx = -r; dx <= r; dx++) {
            for (int dz = -r; dz <= r; dz++) {
                for (int dy = 0; dy <= HEIGHT + 1; dy++) {
                    boolean shell = Math.abs(dx) == r || Math.abs(dz) == r
                            || dy == 0 || dy == HEIGHT + 1;
                    // Lamps hang in the top interior layer where both offsets are 0 or 3 away, a 3
                    // by 3 grid of nine.
                    boolean lamp = !shell && dy == HEIGHT
                            && Math.abs(dx) % 3 == 0 && Math.abs(dz) % 3 == 0;
                    class_2680 state = shell ? wall : lamp ? light : air;
                    pos.method_10103(CENTER.method_10263() + dx, CENTER.method_10264() + dy, CENTER.method_10260() + dz);
                    // Skipping matching states keeps repeat builds to block reads only.
                    if (world.method_8320(pos) != state) {
                        world.method_8501(pos, state);
                    }
                }
            }
        }
    }

    private LobbyManager() {}
}
