package com.ixvevan.horror;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import standin.Launcher;

/** Drives the stand-in host in-process, as the launcher does, and keeps what the player saw and heard. */
public final class Game {
    public final Launcher launcher;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    private Game(String... args) throws Exception {
        PrintStream console = System.out;
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                out.write(b);
                console.write(b);
            }
        }, true, StandardCharsets.UTF_8));
        launcher = Launcher.start(args);
    }

    /** Starts the game with the mod and loads a fresh world of that name (or only the title screen for null). */
    public static Game start(String world) throws Exception {
        return world == null ? new Game("--fast") : new Game("--fast", "--world", world + "-" + System.nanoTime());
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
