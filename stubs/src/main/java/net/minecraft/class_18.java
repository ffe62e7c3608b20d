// Stand-in for Minecraft 1.20.1: net.minecraft.world.PersistentState.
package net.minecraft;

/**
 * It cannot save itself to a file, unlike the game's.
 */
public abstract class class_18 {
    private boolean dirty;

    public abstract class_2487 method_75(class_2487 nbt); // writeNbt

    public void method_80() { dirty = true; } // markDirty

    public boolean isDirty() { return dirty; }

    public void setDirty(boolean dirty) { this.dirty = dirty; }
}
