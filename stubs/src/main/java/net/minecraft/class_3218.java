// Stand-in for Minecraft 1.20.1: net.minecraft.server.world.ServerWorld.
package net.minecraft;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 implements class_5425 {
    private final MinecraftServer server;
    private final class_26 persistentStates;
    private final class_3485 structures;

    public class_3218(MinecraftServer server, class_5321<class_1937> key, File dataDir) {
        super(new Level(), key, false);
        this.server = server;
        this.persistentStates = new class_26(dataDir);
        this.structures = new class_3485();
    }

    public void tick() {
        tickWorld();
    }

    @Override
    public MinecraftServer method_8503() { return server; } // getServer

    public class_3485 method_14183() { return structures; } // getStructureTemplateManager

    public class_26 method_17983() { return persistentStates; } // getPersistentStateManager

    public <T extends class_1297> List<? extends T> method_18198(class_5575<class_1297, T> filter, Predicate<? super T> predicate) { // getEntitiesByType
        List<T> out = new ArrayList<>();
        for (class_1297 e : new ArrayList<>(level.entities)) {
            T t = filter.downcast(e);
            if (t != null && predicate.test(t)) out.add(t);
        }
        return out;
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<class_3222> method_18456() { // getPlayers
        return (List<class_3222>) (List<?>) super.method_18456();
    }

    /** Sent to every player in this world within hearing range (16 blocks, more for loud sounds) except the one named. */
    @Override
    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        double range = 16 * Math.max(1, volume);
        for (class_3222 p : method_18456()) {
            if (p != except && p.method_19538().method_1028(x, y, z) <= range * range) p.method_17356(sound, category, volume, pitch);
        }
    }
}
