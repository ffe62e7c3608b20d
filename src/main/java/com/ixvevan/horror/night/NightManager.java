/*
 * Runs one shared animatronic night on the server. init hooks a per-tick loop, the /fnaf night
 * commands, a client camera packet and death and disconnect handlers. begin creates the single
 * static session on first use and resets the pizzeria world, and later callers join it. Each tick,
 * time advances, then power drains, chases run, and either the bot movement AI or the blackout
 * sequence runs. Players' camera choices feed back into movement, Foxy, Freddy and office attacks.
 * At NIGHT_TICKS the night is won, and after a 170-tick ending players go to the lobby and the
 * session is dropped.
 */
package com.ixvevan.horror.night;

import com.ixvevan.horror.FnafHorror;
import com.ixvevan.horror.block.CeilingLightBlock;
import com.ixvevan.horror.block.GeneratorBlock;
import com.ixvevan.horror.block.MapBlock;
import com.ixvevan.horror.entity.AnimatronicEntity;
import com.ixvevan.horror.item.FlashlightItem;
import com.ixvevan.horror.lobby.LobbyManager;
import com.ixvevan.horror.pizzeria.PizzeriaManager;
import com.ixvevan.horror.registry.ModBlocks;
import com.ixvevan.horror.registry.ModEntities;
import com.ixvevan.horror.registry.ModItems;
import com.ixvevan.horror.registry.ModSounds;
import com.mojang.brigadier.arguments.FloatArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_124;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_2170;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2770;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_5819;
import net.minecraft.server.MinecraftServer;

/**
 * Runs a night: animatronic movement along the node graph (timers, AI rolls,
 * doors, camera tracking), power drain, blackouts and the lights-out Freddy
 * ending. One session is shared by every player taking part.
 */
public final class NightManager {

    /**
     * Everything here is static, so no instance is ever made.
     */
    private NightManager() {}

    /**
     * Channel for the periodic state packet written by sendState.
     */
    public static final class_2960 STATE = FnafHorror.id("night_state");
    /**
     * Channel for the one-off event packets written by sendEvent: an event code followed by one
     * int argument.
     */
    public static final class_2960 EVENT = FnafHorror.id("night_event");
    /**
     * Inbound channel on which a client reports the camera index it is viewing, with -1 meaning
     * the monitor is lowered.
     */
    public static final class_2960 CAMERA = FnafHorror.id("night_camera");

    /**
     * Event codes written as the first int of every EVENT packet.
     */
    public static final int EVENT_START = 0;
    public static final int EVENT_WIN = 1;
    public static final int EVENT_GAME_OVER = 2;
    public static final int EVENT_CAM_GLITCH = 3;
    public static final int EVENT_BLACKOUT = 4;

    /**
     * A night has six hours, so hour() runs 0 to 5 and the win fires when time reaches 6 * 1780 =
     * 10680.
     */
    public static final int HOUR_TICKS = 1_780; // 89 real seconds
    public static final int NIGHT_TICKS = 6 * HOUR_TICKS; // 6 AM sharp
    /**
     * session.time starts at -90, so power, chases and AI stay idle for 90 ticks before hour 0
     * begins.
     */
    private static final int INTRO_TICKS = 90;

    /**
     * The ordinal picks the column of the AI table, so this order must stay FREDDY, BONNIE, CHICA,
     * FOXY.
     */
    private enum Kind {
        FREDDY,
        BONNIE,
        CHICA,
        FOXY
    }

    /**
     * Per-animatronic state: the graph node it occupies, its movement countdown, and its office,
     * Foxy-run and chase progress.
     */
    private static final class Bot {
        final Kind kind;
        AnimatronicEntity entity;
        /**
         * Name of the current graph node. It is updated only through place.
         */
        String node;
        /**
         * Counts down once per tickBot call. At zero it is refilled from interval and a movement
         * roll is made.
         */
        int timer;
        final int interval;

        /**
         * Counts up from 0 while the bot is in the office. tickBot uses it for the attack
         * deadline.
         */
        int officeTicks = -1; // -1 = outside
        boolean leftSide;
        /**
         * Index into FOXY_STAGES. Stage 2 starts the wait that ends in a run.
         */
        int foxyStage; // 0 closed, 1 peeking, 2 out
        /**
         * Ticks spent at stage 2. More than 500 of them launches the run.
         */
        int foxyWait;
        /**
         * Counts up from 0 during the 45-tick sprint and is back to -1 otherwise.
         */
        int runTicks = -1; // Foxy lunging at the left door

        /**
         * UUID of the player being chased, or null. While it is set, tickBot is skipped for this
         * bot.
         */
        UUID chase;
        /**
         * Consecutive ticks the chased player has been out of sight.
         */
        int lostTicks;
        /**
         * Total ticks of the current chase.
         */
        int chaseTicks;
        /**
         * Ticks spent walking back to the node after a chase, with -1 meaning not returning. While
         * it is 0 or more, tickBot is skipped.
         */
        int returnTicks = -1;

        /**
         * The timer starts full, so the first movement roll comes one full interval after the
         * night starts.
         */
        Bot(Kind kind, String node, int interval) {
            this.kind = kind;
            this.node = node;
            this.interval = interval;
            this.timer = interval;
        }
    }

    /** AI level per night (row) and bot kind (column), 0 = idle, 20 = every move. */
    private static final int[][] AI = {
            {0, 0, 0, 0},
            {0, 0, 0, 0},
            {0, 3, 1, 1},
            {1, 0, 5, 2},
            {1, 2, 4, 6},
            {3, 5, 7, 5},
            {4, 10, 12, 16}
    };

    /**
     * Single shared night. power runs from 0 to 100, usage is the bar count shown to clients, and
     * winTicks stays -1 until the win.
     */
    private static final class Session {
        int night;
        int time = -INTRO_TICKS;
        float power = 100f;
        int usage = 1;
        boolean blackout;
        /**
         * The blackout sequence steps 0, 1, 2. Step 2 then repeats its attack every 1000 ticks.
         */
        int blackoutPhase;
        int blackoutTimer;
        /**
         * Counts the door bangs of the whole night. Each one makes the next bang cost 5 more
         * power.
         */
        int foxyBangs;
        int winTicks = -1;
        class_2338 generator;
        /**
         * Freddy's node when the blackout began. endBlackout puts him back there.
         */
        String freddyNode;
        MinecraftServer server;
        final Set<UUID> players = new HashSet<>();
        final Map<UUID, Integer> cams = new HashMap<>(); // player -> camera index, -1 = lowered
        final List<Bot> bots = new ArrayList<>();
    }

