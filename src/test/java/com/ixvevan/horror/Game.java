package com.ixvevan.horror;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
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

    public void stop() {
        launcher.client.shutdown();
    }
}
