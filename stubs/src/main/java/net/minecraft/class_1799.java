// Stand-in for Minecraft 1.20.1: net.minecraft.item.ItemStack (an item, a count, and optional NBT holding the damage).
package net.minecraft;

import java.util.Objects;

public final class class_1799 {
    public static final class_1799 EMPTY = new class_1799((class_1935) null, 0);
    public static final class_1799 field_8037 = EMPTY; // EMPTY (the name other stand-in files use)

    private final class_1792 item;
    private int count;
    private class_2487 nbt;

    public class_1799(class_1935 item) {
        this(item, 1);
    }

    public class_1799(class_1935 item, int count) {
        this.item = item == null ? null : item.method_8389();
        this.count = count;
    }

    public class_1792 method_7909() { // getItem
        return method_7960() ? class_2246.field_10124.method_8389() : item;
    }

    public boolean method_7960() { // isEmpty
        return this == EMPTY || item == null || item == class_2246.field_10124.method_8389() || count <= 0;
    }

    public boolean method_31574(class_1792 other) { // isOf
        return method_7909() == other;
    }

    public int method_7947() { // getCount
        return method_7960() ? 0 : count;
    }

    public void setCount(int count) {
        if (this != EMPTY) this.count = count;
    }

    public void increment(int amount) {
        setCount(count + amount);
    }

    public void method_7934(int amount) { // decrement
        setCount(count - amount);
    }

    public int getMaxCount() {
        return method_7909().getMaxCount();
    }

    public boolean isDamageable() {
        return !method_7960() && item.isDamageable();
    }

    public int method_7936() { // getMaxDamage
        return method_7909().getMaxDamage();
    }

    public int method_7919() { // getDamage
        return nbt == null ? 0 : nbt.method_10550("Damage");
    }

    public void method_7974(int damage) { // setDamage
        method_7948().method_10569("Damage", Math.max(0, damage));
    }

    public boolean method_7985() { // hasNbt
        return !method_7960() && nbt != null && nbt.size() > 0;
    }

    public class_2487 method_7969() { // getNbt
        return nbt;
    }

    public class_2487 method_7948() { // getOrCreateNbt
        if (nbt == null) nbt = new class_2487();
        return nbt;
    }

    public class_1799 copy() {
        if (method_7960()) return EMPTY;
        class_1799 c = new class_1799(item, count);
        if (nbt != null) c.nbt = nbt.copy();
        return c;
    }

    public class_1799 copyWithCount(int count) {
        class_1799 c = copy();
        if (!c.method_7960()) c.setCount(count);
        return c;
    }

    /** Same item and same NBT, so the two may share one stack. */
    public static boolean canCombine(class_1799 a, class_1799 b) {
        return a.method_7909() == b.method_7909() && Objects.equals(a.method_7985() ? a.nbt : null, b.method_7985() ? b.nbt : null);
    }

    public String getTranslationKey() {
        return method_7909().getTranslationKey();
    }

    /**
     * A custom name in the stack's NBT is not read here; the game's stack shows it instead of the
     * item's name.
     */
    public class_2561 getName() {
        return class_2561.method_43471(getTranslationKey());
    }

    @Override
    public String toString() {
        return method_7947() + " " + method_7909();
    }
}
