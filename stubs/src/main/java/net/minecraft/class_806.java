// Stand-in for Minecraft 1.20.1: net.minecraft.client.render.model.json.ModelOverrideList.
package net.minecraft;

public class class_806 {
    public static final class_806 field_4292 = new class_806(); // EMPTY
}
