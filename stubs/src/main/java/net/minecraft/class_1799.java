// Stand-in for Minecraft 1.20.1: net.minecraft.item.ItemStack.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_1799  {
    public class_1792 method_7909() { throw new UnsupportedOperationException(); } // getItem
    public int method_7919() { throw new UnsupportedOperationException(); } // getDamage
    public void method_7934(int p0) { throw new UnsupportedOperationException(); } // decrement
    public int method_7936() { throw new UnsupportedOperationException(); } // getMaxDamage
    public int method_7947() { throw new UnsupportedOperationException(); } // getCount
    public class_2487 method_7948() { throw new UnsupportedOperationException(); } // getOrCreateNbt
    public boolean method_7960() { throw new UnsupportedOperationException(); } // isEmpty
    public class_2487 method_7969() { throw new UnsupportedOperationException(); } // getNbt
    public void method_7974(int p0) { throw new UnsupportedOperationException(); } // setDamage
    public boolean method_7985() { throw new UnsupportedOperationException(); } // hasNbt
    public boolean method_31574(class_1792 p0) { throw new UnsupportedOperationException(); } // isOf
}
