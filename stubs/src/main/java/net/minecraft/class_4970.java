// Stand-in for Minecraft 1.20.1: net.minecraft.block.AbstractBlock (settings, overridable block behaviour, block state base).
package net.minecraft;

import java.util.function.ToIntFunction;

public abstract class class_4970 {
    protected final class_2251 settings;
    protected final boolean collidable;

    protected class_4970(class_2251 settings) {
        this.settings = settings;
        this.collidable = settings.collidable;
    }

    public class_2251 getSettings() {
        return settings;
    }

    public abstract class_1792 method_8389(); // asItem

    /** True when the shape covers the whole block cell. */
    public static boolean isFullCube(class_265 shape) {
        for (class_238 b : shape.method_1097().method_1090()) {
            if (b.field_1323 <= 0 && b.field_1322 <= 0 && b.field_1321 <= 0 && b.field_1320 >= 1 && b.field_1325 >= 1 && b.field_1324 >= 1) return true;
        }
        return false;
    }

    /**
     * The path type is ignored in this stub; Minecraft checks the fluid for water paths and uses
     * this full-cube test only for land and air.
     */
    public boolean method_9516(class_2680 state, class_1922 world, class_2338 pos, class_10 type) { // canPathfindThrough
        return !state.isFullCube(world, pos);
    }

    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) { // getOutlineShape
        return class_259.fullCube();
    }

    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) { // onUse
        return class_1269.field_5811;
    }

    public class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) { // getCollisionShape
        return collidable ? state.getOutlineShape(world, pos, context) : class_259.method_1073();
    }

    public class_265 method_9571(class_2680 state, class_1922 world, class_2338 pos) { // getCullingShape
        return state.getOutlineShape(world, pos);
    }

    public float method_9575(class_2680 state, class_1922 world, class_2338 pos) { // getAmbientOcclusionLightLevel
        return state.isFullCube(world, pos) ? 0.2f : 1.0f;
    }

    public void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) { // scheduledTick
    }

    public class_2464 method_9604(class_2680 state) { // getRenderType
        return class_2464.MODEL;
    }

    /** Stand-in for net.minecraft.block.AbstractBlock$Settings: what each builder call sets, read by blocks and the host. */
    public static class class_2251 {
        public ToIntFunction<class_2680> luminance = state -> 0;
        public boolean collidable = true;
        public boolean air;
        public boolean replaceable;
        public class_4973 solidBlock;

        public static class_4970.class_2251 method_9637() { // create
            return new class_2251();
        }

        /**
         * The sounds setting and the strength, nonOpaque, suffocates, blockVision, mapColor,
         * dropsNothing and pistonBehavior settings below keep nothing in this stub, while
         * Minecraft's Settings store each one.
         */
        public class_4970.class_2251 method_9626(class_2498 group) { // sounds
            return this;
        }

        public class_4970.class_2251 method_9629(float hardness, float resistance) { // strength
            return this;
        }

        public class_4970.class_2251 method_9632(float strength) { // strength
            return this;
        }

        public class_4970.class_2251 method_9631(ToIntFunction<class_2680> luminance) { // luminance
            this.luminance = luminance;
            return this;
        }

        public class_4970.class_2251 method_9634() { // noCollision
            collidable = false;
            return this;
        }

        public class_4970.class_2251 method_22488() { // nonOpaque
            return this;
        }

        public class_4970.class_2251 method_26236(class_4970.class_4973 predicate) { // solidBlock
            solidBlock = predicate;
            return this;
        }

        public class_4970.class_2251 method_26243(class_4970.class_4973 predicate) { // suffocates
            return this;
        }

        public class_4970.class_2251 method_26245(class_4970.class_4973 predicate) { // blockVision
            return this;
        }

        public class_4970.class_2251 method_31710(class_3620 color) { // mapColor
            return this;
        }

        public class_4970.class_2251 method_42327() { // dropsNothing
            return this;
        }

        public class_4970.class_2251 method_50012(class_3619 behavior) { // pistonBehavior
            return this;
        }

        public class_4970.class_2251 method_51371() { // replaceable
            replaceable = true;
            return this;
        }

        /** Marks the air block. */
        public class_4970.class_2251 air() {
            air = true;
            return this;
        }
    }

    /** Stand-in for net.minecraft.block.AbstractBlock$AbstractBlockState: a block's state plus helpers that ask the block. */
    public static class class_4971 extends class_2688<class_2248, class_2680> {
        private int luminance = -1;

        protected class_4971(class_2248 block, java.util.Map<class_2769<?>, Comparable<?>> entries) {
            super(block, entries);
        }

        private class_2680 self() {
            return (class_2680) this;
        }

        public class_2248 method_26204() { // getBlock
            return owner;
        }

        public boolean method_27852(class_2248 block) { // isOf
            return owner == block;
        }

        public boolean method_26215() { // isAir
            return owner.getSettings().air;
        }

        public boolean method_26212(class_1922 world, class_2338 pos) { // isSolidBlock
            class_4973 p = owner.getSettings().solidBlock;
            return p != null ? p.test(self(), world, pos) : owner.collidable && isFullCube(world, pos);
        }

        public boolean isFullCube(class_1922 world, class_2338 pos) {
            return class_4970.isFullCube(getCollisionShape(world, pos));
        }

        public boolean isReplaceable() {
            return owner.getSettings().replaceable;
        }

        public int getLuminance() {
            if (luminance < 0) luminance = Math.max(0, Math.min(15, owner.getSettings().luminance.applyAsInt(self())));
            return luminance;
        }

        public class_265 getOutlineShape(class_1922 world, class_2338 pos) {
            return getOutlineShape(world, pos, class_3726.method_16194());
        }

        public class_265 getOutlineShape(class_1922 world, class_2338 pos, class_3726 context) {
            return owner.method_9530(self(), world, pos, context);
        }

        public class_265 getCollisionShape(class_1922 world, class_2338 pos) {
            return getCollisionShape(world, pos, class_3726.method_16194());
        }

        public class_265 getCollisionShape(class_1922 world, class_2338 pos, class_3726 context) {
            return owner.method_9549(self(), world, pos, context);
        }
    }

    /** Stand-in for net.minecraft.block.AbstractBlock$ContextPredicate. */
    @FunctionalInterface
    public interface class_4973 {
        boolean test(class_2680 state, class_1922 world, class_2338 pos);
    }
}
