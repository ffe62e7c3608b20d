// Stand-in for GeckoLib: core.animation.AnimationController (picks and times the animation of one channel).
package software.bernie.geckolib.core.animation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.ToDoubleFunction;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.object.PlayState;

public class AnimationController<T extends GeoAnimatable> {
    @FunctionalInterface
    public interface AnimationStateHandler<A extends GeoAnimatable> {
        PlayState handle(AnimationState<A> state);
    }

    private final String name;
    private final AnimationStateHandler<T> handler;
    private final Map<String, RawAnimation> triggerable = new HashMap<>();
    private double speed = 1;
    private RawAnimation current, triggered;
    private int stage;
    private double stageTicks, lastTick = Double.NaN;

    public AnimationController(T animatable, String name, int transitionTicks, AnimationStateHandler<T> handler) {
        this.name = name;
        this.handler = handler;
    }

    public String getName() { return name; }

    public AnimationController<T> triggerableAnim(String animName, RawAnimation animation) {
        triggerable.put(animName, animation);
        return this;
    }

    public void setAnimationSpeed(double speed) { this.speed = speed; }

    /** Plays a registered triggerable animation from its start, ahead of whatever the handler asks for. */
    public boolean tryTriggerAnimation(String animName) {
        RawAnimation animation = triggerable.get(animName);
        if (animation == null) return false;
        triggered = animation;
        start(animation);
        lastTick = Double.NaN; // time before the trigger does not count toward it
        return true;
    }

    /** Starts the animation unless it is already the current one. */
    public void setAnimation(RawAnimation animation) {
        if (animation != current) start(animation);
    }

    private void start(RawAnimation animation) {
        current = animation;
        stage = 0;
        stageTicks = 0;
    }

    /** One frame at game time tick: asks the handler (unless a triggered animation plays), then advances time. lengthTicks gives an animation's length. */
    public void process(AnimationState<T> state, double tick, ToDoubleFunction<String> lengthTicks) {
        double dt = Double.isNaN(lastTick) ? 0 : Math.max(0, tick - lastTick);
        lastTick = tick;
        state.setController(this);
        if (triggered == null && handler.handle(state) == PlayState.STOP) {
            current = null;
            return;
        }
        if (current == null || current.getAnimationStages().isEmpty()) return;
        stageTicks += dt * speed;
        List<RawAnimation.Stage> stages = current.getAnimationStages();
        RawAnimation.Stage s = stages.get(stage);
        if (s.loop() || stageTicks < lengthTicks.applyAsDouble(s.animationName())) return;
        if (stage + 1 < stages.size()) {
            stage++;
            stageTicks = 0;
        } else if (triggered != null) {
            triggered = null;
            current = null;
        }
    }
}
