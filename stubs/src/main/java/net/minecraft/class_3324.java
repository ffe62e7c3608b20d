// Stand-in for Minecraft 1.20.1: net.minecraft.server.PlayerManager.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class class_3324 {
    private final List<class_3222> players = new ArrayList<>();

    public List<class_3222> method_14571() { return players; } // getPlayerList

    public class_3222 method_14602(UUID uuid) { // getPlayer
        for (class_3222 p : players) if (p.method_5667().equals(uuid)) return p;
        return null;
    }

    public void add(class_3222 player) { players.add(player); }

    public void replace(class_3222 old, class_3222 now) { players.set(players.indexOf(old), now); }
}
