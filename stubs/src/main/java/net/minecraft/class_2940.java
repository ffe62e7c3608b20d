// Stand-in for Minecraft 1.20.1: net.minecraft.entity.data.TrackedData.
package net.minecraft;

public class class_2940<T> {
    private final int id;

    public class_2940(int id, class_2941<T> handler) {
        // The handler is dropped here, whereas Minecraft keeps it on the tracked data.
        this.id = id;
    }

    @Override
    public String toString() {
        return "TrackedData#" + id;
    }
}
