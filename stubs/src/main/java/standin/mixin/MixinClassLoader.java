// Stand-in host: child-first class loader over the classpath that passes every game and mod class through the mixin transformer.
package standin.mixin;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.security.CodeSource;
import java.security.ProtectionDomain;
import java.security.cert.Certificate;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class MixinClassLoader extends ClassLoader {
    static { registerAsParallelCapable(); }

    private static final String[] PARENT_FIRST = {"java.", "javax.", "jdk.", "sun.", "com.sun.", "org.spongepowered.",
        "org.objectweb.asm.", "org.slf4j.", "com.google.", "org.lwjgl.", "org.joml.", "net.kyori.", "org.junit.",
        "org.opentest4j.", "org.apiguardian.", "standin.mixin."};

    private final ClassLoader parent;
    private final URLClassLoader path;
    private final Map<String, ProtectionDomain> domains = new ConcurrentHashMap<>();
    volatile IMixinTransformer transformer;
    /** Made by the JVM as its system class loader (-Djava.system.class.loader=standin.mixin.MixinClassLoader, as the tests run):
     *  the classpath's mixin configs are applied from the first class it defines on. */
    private volatile boolean bootPending;

    public MixinClassLoader(ClassLoader parent) {
        this(parent, true);
    }

    MixinClassLoader(ClassLoader parent, boolean system) {
        super("standin-mixin", parent);
        this.bootPending = system;
        this.parent = parent;
        this.path = new URLClassLoader(classpath(), null);
    }

    /** The entries of java.class.path (a manifest-only jar's Class-Path is followed too). */
    private static URL[] classpath() {
        Set<URL> urls = new LinkedHashSet<>();
        for (String entry : System.getProperty("java.class.path", "").split(File.pathSeparator)) {
            if (entry.isEmpty()) continue;
            try {
                urls.add(new File(entry).toURI().toURL());
            } catch (MalformedURLException ignored) {
                // not a usable entry
            }
        }
        return urls.toArray(new URL[0]);
    }

    private void boot() {
        bootPending = false;
        try {
            MixinBoot.boot(this, MixinBoot.configs(this));
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read the mixin configs", e);
        }
    }

    private static boolean parentFirst(String name) {
        for (String p : PARENT_FIRST) if (name.startsWith(p)) return true;
        return false;
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        synchronized (getClassLoadingLock(name)) {
            Class<?> c = findLoadedClass(name);
            if (c == null && bootPending && !parentFirst(name)) boot();
            // Names that match none of the PARENT_FIRST prefixes are looked up on this loader's
            // own classpath before the parent is asked. That is unlike java.lang.ClassLoader's
            // default loadClass, which delegates to the parent first. As a result, a game or mod
            // class gets its own copy in this loader and can pass through the mixin transformer.
            if (c == null) c = parentFirst(name) ? parent.loadClass(name) : findClass(name);
            if (resolve) resolveClass(c);
            return c;
        }
    }

    @Override
    protected Class<?> findClass(String name) throws ClassNotFoundException {
        String file = name.replace('.', '/') + ".class";
        URL url = path.findResource(file);
        if (url == null) {
            url = parent.getResource(file);
            if (url != null && "jrt".equals(url.getProtocol())) return parent.loadClass(name);
        }
        byte[] bytes = null;
        if (url != null) {
            try (InputStream in = url.openStream()) {
                bytes = in.readAllBytes();
            } catch (IOException e) {
                throw new ClassNotFoundException(name, e);
            }
        }
        IMixinTransformer t = transformer;
        if (t != null) bytes = t.transformClassBytes(name, name, bytes);
        if (bytes == null) return parent.loadClass(name);
        int dot = name.lastIndexOf('.');
        if (dot > 0 && getDefinedPackage(name.substring(0, dot)) == null) {
            try {
                definePackage(name.substring(0, dot), null, null, null, null, null, null, null);
            } catch (IllegalArgumentException ignored) {
                // defined meanwhile by another thread
            }
        }
        return defineClass(name, bytes, 0, bytes.length, url == null ? null : domain(url, file));
    }

    /** One protection domain for each classpath entry (directory or jar) the class came from. */
    private ProtectionDomain domain(URL url, String file) {
        String s = url.toString();
        String location = s.startsWith("jar:") && s.contains("!/") ? s.substring(4, s.indexOf("!/"))
            : s.endsWith(file) ? s.substring(0, s.length() - file.length()) : s;
        return domains.computeIfAbsent(location, loc -> {
            try {
                return new ProtectionDomain(new CodeSource(new URL(loc), (Certificate[]) null), null, this, null);
            } catch (MalformedURLException e) {
                return new ProtectionDomain(null, null, this, null);
            }
        });
    }

    @Override
    public URL getResource(String name) {
        // Resources are looked up on this loader's own classpath first and only then on the
        // parent. This is the reverse of java.lang.ClassLoader.getResource, which asks the parent
        // first.
        URL url = path.findResource(name);
        return url != null ? url : parent.getResource(name);
    }

    @Override
    public Enumeration<URL> getResources(String name) throws IOException {
        Map<String, URL> all = new LinkedHashMap<>();
        for (Enumeration<URL> e = path.findResources(name); e.hasMoreElements(); ) {
            URL u = e.nextElement();
            all.putIfAbsent(u.toExternalForm(), u);
        }
        for (Enumeration<URL> e = parent.getResources(name); e.hasMoreElements(); ) {
            URL u = e.nextElement();
            all.putIfAbsent(u.toExternalForm(), u);
        }
        return Collections.enumeration(all.values());
    }

    @Override protected URL findResource(String name) { return path.findResource(name); }
    @Override protected Enumeration<URL> findResources(String name) throws IOException { return path.findResources(name); }
}
