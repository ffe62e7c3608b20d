// Stand-in for Fabric API: client.model.loading.v1.ModelLoadingPlugin (run on every model load to add resolvers).
package net.fabricmc.fabric.api.client.model.loading.v1;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import net.fabricmc.fabric.api.event.Event;

@FunctionalInterface
public interface ModelLoadingPlugin {
    List<ModelLoadingPlugin> PLUGINS = new CopyOnWriteArrayList<>();

    static void register(ModelLoadingPlugin plugin) { PLUGINS.add(plugin); }

    void onInitializeModelLoader(Context pluginContext);

    interface Context {
        /** Resolvers are asked in order; the invoker answers with the first non-null model. */
        Event<ModelResolver> resolveModel();
    }

    /** A fresh context for one model load. */
    static Context newContext() {
        Event<ModelResolver> resolvers = new Event<>(list -> context -> {
            for (ModelResolver r : list) {
                var model = r.resolveModel(context);
                if (model != null) return model;
            }
            return null;
        });
        return () -> resolvers;
    }
}
