// Stand-in for Forge's handle on a registry entry.
package net.minecraftforge.registries;

public final class RegistryObject<T> {
    T value;

    /**
     * Null before registration in this stub; Forge's get throws then.
     */
    public T get() {
        return value;
    }
}