    /** Bot route state machines. */
    private static final Map<String, String[]> BONNIE_ROUTE = Map.of(
            "stage_bonnie", new String[] {"dining_w", "backstage"},
            "dining_w", new String[] {"backstage", "w_hall"},
            "backstage", new String[] {"dining_w", "w_hall"},
            "w_hall", new String[] {"supply", "w_corner", "left_door"},
            "supply", new String[] {"w_hall", "left_door"},
            "w_corner", new String[] {"supply", "left_door"});
    /**
     * Each node lists the next nodes, and one is picked uniformly at random. The door node has no
     * entry because moveRoute handles it before looking here.
     */
    private static final Map<String, String[]> CHICA_ROUTE = Map.of(
            "stage_chica", new String[] {"dining_e"},
            "dining_e", new String[] {"restrooms", "kitchen"},
            "restrooms", new String[] {"kitchen", "e_hall"},
            "kitchen", new String[] {"restrooms", "e_hall"},
            "e_hall", new String[] {"e_corner", "right_door", "kitchen"},
            "e_corner", new String[] {"right_door", "e_hall"});
    /**
     * Freddy's linear path, advanced one entry per successful roll. e_corner, the last entry, is
     * handled separately in moveFreddy.
     */
    private static final String[] FREDDY_ROUTE = {
            "stage_freddy", "dining_c", "restrooms", "kitchen", "e_hall", "e_corner"};
    /**
     * Indexed by Bot.foxyStage: 0 in the cove, 1 peeking, 2 out.
     */
    private static final String[] FOXY_STAGES = {"cove_in", "cove_peek", "cove_out"};
    /**
     * Maps nodes to camera ids. move uses it for static bursts and moveFreddy uses it for his
     * freeze check. Nodes missing here, such as doors and office spots, cause no glitch.
     */
    private static final Map<String, String> NODE_CAMERA = new HashMap<>();
    static {
        for (String n : new String[] {"stage_freddy", "stage_bonnie", "stage_chica"}) NODE_CAMERA.put(n, "1A");
        for (String n : new String[] {"dining_w", "dining_c", "dining_e"}) NODE_CAMERA.put(n, "1B");
        for (String n : FOXY_STAGES) NODE_CAMERA.put(n, "1C");
        NODE_CAMERA.put("backstage", "5");
        NODE_CAMERA.put("supply", "3");
        NODE_CAMERA.put("w_hall", "2A");
        NODE_CAMERA.put("foxy_run", "2A");
        NODE_CAMERA.put("w_corner", "2B");
        NODE_CAMERA.put("e_hall", "4A");
        NODE_CAMERA.put("e_corner", "4B");
        NODE_CAMERA.put("kitchen", "6");
        NODE_CAMERA.put("restrooms", "7");
    }

    /**
     * Null whenever no night is running. Every public query and each entry point checks for that.
     */
    private static Session session;

    /** Registers the tick handler, commands, camera packets and player events. */
    public static void init() {
        // The whole night advances from this end-of-tick callback.
        ServerTickEvents.END_SERVER_TICK.register(NightManager::tick);
        // The tree is /fnaf night with start <1-6>, skip and power <0-100>, and the requires
        // predicate gates all of it.
        CommandRegistrationCallback.EVENT.register((dispatcher, access, env) -> dispatcher.register(
                class_2170.method_9247("fnaf").requires(src -> src.method_9259(2))
                        .then(class_2170.method_9247("night")
                                .then(class_2170.method_9247("start")
                                        .then(class_2170.method_9244("night", IntegerArgumentType.integer(1, 6))
                                                .executes(ctx -> {
                                                    // An existing night is ended first, so start always
                                                    // builds a fresh session with the requested night
                                                    // instead of joining the running one.
                                                    if (session != null)
                                                        end(ctx.getSource().method_9211());
                                                    // The command returns 1 if begin succeeded and 0 if
                                                    // the player could not enter the pizzeria.
                                                    return begin(ctx.getSource().method_9207(),
                                                            IntegerArgumentType.getInteger(ctx, "night")) ? 1 : 0;
                                                })))
                                .then(class_2170.method_9247("skip").executes(ctx -> {
                                    // Moves time to 60 ticks before the win but never backwards.
                                    // For example, time 200 becomes 10620 and the win fires 60
                                    // ticks later.
                                    if (session != null) session.time = Math.max(session.time, NIGHT_TICKS - 60);
                                    return 1;
                                }))
                                .then(class_2170.method_9247("power")
                                        .then(class_2170.method_9244("percent", FloatArgumentType.floatArg(0f, 100f))
                                                .executes(ctx -> {
                                                    // Setting 0 starts a blackout on the next tick,
                                                    // because tickPower subtracts its drain and finds
                                                    // power at or below zero.
                                                    if (session != null)
                                                        session.power = FloatArgumentType.getFloat(ctx, "percent");
                                                    return 1;
                                                }))))));
        ServerPlayNetworking.registerGlobalReceiver(CAMERA, (server, player, handler, buf, responseSender) -> {
            // The index is read here, but the session is only touched inside server.execute.
            int cam = buf.readInt();
            // setCamera validates the index against the session and blackout state on the server
            // thread.
            server.execute(() -> setCamera(player, cam));
        });

        // A player who dies drops out of the night with a game over.
        ServerLivingEntityEvents.AFTER_DEATH.register((entity, source) -> {
            // remove only returns true for a current participant, so deaths of anyone else and
            // repeated events change nothing.
            if (entity instanceof class_3222 player && session != null
                    && session.players.remove(player.method_5667())) {
                // The dead player's camera entry is dropped so it no longer counts as a raised
                // monitor.
                session.cams.remove(player.method_5667());
                sendEvent(player, EVENT_GAME_OVER, 0);
                sendState(player, false);
            }
        });
        ServerPlayConnectionEvents.DISCONNECT.register((handler, server) -> {
            if (session != null) {
                // tick would also prune this player on its own, because a lookup by a disconnected
                // UUID finds nobody.
                session.players.remove(handler.field_14140.method_5667());
                session.cams.remove(handler.field_14140.method_5667());
            }
        });
    }

    public static boolean isActive() {
        return session != null;
    }

    public static boolean isBlackout() {
        return session != null && session.blackout;
    }

    /**
     * Reports 0 when no night is running.
     */
    public static float power() {
        return session == null ? 0f : session.power;
    }

