// Stand-in for Minecraft 1.20.1: net.minecraft.nbt.NbtCompound.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_2487  {
    public java.util.Set method_10541() { throw new UnsupportedOperationException(); } // getKeys
    public int method_10550(String p0) { throw new UnsupportedOperationException(); } // getInt
    public void method_10556(String p0, boolean p1) { throw new UnsupportedOperationException(); } // putBoolean
    public void method_10569(String p0, int p1) { throw new UnsupportedOperationException(); } // putInt
    public boolean method_10577(String p0) { throw new UnsupportedOperationException(); } // getBoolean
}
