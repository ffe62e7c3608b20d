// Stand-in for Minecraft 1.20.1: net.minecraft.item.ItemGroup (a creative tab: name, icon and an entry collector).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class class_1761 {
    private final class_2561 displayName;
    private final Supplier<class_1799> icon;
    private final class_7914 entryCollector;

    private class_1761(class_2561 displayName, Supplier<class_1799> icon, class_7914 entryCollector) {
        this.displayName = displayName;
        this.icon = icon;
        this.entryCollector = entryCollector;
    }

    public class_2561 getDisplayName() {
        return displayName;
    }

    public class_1799 getIcon() {
        return icon == null ? class_1799.EMPTY : icon.get();
    }

    /** Runs the entry collector and returns what it added, in order. */
    public List<class_1799> getEntries() {
        List<class_1799> out = new ArrayList<>();
        if (entryCollector != null) entryCollector.accept(null, out::add);
        return out;
    }

    /** Stand-in for net.minecraft.item.ItemGroup$Entries. */
    @FunctionalInterface
    public interface class_7704 {
        void add(class_1799 stack);

        default void method_45421(class_1935 item) { // add
            add(new class_1799(item));
        }
    }

    /** Stand-in for net.minecraft.item.ItemGroup$EntryCollector (the display context is not modelled: null). */
    @FunctionalInterface
    public interface class_7914 {
        void accept(Object displayContext, class_7704 entries);
    }

    /** Stand-in for net.minecraft.item.ItemGroup$Builder. */
    public static class class_7913 {
        private class_2561 displayName;
        private Supplier<class_1799> icon;
        private class_7914 entryCollector;

        public class_7913 method_47317(class_7914 collector) { // entries
            entryCollector = collector;
            return this;
        }

        public class_7913 method_47320(Supplier<class_1799> icon) { // icon
            this.icon = icon;
            return this;
        }

        public class_7913 method_47321(class_2561 name) { // displayName
            displayName = name;
            return this;
        }

        public class_1761 method_47324() { // build
            return new class_1761(displayName, icon, entryCollector);
        }
    }
}
