/*
 * Drives one animatronic mob on the server: each tick it decides whether any player is watching
 * it, freezes in place while watched, and otherwise lets its goals chase the target until it gets
 * close enough to start a jumpscare. The jumpscare pins the victim in front of the body for a
 * fixed number of ticks, tells the victim's client through a packet, then kills the victim and
 * starts a cooldown. Outside code can set the public night fields to take over movement, which
 * bypasses the watch freeze and the target selector. Character-specific extras (kitchen pots, door
 * banging, running sounds, Golden Freddy's teleporting) hang off the same tick.
 */
package com.ixvevan.horror.entity;

import com.ixvevan.horror.FnafHorror;
import com.ixvevan.horror.block.MapBlock;
import com.ixvevan.horror.item.FlashlightItem;
import com.ixvevan.horror.lobby.LobbyManager;
import com.ixvevan.horror.pizzeria.PizzeriaManager;
import com.ixvevan.horror.registry.ModBlocks;
import com.ixvevan.horror.registry.ModEntities;
import com.ixvevan.horror.registry.ModSounds;

import java.util.EnumSet;
import java.util.UUID;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1347;
import net.minecraft.class_1352;
import net.minecraft.class_1394;
import net.minecraft.class_1400;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2323;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2540;
import net.minecraft.class_2680;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_4048;
import net.minecraft.class_4050;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Shared behaviour for every animatronic. Animatronics only move while nobody
 * watches them and jumpscare a player they get close to.
 */
public class AnimatronicEntity extends class_1588 implements GeoEntity {

    /**
     * Sent only to the victim, with a payload of the entity id followed by the jumpscare length in
     * ticks, both as varints.
     */
    public static final class_2960 JUMPSCARE_PACKET = FnafHorror.id("jumpscare");

    /**
     * Tracked data flag so clients know the mob is held by a gaze; the movement animation reads it
     * to pause.
     */
    private static final class_2940<Boolean> FROZEN = class_2945.method_12791(AnimatronicEntity.class, class_2943.field_13323);

    private static final RawAnimation IDLE = RawAnimation.begin().thenLoop("idle");
    private static final RawAnimation WALK = RawAnimation.begin().thenLoop("walk");
    private static final RawAnimation ATTACK = RawAnimation.begin().thenPlay("attack");

    private static final int JUMPSCARE_TICKS = 24;
    /**
     * Cosine threshold for the look test: a dot product above 0.62 means the animatronic lies
     * within about 51.7 degrees of the player's view direction.
     */
    private static final double WATCH_COS = 0.62;

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    // --- jumpscare ---
    private int jumpscareTicks;
    /**
     * UUID rather than a player reference, so the victim is looked up again each jumpscare tick
     * and the jumpscare ends if that player is gone.
     */
    private UUID victim;
    /**
     * Ticks left before another jumpscare may start; set to 200 when a jumpscare ends and counted
     * down every server tick.
     */
    private int cooldown;
    private int servoTimer;
    /**
     * Golden Freddy's countdown to its next teleport behind the target; only counted down while it
     * is unwatched and has a huntable target.
     */
    private int teleportTimer = 100;
    private int stareTicks;
    /**
     * Yaw captured when the mob first becomes watched, so it keeps facing that way for as long as
     * it stays frozen.
     */
    private float frozenYaw;

    // --- night control ---
    public boolean nightControlled;
    /**
     * Set from outside while the mob is under night control: a live entity here is chased;
     * otherwise the mob walks to nightReturn, or stands still if that is also null.
     */
    public class_1309 nightChase;
    public class_243 nightReturn;
    /**
     * Shared repath countdown for both the chase and the return walk, so switching between them
     * keeps the remaining count.
     */
    private int nightRepath;

    @Override
    public class_4048 method_18377(class_4050 pose) {
        // Width is kept, but the hitbox height is capped at 1.9, so a tall model still fits
        // through low spaces; modelHeight keeps the uncapped value for placement.
        class_4048 dims = method_5864().method_18386();
        return class_4048.method_18385(dims.field_18067, Math.min(1.9f, dims.field_18068));
    }

    public float modelHeight() {
        return method_5864().method_18386().field_18068;
    }

    public AnimatronicEntity(class_1299<? extends class_1588> type, class_1937 world) {
        super(type, world);
        this.field_6194 = 10;
        // Recomputes the dimensions right away so the capped height applies from spawn.
        method_18382();
    }

