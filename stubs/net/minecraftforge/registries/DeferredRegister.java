// Stand-in for Forge's DeferredRegister: makes its entries when its bus posts RegisterEvent.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public record DeferredRegister<T>(Map<String, T> registry, String modid, Map<String, Supplier<? extends T>> makers) {
    public record RegisterEvent() {}

    public static <T> DeferredRegister<T> create(Map<String, T> registry, String modid) {
        return new DeferredRegister<>(registry, modid, new LinkedHashMap<>());
    }

    public RegistryObject<T> register(String name, Supplier<? extends T> maker) {
        String id = modid + ":" + name;
        // A repeated name silently replaces the earlier maker; Forge's register rejects
        // duplicates.
        makers.put(id, maker);
        return new RegistryObject<>(registry, id);
    }

    public void register(IEventBus bus) { bus.register(this); }

    @SubscribeEvent
    public void onRegister(RegisterEvent event) { makers.forEach((id, maker) -> registry.put(id, maker.get())); }
}
