// Stand-in host: starts sponge-mixin (as Fabric Loader does) and returns the class loader that applies the mixins.
package standin.mixin;

import java.util.List;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

public final class MixinBoot {
    static volatile MixinClassLoader loader;

    private MixinBoot() {}

    /** Once per JVM: the library can be bootstrapped only once; a second call returns the first loader. */
    public static synchronized ClassLoader start(ClassLoader parent, List<String> configs) {
        if (loader != null) return loader;
        MixinClassLoader l = new MixinClassLoader(parent);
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
