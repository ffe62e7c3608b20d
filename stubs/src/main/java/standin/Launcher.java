// Stand-in host: the launcher (what Fabric Loader and the game do at start), the one-thread loop and the player's input.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.*;
import standin.mixin.MixinBoot;

public final class Launcher {
    public static String playerName = "Player";
    private static final String EOF = "\u0000eof";


    public final class_310 client;
    public final Input input;
    private final boolean fast;
    private final boolean autoshot;

    private Launcher(class_310 client, boolean fast, boolean autoshot) {
        this.client = client;
        this.input = new Input(client);
        this.fast = fast;
        this.autoshot = autoshot;
    }

    /** What Fabric Loader and the game do at start: the mods' entrypoints, the title screen, and the world named by --world. */
    public static Launcher start(String[] args) throws Exception {
        System.setProperty("java.awt.headless", "true");
        String world = null;
        boolean fast = false;
        for (int i = 0; i < args.length; i++) {
            switch (args[i]) {
                case "--world" -> world = args[++i];
                case "--name" -> playerName = args[++i];
                case "--fast" -> fast = true;
                default -> throw new IllegalArgumentException("Unknown argument " + args[i]);
            }
        }
        File runDir = new File(System.getProperty("user.dir"));
        boolean autoshot = world == null && new File(runDir, "fnaf_autoshot.txt").exists();
        Launcher game = new Launcher(new class_310(runDir), fast, autoshot);
        bootstrap();
        List<JsonObject> mods = MixinBoot.mods(Thread.currentThread().getContextClassLoader());
        for (JsonObject mod : mods) for (Object o : entrypoints(mod, "main")) ((ModInitializer) o).onInitialize();
        for (JsonObject mod : mods) for (Object o : entrypoints(mod, "client")) ((ClientModInitializer) o).onInitializeClient();
        game.client.method_1507(new class_442());
        if (world != null) game.client.loadWorld(world);
        return game;
    }

    /** One pass of the loop: server tick, client tick, one frame. */
    public void tick() {
        if (input.waitTicks > 0) input.waitTicks--;
        if (client.method_1576() != null) client.method_1576().tick();
        client.tick();
        client.frame(1.0f);
    }

    /** Runs until quit, a stop, or the end of input (unless an autoshot script runs), then stops; returns the exit code. */
    public static int run(String[] args, java.io.InputStream stdin) throws Exception {
        Launcher game = start(args);
        class_310 client = game.client;
        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            try (BufferedReader r = new BufferedReader(new InputStreamReader(stdin, StandardCharsets.UTF_8))) {
                for (String line; (line = r.readLine()) != null; ) lines.add(line);
            } catch (Exception ignored) {
                // the end of input is handled below
            }
            lines.add(EOF);
        }, "stdin");
        reader.setDaemon(true);
        reader.start();
        boolean inputDone = false;
        long next = System.nanoTime();
        while (!client.isStopping()) {
            while (!inputDone && game.input.waitTicks == 0 && !client.isStopping()) {
                String line = game.fast ? lines.poll() : lines.poll(1, java.util.concurrent.TimeUnit.MILLISECONDS);
                if (line == null) break;
                if (line.equals(EOF)) inputDone = true;
                else if (line.trim().equals("quit")) client.method_1592();
                else game.input.apply(line.trim());
            }
            if (client.isStopping() || inputDone && game.input.waitTicks == 0 && !game.autoshot) break;
            game.tick();
            if (!game.fast) {
                next += 50_000_000L;
                long sleep = next - System.nanoTime();
                if (sleep > 0) Thread.sleep(sleep / 1_000_000L, (int) (sleep % 1_000_000L));
            }
        }
        client.shutdown();
        return 0;
    }

    /** Vanilla content that the game registers before any mod. */
    private static void bootstrap() {
        class_2378.method_10230(class_7923.field_41177, new class_2960("minecraft", "player"), class_1299.PLAYER);
        class_2378.method_10230(class_7923.field_41177, new class_2960("minecraft", "armor_stand"), class_1299.ARMOR_STAND);
        class_2378.method_10230(class_7923.field_41177, new class_2960("minecraft", "painting"), class_1299.PAINTING);
        class_2246.field_10124.method_9564();
    }

    private static List<Object> entrypoints(JsonObject mod, String kind) throws Exception {
        List<Object> out = new ArrayList<>();
        JsonObject eps = mod.getAsJsonObject("entrypoints");
        if (eps == null || !eps.has(kind)) return out;
        JsonArray list = eps.getAsJsonArray(kind);
        for (JsonElement e : list) {
            String cls = e.isJsonObject() ? e.getAsJsonObject().get("value").getAsString() : e.getAsString();
            out.add(Class.forName(cls, true, Thread.currentThread().getContextClassLoader()).getDeclaredConstructor().newInstance());
        }
        return out;
    }
}
