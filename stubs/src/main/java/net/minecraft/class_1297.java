// Stand-in for Minecraft 1.20.1: net.minecraft.entity.Entity.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_1297  {
    public boolean field_5960; // noClip
    public class_5819 field_5974; // random
    public float field_5982; // prevYaw
    public float field_6004; // prevPitch
    public class_2945 field_6011; // dataTracker
    public float field_6017; // fallDistance
    public boolean field_6037; // velocityModified
    public void method_5636(float p0) { throw new UnsupportedOperationException(); } // setBodyYaw
    public boolean method_5643(class_1282 p0, float p1) { throw new UnsupportedOperationException(); } // damage
    public void method_5648(boolean p0) { throw new UnsupportedOperationException(); } // setInvisible
    public MinecraftServer method_5682() { throw new UnsupportedOperationException(); } // getServer
    public void method_5693() { throw new UnsupportedOperationException(); } // initDataTracker
    public double method_5707(class_243 p0) { throw new UnsupportedOperationException(); } // squaredDistanceTo
    public void method_5712(class_2338 p0, class_2680 p1) { throw new UnsupportedOperationException(); } // playStepSound
    public boolean method_5715() { throw new UnsupportedOperationException(); } // isSneaking
    public float method_5751() { throw new UnsupportedOperationException(); } // getStandingEyeHeight
    public void method_5773() { throw new UnsupportedOperationException(); } // tick
    public void method_5783(class_3414 p0, float p1, float p2) { throw new UnsupportedOperationException(); } // playSound
    public float method_5791() { throw new UnsupportedOperationException(); } // getHeadYaw
    public boolean method_5805() { throw new UnsupportedOperationException(); } // isAlive
    public void method_5808(double p0, double p1, double p2, float p3, float p4) { throw new UnsupportedOperationException(); } // refreshPositionAndAngles
    public boolean method_5810() { throw new UnsupportedOperationException(); } // isPushable
    public class_243 method_5828(float p0) { throw new UnsupportedOperationException(); } // getRotationVec
    public void method_5847(float p0) { throw new UnsupportedOperationException(); } // setHeadYaw
    public double method_5858(class_1297 p0) { throw new UnsupportedOperationException(); } // squaredDistanceTo
    public void method_5859(double p0, double p1, double p2) { throw new UnsupportedOperationException(); } // requestTeleport
    public class_1299 method_5864() { throw new UnsupportedOperationException(); } // getType
    public void method_5875(boolean p0) { throw new UnsupportedOperationException(); } // setNoGravity
    public boolean method_7325() { throw new UnsupportedOperationException(); } // isSpectator
    public float method_17682() { throw new UnsupportedOperationException(); } // getHeight
    public class_4050 method_18376() { throw new UnsupportedOperationException(); } // getPose
    public class_4048 method_18377(class_4050 p0) { throw new UnsupportedOperationException(); } // getDimensions
    public void method_18382() { throw new UnsupportedOperationException(); } // calculateDimensions
    public class_243 method_18798() { throw new UnsupportedOperationException(); } // getVelocity
    public void method_18799(class_243 p0) { throw new UnsupportedOperationException(); } // setVelocity
    public void method_18800(double p0, double p1, double p2) { throw new UnsupportedOperationException(); } // setVelocity
    public class_243 method_19538() { throw new UnsupportedOperationException(); } // getPos
    public double method_23317() { throw new UnsupportedOperationException(); } // getX
    public double method_23318() { throw new UnsupportedOperationException(); } // getY
    public double method_23320() { throw new UnsupportedOperationException(); } // getEyeY
    public double method_23321() { throw new UnsupportedOperationException(); } // getZ
    public void method_31472() { throw new UnsupportedOperationException(); } // discard
    public boolean method_31481() { throw new UnsupportedOperationException(); } // isRemoved
    public boolean method_32314() { throw new UnsupportedOperationException(); } // isFrozen
    public class_243 method_33571() { throw new UnsupportedOperationException(); } // getEyePos
    public float method_36454() { throw new UnsupportedOperationException(); } // getYaw
    public float method_36455() { throw new UnsupportedOperationException(); } // getPitch
    public void method_36456(float p0) { throw new UnsupportedOperationException(); } // setYaw
    public void method_36457(float p0) { throw new UnsupportedOperationException(); } // setPitch
    public class_1937 method_37908() { throw new UnsupportedOperationException(); } // getWorld
    public class_8109 method_48923() { throw new UnsupportedOperationException(); } // getDamageSources
}
