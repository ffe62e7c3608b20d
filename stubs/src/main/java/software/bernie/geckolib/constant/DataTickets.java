// Stand-in for GeckoLib: constant.DataTickets.
package software.bernie.geckolib.constant;

import software.bernie.geckolib.core.object.DataTicket;
import software.bernie.geckolib.model.data.EntityModelData;

/**
 * Holds only one of GeckoLib's tickets.
 */
public final class DataTickets {
    private DataTickets() {}

    public static final DataTicket<EntityModelData> ENTITY_MODEL_DATA = new DataTicket<>("entity_model_data", EntityModelData.class);
}
