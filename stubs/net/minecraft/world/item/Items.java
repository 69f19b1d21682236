// Stand-in for Minecraft's item list.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceKey;

public final class Items {
    public static final Item AIR = item("air");
    public static final Item WHEAT_SEEDS = item("wheat_seeds");
    public static final Item BEETROOT_SEEDS = item("beetroot_seeds");
    public static final Item CARROT = item("carrot");
    public static final Item POTATO = item("potato");

    private Items() {
    }

    /**
     * Makes an item that is never registered, unlike the game's list, which registers each one.
     */
    private static Item item(String name) {
        return new Item(new Item.Properties().setId(new ResourceKey<>("minecraft:" + name)));
    }
}
