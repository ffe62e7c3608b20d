// Stand-in for Minecraft 1.20.1: net.minecraft.client.render.model.json.ModelTransformation.
package net.minecraft;

public class class_809 {
    public static final class_809 field_4301 = new class_809(); // NONE
}