    /** Buttons stop working during a blackout or once an animatronic is in
     *  the office on that side. */
    public static boolean buttonsBlocked(class_2338 button) {
        // With no session, buttons behave normally.
        if (session == null) return false;
        if (session.blackout) return true;
        // The button belongs to whichever door node its block centre is closer to. If either node
        // is missing, leftSide stays false and the button counts as right-side.
        NightLayout.Node left = NightLayout.node("left_door"), right = NightLayout.node("right_door");
        boolean leftSide = left != null && right != null
                && class_243.method_24953(button).method_1025(left.pos()) < class_243.method_24953(button).method_1025(right.pos());
        // Any bot in the office on the same side blocks that side's buttons.
        for (Bot b : session.bots) {
            if (b.officeTicks >= 0 && b.leftSide == leftSide) return true;
        }
        return false;
    }

    /**
     * Joins or starts the night for one player. It fails when there is no server or the pizzeria
     * refuses entry. Only the first caller sets the night number and resets the world, and later
     * callers keep the running session's night whatever they pass.
     */
    public static boolean begin(class_3222 player, int night) {
        MinecraftServer server = player.method_5682();
        if (server == null || !PizzeriaManager.enter(player, false)) return false;
        class_3218 world = server.method_3847(PizzeriaManager.WORLD);
        if (session == null) {
            session = new Session();
            // The clamp keeps the AI row between 1 and 6 even for callers other than the command.
            session.night = Math.max(1, Math.min(6, night));
            session.server = server;
            reset(world);
        }
        // players is a set, so a repeated begin by the same player adds nothing.
        session.players.add(player.method_5667());
        sendEvent(player, EVENT_START, session.night);
        sendState(player, true);
        return true;
    }

    /**
     * Restores the world to its start-of-night state and creates the four bots. It must run after
     * session is assigned, because spawn and place read session.bots.
     */
    private static void reset(class_3218 world) {
        // Sweep the sandbox clean: despawn strays and raise closed doors.
        class_238 all = PizzeriaManager.clearBox();
        // Leftover animatronics from earlier nights are removed, so only this session's four bots
        // exist.
        world.method_8390(AnimatronicEntity.class, all, e -> true)
                .forEach(class_1297::method_31472);
        // Both doors are opened and the ceiling lights are powered.
        for (String door : new String[] {"left_door", "right_door"}) {
            List<class_2338> cells = doorCells(door);
            if (!cells.isEmpty()) MapBlock.setDoor(world, cells, false);
        }
        CeilingLightBlock.setPower(world, PizzeriaManager.bounds(), true);
        Fuel.clearCans(world);
        // The generator position is kept for the blackout and refuel code. Both of them check the
        // block before using it.
        session.generator = Fuel.placeGenerator(world);

        // One bot per animatronic, each at its starting node.
        session.bots.add(spawn(world, new Bot(Kind.FREDDY, "stage_freddy", 60), ModEntities.FREDDY));
        session.bots.add(spawn(world, new Bot(Kind.BONNIE, "stage_bonnie", 99), ModEntities.BONNIE));
        session.bots.add(spawn(world, new Bot(Kind.CHICA, "stage_chica", 100), ModEntities.CHICA));
        session.bots.add(spawn(world, new Bot(Kind.FOXY, "cove_in", 100), ModEntities.FOXY));
    }

    /**
     * If the entity cannot be created, the bot is still returned with a null entity, and the rest
     * of the code skips entity work for it.
     */
    private static Bot spawn(class_3218 world, Bot bot, class_1299<AnimatronicEntity> type) {
        AnimatronicEntity e = type.method_5883(world);
        if (e != null) {
            // The night-control flag is set before the entity is placed and added to the world.
            e.nightControlled = true;
            e.method_5971();
            bot.entity = e;
            place(bot, bot.node);
            world.method_8649(e);
        }
        return bot;
    }

    /**
     * Tears the night down. Bots mid-jumpscare are left so the scare can finish. Online
     * participants get an inactive state packet and lose their night items, and then the session
     * is dropped.
     */
    private static void end(MinecraftServer server) {
        class_3218 world = server.method_3847(PizzeriaManager.WORLD);
        if (world != null) {
            Fuel.clearCans(world);
            for (Bot b : session.bots) {
                if (b.entity != null && !b.entity.isJumpscaring()) b.entity.method_31472();
            }
        }
        for (UUID id : session.players) {
            class_3222 p = server.method_3760().method_14602(id);
            if (p != null) {
                sendState(p, false);
                clearNightItems(p);
            }
        }
        session = null;
    }

    /** Main loop, 20 Hz. */
    private static void tick(MinecraftServer server) {
        if (session == null) return;
        class_3218 world = server.method_3847(PizzeriaManager.WORLD);
        // Drops players who went offline or left the pizzeria world.
        session.players.removeIf(id -> {
            class_3222 player = server.method_3760().method_14602(id);
            return player == null || player.method_37908() != world;
        });
        // Camera entries only survive for current participants.
        session.cams.keySet().retainAll(session.players); // a dropped player's monitor goes with them
        // The night ends when the world is gone or nobody is left, except during the win
        // countdown, which runs to the end even with no players.
        if (world == null || (session.players.isEmpty() && session.winTicks < 0)) {
            end(server);
            return;
        }

        // After a win, wait out the ending before sending everyone to the lobby.
        if (session.winTicks >= 0) {
            // 170 ticks of ending, about 8.5 seconds, before the lobby transfer.
            if (++session.winTicks > 170) {
                for (UUID id : session.players) {
                    class_3222 p = server.method_3760().method_14602(id);
                    if (p != null) LobbyManager.sendToLobby(p);
                }
                end(server);
            }
            return;
        }

        // time advances before the win check, so the win fires on the tick where it reaches 10680.
        session.time++;
        if (session.time >= NIGHT_TICKS) {
            win(server, world);
            return;
        }
        // During the intro, time is negative and nothing but the state sync runs.
        if (session.time >= 0) {
            tickPower(world);
            // Chases are handled before movement. A bot that is chasing or walking home skips
            // tickBot, so its movement timer pauses.
            for (Bot b : session.bots) tickChase(server, world, b);
            // During a blackout, only the Freddy sequence runs and regular movement is frozen.
            if (session.blackout) {
                tickBlackout(server, world);
            } else {
                for (Bot b : session.bots) {
                    if (b.chase == null && b.returnTicks < 0) tickBot(server, world, b);
                }
            }
        }
        // State is synced every 10 ticks, the intro included.
        if (session.time % 10 == 0) {
            for (UUID id : session.players) {
                class_3222 p = server.method_3760().method_14602(id);
                if (p != null) sendState(p, true);
            }
        }
    }

