// Stand-in for Minecraft 1.20.1: net.minecraft.resource.SynchronousResourceReloader.
package net.minecraft;

public interface class_4013 {
    void method_14491(class_3300 manager); // reload
}
