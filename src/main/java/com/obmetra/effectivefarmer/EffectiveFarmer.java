/*
 * Wires the mod together at load time: it registers its items on the mod bus group, lists them in
 * a creative tab, and sends block clicks to the crop handlers.
 */
package com.obmetra.effectivefarmer;

import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.bus.BusGroup;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(EffectiveFarmer.MOD_ID)
public final class EffectiveFarmer {

    public static final String MOD_ID = "effectivefarmer";

    public EffectiveFarmer(FMLJavaModLoadingContext context) {
        BusGroup modBus = context.getModBusGroup();

        // The deferred register has to be attached during construction so its entries are
        // registered when the mod bus fires registry events.
        ModItems.register(modBus);

        BuildCreativeModeTabContentsEvent.BUS.addListener(ModItems::addCreative);

        // The crop handlers listen on the event's own global bus, not on the mod bus group, with
        // separate handlers for right and left clicks.
        PlayerInteractEvent.RightClickBlock.BUS.addListener(CropLogic::onRightClickBlock);
        PlayerInteractEvent.LeftClickBlock.BUS.addListener(CropLogic::onLeftClickBlock);
    }
}
