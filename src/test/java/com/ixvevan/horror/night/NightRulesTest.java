package com.ixvevan.horror.night;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ixvevan.horror.Game;
import com.ixvevan.horror.entity.AnimatronicEntity;
import com.ixvevan.horror.lobby.LobbyManager;
import com.ixvevan.horror.pizzeria.PizzeriaManager;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_7923;
import org.junit.jupiter.api.Test;

class NightRulesTest {
    private static final String[] NODES = {"stage_freddy", "stage_bonnie", "stage_chica", "dining_w", "dining_c",
        "dining_e", "backstage", "supply", "w_hall", "w_corner", "foxy_run", "e_hall", "e_corner", "kitchen", "restrooms",
        "cove_in", "cove_peek", "cove_out", "left_door", "right_door", "office_left", "office_right"};

    /** A fresh world, a night started from the menu (New Game), then restarted as night n by command. */
    private static Game night(String world, int n) throws Exception {
        return Game.start(world).ticks(12).input("key 257", "key 257", "wait 3", "/fnaf night start " + n);
    }

    private static class_3218 pizzeria(Game game) {
        return game.launcher.client.method_1576().method_3847(PizzeriaManager.WORLD);
    }

    /** The node each bot stands on (the nearest within 2.2 blocks, or "?"), by bot name. */
    private static Map<String, String> bots(Game game) {
        Map<String, String> at = new HashMap<>();
        for (AnimatronicEntity e : pizzeria(game).method_8390(AnimatronicEntity.class, PizzeriaManager.clearBox(), x -> true)) {
            String best = "?";
            double d = 2.2;
            for (String n : NODES) {
                double to = NightLayout.node(n).pos().method_1022(e.method_19538());
                if (to < d) {
                    d = to;
                    best = n;
                }
            }
            at.put(class_7923.field_41177.method_10221(e.method_5864()).method_12832(), best);
        }
        return at;
    }

    /** Ticks (at most max) until stop holds, recording each bot's moves between nodes as "bot from>to". */
    private static List<String> moves(Game game, int max, Predicate<List<String>> stop) {
        List<String> moves = new ArrayList<>();
        Map<String, String> last = bots(game);
        for (int i = 0; i < max && !stop.test(moves); i++) {
            game.ticks(1);
            bots(game).forEach((bot, node) -> {
                if (!node.equals("?") && !node.equals(last.get(bot))) moves.add(bot + " " + last.put(bot, node) + ">" + node);
            });
        }
        return moves;
    }

    private static String first(List<String> moves, String start) {
        return moves.stream().filter(x -> x.startsWith(start)).findFirst().orElse("none");
    }

    private static Predicate<List<String>> seen(String... starts) {
        return m -> List.of(starts).stream().noneMatch(s -> first(m, s).equals("none"));
    }

    /** Ticks until a bot starts a jumpscare (at most 700). */
    private static int ticksToStrike(Game game) {
        int ticks = 0;
        for (; ticks < 700 && pizzeria(game).method_8390(AnimatronicEntity.class, PizzeriaManager.clearBox(),
                AnimatronicEntity::isJumpscaring).isEmpty(); ticks++) game.ticks(1);
        return ticks;
    }

