// Stand-in for Minecraft 1.20.1: net.minecraft.structure.StructureTemplateManager (reads data/<ns>/structures/<path>.nbt).
package net.minecraft;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import net.kyori.adventure.nbt.BinaryTagIO;

public class class_3485 {
    private final Map<class_2960, Optional<class_3499>> cache = new HashMap<>();

    public Optional<class_3499> method_15094(class_2960 id) { // getTemplate
        return cache.computeIfAbsent(id, k -> {
            String path = "data/" + k.method_12836() + "/structures/" + k.method_12832() + ".nbt";
            try (InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream(path)) {
                if (in == null) return Optional.empty();
                // Reads the file as is, with no data-version upgrade; Minecraft's reader runs old
                // structure files through the data fixer first.
                return Optional.of(new class_3499(BinaryTagIO.reader().read(in, BinaryTagIO.Compression.GZIP)));
            } catch (Exception e) {
                org.slf4j.LoggerFactory.getLogger("standin").error("Could not read structure {}", k, e);
                return Optional.empty();
            }
        });
    }
}
