// Stand-in for Minecraft 1.20.1: net.minecraft.client.render.model.json.ModelTransformationMode (the type of a builtin item renderer's mode).
package net.minecraft;

public enum class_811 {
    field_4315 // NONE: the stand-in applies no display transform
}