    private static int hour() {
        // The intro counts as hour 0. For example, time 5400 gives hour 3.
        return Math.max(0, session.time) / HOUR_TICKS;
    }

    /** Current AI level for a bot. */
    private static int aiLevel(Bot b, class_5819 random) {
        int n = Math.min(session.night, 6);
        int level = AI[n][b.kind.ordinal()];
        if (n == 4 && b.kind == Kind.FREDDY) level = 1 + random.method_43048(2);
        int h = hour();
        if (b.kind != Kind.FREDDY) {
            if (h >= 2 && b.kind == Kind.BONNIE) level += 1;
            if (h >= 3) level += 1;
            if (h >= 4) level += 1;
        }
        return Math.min(20, level);
    }

    // ----- power -------------------------------------------------------------

    /** Usage: one base bar, plus one per closed door, per lit hallway and one
     *  while any monitor is raised. */
    private static void tickPower(class_3218 world) {
        // For example, both doors closed, one hall lit and a monitor up give 1 + 2 + 1 + 1 = 5
        // bars.
        int usage = 1;
        for (String door : new String[] {"left_door", "right_door"}) {
            if (doorClosed(world, door)) usage++;
            if (hallLit(world, door)) usage++;
        }
        // A single player with a raised monitor adds one bar, no matter how many players are
        // watching.
        if (session.cams.values().stream().anyMatch(c -> c >= 0)) usage++;
        session.usage = usage;
        // Usage is still counted during a blackout so clients see it, but nothing drains.
        if (session.blackout) return;

        // Drain grows with usage and with the night number.
        float drain = usage / 192f + (session.night - 1) * 7f / NIGHT_TICKS;
        session.power -= drain;
        if (session.power <= 0f) {
            // Clamped so clients never see negative power.
            session.power = 0f;
            startBlackout(world);
        }
    }

    /** Whether the hallway block just outside the door is lit. */
    private static boolean hallLit(class_3218 world, String doorNode) {
        // Looks one block from the first door cell along x toward the door node. If the node lies
        // in the same x column, dx is 0 and the door cell itself is tested.
        List<class_2338> cells = doorCells(doorNode);
        NightLayout.Node n = NightLayout.node(doorNode);
        if (cells.isEmpty() || n == null) return false;
        class_2338 d = cells.get(0);
        int dx = Integer.signum((int) Math.floor(n.pos().field_1352) - d.method_10263());
        class_2680 s = world.method_8320(d.method_10069(dx, 0, 0));
        // Lit means either the block type tested first, or a MapBlock whose FLASH value is above
        // zero.
        return s.method_27852(class_2246.field_31037) || (s.method_26204() instanceof MapBlock && s.method_11654(MapBlock.FLASH) > 0);
    }

    // ----- blackout and the lights-out Freddy ending -------------------------

    private static void startBlackout(class_3218 world) {
        // Phase 0 fires after 700 to 999 ticks, which is 35 s plus up to just under 15 s.
        session.blackout = true;
        session.blackoutPhase = 0;
        session.blackoutTimer = 35 * 20 + world.field_9229.method_43048(15 * 20);
        // Doors are forced open and lights cut, so the office cannot be sealed during a blackout.
        for (String door : new String[] {"left_door", "right_door"}) {
            List<class_2338> cells = doorCells(door);
            if (!cells.isEmpty()) MapBlock.setDoor(world, cells, false);
        }
        CeilingLightBlock.setPower(world, PizzeriaManager.bounds(), false);
        // Every monitor is lowered, and setCamera keeps them at -1 until the blackout ends.
        session.cams.replaceAll((k, v) -> -1);
        // The generator is stopped only if the block is still a generator. The stop sound plays
        // only if it was running.
        if (session.generator != null && world.method_8320(session.generator).method_27852(ModBlocks.GENERATOR)) {
            if (world.method_8320(session.generator).method_11654(GeneratorBlock.RUNNING)) {
                world.method_8396(null, session.generator, ModSounds.GENERATOR_STOP, class_3419.field_15245, 1f, 1f);
            }
            world.method_8501(session.generator, world.method_8320(session.generator).method_11657(GeneratorBlock.RUNNING, false));
        }
        Fuel.spawnCans(world, Fuel.CANS_PER_BLACKOUT, session.generator);
        for (UUID id : session.players) {
            class_3222 p = world.method_8503().method_3760().method_14602(id);
            if (p != null) {
                p.method_17356(ModSounds.POWER_DOWN, class_3419.field_15250, 1f, 1f);
                sendEvent(p, EVENT_BLACKOUT, 0);
                // Hand out a flashlight to anyone without one.
                if (p.method_31548().method_18861(ModItems.FLASHLIGHT) == 0) {
                    class_1799 light = new class_1799(ModItems.FLASHLIGHT);
                    if (p.method_31548().method_7391().method_7960()) {
                        p.method_31548().method_5447(p.method_31548().field_7545, light);
                    } else {
                        p.method_31548().method_7398(light);
                    }
                }
            }
        }
        // Remember where Freddy was; anyone else in the office is sent back out.
        Bot freddy = bot(Kind.FREDDY);
        // Falls back to the stage node when there is no Freddy bot.
        session.freddyNode = freddy != null ? freddy.node : "stage_freddy";
        // Bonnie goes to dining_w, Chica to e_hall and Foxy to cove_in. Because place clears chase
        // and return state, each bot restarts from there.
        for (Bot b : session.bots) {
            if (b.kind != Kind.FREDDY && b.officeTicks >= 0) {
                b.officeTicks = -1;
                place(b, b.kind == Kind.BONNIE ? "dining_w" : b.kind == Kind.CHICA ? "e_hall" : "cove_in");
            }
        }
    }

