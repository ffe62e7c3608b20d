package com.ixvevan.horror.client;

import com.ixvevan.horror.FnafHorror;
import com.ixvevan.horror.client.night.CameraScreen;
import com.ixvevan.horror.client.night.RefuelScreen;
import com.ixvevan.horror.lobby.LobbyManager;
import com.ixvevan.horror.registry.ModBlocks;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_1268;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2383;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_318;
import net.minecraft.class_3965;
import net.minecraft.class_442;
import net.minecraft.class_5498;
import net.minecraft.server.MinecraftServer;

/**
 * Dev-only scripted screenshot runner. If {@code fnaf_autoshot.txt} exists in the
 * run directory it is read and deleted. On the title screen the first line is
 * loaded as a world; after that one step runs per client tick once no wait is left:
 * {@code start}, {@code wait N}, {@code hud on|off}, {@code persp front|back|...},
 * {@code cam N}, {@code camclose}, {@code fps LABEL}, {@code click X Y Z},
 * {@code gen}, {@code clickgen}, {@code hold N}, {@code slot N}, {@code use},
 * {@code shot NAME}; any other line runs as a server command with {@code @me}
 * replaced by the player's name. The client stops when the steps run out.
 */
@Environment(EnvType.CLIENT)
public final class DevAutoShot {
    /**
     * Steps are taken from the front, at most one per client tick.
     */
    private static final Deque<String> STEPS = new ArrayDeque<>();
    private static boolean started;
    private static int wait;
    private static class_2338 genPos;

    public static void init() {
        File file = new File(class_310.method_1551().field_1697, "fnaf_autoshot.txt");
        if (!file.isFile()) return;
        try {
            List<String> lines = Files.readAllLines(file.toPath());
            // Deleted right after reading so the script runs once. If reading fails, no tick
            // handler is registered.
            file.delete();
            STEPS.addAll(lines);
        } catch (IOException e) {
            FnafHorror.LOGGER.error("autoshot", e);
            return;
        }
        ClientTickEvents.END_CLIENT_TICK.register(DevAutoShot::tick);
    }

    private static void tick(class_310 client) {
        if (!started) {
            // Nothing happens until the title screen is showing.
            if (!(client.field_1755 instanceof class_442)) return;
            started = true;
            client.field_1690.field_1837 = false;
            // The first line is the world to load.
            client.method_41735().method_41894(client.field_1755, STEPS.poll());
            // The countdown only starts once a player and world exist, so this is 200 ticks after
            // loading.
            wait = 200;
            return;
        }
        // While no world is loaded, neither the wait nor the steps advance.
        if (client.field_1724 == null || client.field_1687 == null) return;
        if (wait > 0) {
            wait--;
            return;
        }
        String step = STEPS.poll();
        if (step == null) {
            // The client is stopped when the script runs out.
            client.method_1592();
            return;
        }
        step = step.trim();
        FnafHorror.LOGGER.info("[autoshot] {}", step);
        // A blank line still uses up one tick.
        if (step.isEmpty()) return;

        if (step.equals("start")) {
            ClientPlayNetworking.send(LobbyManager.START, PacketByteBufs.create());
            wait = 60;
        } else if (step.startsWith("wait ")) {
            wait = Integer.parseInt(step.substring(5).trim());
        } else if (step.startsWith("hud ")) {
            // "off" hides the HUD. Any other word shows it.
            client.field_1690.field_1842 = step.endsWith("off");
        } else if (step.startsWith("persp ")) {
            // Matches on the ending: "front", then "back", and anything else gets the third mode.
            client.field_1690.method_31043(step.endsWith("front")
                    ? class_5498.field_26666
                    : step.endsWith("back") ? class_5498.field_26665
                            : class_5498.field_26664);
        } else if (step.startsWith("cam ")) {
            CameraScreen.debugOpen(Integer.parseInt(step.substring(4).trim()));
        } else if (step.equals("camclose")) {
            client.method_1507(null);
        } else if (step.startsWith("fps ")) {
            FnafHorror.LOGGER.info("[autoshot] FPS {} = {}", step.substring(4).trim(), client.method_47599());
        } else if (step.startsWith("click ")) {
            // "click X Y Z" interacts with the block at that position.
            String[] a = step.substring(6).trim().split(" ");
            // Needs three integers separated by single spaces. The hit is the block centre on its
            // top face.
            class_2338 bp = new class_2338(Integer.parseInt(a[0]), Integer.parseInt(a[1]), Integer.parseInt(a[2]));
            client.field_1761.method_2896(client.field_1724, class_1268.field_5808,
                    new class_3965(class_243.method_24953(bp), class_2350.field_11036, bp, false));
            wait = 10;
        } else if (step.equals("gen")) {
            // Teleport two blocks in front of the nearest generator, looking at it.
            class_2338 me = client.field_1724.method_24515();
            for (class_2338 p : class_2338.method_25996(me, 40, 3, 40)) {
                class_2680 st = client.field_1687.method_8320(p);
                if (!st.method_27852(ModBlocks.GENERATOR)) continue;
                class_2350 f = st.method_11654(class_2383.field_11177);
                // Stands 2 blocks out along the generator's facing, turned the opposite way to
                // look at it, pitched 35 degrees down.
                class_2338 stand = p.method_10079(f, 2);
                float yaw = f.method_10153().method_10144();
                MinecraftServer server = client.method_1576();
                String cmd = "execute in fnaf:pizzeria run tp " + client.field_1724.method_5477().getString()
                        + " " + (stand.method_10263() + 0.5) + " " + stand.method_10264() + " "
                        + (stand.method_10260() + 0.5) + " " + yaw + " 35";
                FnafHorror.LOGGER.info("[autoshot] generator at {}", p);
                // Remembered for clickgen. If no generator was found, a later "clickgen" falls
                // through to the last branch and is sent as a command.
                genPos = p.method_10062();
                // Needs an integrated server. The command is queued onto the server thread.
                if (server != null) server.execute(() -> server.method_3734()
                        .method_44252(server.method_3739(), cmd));
                break;
            }
            wait = 30;
        } else if (step.equals("clickgen") && genPos != null) {
            client.field_1761.method_2896(client.field_1724, class_1268.field_5808,
                    new class_3965(class_243.method_24953(genPos), class_2350.field_11036, genPos, false));
            wait = 10;
        } else if (step.startsWith("hold ")) {
            RefuelScreen.debugHoldTicks = Integer.parseInt(step.substring(5).trim());
        } else if (step.startsWith("slot ")) {
            client.field_1724.method_31548().field_7545 = Integer.parseInt(step.substring(5).trim());
        } else if (step.startsWith("use")) {
            client.field_1761.method_2919(client.field_1724, class_1268.field_5808);
        } else if (step.startsWith("shot ")) {
            class_318.method_22690(client.field_1697, "fnaf_" + step.substring(5).trim() + ".png",
                    client.method_1522(),
                    text -> FnafHorror.LOGGER.info("[autoshot] {}", text.getString()));
            wait = 5;
        } else {
            MinecraftServer server = client.method_1576();
            String name = client.field_1724.method_5477().getString();
            // "give @me x" becomes "give <player name> x". With no integrated server the step is
            // skipped.
            String cmd = step.replace("@me", name);
            if (server != null) server.execute(() -> server.method_3734()
                    .method_44252(server.method_3739(), cmd));
            wait = 10;
        }
    }

    private DevAutoShot() {
    }
}
