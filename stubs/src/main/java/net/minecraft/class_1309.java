// Stand-in for Minecraft 1.20.1: net.minecraft.entity.LivingEntity.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_1309 extends class_1297 {
    public class_1799 method_5998(class_1268 p0) { throw new UnsupportedOperationException(); } // getStackInHand
    public class_3414 method_6002() { throw new UnsupportedOperationException(); } // getDeathSound
    public class_3414 method_6011(class_1282 p0) { throw new UnsupportedOperationException(); } // getHurtSound
    public class_1799 method_6047() { throw new UnsupportedOperationException(); } // getMainHandStack
    public boolean method_6057(class_1297 p0) { throw new UnsupportedOperationException(); } // canSee
    public boolean method_6059(class_1291 p0) { throw new UnsupportedOperationException(); } // hasStatusEffect
    public class_1799 method_6079() { throw new UnsupportedOperationException(); } // getOffHandStack
    public boolean method_6092(class_1293 p0) { throw new UnsupportedOperationException(); } // addStatusEffect
}
