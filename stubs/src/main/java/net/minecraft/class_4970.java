// Stand-in for Minecraft 1.20.1: net.minecraft.block.AbstractBlock.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_4970  {
    public class_1792 method_8389() { throw new UnsupportedOperationException(); } // asItem
    public boolean method_9516(class_2680 p0, class_1922 p1, class_2338 p2, class_10 p3) { throw new UnsupportedOperationException(); } // canPathfindThrough
    public class_265 method_9530(class_2680 p0, class_1922 p1, class_2338 p2, class_3726 p3) { throw new UnsupportedOperationException(); } // getOutlineShape
    public class_1269 method_9534(class_2680 p0, class_1937 p1, class_2338 p2, class_1657 p3, class_1268 p4, class_3965 p5) { throw new UnsupportedOperationException(); } // onUse
    public class_265 method_9549(class_2680 p0, class_1922 p1, class_2338 p2, class_3726 p3) { throw new UnsupportedOperationException(); } // getCollisionShape
    public class_265 method_9571(class_2680 p0, class_1922 p1, class_2338 p2) { throw new UnsupportedOperationException(); } // getCullingShape
    public float method_9575(class_2680 p0, class_1922 p1, class_2338 p2) { throw new UnsupportedOperationException(); } // getAmbientOcclusionLightLevel
    public void method_9588(class_2680 p0, class_3218 p1, class_2338 p2, class_5819 p3) { throw new UnsupportedOperationException(); } // scheduledTick
    public class_2464 method_9604(class_2680 p0) { throw new UnsupportedOperationException(); } // getRenderType
    /** Stand-in for net.minecraft.block.AbstractBlock$Settings. */
    public static class class_2251  {
        public class_4970.class_2251 method_9626(class_2498 p0) { throw new UnsupportedOperationException(); } // sounds
        public class_4970.class_2251 method_9629(float p0, float p1) { throw new UnsupportedOperationException(); } // strength
        public class_4970.class_2251 method_9631(java.util.function.ToIntFunction p0) { throw new UnsupportedOperationException(); } // luminance
        public class_4970.class_2251 method_9632(float p0) { throw new UnsupportedOperationException(); } // strength
        public class_4970.class_2251 method_9634() { throw new UnsupportedOperationException(); } // noCollision
        public static class_4970.class_2251 method_9637() { throw new UnsupportedOperationException(); } // create
        public class_4970.class_2251 method_22488() { throw new UnsupportedOperationException(); } // nonOpaque
        public class_4970.class_2251 method_26236(class_4970.class_4973 p0) { throw new UnsupportedOperationException(); } // solidBlock
        public class_4970.class_2251 method_26243(class_4970.class_4973 p0) { throw new UnsupportedOperationException(); } // suffocates
        public class_4970.class_2251 method_26245(class_4970.class_4973 p0) { throw new UnsupportedOperationException(); } // blockVision
        public class_4970.class_2251 method_31710(class_3620 p0) { throw new UnsupportedOperationException(); } // mapColor
        public class_4970.class_2251 method_42327() { throw new UnsupportedOperationException(); } // dropsNothing
        public class_4970.class_2251 method_50012(class_3619 p0) { throw new UnsupportedOperationException(); } // pistonBehavior
        public class_4970.class_2251 method_51371() { throw new UnsupportedOperationException(); } // replaceable
    }
    /** Stand-in for net.minecraft.block.AbstractBlock$AbstractBlockState. */
    public static class class_4971 extends class_2688<class_2248, class_2680> {
        public class_2248 method_26204() { throw new UnsupportedOperationException(); } // getBlock
        public boolean method_26212(class_1922 p0, class_2338 p1) { throw new UnsupportedOperationException(); } // isSolidBlock
        public boolean method_26215() { throw new UnsupportedOperationException(); } // isAir
        public boolean method_27852(class_2248 p0) { throw new UnsupportedOperationException(); } // isOf
    }
    /** Stand-in for net.minecraft.block.AbstractBlock$ContextPredicate. */
    @FunctionalInterface
    public interface class_4973 {
        boolean test(class_2680 state, class_1922 world, class_2338 pos);
    }
}
