// Stand-in for Minecraft 1.20.1: net.minecraft.entity.ai.goal.ActiveTargetGoal.
package net.minecraft;

import java.util.Comparator;
import java.util.EnumSet;
import java.util.function.Predicate;

/**
 * The checkCanNavigate argument is ignored here, while the game's goal uses it to skip targets it
 * cannot reach.
 */
public class class_1400<T extends class_1309> extends class_1352 {
    private final class_1308 mob;
    private final Class<T> targetClass;
    private final int reciprocalChance;
    private final boolean checkVisibility;
    private final Predicate<class_1309> predicate;
    private class_1309 found;

    public class_1400(class_1308 mob, Class<T> targetClass, int reciprocalChance, boolean checkVisibility,
                      boolean checkCanNavigate, Predicate<class_1309> predicate) {
        this.mob = mob;
        this.targetClass = targetClass;
        this.reciprocalChance = reciprocalChance;
        this.checkVisibility = checkVisibility;
        this.predicate = predicate;
        method_6265(EnumSet.of(class_4134.TARGET));
    }

    private double range() {
        return mob.getAttributeValue(class_5134.field_23717);
    }

    private boolean valid(class_1309 e) {
        return e != mob && e.method_5805() && e.method_5858(mob) <= range() * range()
                && (predicate == null || predicate.test(e)) && (!checkVisibility || mob.method_6057(e));
    }

    /** Once in reciprocalChance ticks, finds the nearest valid target within the follow range. */
    @Override
    public boolean method_6264() { // canStart
        if (reciprocalChance > 0 && mob.field_5974.method_43048(reciprocalChance) != 0) return false;
        double r = range();
        found = mob.method_37908().method_8390(targetClass, mob.getBoundingBox().expand(r), this::valid).stream()
                .min(Comparator.comparingDouble(e -> e.method_5858(mob))).orElse(null);
        return found != null;
    }

    @Override
    public void start() {
        mob.method_5980(found);
    }

    @Override
    public boolean method_6266() { // shouldContinue
        class_1309 t = mob.method_5968();
        // An unseen target is dropped at once here; the game keeps it for a while out of sight.
        return t != null && valid(t);
    }

    @Override
    public void method_6270() { // stop
        mob.method_5980(null);
    }
}
