// Stand-in for Forge's RegistryObject.
package net.minecraftforge.registries;

import java.util.Map;

public record RegistryObject<T>(Map<String, T> registry, String id) {
    public T get() {
        T entry = registry.get(id);
        // Forge throws NullPointerException here instead.
        if (entry == null) throw new IllegalStateException(id + " is not registered yet");
        return entry;
    }
}