    /** Lights-out sequence: Freddy shows up near a player with the music box,
     *  drops out of sight, then attacks. */
    private static void tickBlackout(MinecraftServer server, class_3218 world) {
        // Nothing happens until the phase timer runs out.
        if (--session.blackoutTimer > 0) return;
        Bot freddy = bot(Kind.FREDDY);
        switch (session.blackoutPhase) {
            case 0 -> {
                // Freddy emerges and plays his music box near the player.
                if (freddy != null && freddy.entity != null) {
                    // Freddy is placed, not moved, so no camera glitch or step sound gives him
                    // away.
                    place(freddy, huntNode(server));
                    world.method_43129(null, freddy.entity, ModSounds.MUSIC_BOX, class_3419.field_15251, 1.5f, 1f);
                }
                session.blackoutPhase = 1;
                // Phase 1 waits 300 to 399 ticks.
                session.blackoutTimer = 15 * 20 + world.field_9229.method_43048(5 * 20);
            }
            case 1 -> {
                // Freddy drops out of sight.
                if (freddy != null && freddy.entity != null) {
                    // Freddy is parked 50 blocks below his spot. The able check in tickChase
                    // treats him as parked while he is more than 5 below the origin.
                    freddy.entity.method_5808(freddy.entity.method_23317(), freddy.entity.method_23318() - 50,
                            freddy.entity.method_23321(), 0, 0);
                }
                session.blackoutPhase = 2;
                // Phase 2 waits 40 to 399 ticks before the attack.
                session.blackoutTimer = 2 * 20 + world.field_9229.method_43048(18 * 20);
            }
            default -> {
                // If attack does nothing, for example because another scare is running, the
                // 1000-tick timer makes Freddy try again later.
                if (freddy != null) attack(server, freddy);
                session.blackoutTimer = 50 * 20;
            }
        }
    }

    /** Node for Freddy to appear at: about 12 blocks from the nearest player,
     *  avoiding anything closer than 8. */
    private static String huntNode(MinecraftServer server) {
        // Scores each node by its distance to the nearest online participant. For example, 20
        // blocks scores 8, 11 scores 1, and 5 scores 103, so any node at 8 or more beats every
        // closer one. left_door is the default when no node beats the initial score.
        String best = "left_door";
        double bestScore = Double.MAX_VALUE;
        for (String name : new String[] {
                "dining_w", "dining_c", "dining_e", "backstage", "supply", "w_hall",
                "w_corner", "e_hall", "e_corner", "restrooms", "kitchen", "left_door", "right_door"}) {
            NightLayout.Node n = NightLayout.node(name);
            if (n == null) continue;
            double d = Double.MAX_VALUE;
            for (UUID id : session.players) {
                class_3222 p = server.method_3760().method_14602(id);
                if (p != null) d = Math.min(d, Math.sqrt(p.method_5707(n.pos())));
            }
            double score = d < 8 ? 100 + (8 - d) : Math.abs(d - 12); // too close -> avoid; else nearest to 12
            if (score < bestScore) {
                bestScore = score;
                best = name;
            }
        }
        return best;
    }

    /** Adds fuel to the generator and ends a running blackout. */
    static void refuel(class_3218 world, class_2338 generator, float amount, class_3222 by) {
        // Any positive amount ends a running blackout, even one too small to matter for power.
        if (session == null || amount <= 0) return;
        // Power is capped at 100.
        session.power = Math.min(100f, session.power + amount);
        class_2680 g = world.method_8320(generator);
        if (g.method_27852(ModBlocks.GENERATOR)) {
            // The generator is restarted only if the block at that position is still a generator.
            world.method_8501(generator, g.method_11657(GeneratorBlock.RUNNING, true));
            world.method_8396(null, generator, ModSounds.GENERATOR_START, class_3419.field_15245, 1f, 1f);
        }
        if (session.blackout) {
            endBlackout(world);
        }
        by.method_7353(class_2561.method_43469("message.fnaf.generator_refuelled",
                (int) Math.ceil(session.power)).method_27692(class_124.field_1054), true);
    }

    /**
     * Lights come back, and Freddy returns to his saved node unless he is mid-jumpscare. Doors
     * stay open, and cameras become usable again through setCamera.
     */
    private static void endBlackout(class_3218 world) {
        session.blackout = false;
        session.blackoutPhase = 0;
        CeilingLightBlock.setPower(world, PizzeriaManager.bounds(), true);
        Bot freddy = bot(Kind.FREDDY);
        if (freddy != null && freddy.entity != null && !freddy.entity.isJumpscaring()) {
            place(freddy, session.freddyNode != null ? session.freddyNode : "stage_freddy");
            // The timer is refilled so Freddy cannot move on the very next tick.
            freddy.timer = freddy.interval;
        }
        for (UUID id : session.players) {
            class_3222 p = world.method_8503().method_3760().method_14602(id);
            if (p != null) {
                // Stop the music box for everyone.
                p.field_13987.method_14364(new class_2770(ModSounds.MUSIC_BOX.method_14833(), class_3419.field_15251));
                // A fresh state packet tells clients the blackout is over without waiting for the
                // 10-tick sync.
                sendState(p, true);
            }
        }
    }

    /**
     * Strips fuel cans and flashlights from the inventory when a night ends, so they do not carry
     * over.
     */
    private static void clearNightItems(class_3222 p) {
        class_1661 inv = p.method_31548();
        inv.method_29280(s -> s.method_31574(Fuel.canItem()) || s.method_7909() instanceof FlashlightItem,
                -1, p.field_7498.method_29281());
    }

    // ----- seeing the player ------------------------------------------------

    /** A lit flashlight or bright surroundings widen the detection range, and
     *  an animatronic already chasing sees farther. */
    private static boolean sees(class_3218 world, Bot b, class_3222 p, boolean already) {
        // Participants in the office, or anyone failing the alive and game-mode checks here, are
        // never seen.
        AnimatronicEntity e = b.entity;
        if (!p.method_5805() || p.method_7325() || p.method_7337() || inOffice(p) || p.method_37908() != world) return false;
        class_243 to = p.method_33571().method_1020(e.method_33571());
        double dist = to.method_1033();
        int light = world.method_22339(p.method_24515());
        // The range is 18 with a lit flashlight, 14 when the player stands at light level 6 or
        // more, and 7 otherwise. An ongoing chase adds 8, which gives 26, 22 or 15.
        double range = FlashlightItem.litIn(p) != null ? 18 : (light >= 6 ? 14 : 7);
        if (already) range += 8;
        if (dist > range) return false;
        // Unless already chasing, only what is in front of the head counts.
        if (!already && dist > 2.5) {
            // The horizontal direction to the player must have a dot product of at least 0.30 with
            // the head's facing, about 72 degrees either side. Within 2.5 blocks, no cone applies.
            class_243 facing = class_243.method_1030(0, e.method_5791());
            if (facing.method_1026(new class_243(to.field_1352, 0, to.field_1350).method_1029()) < 0.30) return false;
        }
        return clearView(world, e, p);
    }

