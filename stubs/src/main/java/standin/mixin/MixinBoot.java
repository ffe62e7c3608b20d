// Stand-in host: starts sponge-mixin (as Fabric Loader does) and returns the class loader that applies the mixins.
package standin.mixin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

public final class MixinBoot {
    static volatile MixinClassLoader loader;

    private MixinBoot() {}

    private static List<JsonObject> mods;

    /** Every fabric.mod.json the loader sees, read once: the mixin configs, the launcher's entrypoints and the title screen share it. */
    public static synchronized List<JsonObject> mods(ClassLoader from) throws IOException {
        if (mods != null) return mods;
        List<JsonObject> read = new ArrayList<>();
        Enumeration<URL> urls = from.getResources("fabric.mod.json");
        while (urls.hasMoreElements()) {
            try (var r = new InputStreamReader(urls.nextElement().openStream(), StandardCharsets.UTF_8)) {
                read.add(JsonParser.parseReader(r).getAsJsonObject());
            }
        }
        return mods = List.copyOf(read);
    }

    /** The "mixins" configs of every fabric.mod.json. */
    public static List<String> configs(ClassLoader from) throws IOException {
        List<String> configs = new ArrayList<>();
        for (JsonObject mod : mods(from)) {
            if (!mod.has("mixins")) continue;
            for (JsonElement e : mod.getAsJsonArray("mixins")) {
                configs.add(e.isJsonObject() ? e.getAsJsonObject().get("config").getAsString() : e.getAsString());
            }
        }
        return configs;
    }

    /** Once per JVM: the library can be bootstrapped only once; a second call returns the first loader. */
    public static ClassLoader start(ClassLoader parent, List<String> configs) {
        return boot(new MixinClassLoader(parent, false), configs);
    }

    static synchronized ClassLoader boot(MixinClassLoader l, List<String> configs) {
        if (loader != null) return loader;
        loader = l;
        MixinBootstrap.init();
        for (String config : configs) Mixins.addConfiguration(config);
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        HostMixinService.phases.accept(MixinEnvironment.Phase.INIT);
        HostMixinService.phases.accept(MixinEnvironment.Phase.DEFAULT);
        l.transformer = HostMixinService.factory.createTransformer();
        return l;
    }
}
