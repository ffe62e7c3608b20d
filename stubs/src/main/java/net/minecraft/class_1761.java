// Stand-in for Minecraft 1.20.1: net.minecraft.item.ItemGroup (a creative tab; no creative inventory here, so its name, icon and entries are not kept).
package net.minecraft;

import java.util.function.Supplier;

public class class_1761 {
    private class_1761() {}

    /** Stand-in for net.minecraft.item.ItemGroup$Entries. */
    @FunctionalInterface
    public interface class_7704 {
        void method_45421(class_1935 item); // add
    }

    /** Stand-in for net.minecraft.item.ItemGroup$EntryCollector (the display context is not modelled: null). */
    @FunctionalInterface
    public interface class_7914 {
        void accept(Object displayContext, class_7704 entries);
    }

    /** Stand-in for net.minecraft.item.ItemGroup$Builder. */
    public static class class_7913 {
        public class_7913 method_47317(class_7914 collector) { // entries
            return this;
        }

        public class_7913 method_47320(Supplier<class_1799> icon) { // icon
            return this;
        }

        public class_7913 method_47321(class_2561 name) { // displayName
            return this;
        }

        public class_1761 method_47324() { // build
            return new class_1761();
        }
    }
}