    private static Object field(Object owner, String name) throws Exception {
        Field f = (owner instanceof Class<?> c ? c : owner.getClass()).getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner instanceof Class ? null : owner);
    }

    /** Puts Freddy's bot on a node of his route by reflection (walking to the east corner takes thousands of ticks). */
    private static void putFreddy(String node) throws Exception {
        put("FREDDY", node);
    }

    private static void put(String kind, String node) throws Exception {
        for (Object bot : (List<?>) field(field(NightManager.class, "session"), "bots")) {
            Field at = bot.getClass().getDeclaredField("node");
            at.setAccessible(true);
            if (field(bot, "kind").toString().equals(kind)) at.set(bot, node);
        }
    }

    @Test
    void aiLevelsComeFromTheNightAndTheHour() throws Exception {
        Game game = night("levels", 1);
        // Night 1 is all zero: nobody moves before 2 AM, and until 3 AM only Bonnie has gained a level.
        assertEquals(List.of(), moves(game, 90 + 2 * NightManager.HOUR_TICKS, m -> false));
        List<String> late = moves(game, NightManager.HOUR_TICKS, m -> false);
        assertTrue(late.stream().allMatch(m -> m.startsWith("bonnie ")), late.toString());
        late.addAll(moves(game, 3000, seen("bonnie ")));
        assertTrue(seen("bonnie stage_bonnie>").test(late));

        // Night 4 rolls Freddy's level afresh at each turn (1 or 2): he leaves the stage once the others have.
        game.input("/fnaf night start 4", "use 23 66 39", "use 27 66 39");
        assertTrue(seen("freddy stage_freddy>").test(moves(game, 3000, seen("freddy "))));
    }

    @Test
    void aBotAtItsDoorTurnsBackFromAClosedDoorAndEntersThroughAnOpenOne() throws Exception {
        Game game = night("doors", 6).input("use 23 66 39", "use 27 66 39");
        List<String> moves = moves(game, 4000, seen("bonnie left_door>", "chica right_door>"));
        assertEquals("bonnie left_door>dining_w", first(moves, "bonnie left_door>"));
        assertEquals("chica right_door>e_hall", first(moves, "chica right_door>"));

        // The right door open, the stage on a monitor so that Freddy stays there: Chica comes in.
        game.input("/fnaf night start 6", "use 23 66 39", "wait 100", "key 67", "wait 1", "click 355 146");
        moves = moves(game, 3000, seen("chica right_door>"));
        assertEquals("chica right_door>office_right", first(moves, "chica right_door>"));
    }

    @Test
    void freddyLeavesTheStageAfterTheOthersAndAtTheEastCornerWaitsForTheDoorAnd4B() throws Exception {
        Game game = night("freddy", 6).input("use 23 66 39", "use 27 66 39");
        List<String> moves = moves(game, 3000, seen("freddy "));
        int left = moves.indexOf(first(moves, "freddy "));
        assertEquals("freddy stage_freddy>dining_c", moves.get(left));
        assertTrue(seen("bonnie stage_bonnie>", "chica stage_chica>").test(moves.subList(0, left)), moves.toString());

        // The right door closed: from the east corner he goes back to the east hall.
        putFreddy("e_corner");
        assertTrue(first(moves(game, 2000, seen("freddy ")), "freddy ").endsWith(">e_hall"));

        // The right door open: he waits while 4B is on a monitor, and comes in once it is not.
        game.input("/fnaf night start 6", "use 23 66 39", "wait 100", "key 67", "wait 1", "click 370 211", "wait 3");
        putFreddy("e_corner");
        assertEquals(List.of(), moves(game, 400, seen("freddy ")).stream().filter(m -> m.startsWith("freddy ")).toList());
        game.input("key 67");
        assertTrue(first(moves(game, 1500, seen("freddy ")), "freddy ").endsWith(">office_right"));
    }

    @Test
    void foxyBangingOnTheClosedLeftDoorCostsOneThenSixThenElevenPowerAndSendsHimBack() throws Exception {
        Game game = night("foxy", 6).input("use 23 66 39", "use 27 66 39");
        List<Integer> bangs = new ArrayList<>();
        float before = NightManager.power();
        for (int i = 0; i < 4000 && bangs.size() < 3; i++) {
            game.ticks(1);
            float drop = before - NightManager.power(); // a tick's drain is under 0.05
            if (drop > 0.5f) {
                bangs.add(Math.round(drop));
                assertTrue(bots(game).get("foxy").startsWith("cove_"), bots(game).toString());
            }
            before = NightManager.power();
        }
        assertEquals(List.of(1, 6, 11), bangs);
    }

    @Test
    void aBotInTheOfficeStrikesOnceEveryMonitorIsDownOrAfter600Ticks() throws Exception {
        Game game = night("strike", 6).input("use 23 66 39"); // only the right door is open
        put("CHICA", "right_door");
        moves(game, 3000, m -> m.stream().anyMatch(x -> x.startsWith("chica ") && x.endsWith(">office_right")));
        assertEquals(21, ticksToStrike(game));
        game.ticks(24); // the jumpscare ends with the player's death, and the night with no one left in it
        assertFalse(game.launcher.client.field_1724.method_5805());
        game.ticks(1);
        assertFalse(NightManager.isActive());

        game = night("strike-watched", 6).input("use 23 66 39", "wait 100", "key 67", "wait 1", "click 355 146");
        put("CHICA", "right_door");
        moves(game, 3000, m -> m.stream().anyMatch(x -> x.startsWith("chica ") && x.endsWith(">office_right")));
        assertEquals(601, ticksToStrike(game));
    }

    @Test
    void powerDrainsABarEvery192TicksPerUsageAndFasterOnLaterNights() throws Exception {
        Game game = night("power", 1).ticks(95);
        String[] steps = {"wait 1", "use 23 66 39", "use 27 66 39", "key 67"}; // base, + each door, + the monitor
        for (int usage = 1; usage <= 4; usage++) {
            game.input(steps[usage - 1], "wait 3");
            float p = NightManager.power();
            game.ticks(192);
            assertEquals(usage, p - NightManager.power(), 0.01f, "usage " + usage);
        }
        game.input("key 67", "use 23 65 39", "wait 3"); // the monitor down, the left hall lit
        float p = NightManager.power();
        game.ticks(48);
        assertEquals(4 * 48 / 192f, p - NightManager.power(), 0.01f);
        // the left door's cells taken by another block: it reads as open, and the night goes on
        for (int i = 0; i < 6; i++) pizzeria(game).method_8501(new class_2338(22, 65 + i / 2, 41 + i % 2), class_2246.field_10107.method_9564());
        game.ticks(20); // the hall light out
        p = NightManager.power();
        game.ticks(192);
        assertEquals(2, p - NightManager.power(), 0.01f); // base and the right door

        game.input("/fnaf night start 5", "wait 95");
        p = NightManager.power();
        game.ticks(192);
        assertEquals(1 + 192 * 4 * 7f / NightManager.NIGHT_TICKS, p - NightManager.power(), 0.01f);
        game.input("/fnaf night power 40", "/fnaf night power 101");
        assertEquals(40f, NightManager.power());
        assertTrue(game.out().contains("[chat] Float must not be more than 100.0, found 101.0"));
    }

    @Test
    void skipLeavesSixtyTicksToSixWhoseWinIsRecordedAndTheLobbyFollows171TicksLater() throws Exception {
        Game game = night("skip", 1);
        game.input("/fnaf night skip").ticks(30).input("/fnaf night skip").ticks(29); // a second skip never goes back
        assertFalse(game.out().contains("[sound] fnaf:night.chimes"));
        game.ticks(1);
        assertTrue(game.out().contains("[sound] fnaf:night.chimes") && game.out().contains("[sound] fnaf:night.cheer"));
        var p = game.launcher.client.field_1724.server;
        assertEquals(1, NightProgress.get(p.server).beaten(p.method_5667())); // the win is recorded
        game.ticks(170);
        assertTrue(NightManager.isActive());
        game.ticks(1);
        assertFalse(NightManager.isActive());
        assertTrue(LobbyManager.isInLobby(game.launcher.client.field_1724.server));
    }
}
