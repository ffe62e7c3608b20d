// Stand-in host: the entry point; applies the mods' mixin configs, then runs the launcher from the transforming class loader.
package standin;

import java.io.InputStream;
import standin.mixin.MixinBoot;

public final class Main {
    private Main() {}

    public static void main(String[] args) throws Exception {
        ClassLoader game = MixinBoot.start(Main.class.getClassLoader(), MixinBoot.configs(Main.class.getClassLoader()));
        Thread.currentThread().setContextClassLoader(game);
        Object code = Class.forName("standin.Launcher", true, game).getMethod("run", String[].class, InputStream.class)
                .invoke(null, args, System.in);
        System.exit((Integer) code);
    }
}