    public static class_5132.class_5133 createAttributes() {
        return class_1588.method_26918()
                .method_26868(class_5134.field_23716, 100)
                .method_26868(class_5134.field_23719, 0.23)
                .method_26868(class_5134.field_23721, 0)
                .method_26868(class_5134.field_23717, 48)
                .method_26868(class_5134.field_23724, 8)
                .method_26868(class_5134.field_23718, 1);
    }

    // --- character soundscapes ---
    private int characterSoundTimer = 100;

    private void tickCharacterSounds(boolean watched) {
        // The timer starts at 100 and, once it runs out, resets to 20, so the checks below run
        // about once a second unless a branch sets a longer wait.
        if (--characterSoundTimer > 0) return;
        characterSoundTimer = 20;

        // Chica in the kitchen has a 1-in-4 chance per check; on a hit the next check waits 60 to
        // 179 ticks.
        if (method_5864() == ModEntities.CHICA && PizzeriaManager.inKitchen(method_37908(), method_24515()) && field_5974.method_43048(4) == 0) {
            method_37908().method_8396(null, method_24515(), ModSounds.KITCHEN_POTS, class_3419.field_15251, 1.0f, 0.9f + field_5974.method_43057() * 0.2f);
            characterSoundTimer = 60 + field_5974.method_43048(120);
        } else if (isFoxy() && !watched) {
            // A squared speed above 0.02 means more than about 0.14 blocks per tick; when a door
            // is also found, the bang's 40 to 79 tick wait replaces the run sound's 55.
            if (method_18798().method_37268() > 0.02) {
                method_5783(ModSounds.FOXY_RUN, 1.2f, 1.0f);
                characterSoundTimer = 55;
            }
            class_2338 door = closedSecurityDoorNear();
            if (door != null) {
                method_37908().method_8396(null, door, ModSounds.FOXY_BANG, class_3419.field_15251, 1.5f, 0.9f + field_5974.method_43057() * 0.2f);
                characterSoundTimer = 40 + field_5974.method_43048(40);
            }
        }
    }

    private class_2338 closedSecurityDoorNear() {
        // Scans the 5 by 2 by 5 box around the mob, 50 positions, from its feet level up one
        // block.
        for (class_2338 pos : class_2338.method_10097(method_24515().method_10069(-2, 0, -2), method_24515().method_10069(2, 1, 2))) {
            class_2680 state = method_37908().method_8320(pos);
            // A map block counts when its CLOSED property is true; a security door counts when its
            // open property is false.
            boolean mapDoor = state.method_26204() instanceof MapBlock && state.method_11654(MapBlock.CLOSED);
            if (mapDoor || (state.method_27852(ModBlocks.SECURITY_DOOR) && !state.method_11654(class_2323.field_10945))) {
                // The iterated position object is reused between steps, so an immutable copy is
                // returned.
                return pos.method_10062();
            }
        }
        return null;
    }

    private boolean isFoxy() {
        return method_5864() == ModEntities.FOXY;
    }

    private boolean isGolden() {
        return method_5864() == ModEntities.GOLDEN_FREDDY;
    }

    /** Held still by a player's gaze (synced to clients); not the engine's powder-snow isFrozen. */
    public boolean isFrozenInView() {
        return field_6011.method_12789(FROZEN);
    }

    @Override
    protected void method_5693() {
        super.method_5693();
        field_6011.method_12784(FROZEN, false);
    }

    @Override
    protected void method_5959() {
        // Lower numbers win; stalking at 1 outranks wandering at 6, so the mob only wanders when
        // it has no live target.
        field_6201.method_6277(0, new class_1347(this));
        field_6201.method_6277(1, new StalkGoal());
        field_6201.method_6277(6, new class_1394(this, 0.6) {
            @Override
            public boolean method_6264() {
                // Night-controlled bots never wander on their own.
                return !nightControlled && !isFrozenInView() && !isGolden() && jumpscareTicks == 0 && super.method_6264();
            }
        });
        // Players are picked as targets only outside night control and only when canHunt accepts
        // them.
        field_6185.method_6277(1, new class_1400<>(this, class_1657.class, 10, false, false,
                e -> !nightControlled && canHunt(e)));
    }

    private boolean canHunt(class_1309 target) {
        return target instanceof class_3222 player
                && !player.method_7337() && !player.method_7325() && !LobbyManager.isInLobby(player);
    }

