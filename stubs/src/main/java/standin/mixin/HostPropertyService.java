// Stand-in host: the mixin library's global properties, a plain map.
package standin.mixin;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import org.spongepowered.asm.service.IGlobalPropertyService;
import org.spongepowered.asm.service.IPropertyKey;

public final class HostPropertyService implements IGlobalPropertyService {
    private record Key(String name) implements IPropertyKey {}

    private final Map<IPropertyKey, Object> values = new ConcurrentHashMap<>();

    @Override public IPropertyKey resolveKey(String name) { return new Key(name); }
    @SuppressWarnings("unchecked") @Override public <T> T getProperty(IPropertyKey key) { return (T) values.get(key); }
    @SuppressWarnings("unchecked") @Override public <T> T getProperty(IPropertyKey key, T def) { return (T) values.getOrDefault(key, def); }

    @Override
    public void setProperty(IPropertyKey key, Object value) {
        // A null value removes the key, since ConcurrentHashMap rejects nulls. Later reads of that
        // key then give null or the default.
        if (value == null) values.remove(key); else values.put(key, value);
    }

    @Override
    public String getPropertyString(IPropertyKey key, String def) {
        Object v = values.get(key);
        return v == null ? def : v.toString();
    }
}
