// Stand-in for Forge's deferred register.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceKey;
import net.minecraftforge.eventbus.api.bus.BusGroup;

public final class DeferredRegister<T> {
    private final Map<String, T> registry;
    private final String modId;
    private final List<Runnable> entries = new ArrayList<>();

    private DeferredRegister(Map<String, T> registry, String modId) {
        this.registry = registry;
        this.modId = modId;
    }

    public static <T> DeferredRegister<T> create(Map<String, T> registry, String modId) {
        return new DeferredRegister<>(registry, modId);
    }

    public ResourceKey<T> key(String name) {
        return new ResourceKey<>(modId + ":" + name);
    }

    public RegistryObject<T> register(String name, Supplier<? extends T> supplier) {
        RegistryObject<T> object = new RegistryObject<>();
        // A repeated name replaces the earlier entry here, while Forge's register throws on a
        // duplicate name.
        entries.add(() -> registry.put(key(name).location(), object.value = supplier.get()));
        return object;
    }

    public void register(BusGroup modBusGroup) {
        modBusGroup.addListener(() -> entries.forEach(Runnable::run));
    }
}
