// Stand-in host: the entry point; applies the mods' mixin configs, then runs the launcher from the transforming class loader.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import standin.mixin.MixinBoot;

public final class Main {
    private Main() {}

    public static void main(String[] args) throws Exception {
        List<String> configs = new ArrayList<>();
        Enumeration<URL> urls = Main.class.getClassLoader().getResources("fabric.mod.json");
        while (urls.hasMoreElements()) {
            try (var r = new InputStreamReader(urls.nextElement().openStream(), StandardCharsets.UTF_8)) {
                JsonObject mod = JsonParser.parseReader(r).getAsJsonObject();
                if (!mod.has("mixins")) continue;
                for (JsonElement e : mod.getAsJsonArray("mixins")) {
                    configs.add(e.isJsonObject() ? e.getAsJsonObject().get("config").getAsString() : e.getAsString());
                }
            }
        }
        ClassLoader game = MixinBoot.start(Main.class.getClassLoader(), configs);
        Thread.currentThread().setContextClassLoader(game);
        Object code = Class.forName("standin.Launcher", true, game).getMethod("run", String[].class, InputStream.class)
                .invoke(null, args, System.in);
        System.exit((Integer) code);
    }
}
