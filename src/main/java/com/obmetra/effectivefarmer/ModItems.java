/*
 * Declares the mod's scythe through a deferred register and gives the mod constructor two hooks:
 * one attaches the register to the mod bus group, and one lists the scythe in the tools creative
 * tab.
 */
package com.obmetra.effectivefarmer;

import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.bus.BusGroup;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Single registry entry point for the items of this mod.
 */
public final class ModItems {

    public static final int SCYTHE_DURABILITY = 2048;

    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, EffectiveFarmer.MOD_ID);

    /**
     * The supplier runs only when the register fires, so the item is built lazily, and setId uses
     * the same "scythe" key as the registered name.
     */
    public static final RegistryObject<Item> SCYTHE = ITEMS.register(
            "scythe",
            () -> new ScytheItem(new Item.Properties()
                    .setId(ITEMS.key("scythe"))
                    .durability(SCYTHE_DURABILITY))
    );

    private ModItems() {
    }

    public static void register(BusGroup modBus) {
        ITEMS.register(modBus);
    }

    /**
     * Runs once for each creative tab being built, and only the tools and utilities tab gets the
     * scythe.
     */
    public static void addCreative(BuildCreativeModeTabContentsEvent event) {
        if (event.getTabKey() == CreativeModeTabs.TOOLS_AND_UTILITIES) {
            // get() resolves the item that registration already created.
            event.accept(SCYTHE.get());
        }
    }
}
