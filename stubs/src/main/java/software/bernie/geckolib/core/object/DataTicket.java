// Stand-in for GeckoLib: core.object.DataTicket (a typed key for data carried by an AnimationState).
package software.bernie.geckolib.core.object;

public final class DataTicket<D> {
    public DataTicket(String id, Class<? extends D> type) {
    }
}
