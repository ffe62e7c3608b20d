// Stand-in for Minecraft 1.20.1: net.minecraft.client.texture.Sprite (a rectangle of an atlas).
package net.minecraft;

public class class_1058 {
    public final class_2960 id;
    private final float minU, minV, maxU, maxV;

    public class_1058(class_2960 id, float minU, float minV, float maxU, float maxV) {
        this.id = id;
        this.minU = minU;
        this.minV = minV;
        this.maxU = maxU;
        this.maxV = maxV;
    }

    /** frame is in sprite pixels 0..16; the result is the atlas coordinate between this sprite's min and max. */
    public float method_4580(double frame) { return (float) (minU + (maxU - minU) * frame / 16.0); } // getFrameU
    public float method_4570(double frame) { return (float) (minV + (maxV - minV) * frame / 16.0); } // getFrameV

    @Override
    public String toString() { return "sprite[" + id + "]"; }
}