    private static boolean clearView(class_3218 world, AnimatronicEntity e, class_3222 p) {
        // Rays start at 70% of the entity's height, capped at 1.5 blocks. They aim at the player's
        // eyes and then at 0.9 above the feet, and either one coming through counts as seen.
        class_243 from = e.method_19538().method_1031(0, Math.min(1.5, e.method_17682() * 0.7), 0);
        for (class_243 to : new class_243[] {p.method_33571(), p.method_19538().method_1031(0, 0.9, 0)}) {
            class_3965 hit = world.method_17742(new class_3959(from, to, class_3959.class_3960.field_17558,
                    class_3959.class_242.field_1348, e));
            if (hit.method_17783() == class_239.class_240.field_1333) return true;
        }
        return false;
    }

    private static boolean inOffice(class_3222 p) {
        // A fixed box relative to the pizzeria origin, with x from 22.8 to 28.2 and z from 37.5 to
        // 45.5, at any height.
        double x = p.method_23317() - PizzeriaManager.ORIGIN.method_10263();
        double z = p.method_23321() - PizzeriaManager.ORIGIN.method_10260();
        return x > 22.8 && x < 28.2 && z > 37.5 && z < 45.5;
    }

    private static void tickChase(MinecraftServer server, class_3218 world, Bot b) {
        AnimatronicEntity e = b.entity;
        // Bots in the office or in Foxy's sprint are driven by tickBot instead.
        if (e == null || e.method_31481() || e.isJumpscaring() || b.officeTicks >= 0 || b.runTicks >= 0) return;
        // Freddy can't chase during a blackout, Foxy can't chase while still
        // in the cove.
        boolean able = !(session.blackout && b.kind == Kind.FREDDY)
                && !(b.kind == Kind.FOXY && b.foxyStage < 2)
                && e.method_23318() > PizzeriaManager.ORIGIN.method_10264() - 5; // not parked below the map

        if (b.chase != null) {
            class_3222 p = server.method_3760().method_14602(b.chase);
            // A chase ends when the target is offline, no longer a participant or dead, or when
            // the bot becomes unable to chase.
            if (p == null || !able || !session.players.contains(b.chase) || !p.method_5805()) {
                stopChase(b);
                return;
            }
            b.chaseTicks++;
            // Jumpscare once within reach.
            if (e.method_5858(p) < 3.24 && Math.abs(e.method_23318() - p.method_23318()) < 1.5) {
                stopChase(b);
                // The return set up by stopChase is cancelled, so the bot does not walk home
                // during its scare.
                b.entity.nightReturn = null;
                b.returnTicks = -1;
                attack(server, b);
                return;
            }
            if (inOffice(p)) {
                stopChase(b);
                // When the chased player hides in the office, the bot snaps to its door node
                // (Bonnie the left, Chica the right, the others the nearer) if it is within 14
                // blocks. That door becomes its node, and Foxy is marked out of the cove.
                String door = b.kind == Kind.BONNIE ? "left_door" : b.kind == Kind.CHICA ? "right_door" : nearestDoor(e.method_19538());
                if (NightLayout.node(door) != null && e.method_19538().method_1022(NightLayout.node(door).pos()) < 14) {
                    b.returnTicks = -1;
                    b.entity.nightReturn = null;
                    e.method_5942().method_6340();
                    place(b, door);
                    if (b.kind == Kind.FOXY) b.foxyStage = 2;
                }
                return;
            }
            // Seeing the player resets the count. The chase ends after 81 ticks unseen or 601
            // ticks in total.
            b.lostTicks = sees(world, b, p, true) ? 0 : b.lostTicks + 1;
            if (b.lostTicks > 80 || b.chaseTicks > 600) stopChase(b);
            return;
        }

        if (!able) return;

        // Walking back home after losing the player; after 300 ticks, or
        // once close enough, snap onto the node.
        if (b.returnTicks >= 0) {
            NightLayout.Node home = NightLayout.node(b.node);
            // 2.25 is 1.5 squared. An unknown node also ends the walk at once.
            if (++b.returnTicks > 300 || home == null || e.method_19538().method_1025(home.pos()) < 2.25) {
                b.returnTicks = -1;
                b.entity.nightReturn = null;
                place(b, b.node);
            }
        }
        // Only the first participant spotted starts a chase, and at most one per tick.
        for (UUID id : session.players) {
            class_3222 p = server.method_3760().method_14602(id);
            if (p != null && sees(world, b, p, false)) {
                b.chase = id;
                b.lostTicks = 0;
                b.chaseTicks = 0;
                b.returnTicks = -1;
                e.nightReturn = null;
                e.nightChase = p;
                // Freddy laughs and the others make a servo sound at the bot, and the target alone
                // hears static.
                world.method_43129(null, e, b.kind == Kind.FREDDY ? ModSounds.LAUGH : ModSounds.SERVO,
                        class_3419.field_15251, 1.6f, 0.75f);
                p.method_17356(ModSounds.STATIC, class_3419.field_15251, 0.5f, 1.3f);
                FnafHorror.LOGGER.debug("[night] {} chases {}", b.kind, p.method_5477().getString());
                return;
            }
        }
    }

    /**
     * Rather than stopping in place, the bot walks back to its current node. returnTicks 0 starts
     * the walk-home branch in tickChase, and tickBot stays paused until it ends.
     */
    private static void stopChase(Bot b) {
        b.chase = null;
        b.lostTicks = 0;
        if (b.entity != null) {
            b.entity.nightChase = null;
            // Head back to the current node.
            NightLayout.Node home = NightLayout.node(b.node);
            if (home != null) {
                b.entity.nightReturn = home.pos();
                b.returnTicks = 0;
            }
        }
    }

    /**
     * Returns null when neither door node exists.
     */
    private static String nearestDoor(class_243 pos) {
        String best = null;
        double bestD = Double.MAX_VALUE;
        for (String d : new String[] {"left_door", "right_door"}) {
            NightLayout.Node n = NightLayout.node(d);
            if (n != null && n.pos().method_1025(pos) < bestD) {
                bestD = n.pos().method_1025(pos);
                best = d;
            }
        }
        return best;
    }

    // ----- AI ---------------------------------------------------------------

