// Stand-in for the config library's registry: one holder per config class.
package me.shedaniel.autoconfig;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import me.shedaniel.autoconfig.serializer.GsonConfigSerializer;

public class AutoConfig {
    private static final Map<Class<?>, GsonConfigSerializer<?>> HOLDERS = new HashMap<>();

    public static <T extends ConfigData> void register(Class<T> type, Function<Class<T>, GsonConfigSerializer<T>> serializer) {
        HOLDERS.put(type, serializer.apply(type));
    }

    @SuppressWarnings("unchecked")
    public static <T extends ConfigData> GsonConfigSerializer<T> getConfigHolder(Class<T> type) {
        // An unregistered class gives null in this stub, unlike AutoConfig, which throws.
        return (GsonConfigSerializer<T>) HOLDERS.get(type);
    }
}
