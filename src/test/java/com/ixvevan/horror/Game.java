package com.ixvevan.horror;

import com.ixvevan.horror.block.MapBlock;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Pattern;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import standin.Launcher;

/** Drives the stand-in host in-process, as the launcher does, and keeps what the player saw and heard. */
public final class Game {
    private static Launcher started;
    private static final ByteArrayOutputStream out = new ByteArrayOutputStream();
    public final Launcher launcher;
    private final String world;

    private Game(Launcher launcher, String world) {
        this.launcher = launcher;
        this.world = world;
    }

    /**
     * Starts the game with the mod once a JVM (the title screen only, for a null world), then leaves any
     * loaded world and loads a fresh one of that name, as a user picking it.
     */
    public static Game start(String world) throws Exception {
        out.reset();
        if (started == null) {
            PrintStream console = System.out;
            System.setOut(new PrintStream(new OutputStream() {
                @Override
                public void write(int b) {
                    out.write(b);
                    console.write(b);
                }
            }, true, StandardCharsets.UTF_8));
            started = Launcher.start(new String[] {"--fast"});
        }
        started.client.shutdown();
        Game game = new Game(started, world + "-" + System.nanoTime());
        if (world != null) started.client.loadWorld(game.world);
        return game;
    }

    /** Quits the world (the game saves it) and starts the same world again. */
    public Game restart() {
        launcher.client.shutdown();
        launcher.client.loadWorld(world);
        return this;
    }

    /** Applies input lines as the launcher does, ticking through each "wait N". */
    public Game input(String... lines) {
        for (String line : lines) {
            launcher.input.apply(line);
            while (launcher.input.waitTicks > 0) launcher.tick();
        }
        return this;
    }

    public Game ticks(int n) {
        for (int i = 0; i < n; i++) launcher.tick();
        return this;
    }

    /** Everything printed so far. */
    public String out() {
        return out.toString(StandardCharsets.UTF_8);
    }

    /** How many times part was printed so far. */
    public int count(String part) {
        return out().split(Pattern.quote(part), -1).length - 1;
    }

    /** The map's lamp cells that are powered. */
    public static int poweredLamps(class_3218 world) {
        int[] n = {0};
        world.standinForEachBlock((pos, s) -> {
            if (s.method_26204() instanceof MapBlock && s.method_11654(MapBlock.LAMP) && s.method_11654(MapBlock.POWERED)) n[0]++;
        });
        return n[0];
    }

    /** Loads n pulls into the generator at pos, as its saved NBT would. */
    public static void pulled(class_3218 world, class_2338 pos, int n) {
        class_2487 nbt = new class_2487();
        nbt.method_10569("Pulls", n);
        world.method_8321(pos).method_11014(nbt);
    }

    public void stop() {
        launcher.client.shutdown();
    }
}