    private static void tickBot(MinecraftServer server, class_3218 world, Bot b) {
        // Bots without a live entity never move.
        if (b.entity == null || b.entity.method_31481()) return;

        if (b.officeTicks >= 0) { // in the office, waiting for the monitor to drop
            b.officeTicks++;
            // After a 20-tick grace the bot attacks as soon as every monitor is down, and after
            // 600 ticks it attacks anyway. For example, if players watch cameras for 10 seconds,
            // the bot strikes on the first tick after they all lower.
            if ((b.officeTicks > 20 && session.cams.values().stream().noneMatch(c -> c >= 0)) || b.officeTicks > 600) {
                attack(server, b);
            }
            return;
        }
        if (b.runTicks >= 0) {
            tickFoxyRun(server, world, b);
            return;
        }
        // Out of the cove, Foxy runs once he has waited long enough or the
        // west hall is on camera.
        if (b.kind == Kind.FOXY && b.foxyStage == 2 && (++b.foxyWait > 500 || watching("2A"))) {
            startFoxyRun(world, b);
            return;
        }

        // The timer reaches zero every interval ticks, and only then is a move rolled.
        if (--b.timer > 0) return;
        b.timer = b.interval;
        int level = aiLevel(b, world.field_9229);
        // Level 0 never moves and level 20 always does. For example, at level 5 a roll of 1 to 5
        // out of 20 succeeds.
        if (level <= 0 || 1 + world.field_9229.method_43048(20) > level) return;

        switch (b.kind) {
            case FREDDY -> moveFreddy(server, b);
            case FOXY -> {
                // Foxy only advances while no camera is up.
                if (session.cams.values().stream().noneMatch(c -> c >= 0) && b.foxyStage < 2) {
                    b.foxyStage++;
                    move(b, FOXY_STAGES[b.foxyStage]);
                }
            }
            default -> moveRoute(server, world, b);
        }
    }

    /**
     * At its door, the bot retreats if the door is closed and enters the office if it is open.
     * Anywhere else it picks a random next node, for example supply, w_corner or left_door, each
     * one in three, from w_hall.
     */
    private static void moveRoute(MinecraftServer server, class_3218 world, Bot b) {
        boolean bonnie = b.kind == Kind.BONNIE;
        String door = bonnie ? "left_door" : "right_door";
        if (b.node.equals(door)) {
            // A closed door in your face before the final push: retreat.
            if (doorClosed(world, door)) {
                move(b, bonnie ? "dining_w" : "e_hall");
            } else {
                enterOffice(b, bonnie);
            }
            return;
        }
        String[] next = (bonnie ? BONNIE_ROUTE : CHICA_ROUTE).get(b.node);
        // A node without a route entry leaves the bot where it is.
        if (next != null) {
            move(b, next[world.field_9229.method_43048(next.length)]);
        }
    }

    private static void moveFreddy(MinecraftServer server, Bot b) {
        // Freddy doesn't move while his camera is watched.
        String cam = NODE_CAMERA.get(b.node);
        // Only a camera covering Freddy's current node freezes him.
        if (cam != null && watching(cam)) return;
        // He stays on stage while Bonnie or Chica is still there.
        if (b.node.equals("stage_freddy") && (bot(Kind.BONNIE).node.startsWith("stage") || bot(Kind.CHICA).node.startsWith("stage"))) return;
        class_3218 world = server.method_3847(PizzeriaManager.WORLD);
        if (b.node.equals("e_corner")) {
            // With the door open and 4B unwatched he enters. A closed door sends him back to
            // e_hall, and an open door with 4B watched keeps him waiting.
            if (!doorClosed(world, "right_door") && !watching("4B")) {
                enterOffice(b, false);
            } else if (doorClosed(world, "right_door")) {
                move(b, "e_hall");
            }
            return;
        }
        // Advances exactly one entry along the route, with a laugh at his new position.
        for (int i = 0; i < FREDDY_ROUTE.length - 1; i++) {
            if (FREDDY_ROUTE[i].equals(b.node)) {
                move(b, FREDDY_ROUTE[i + 1]);
                if (world != null) world.method_43129(null, b.entity, ModSounds.LAUGH, class_3419.field_15251, 1.2f, 1f);
                return;
            }
        }
    }

    private static void startFoxyRun(class_3218 world, Bot b) {
        b.foxyWait = 0;
        // runTicks 0 hands control to tickFoxyRun on later ticks and stops tickChase for the
        // sprint.
        b.runTicks = 0;
        move(b, "foxy_run");
        world.method_43129(null, b.entity, ModSounds.FOXY_RUN, class_3419.field_15251, 2f, 1f);
    }

    /** Lerp the sprint over ~2.2 s, then slam (or retreat from a closed door). */
    private static void tickFoxyRun(MinecraftServer server, class_3218 world, Bot b) {
        NightLayout.Node from = NightLayout.node("foxy_run"), to = NightLayout.node("left_door");
        if (from == null || to == null) { b.runTicks = -1; return; }
        // The sprint takes 45 ticks. For example, runTicks 9 gives t = 0.2, one fifth of the way
        // from foxy_run to left_door.
        float t = Math.min(1f, ++b.runTicks / 45f);
        class_243 p = from.pos().method_35590(to.pos(), t);
        b.entity.method_5808(p.field_1352, p.field_1351, p.field_1350, 0, 0);
        b.entity.method_5847(0);
        b.entity.method_5636(0);
        if (t < 1f) return;
        b.runTicks = -1;
        if (doorClosed(world, "left_door")) {
            // Bang: each hit on the door costs 1% plus 5% per earlier bang,
            // and Foxy retreats.
            world.method_8396(null, class_2338.method_49638(to.pos()),
                    ModSounds.FOXY_BANG, class_3419.field_15251, 2f, 1f);
            // The first bang costs 1 power, the second 6 and the third 11, so 18 in all after
            // three.
            session.power = Math.max(0f, session.power - (1 + 5 * session.foxyBangs));
            session.foxyBangs++;
            // Foxy returns to stage 0 or 1 at random and has to advance again before running.
            b.foxyStage = world.field_9229.method_43048(2); // curtain or peek
            move(b, FOXY_STAGES[b.foxyStage]);
        } else {
            attack(server, b);
        }
    }

    private static void enterOffice(Bot b, boolean leftSide) {
        // The side is recorded for buttonsBlocked, and officeTicks 0 starts the attack countdown
        // in tickBot.
        b.leftSide = leftSide;
        b.officeTicks = 0;
        move(b, leftSide ? "office_left" : "office_right");
    }

    private static void attack(MinecraftServer server, Bot b) {
        // Only one jumpscare runs at a time. If this bot or any other is already scaring, nothing
        // happens.
        if (b.entity == null || b.entity.isJumpscaring()) return;
        for (Bot other : session.bots) {
            if (other.entity != null && other.entity.isJumpscaring()) return;
        }
        class_3222 victim = null;
        double best = Double.MAX_VALUE;
        // The victim is the nearest living participant.
        for (UUID id : session.players) {
            class_3222 p = server.method_3760().method_14602(id);
            if (p != null && p.method_5805() && p.method_5858(b.entity) < best) {
                best = p.method_5858(b.entity);
                victim = p;
            }
        }
        // Office state is cleared even when no victim is found.
        b.officeTicks = -1;
        if (victim != null) {
            // The victim's monitor is forced down for the scare.
            session.cams.put(victim.method_5667(), -1);
            b.entity.startJumpscare(victim);
        }
    }

