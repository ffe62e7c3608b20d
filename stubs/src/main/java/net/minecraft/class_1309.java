// Stand-in for Minecraft 1.20.1: net.minecraft.entity.LivingEntity.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;

public class class_1309 extends class_1297 {
    private final class_5132 attributes;
    private final Map<class_1291, class_1293> effects = new HashMap<>();
    private float health;

    public class_1309(class_1299<?> type, class_1937 world) {
        super(type, world);
        class_5132.class_5133 builder = FabricDefaultAttributeRegistry.lookup(type);
        attributes = (builder != null ? builder : new class_5132.class_5133()).build();
        health = getMaxHealth();
    }

    public double getAttributeValue(class_1320 attribute) { return attributes.getValue(attribute); }
    public float getMaxHealth() { return (float) getAttributeValue(class_5134.field_23716); }
    public float getHealth() { return health; }

    @Override
    public void method_5773() { // tick
        super.method_5773();
        effects.values().removeIf(e -> --e.duration <= 0);
        // A frozen (powder-snow) entity takes a point of freeze damage every 40 ticks, as in the game.
        if (!method_37908().field_9236 && age % 40 == 0 && method_32314()) method_5643(new class_1282("freeze", null), 1);
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) { // damage
        if (method_37908().field_9236 || health <= 0 || method_31481()) return false;
        // Health drops by the full amount here, with none of the armor, resistance or
        // invulnerability ticks that Minecraft applies.
        health = Math.max(0, health - amount);
        if (health <= 0) {
            class_3414 death = method_6002();
            if (death != null) method_5783(death, 1, 1);
            onDeath(source);
        } else {
            class_3414 hurt = method_6011(source);
            if (hurt != null) method_5783(hurt, 1, 1);
        }
        return true;
    }

    protected void onDeath(class_1282 source) {
        ServerLivingEntityEvents.AFTER_DEATH.invoker().afterDeath(this, source);
        // Non-players are discarded at once here, while Minecraft keeps a dead entity through its
        // death animation before removing it.
        if (!(this instanceof class_1657)) method_31472();
    }

    @Override
    public boolean method_5805() { return health > 0 && !method_31481(); } // isAlive

    @Override
    public boolean method_5810() { return method_5805(); } // isPushable

    protected class_3414 method_6002() { return null; } // getDeathSound
    protected class_3414 method_6011(class_1282 source) { return null; } // getHurtSound

    public class_1799 method_5998(class_1268 hand) { // getStackInHand
        return hand == class_1268.field_5808 ? method_6047() : method_6079();
    }

    /**
     * Both hands are always empty in this stub, unlike Minecraft, which returns the equipped
     * stack.
     */
    public class_1799 method_6047() { return class_1799.field_8037; } // getMainHandStack
    public class_1799 method_6079() { return class_1799.field_8037; } // getOffHandStack

    /** Clear view from this entity's eyes to the other's eyes (block collision shapes in between). */
    public boolean method_6057(class_1297 other) { // canSee
        if (other.method_37908() != method_37908()) return false;
        class_243 from = method_33571(), to = other.method_33571();
        if (from.method_1022(to) > 128) return false;
        return method_37908().method_17742(new class_3959(from, to, class_3959.class_3960.field_17558,
                class_3959.class_242.field_1348, this)).method_17783() == class_239.class_240.field_1333;
    }

    public boolean method_6059(class_1291 effect) { return effects.containsKey(effect); } // hasStatusEffect

    public boolean method_6092(class_1293 effect) { // addStatusEffect
        // Replaces any effect of that type outright, while Minecraft upgrades or keeps the
        // existing instance.
        effects.put(effect.type, effect);
        return true;
    }
}
