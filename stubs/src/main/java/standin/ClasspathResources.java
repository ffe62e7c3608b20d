// Stand-in host: a resource manager over the classpath's assets/ or data/ folders (directories and jars).
package standin;

import java.io.File;
import java.net.URL;
import java.util.Enumeration;
import java.util.Map;
import java.util.Optional;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import net.minecraft.class_2960;
import net.minecraft.class_3264;
import net.minecraft.class_3298;
import net.minecraft.class_3300;

public class ClasspathResources implements class_3300 {
    private final String root;
    private final ClassLoader loader;

    public ClasspathResources(class_3264 type) {
        this.root = type.directory;
        this.loader = Thread.currentThread().getContextClassLoader();
    }

    @Override
    public Optional<class_3298> method_14486(class_2960 id) {
        // Lookup goes through the context class loader alone, so only assets on the classpath are
        // found; the game also reads assets from enabled resource packs.
        URL url = loader.getResource(root + "/" + id.method_12836() + "/" + id.method_12832());
        return url == null ? Optional.empty() : Optional.of(new class_3298(url));
    }

    /** Every file under <root>/<ns>/<startingPath>/ whose id passes the predicate, ids as <ns>:<startingPath>/... */
    @Override
    public Map<class_2960, class_3298> method_14488(String startingPath, Predicate<class_2960> predicate) {
        Map<class_2960, class_3298> out = new TreeMap<>();
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            File f = new File(entry);
            try {
                if (f.isDirectory()) {
                    File[] namespaces = new File(f, root).listFiles(File::isDirectory);
                    if (namespaces == null) continue;
                    for (File ns : namespaces) walk(ns.getName(), new File(ns, startingPath), startingPath, predicate, out);
                } else if (f.isFile() && f.getName().endsWith(".jar")) {
                    try (JarFile jar = new JarFile(f)) {
                        for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                            String name = e.nextElement().getName();
                            String[] parts = name.split("/", 3);
                            if (parts.length == 3 && parts[0].equals(root) && parts[2].startsWith(startingPath + "/") && !name.endsWith("/")) {
                                add(parts[1], parts[2], predicate, out);
                            }
                        }
                    }
                }
            } catch (Exception ignored) {
                // an unreadable classpath entry holds no resources
            }
        }
        return out;
    }

    private void walk(String ns, File dir, String path, Predicate<class_2960> predicate, Map<class_2960, class_3298> out) {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            if (f.isDirectory()) walk(ns, f, path + "/" + f.getName(), predicate, out);
            else add(ns, path + "/" + f.getName(), predicate, out);
        }
    }

    private void add(String ns, String path, Predicate<class_2960> predicate, Map<class_2960, class_3298> out) {
        class_2960 id = new class_2960(ns, path);
        if (predicate.test(id)) method_14486(id).ifPresent(r -> out.put(id, r));
    }
}
