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

    private Game(Launcher launcher) {
        this.launcher = launcher;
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
        if (world != null) started.client.loadWorld(world + "-" + System.nanoTime());
        return new Game(started);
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