    /**
     * Visible movement: a static burst on the camera being left and on the one being entered, plus
     * a step sound. place alone is used for silent snaps.
     */
    private static void move(Bot b, String node) {
        glitch(NODE_CAMERA.get(b.node)); // leaving a view
        place(b, node);
        glitch(NODE_CAMERA.get(node)); // arriving
        if (b.entity != null) {
            b.entity.method_37908().method_43129(null, b.entity, ModSounds.STEP, class_3419.field_15251, 0.6f, 0.9f);
        }
    }

    /**
     * Every placement also cancels any chase and walk home. If the node is unknown, the name is
     * still recorded but the entity stays put.
     */
    private static void place(Bot b, String node) {
        FnafHorror.LOGGER.info("[night] {} -> {}", b.kind, node);
        NightLayout.Node n = NightLayout.node(node);
        b.node = node;
        b.chase = null;
        b.returnTicks = -1;
        if (b.entity != null) {
            b.entity.nightChase = null;
            b.entity.nightReturn = null;
            b.entity.method_5942().method_6340();
        }
        if (n != null && b.entity != null) {
            // Two bots in the same cell slightly offset so they don't stack.
            class_243 p = n.pos();
            for (Bot other : session.bots) {
                // Each other bot on the same node shifts this one by 0.9 in x and 0.6 in z, so two
                // others give a shift of 1.8 and 1.2.
                if (other != b && node.equals(other.node)) p = p.method_1031(0.9, 0, 0.6);
            }
            b.entity.method_5808(p.field_1352, p.field_1351 + 0.05, p.field_1350, n.yaw(), 0);
            b.entity.method_5847(n.yaw());
            b.entity.method_5636(n.yaw());
            b.entity.method_18799(class_243.field_1353);
        }
    }

    /**
     * Returns null when there is no bot of that kind, as after a win clears the list.
     */
    private static Bot bot(Kind kind) {
        for (Bot b : session.bots) if (b.kind == kind) return b;
        return null;
    }

    // ----- cameras ------------------------------------------------------------

    private static void setCamera(class_3222 player, int cam) {
        // Reports from non-participants are ignored.
        if (session == null || !session.players.contains(player.method_5667())) return;
        // During a blackout, or for an index past the last camera, the monitor is recorded as
        // lowered.
        if (session.blackout || cam >= NightLayout.cameras().size()) cam = -1;
        session.cams.put(player.method_5667(), cam);
    }

    private static boolean watching(String camId) {
        // An unknown camera id gives -1 and counts as unwatched.
        int idx = NightLayout.cameraIndex(camId);
        return idx >= 0 && session.cams.containsValue(idx);
    }

    /** Static burst for everyone currently on this view. */
    private static void glitch(String camId) {
        if (camId == null || session == null) return;
        int idx = NightLayout.cameraIndex(camId);
        for (Map.Entry<UUID, Integer> e : session.cams.entrySet()) {
            // Only players currently on that view get the burst, with the camera index as the
            // event argument.
            if (e.getValue() == idx) {
                class_3222 p = session.server.method_3760().method_14602(e.getKey());
                if (p != null) sendEvent(p, EVENT_CAM_GLITCH, idx);
            }
        }
    }

    /**
     * Door cells cached by door node name and kept across sessions. An empty list is cached when
     * the node is missing.
     */
    private static final Map<String, List<class_2338>> DOORS = new HashMap<>();

    private static List<class_2338> doorCells(String doorNode) {
        return DOORS.computeIfAbsent(doorNode, k -> {
            NightLayout.Node door = NightLayout.node(k);
            return door == null ? List.of() : MapBlock.nearestDoor(class_2338.method_49638(door.pos()));
        });
    }

    private static boolean doorClosed(class_3218 world, String doorNode) {
        List<class_2338> cells = doorCells(doorNode);
        // Only the first cell is checked. The door counts as closed only when it is a MapBlock
        // with CLOSED set.
        return !cells.isEmpty() && world.method_8320(cells.get(0)).method_26204() instanceof MapBlock
                && world.method_8320(cells.get(0)).method_11654(MapBlock.CLOSED);
    }

    // ----- progress & client sync ----------------------------------------------

    private static void win(MinecraftServer server, class_3218 world) {
        // winTicks 0 starts the ending countdown in tick.
        session.winTicks = 0;
        NightProgress progress = NightProgress.get(server);
        for (UUID id : session.players) {
            class_3222 p = server.method_3760().method_14602(id);
            if (p == null) continue;
            // The win is recorded only for participants online at that moment.
            progress.win(id, session.night);
            sendEvent(p, EVENT_WIN, session.night);
            play(p, ModSounds.NIGHT_CHIMES);
            play(p, ModSounds.NIGHT_CHEER);
        }
        for (Bot b : session.bots) {
            if (b.entity != null && !b.entity.isJumpscaring()) b.entity.method_31472();
        }
        // With the list empty, later bot() lookups return null and no bot ticks during the ending.
        session.bots.clear();
    }

    private static void play(class_3222 p, class_3414 sound) {
        p.method_17356(sound, class_3419.field_15250, 1f, 1f);
    }

    /**
     * An inactive packet is a single false. An active one follows with night, time, power, usage
     * and blackout in that order, which clients must read the same way.
     */
    private static void sendState(class_3222 player, boolean active) {
        class_2540 buf = PacketByteBufs.create();
        buf.writeBoolean(active && session != null);
        if (active && session != null) {
            buf.writeInt(session.night);
            buf.writeInt(session.time); // negative during intro
            buf.writeFloat(session.power);
            buf.writeInt(session.usage);
            buf.writeBoolean(session.blackout);
        }
        ServerPlayNetworking.send(player, STATE, buf);
    }

    /**
     * The argument is the night number for start and win, the camera index for glitch, and 0 for
     * blackout and game over.
     */
    private static void sendEvent(class_3222 player, int type, int arg) {
        class_2540 buf = PacketByteBufs.create();
        buf.writeInt(type);
        buf.writeInt(arg); // start/win: night number; cam glitch: camera index
        ServerPlayNetworking.send(player, EVENT, buf);
    }
}
