// Stand-in for Fabric API: ResourceManagerHelper, the reload listeners of one resource type (run by the host).
package net.fabricmc.fabric.api.resource;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import net.minecraft.class_3264;
import net.minecraft.class_4013;

public final class ResourceManagerHelper {
    private static final Map<class_3264, ResourceManagerHelper> HELPERS = new EnumMap<>(class_3264.class);
    private final List<IdentifiableResourceReloadListener> listeners = new CopyOnWriteArrayList<>();

    private ResourceManagerHelper() {}

    public static synchronized ResourceManagerHelper get(class_3264 type) {
        return HELPERS.computeIfAbsent(type, t -> new ResourceManagerHelper());
    }

    public void registerReloadListener(IdentifiableResourceReloadListener listener) {
        for (IdentifiableResourceReloadListener l : listeners)
            if (l.getFabricId().equals(listener.getFabricId()))
                throw new IllegalStateException("Reload listener " + listener.getFabricId() + " registered twice");
        listeners.add(listener);
    }

    /** Host view: the synchronous listeners in registration order; the host calls method_14491 on each. */
    public List<class_4013> standinListeners() {
        List<class_4013> out = new ArrayList<>();
        for (IdentifiableResourceReloadListener l : listeners) if (l instanceof class_4013 sync) out.add(sync);
        return out;
    }
}
