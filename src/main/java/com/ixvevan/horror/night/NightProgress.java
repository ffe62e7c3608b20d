/*
 * Keeps each player's highest beaten night in saved data on the overworld, stored under the name
 * fnaf_nights as one integer per UUID key. get loads the saved copy or creates an empty one, and
 * win only raises a player's value. Each change marks the data dirty so it is written on the next
 * save.
 */
package com.ixvevan.horror.night;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_18;
import net.minecraft.class_2487;
import net.minecraft.server.MinecraftServer;

/**
 * Persisted record of the highest night each player has beaten.
 */
public class NightProgress extends class_18 {

    private final Map<UUID, Integer> beaten = new HashMap<>();

    public static NightProgress get(MinecraftServer server) {
        return server.method_30002().method_17983()
                .method_17924(NightProgress::fromNbt, NightProgress::new, "fnaf_nights");
    }

    /** Highest night this player has beaten; 0 = none. */
    public int beaten(UUID player) {
        return beaten.getOrDefault(player, 0);
    }

    public void win(UUID player, int night) {
        if (night > beaten(player)) {
            // Stored values are capped at 6, so night 7 records as 6. A lower or equal night
            // changes nothing and does not mark the data dirty.
            beaten.put(player, Math.min(night, 6));
            method_80();
        }
    }

    private static NightProgress fromNbt(class_2487 tag) {
        NightProgress p = new NightProgress();
        for (String key : tag.method_10541()) {
            // Each key must be a UUID string, since UUID.fromString throws on any other key.
            p.beaten.put(UUID.fromString(key), tag.method_10550(key));
        }
        return p;
    }

    @Override
    public class_2487 method_75(class_2487 tag) {
        beaten.forEach((id, night) -> tag.method_10569(id.toString(), night));
        return tag;
    }
}
