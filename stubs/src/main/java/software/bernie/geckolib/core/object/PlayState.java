// Stand-in for GeckoLib: core.object.PlayState (a controller handler's answer).
package software.bernie.geckolib.core.object;

public enum PlayState {
    CONTINUE, STOP
}
