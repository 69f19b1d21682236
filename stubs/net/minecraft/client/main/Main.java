// Stand-in for the game's start: loads the mod and plays its clicks.
package net.minecraft.client.main;

import java.util.List;

import com.obmetra.effectivefarmer.EffectiveFarmer;
import com.obmetra.effectivefarmer.ModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent.LeftClickBlock;
import net.minecraftforge.event.entity.player.PlayerInteractEvent.RightClickBlock;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

public final class Main {
    private static final BlockPos MIDDLE = new BlockPos(0, 64, 0);

    private Main() {
    }

    /**
     * Ignores args and only loads the mod and posts a fixed run of events, printing what each
     * changed; the game's client entry point instead reads its launch options from args and starts
     * the game.
     */
    public static void main(String[] args) {
        FMLJavaModLoadingContext context = new FMLJavaModLoadingContext();
        new EffectiveFarmer(context);
        context.getModBusGroup().fire();
        System.out.println("1. Items registered: " + ForgeRegistries.ITEMS.keySet());

        for (var tab : List.of(CreativeModeTabs.TOOLS_AND_UTILITIES, CreativeModeTabs.COMBAT)) {
            var event = new BuildCreativeModeTabContentsEvent(tab);
            BuildCreativeModeTabContentsEvent.BUS.post(event);
            System.out.println("2. Creative tab " + tab.location() + ": " + event.getEntries());
        }

        var level = new ServerLevel(new MinecraftServer(false));
        for (int i = 0; i < 9; i++) {
            level.setBlock(spot(i).below(), Blocks.FARMLAND.defaultBlockState(), 3);
        }
        var player = new ServerPlayer(level);
        var inventory = player.getInventory();
        inventory.setItem(0, new ItemStack(Items.WHEAT_SEEDS, 4));
        inventory.setItem(5, new ItemStack(Items.WHEAT_SEEDS, 3));
        System.out.println("3. Integrated server, 3x3 farmland, wheat seeds in slot 0 (held) and slot 5");

        var click = new RightClickBlock(player, InteractionHand.MAIN_HAND, MIDDLE.below(), Direction.UP);
        System.out.println("4. Right click on the middle farmland: cancelled " + RightClickBlock.BUS.post(click)
                + ", result " + click.getCancellationResult() + ", crop ages:" + patch(level)
                + "\n   seeds left: " + inventory.getItem(0).getCount() + " and " + inventory.getItem(5).getCount());

        // Growth as the game's ticks would bring it.
        for (int i = 0; i < 9; i++) {
            if (level.getBlockState(spot(i)).getBlock() instanceof CropBlock crop) {
                level.setBlock(spot(i), crop.getStateForAge(crop.getMaxAge()), 3);
            }
        }
        var scythe = new ItemStack(ModItems.SCYTHE.get(), 1);
        inventory.setItem(0, scythe);
        System.out.println("5. Left click with the scythe on the ripe middle crop: cancelled "
                + LeftClickBlock.BUS.post(new LeftClickBlock(player, MIDDLE, Direction.UP)) + ", crops left:" + patch(level)
                + "\n   scythe damage " + scythe.getDamageValue() + ", swinging hand " + player.swingingHand);
    }

    // Spot i of the 3x3 patch, row by row.
    private static BlockPos spot(int i) {
        return MIDDLE.offset(i % 3 - 1, 0, i / 3 - 1);
    }

    private static String patch(ServerLevel level) {
        String rows = "";
        for (int i = 0; i < 9; i++) {
            var state = level.getBlockState(spot(i));
            rows += (i % 3 == 0 ? "\n   " : " ") + (state.isAir() ? "." : state.getAge());
        }
        return rows;
    }
}
