/*
 * Cancels a method of class_757 at its head whenever a night is active or the entity returned by
 * method_1560 is not the client's player. Cancelling at HEAD skips the whole method body, not just
 * part of it.
 */
package com.ixvevan.horror.client.mixin;

import com.ixvevan.horror.client.night.NightClient;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_757;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Hide the first-person hand during a night or while viewing through another entity. */
@Environment(EnvType.CLIENT)
@Mixin(class_757.class)
public abstract class GameRendererMixin {

    @Inject(method = "method_3172", at = @At("HEAD"), cancellable = true)
    private void fnaf$hideHand(class_4587 matrices, class_4184 camera, float tickDelta, CallbackInfo ci) {
        class_310 mc = class_310.method_1551();
        // CameraScreen sets the view entity to its armor stand, so either condition alone is
        // enough to skip the draw.
        if (NightClient.active || mc.method_1560() != mc.field_1724) {
            ci.cancel();
        }
    }
}
