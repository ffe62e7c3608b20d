// Stand-in for GeckoLib: core.object.DataTicket (a typed key for data carried by an AnimationState).
package software.bernie.geckolib.core.object;

public final class DataTicket<D> {
    private final String id;
    private final Class<? extends D> type;

    public DataTicket(String id, Class<? extends D> type) {
        this.id = id;
        this.type = type;
    }

    public String id() { return id; }
    public Class<? extends D> objectType() { return type; }
}
