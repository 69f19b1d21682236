/*
 * Loads the mod once through its mod bus group, then posts tab-building and block-click events to
 * the static buses and checks the registry, tab entries, blocks, stacks and swing they leave
 * behind. Each test builds fresh levels and players through farm and farmer, so tests share only
 * the static registry, ModItems and buses. plant and harvest post the click and check whether it
 * was claimed, and wheat and count read back the crops.
 */
package com.obmetra.effectivefarmer;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.stream.IntStream;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent.LeftClickBlock;
import net.minecraftforge.event.entity.player.PlayerInteractEvent.RightClickBlock;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class EffectiveFarmerTest {
    private static final BlockPos SPOT = new BlockPos(0, 64, 0);

    // The buses and the registry are static, so the mod is loaded once for the whole run.
    @BeforeAll
    static void loadMod() {
        FMLJavaModLoadingContext context = new FMLJavaModLoadingContext();
        new EffectiveFarmer(context);
        // Firing runs the listeners the constructor added, which fill ForgeRegistries.ITEMS and
        // ModItems.SCYTHE; before it, ModItems.SCYTHE.get() gives null.
        context.getModBusGroup().fire();
    }

    @Test
    void loadingRegistersTheScythe() {
        // The entry under effectivefarmer:scythe must be a ScytheItem and the very instance
        // ModItems.SCYTHE holds.
        assertTrue(ForgeRegistries.ITEMS.get("effectivefarmer:scythe") instanceof ScytheItem scythe && scythe == ModItems.SCYTHE.get());
    }

    @Test
    void scytheIsInTheToolsTabOnly() {
        for (var tab : List.of(CreativeModeTabs.TOOLS_AND_UTILITIES, CreativeModeTabs.COMBAT)) {
            var event = new BuildCreativeModeTabContentsEvent(tab);
            BuildCreativeModeTabContentsEvent.BUS.post(event);
            // Expects true for TOOLS_AND_UTILITIES and false for COMBAT, so the listener must look
            // at the tab key.
            assertEquals(tab == CreativeModeTabs.TOOLS_AND_UTILITIES, event.getEntries().contains(ModItems.SCYTHE.get()));
        }
    }

    @Test
    void rightClickPlantsFreeFarmlandFromTheHeldStackThenTheLowestSlot() {
        ItemStack held = seeds(5), low = seeds(5), high = seeds(5);
        Player player = farmer(held);
        player.getInventory().setItem(1, low);
        player.getInventory().setItem(8, high);
        grow(player, SPOT.offset(1, 0, 1), Blocks.CARROTS, 0);
        // Eight tops are free, as carrots fill one: the 5 held seeds go first, then 3 of slot 1's
        // 5 are used, leaving 2, and slot 8 keeps its 5.
        assertEquals(List.of(8, 0, 2, 5), List.of(wheat(plant(player, true)), held.getCount(), low.getCount(), high.getCount()));
        // With 2 seeds only 2 crops are planted, yet the click is still claimed.
        assertEquals(2, wheat(plant(farmer(seeds(2)), true)));
    }

    @Test
    void leftClickWithTheScytheHarvestsMatureCropsInTheCube() {
        ItemStack scythe = scythe();
        Player player = farmer(scythe);
        grow(player, SPOT, Blocks.WHEAT, 7);
        grow(player, SPOT.offset(1, 0, 1), Blocks.BEETROOTS, 3);
        grow(player, SPOT.offset(-1, 0, 0), Blocks.WHEAT, 6);
        // Ripe wheat at age 7 and beetroots at age 3, their maximum, are cut while the age 6 wheat
        // stays, so the scythe takes 2 damage for 2 crops.
        assertTrue(harvest(player));
        assertEquals(List.of(1, 0, 2), List.of(wheat(player), count(player, Blocks.BEETROOTS), scythe.getDamageValue()));
        assertEquals(InteractionHand.MAIN_HAND, player.swingingHand);
    }

    @Test
    void clicksThatAreNoFarmingHereAreLeftToTheGame() {
        Player sneaking = farmer(seeds(9)), offHand = farmer(ItemStack.EMPTY);
        sneaking.shiftKeyDown = true;
        offHand.offHandItem = seeds(9);
        // An off-hand click is not claimed even with seeds in that hand.
        assertFalse(RightClickBlock.BUS.post(new RightClickBlock(offHand, InteractionHand.OFF_HAND, SPOT.below(), Direction.UP)));
        Player noFarmland = farmer(new ServerLevel(new MinecraftServer(false)), seeds(9));
        Player dedicated = farmer(farm(new ServerLevel(new MinecraftServer(true))), seeds(9));
        // A sneaking player, a held scythe, bare ground, a dedicated server and a level with no
        // server must each leave the click unclaimed and plant nothing.
        for (Player player : List.of(sneaking, farmer(scythe()), noFarmland, dedicated, farmer(farm(new ServerLevel(null)), seeds(9)))) {
            assertEquals(0, wheat(plant(player, false)));
        }
        for (ItemStack held : List.of(seeds(9), scythe())) {
            Player player = farmer(held);
            // Seeds on ripe wheat and a scythe on unripe wheat must both leave the left click
            // unclaimed and the wheat standing.
            grow(player, SPOT, Blocks.WHEAT, held.is(Items.WHEAT_SEEDS) ? 7 : 6);
            assertFalse(harvest(player));
            assertEquals(1, wheat(player));
        }
    }

    @Test
    void clientCreativeAndSideClicksFollowTheirRules() {
        ItemStack clientSeeds = seeds(9), creativeSeeds = seeds(1);
        // The client is a plain Player on a client-side level, and its slot 0 is held because
        // selected starts at 0.
        Player client = new Player(farm(new Level(true))), creative = farmer(creativeSeeds), side = farmer(seeds(20));
        client.getInventory().setItem(0, clientSeeds);
        creative.getAbilities().instabuild = true;
        // This counts as 10 crops below: the nine tops plus the one over the farmland three below
        // SPOT.
        RightClickBlock.BUS.post(new RightClickBlock(side, InteractionHand.MAIN_HAND, SPOT.below(), Direction.NORTH));
        // The client leaves the planting to the server; creative spends nothing; a side click reaches lower.
        assertEquals(List.of(0, 9, 9, 1, 10), List.of(wheat(plant(client, true)), clientSeeds.getCount(), wheat(plant(creative, true)), creativeSeeds.getCount(), wheat(side)));
    }

    // Lays farmland under SPOT and its neighbours, and under a lower spot that only a side click reaches.
    private static <L extends Level> L farm(L level) {
        // i from 0 to 8 gives x and z offsets from -1 to 1; i = 5 gives (1, -1, 0).
        IntStream.range(0, 9).forEach(i -> level.setBlock(SPOT.offset(i % 3 - 1, -1, i / 3 - 1), Blocks.FARMLAND.defaultBlockState(), 3));
        level.setBlock(SPOT.offset(0, -3, 1), Blocks.FARMLAND.defaultBlockState(), 3);
        return level;
    }

    // The held stack sits in slot 4, so that slots below it come after it.
    private static Player farmer(ServerLevel level, ItemStack held) {
        Player player = new ServerPlayer(level);
        player.getInventory().selected = 4;
        player.getInventory().setItem(4, held);
        return player;
    }

    private static Player farmer(ItemStack held) {
        // Each call makes its own farmed level on a non-dedicated server, so players never share
        // blocks.
        return farmer(farm(new ServerLevel(new MinecraftServer(false))), held);
    }

    private static ItemStack seeds(int count) {
        return new ItemStack(Items.WHEAT_SEEDS, count);
    }

    private static ItemStack scythe() {
        return new ItemStack(ModItems.SCYTHE.get(), 1);
    }

    private static void grow(Player player, BlockPos pos, Block crop, int age) {
        // Throws ClassCastException for a block that is not a CropBlock.
        player.level().setBlock(pos, ((CropBlock) crop).getStateForAge(age), 3);
    }

    // A main-hand click on the top of the middle farmland; a click the mod claims always succeeds.
    private static Player plant(Player player, boolean cancelled) {
        RightClickBlock event = new RightClickBlock(player, InteractionHand.MAIN_HAND, SPOT.below(), Direction.UP);
        assertEquals(cancelled, RightClickBlock.BUS.post(event));
        // An unclaimed click leaves the result at its initial null.
        assertEquals(cancelled ? InteractionResult.SUCCESS : null, event.getCancellationResult());
        return player;
    }

    private static boolean harvest(Player player) {
        return LeftClickBlock.BUS.post(new LeftClickBlock(player, SPOT, Direction.UP));
    }

    private static int wheat(Player player) {
        return count(player, Blocks.WHEAT);
    }

    // Counts the block in the 3x3 columns around SPOT, from two below it to one above.
    private static int count(Player player, Block block) {
        // i = 14 gives offsets (1, -1, 0) and i = 35 gives (1, 1, 1), the top corner.
        return (int) IntStream.range(0, 36).filter(i -> player.level().getBlockState(SPOT.offset(i % 3 - 1, i / 9 - 2, i / 3 % 3 - 1)).is(block)).count();
    }
}
