// Stand-in for Minecraft 1.20.1: net.minecraft.item.ItemGroup.
package net.minecraft;

public class class_1761 {
    /** Stand-in for net.minecraft.item.ItemGroup$Entries. */
    public interface class_7704 {
        void method_45421(class_1935 p0); // add
    }
    /** Stand-in for net.minecraft.item.ItemGroup$EntryCollector. */
    public interface class_7914 {
        void accept(Object displayContext, class_7704 entries);
    }
    /** Stand-in for net.minecraft.item.ItemGroup$Builder. */
    public static class class_7913 {
        public class_7913 method_47317(class_7914 p0) { throw new UnsupportedOperationException(); } // entries
        public class_7913 method_47320(java.util.function.Supplier<class_1799> p0) { throw new UnsupportedOperationException(); } // icon
        public class_7913 method_47321(class_2561 p0) { throw new UnsupportedOperationException(); } // displayName
        public class_1761 method_47324() { throw new UnsupportedOperationException(); } // build
    }
}
