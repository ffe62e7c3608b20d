// Stand-in for Minecraft 1.20.1: net.minecraft.entity.Entity.
package net.minecraft;

import java.util.UUID;
import net.minecraft.server.MinecraftServer;

public class class_1297 {
    private static int nextId = 1;
    private final class_1299<?> type;
    private class_1937 world;
    private final int id = nextId++;
    protected UUID uuid = UUID.randomUUID();
    private double x, y, z;
    private float yaw, pitch, headYaw;
    private class_243 velocity = class_243.field_1353;
    private class_4048 dimensions;
    private boolean removed, noGravity, sneaking;
    public boolean field_5960; // noClip
    public class_5819 field_5974 = class_5819.method_43047(); // random
    public float field_5982; // prevYaw
    public float field_6004; // prevPitch
    public class_2945 field_6011 = new class_2945(); // dataTracker
    public float field_6017; // fallDistance
    public boolean field_6037; // velocityModified
    public int age;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
        if (world != null) field_5974 = class_5819.create(world.field_9229.method_43048(Integer.MAX_VALUE)); // repeatable with the world
        this.dimensions = type.method_18386();
        method_5693();
    }

    protected void method_5693() {} // initDataTracker

    public void method_5773() { // tick
        age++;
        field_5982 = yaw;
        field_6004 = pitch;
        // Gravity and movement happen in this stub's base tick, without drag, while Minecraft's
        // Entity.tick only runs baseTick and leaves motion to subclasses.
        if (!noGravity && !(this instanceof class_1657) && world.method_8587(this, getBoundingBox().offset(0, -0.05, 0))) {
            velocity = velocity.method_1031(0, -0.08, 0);
        }
        if (velocity.method_1033() > 1.0E-4) move(velocity);
    }

    /** Moves by the offset axis by axis, stopping an axis where the box would hit a block's collision. */
    public void move(class_243 delta) {
        double dx = delta.field_1352, dy = delta.field_1351, dz = delta.field_1350;
        // A blocked axis drops its whole offset here, while Minecraft moves up to the contact
        // point and can step up ledges.
        if (!field_5960 && !world.method_8587(this, getBoundingBox().offset(0, dy, 0))) dy = 0;
        if (!field_5960 && !world.method_8587(this, getBoundingBox().offset(dx, dy, 0))) dx = 0;
        if (!field_5960 && !world.method_8587(this, getBoundingBox().offset(dx, dy, dz))) dz = 0;
        if (dy == 0 && delta.field_1351 < 0) {
            velocity = new class_243(velocity.field_1352, 0, velocity.field_1350);
            field_6017 = 0;
        }
        setPosition(x + dx, y + dy, z + dz);
    }

    public class_238 getBoundingBox() {
        return dimensions.method_30231(x, y, z);
    }

    public void setPosition(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void setWorld(class_1937 world) {
        this.world = world;
    }

    public void method_5636(float yaw) {} // setBodyYaw

    public boolean method_5643(class_1282 source, float amount) { return false; } // damage

    /**
     * Ignored here, while Minecraft sets the entity's invisible flag.
     */
    public void method_5648(boolean invisible) {} // setInvisible

    public MinecraftServer method_5682() { return world.method_8503(); } // getServer

    public double method_5707(class_243 v) { return method_19538().method_1025(v); } // squaredDistanceTo

    /**
     * Empty here, while Minecraft plays the block's step sound.
     */
    protected void method_5712(class_2338 pos, class_2680 state) {} // playStepSound

    public boolean method_5715() { return sneaking; } // isSneaking
    public void setSneaking(boolean sneaking) { this.sneaking = sneaking; }

    public float method_5751() { return dimensions.field_18068 * 0.85f; } // getStandingEyeHeight

    public void method_5783(class_3414 sound, float volume, float pitch) { // playSound
        world.method_43128(null, x, y, z, sound, soundCategory(), volume, pitch);
    }

    protected class_3419 soundCategory() { return class_3419.field_15250; }

    public float method_5791() { return headYaw; } // getHeadYaw
    public void method_5847(float yaw) { headYaw = yaw; } // setHeadYaw

    public boolean method_5805() { return !removed; } // isAlive

    public void method_5808(double x, double y, double z, float yaw, float pitch) { // refreshPositionAndAngles
        setPosition(x, y, z);
        method_36456(yaw);
        method_36457(pitch);
        field_5982 = yaw;
        field_6004 = pitch;
    }

    public boolean method_5810() { return false; } // isPushable

    public class_243 method_5828(float tickDelta) { return class_243.method_1030(pitch, yaw); } // getRotationVec

    public double method_5858(class_1297 other) { return method_19538().method_1025(other.method_19538()); } // squaredDistanceTo

    public void method_5859(double x, double y, double z) { setPosition(x, y, z); } // requestTeleport

    public class_1299<?> method_5864() { return type; } // getType

    public void method_5875(boolean noGravity) { this.noGravity = noGravity; } // setNoGravity

    public boolean method_7325() { return false; } // isSpectator

    public float method_17682() { return dimensions.field_18068; } // getHeight
    public float getWidth() { return dimensions.field_18067; }

    public class_4050 method_18376() { return class_4050.field_18076; } // getPose

    public class_4048 method_18377(class_4050 pose) { return type.method_18386(); } // getDimensions

    public void method_18382() { dimensions = method_18377(method_18376()); } // calculateDimensions

    public class_243 method_18798() { return velocity; } // getVelocity
    public void method_18799(class_243 v) { velocity = v; } // setVelocity
    public void method_18800(double x, double y, double z) { velocity = new class_243(x, y, z); } // setVelocity

    public class_243 method_19538() { return new class_243(x, y, z); } // getPos
    public double method_23317() { return x; } // getX
    public double method_23318() { return y; } // getY
    public double method_23320() { return y + method_5751(); } // getEyeY
    public double method_23321() { return z; } // getZ
    public class_243 method_33571() { return new class_243(x, method_23320(), z); } // getEyePos

    public void method_31472() { // discard
        removed = true;
        world.removeEntity(this);
    }

    public boolean method_31481() { return removed; } // isRemoved
    public void unsetRemoved() { removed = false; }

    /**
     * Always false in this stub, while Minecraft reports frozen once the entity's frozen ticks
     * reach its freeze threshold.
     */
    public boolean method_32314() { return false; } // isFrozen

    public float method_36454() { return yaw; } // getYaw
    public float method_36455() { return pitch; } // getPitch
    public void method_36456(float yaw) { this.yaw = yaw; } // setYaw
    /**
     * Clamped to -90..90 here, while Minecraft's setter keeps any finite pitch as given.
     */
    public void method_36457(float pitch) { this.pitch = Math.max(-90, Math.min(90, pitch)); } // setPitch

    public class_1937 method_37908() { return world; } // getWorld

    public class_8109 method_48923() { return new class_8109(); } // getDamageSources

    /**
     * A custom name is never consulted here, unlike Minecraft.
     */
    public class_2561 method_5477() { // getName
        class_2960 id = class_7923.field_41177.method_10221(type);
        return class_2561.method_43471(id == null ? "entity" : "entity." + id.method_12836() + "." + id.method_12832());
    }

    public int method_5628() { return id; } // getId

    public UUID method_5667() { return uuid; } // getUuid

    public class_2338 method_24515() { return class_2338.method_49637(x, y, z); } // getBlockPos
}
