// Stand-in for Minecraft 1.20.1: net.minecraft.entity.ai.goal.GoalSelector.
package net.minecraft;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Unlike the game's goal selector, this stub has no disabled controls and never asks a running
 * goal whether it may stop before a goal sharing its controls replaces it.
 */
public class class_1355 {
    private record Entry(int priority, class_1352 goal, boolean[] running) {}
    private final List<Entry> goals = new ArrayList<>();

    public void method_6277(int priority, class_1352 goal) { // add
        goals.add(new Entry(priority, goal, new boolean[1]));
        goals.sort(Comparator.comparingInt(Entry::priority));
    }

    /** Stops goals that should not continue, starts the highest-priority startable goals whose controls are free, ticks the running ones. */
    public void tick() {
        for (Entry e : goals) {
            if (e.running[0] && !e.goal.method_6266()) {
                e.running[0] = false;
                e.goal.method_6270();
            }
        }
        for (Entry e : goals) {
            if (e.running[0]) continue;
            boolean blocked = false;
            for (Entry o : goals) {
                if (o != e && o.running[0] && o.priority <= e.priority
                        && o.goal.getControls().stream().anyMatch(e.goal.getControls()::contains)) {
                    blocked = true;
                    break;
                }
            }
            if (!blocked && e.goal.method_6264()) {
                for (Entry o : goals) {
                    if (o != e && o.running[0] && o.goal.getControls().stream().anyMatch(e.goal.getControls()::contains)) {
                        o.running[0] = false;
                        o.goal.method_6270();
                    }
                }
                e.running[0] = true;
                e.goal.start();
            }
        }
        for (Entry e : goals) {
            if (e.running[0]) e.goal.method_6268();
        }
    }
}