    /**
     * True while any non-spectator player within 48 blocks looks at this
     * animatronic and has line of sight to it. It only counts as seen when it
     * is very close, standing in light, or caught in a lit flashlight's beam.
     */
    private boolean isWatched() {
        // Samples a point 60 percent up the model, and reads the light level at that point once
        // for all players.
        class_243 center = method_19538().method_1031(0, modelHeight() * 0.6, 0);
        int light = method_37908().method_22339(class_2338.method_49638(center));
        for (class_3222 player : ((class_3218) method_37908()).method_18456()) {
            // 48 * 48 = 2304, compared against the squared distance to avoid a square root.
            if (player.method_7325() || LobbyManager.isInLobby(player) || player.method_5858(this) > 48 * 48) {
                continue;
            }
            // Vector from the player's eyes to the sample point; the dot product with the unit
            // look vector divided by its length is the cosine of the angle between them.
            class_243 toPlayer = center.method_1020(player.method_33571());
            double len = toPlayer.method_1033();
            // A player whose eyes sit on the sample point would make the division blow up, so that
            // case simply counts as watching.
            if (len < 0.001) {
                return true;
            }
            // In the dark (light below 4) and beyond 3 blocks, the mob is only seen inside a lit
            // flashlight's tighter cone, cosine above 0.9 or about 25.8 degrees; the look and
            // line-of-sight checks below still apply either way.
            boolean visible = len < 3 || light >= 4
                    || FlashlightItem.litIn(player) != null && player.method_5828(1.0F).method_1026(toPlayer) / len > 0.9;
            if (visible && player.method_5828(1.0F).method_1026(toPlayer) / len > WATCH_COS
                    && player.method_6057(this)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (method_37908().field_9236) {
            return;
        }
        // The cooldown is counted down before the jumpscare branch, so it also drops while a
        // jumpscare runs, though it is only set when one ends.
        if (cooldown > 0) {
            cooldown--;
        }
        if (jumpscareTicks > 0) {
            tickJumpscare();
            return;
        }
        // While night-controlled, the bot chases nightChase or walks back to
        // nightReturn and ignores the watching freeze.
        if (nightControlled) {
            // Night control clears the freeze flag and the target every tick, so watching and the
            // target selector have no effect.
            field_6011.method_12778(FROZEN, false);
            method_5980(null);
            if (nightChase != null && nightChase.method_5805()) {
                method_5988().method_6226(nightChase, 40, 40);
                if (--nightRepath <= 0) {
                    nightRepath = 5;
                    // Repaths every 5 ticks; Foxy chases at speed 1.9, the others at 1.15.
                    method_5942().method_6335(nightChase, isFoxy() ? 1.9 : 1.15);
                }
            } else if (nightReturn != null) {
                if (--nightRepath <= 0) {
                    // The walk back repaths only every 20 ticks, since the goal point does not
                    // move.
                    nightRepath = 20;
                    method_5942().method_6337(nightReturn.field_1352, nightReturn.field_1351, nightReturn.field_1350, 1.0);
                }
            } else {
                method_5942().method_6340();
            }
            if (method_18798().method_37268() > 0.0001 && --servoTimer <= 0) {
                servoTimer = 20 + field_5974.method_43048(25);
                method_5783(ModSounds.SERVO, 0.7f, 0.85f + field_5974.method_43057() * 0.3f);
            }
            // The night bot still plays its character sounds.
            tickCharacterSounds(false);
            return;
        }

        boolean watched = isWatched();
        // FROZEN still holds last tick's value here, so frozenYaw is captured only on the tick the
        // mob becomes watched.
        if (watched && !isFrozenInView()) {
            frozenYaw = method_36454();
        }
        field_6011.method_12778(FROZEN, watched);

        if (watched) {
            method_5942().method_6340();
            // Lock the body in place, facing the way it froze.
            method_18800(0, method_18798().field_1351, 0);
            method_36456(frozenYaw);
            method_5636(frozenYaw);
            method_5847(frozenYaw);
        } else if (method_18798().method_37268() > 0.0001) {
            // Servo whine every so often while moving.
            if (--servoTimer <= 0) {
                servoTimer = 25 + field_5974.method_43048(30);
                method_5783(ModSounds.SERVO, 0.6f, 0.85f + field_5974.method_43057() * 0.3f);
            }
        }

        tickCharacterSounds(watched);

        // Golden Freddy's teleports run even while the later jumpscare check looks at the same
        // target.
        class_1309 target = method_5968();
        if (isGolden()) {
            tickGolden(target, watched);
        }

        // Jumpscare needs the mob unwatched, off cooldown and within 2.3 blocks, compared as 5.29
        // squared.
        if (!watched && cooldown == 0 && target instanceof class_3222 player
                && canHunt(player) && method_5858(player) < 2.3 * 2.3) {
            startJumpscare(player);
        }
    }

    // --- Golden Freddy ---
    private void tickGolden(class_1309 target, boolean watched) {
        if (watched) {
            // Stared at for over three seconds: relocate to a random spot far away.
            if (++stareTicks > 60) {
                stareTicks = 0;
                teleportAround(target, 18 + field_5974.method_43048(10), false);
            }
            return;
        }
        // Any unwatched tick resets the stare count, so the three seconds must be continuous.
        stareTicks = 0;

        if (target instanceof class_3222 player && canHunt(player) && --teleportTimer <= 0) {
            // Resets to 80 to 199 ticks before the spot is checked, so a failed teleport still
            // waits the full interval.
            teleportTimer = 80 + field_5974.method_43048(120);
            // Appear behind the player, right up close when already within 10 blocks.
            double dist = method_5858(player) < 10 * 10 ? 1.6 : 4 + field_5974.method_43048(4);
            teleportAround(player, dist, true);
        }
    }

    private void teleportAround(class_1309 anchor, double dist, boolean behind) {
        if (anchor == null) {
            return;
        }
        // Horizontal unit vector along the anchor's yaw with zero pitch; negated it points behind
        // the anchor.
        class_243 look = class_243.method_1030(0, anchor.method_36454());
        double angle = behind ? 0 : field_5974.method_43058() * Math.PI * 2;
        class_243 dir = behind
                ? look.method_1021(-1)
                : new class_243(Math.cos(angle), 0, Math.sin(angle));
        class_243 spot = anchor.method_19538().method_1019(dir.method_1021(dist));
        // Tries heights at the anchor's floor level first, then one above, one below, two above
        // and two below; if none has a solid block beneath and free space for the hitbox, the mob
        // stays where it is.
        for (int dy : new int[]{0, 1, -1, 2, -2}) {
            double y = Math.floor(anchor.method_23318()) + dy;
            class_2338 below = class_2338.method_49637(spot.field_1352, y - 1, spot.field_1350);
            if (method_37908().method_8320(below).method_26212(method_37908(), below)
                    && method_37908().method_8587(this, method_18377(method_18376())
                    .method_30231(spot.field_1352, y, spot.field_1350))) {
                // Face the anchor after teleporting.
                float yaw = (float) (class_3532.method_15349(anchor.method_23321() - spot.field_1350,
                        anchor.method_23317() - spot.field_1352) * (180 / Math.PI)) - 90;
                method_5859(spot.field_1352, y, spot.field_1350);
                method_36456(yaw);
                method_5847(yaw);
                method_5636(yaw);
                method_5783(ModSounds.STATIC, 0.8f, 0.8f + field_5974.method_43057() * 0.4f);
                return;
            }
        }
    }

    public boolean isJumpscaring() {
        return jumpscareTicks > 0;
    }

    public void startJumpscare(class_3222 player) {
        // jumpscareTicks being nonzero is what makes the main tick hand control to tickJumpscare.
        jumpscareTicks = JUMPSCARE_TICKS;
        victim = player.method_5667();
        method_5942().method_6340();
        // No clipping and no gravity while it holds the victim.
        field_5960 = true;
        method_5875(true);
        triggerAnim("attack", "attack");
        // Slow the victim to a halt for the length of the jumpscare.
        player.method_6092(new class_1293(class_1294.field_5909, 29, 10, false, false));
        // The jumpscare sound is played from the mob's position with the victim passed as the
        // excluded player, who gets the packet below instead.
        method_37908().method_43128(player, method_23317(), method_23318(), method_23321(),
                ModSounds.JUMPSCARE, class_3419.field_15251, 2.0f, 1.0f);

        class_2540 buf = PacketByteBufs.create();
        buf.method_10804(method_5628());
        buf.method_10804(JUMPSCARE_TICKS);
        ServerPlayNetworking.send(player, JUMPSCARE_PACKET, buf);
    }

    private void tickJumpscare() {
        // The victim is fetched by UUID each tick; if they have left or died, the jumpscare ends
        // with no damage.
        class_3222 player = victim == null ? null : (class_3222) method_37908().method_18470(victim);
        if (player == null || !player.method_5805()) {
            endJumpscare();
            return;
        }
        // Hold the body just in front of the victim, facing them.
        class_243 facing = class_243.method_1030(0, player.method_36454());
        class_243 spot = player.method_19538().method_1019(facing.method_1021(1.25));
        // Places the model so its top sits 14 percent of its height above the victim's eyes,
        // whatever the hitbox cap.
        double y = player.method_23320() - modelHeight() * 0.86;
        // The victim's yaw plus 180 turns the mob to face back toward the victim, who sits 1.25
        // blocks behind it along their own look direction.
        float yaw = player.method_36454() + 180;
        method_5859(spot.field_1352, y, spot.field_1350);
        method_36456(yaw);
        method_5636(yaw);
        method_5847(yaw);
        method_36457(0);
        // Pin the victim in place.
        player.method_18799(class_243.field_1353);
        player.field_6037 = true;

        // Started at 24, this reaches zero on the 24th call, when 1000 damage is dealt from this
        // mob as attacker.
        if (--jumpscareTicks == 0) {
            player.method_5643(method_48923().method_48812(this), 1000.0f);
            endJumpscare();
        }
    }

    private void endJumpscare() {
        jumpscareTicks = 0;
        victim = null;
        // 200 ticks, about ten seconds, before another jumpscare can start; clearing the target
        // also makes the selector pick again.
        cooldown = 200;
        field_5960 = false;
        method_5875(false);
        method_5980(null);
        // Steps 2.5 blocks back along its own yaw; as it still faces the victim, that moves it
        // away from them.
        class_243 back = class_243.method_1030(0, method_36454()).method_1021(-2.5);
        method_5859(method_23317() + back.field_1352, method_23318(), method_23321() + back.field_1350);
    }

    @Override
    public boolean method_5974(double distanceSquared) {
        // Never despawns.
        return false;
    }

    @Override
    public boolean method_5810() {
        // Cannot be pushed during a jumpscare.
        return jumpscareTicks == 0 && super.method_5810();
    }

    @Override
    protected class_3414 method_5994() {
        // A frozen animatronic stays silent; otherwise Freddy laughs on a 1-in-3 roll and all
        // others use the ambient sound.
        if (isFrozenInView()) {
            return null;
        }
        if (method_5864() == ModEntities.FREDDY && field_5974.method_43048(3) == 0) {
            return ModSounds.LAUGH;
        }
        return ModSounds.AMBIENT;
    }

    @Override
    public int method_5970() {
        // Ticks between ambient sound attempts.
        return 320;
    }

    @Override
    protected class_3414 method_6011(class_1282 source) {
        return ModSounds.HURT;
    }

    @Override
    protected class_3414 method_6002() {
        return ModSounds.DEATH;
    }

    @Override
    protected void method_5712(class_2338 pos, class_2680 state) {
        // Foxy's steps are louder, 0.9 against 0.7, with a pitch between 0.85 and 1.05.
        method_5783(ModSounds.STEP, isFoxy() ? 0.9f : 0.7f, 0.85f + field_5974.method_43057() * 0.2f);
    }

    /**
     * Chases the current target while not frozen; Golden Freddy never walks
     * after it.
     */
    private class StalkGoal extends class_1352 {
        private int repath;

        StalkGoal() {
            // Claims both move and look control, so lower-priority goals that need either cannot
            // run alongside it.
            method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
        }

        @Override
        public boolean method_6264() {
            class_1309 target = AnimatronicEntity.this.method_5968();
            return !nightControlled && target != null && target.method_5805() && jumpscareTicks == 0;
        }

        @Override
        public boolean method_6266() {
            // Keeps running under the same conditions it starts under; the frozen and Golden
            // checks are left to the tick so the goal stays active and resumes at once.
            return method_6264();
        }

        @Override
        public void method_6270() {
            AnimatronicEntity.this.method_5942().method_6340();
        }

        @Override
        public void method_6268() {
            class_1309 target = AnimatronicEntity.this.method_5968();
            if (target == null || isFrozenInView() || isGolden()) {
                AnimatronicEntity.this.method_5942().method_6340();
                return;
            }
            AnimatronicEntity.this.method_5988().method_6226(target, 20, 20);
            // repath starts at 0, so the first tick paths at once; after that it repaths every 8
            // ticks, with Foxy at 2.1 and the others at 1.05.
            if (--repath <= 0) {
                repath = 8;
                AnimatronicEntity.this.method_5942().method_6335(target, isFoxy() ? 2.1 : 1.05);
            }
        }
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(new AnimationController<>(this, "movement", 3, state -> {
            // A speed of 0 holds whatever pose the walk or idle loop was in, so a frozen mob looks
            // caught mid-step.
            state.getController().setAnimationSpeed(isFrozenInView() ? 0 : 1);
            return state.setAndContinue(state.isMoving() ? WALK : IDLE);
        }));
        // Never plays on its own; it only runs when startJumpscare triggers the animation named
        // attack on the controller named attack.
        controllers.add(new AnimationController<>(this, "attack", 1, state -> PlayState.STOP)
                .triggerableAnim("attack", ATTACK));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}
