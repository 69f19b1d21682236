/*
 * Plants and harvests crops across a 3x3x3 cube around a clicked block. A right-click with wheat
 * seeds, beetroot seeds, carrot or potato puts the matching crop on each air block above farmland
 * in the cube. Each crop takes one item, from the hand first and then from the inventory. A
 * left-click with the scythe breaks each fully grown supported crop in the cube with drops, and
 * the scythe loses durability equal to the number broken. On the client the handlers only check
 * for a target, and on the server they act only when ServerSideGate allows it.
 */
package com.obmetra.effectivefarmer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.SwingAnimation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

public final class CropLogic {
    /**
     * Each crop block appears once as a value, so the reverse lookup in getPlantItemForCrop
     * resolves each one to a single item.
     */
    private static final Map<Item, Block> PLANTABLE_CROPS = Map.of(
            Items.WHEAT_SEEDS, Blocks.WHEAT,
            Items.BEETROOT_SEEDS, Blocks.BEETROOTS,
            Items.CARROT, Blocks.CARROTS,
            Items.POTATO, Blocks.POTATOES
    );

    private CropLogic() {
    }

    /**
     * Returns true when the click counts as handled. Only main-hand clicks by a player who is
     * neither a spectator nor sneaking qualify.
     */
    public static boolean onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        Player player = event.getEntity();
        Level level = event.getLevel();
        InteractionHand hand = event.getHand();

        if (hand != InteractionHand.MAIN_HAND || player.isSpectator() || player.isShiftKeyDown()) {
            return false;
        }

        Optional<Block> maybeCrop = getCropBlockForItem(event.getItemStack());
        if (maybeCrop.isEmpty()) {
            return false;
        }

        // Clicking the top of farmland at (0,64,0) centers the cube at (0,65,0), so the clicked
        // farmland lies under the center target. Any other click centers on the clicked block
        // itself.
        BlockPos centerCropPos = getPlantingCenterCropPos(level, event.getPos(), event.getFace());
        if (!hasFreeFarmlandTarget(level, centerCropPos)) {
            return false;
        }

        // The client reports success without changing any blocks; the planting happens only on the
        // server.
        if (level.isClientSide()) {
            event.setCancellationResult(InteractionResult.SUCCESS);
            return true;
        }
        if (!(level instanceof ServerLevel serverLevel) || !(player instanceof ServerPlayer serverPlayer) || !ServerSideGate.allowsEffectiveFarmer(serverLevel)) {
            return false;
        }

        // Planting can cover fewer spots than are free when the items run out; zero leaves the
        // event unhandled.
        int planted = plantCropArea(serverLevel, serverPlayer, hand, centerCropPos, maybeCrop.get());
        if (planted <= 0) {
            return false;
        }
        serverPlayer.swing(hand, SwingAnimation.DEFAULT, true);
        event.setCancellationResult(InteractionResult.SUCCESS);
        return true;
    }

    public static boolean onLeftClickBlock(PlayerInteractEvent.LeftClickBlock event) {
        Player player = event.getEntity();
        Level level = event.getLevel();
        InteractionHand hand = event.getHand();
        BlockPos centerCropPos = event.getPos();

        if (hand != InteractionHand.MAIN_HAND || player.isSpectator() || player.isShiftKeyDown()) {
            return false;
        }

        ItemStack scytheStack = player.getItemInHand(hand);
        // Requires the scythe in the main hand and at least one mature supported crop somewhere in
        // the cube around the clicked block.
        if (!scytheStack.is(ModItems.SCYTHE.get()) || !hasMatureSupportedCropInArea(level, centerCropPos)) {
            return false;
        }
        if (level.isClientSide()) {
            return true;
        }
        if (!(level instanceof ServerLevel serverLevel) || !(player instanceof ServerPlayer serverPlayer) || !ServerSideGate.allowsEffectiveFarmer(serverLevel)) {
            return false;
        }

        int harvested = harvestMatureCropArea(serverLevel, serverPlayer, centerCropPos);
        if (harvested <= 0) {
            return false;
        }
        // Durability loss equals the number of crops broken, so clearing 9 mature crops costs 9
        // points.
        scytheStack.hurtAndBreak(harvested, serverPlayer, EquipmentSlot.MAINHAND);
        serverPlayer.swing(hand, SwingAnimation.DEFAULT, true);
        return true;
    }

    /**
     * Visits positions in centered3x3x3 order, so the center is planted first. It stops at the
     * first position for which no item can be taken. Returns 0 when the block has no planting item
     * in PLANTABLE_CROPS.
     */
    public static int plantCropArea(ServerLevel level, ServerPlayer player, InteractionHand hand, BlockPos centerCropPos, Block cropBlock) {
        int planted = 0;
        Item requiredItem = getPlantItemForCrop(cropBlock);
        if (requiredItem == null) {
            return 0;
        }

        for (BlockPos cropPos : centered3x3x3(centerCropPos)) {
            if (!isFreeFarmlandTarget(level, cropPos)) {
                continue;
            }
            // Stops the whole loop rather than skipping, since once no item is left, no later
            // position can be planted either.
            if (!consumeOnePlantItem(player, hand, requiredItem)) {
                break;
            }
            // Flag 3 updates neighbors and sends the change to clients.
            level.setBlock(cropPos, cropBlock.defaultBlockState(), 3);
            planted++;
        }
        return planted;
    }

    /**
     * Breaks every mature supported crop in the cube with drops credited to the player. Nothing is
     * replanted, and the count returned drives scythe damage.
     */
    public static int harvestMatureCropArea(ServerLevel level, Player player, BlockPos centerCropPos) {
        int harvested = 0;
        for (BlockPos cropPos : centered3x3x3(centerCropPos)) {
            BlockState state = level.getBlockState(cropPos);
            if (!isMatureSupportedCrop(state)) {
                continue;
            }
            level.destroyBlock(cropPos, true, player);
            harvested++;
        }
        return harvested;
    }

    public static boolean isSupportedCrop(BlockState state) {
        // A block must be both a value in PLANTABLE_CROPS and a CropBlock, because the age check
        // relies on CropBlock.
        return PLANTABLE_CROPS.containsValue(state.getBlock()) && state.getBlock() instanceof CropBlock;
    }

    /**
     * Mature means the crop is at its highest age stage; younger crops are left standing.
     */
    public static boolean isMatureSupportedCrop(BlockState state) {
        return isSupportedCrop(state)
                && state.getBlock() instanceof CropBlock cropBlock
                && cropBlock.isMaxAge(state);
    }

    private static boolean hasMatureSupportedCropInArea(Level level, BlockPos centerCropPos) {
        for (BlockPos cropPos : centered3x3x3(centerCropPos)) {
            if (isMatureSupportedCrop(level.getBlockState(cropPos))) {
                return true;
            }
        }
        return false;
    }

    private static BlockPos getPlantingCenterCropPos(Level level, BlockPos clickedPos, Direction face) {
        BlockState clickedState = level.getBlockState(clickedPos);
        if (clickedState.is(Blocks.FARMLAND) && face == Direction.UP) {
            return clickedPos.above();
        }
        return clickedPos;
    }

    private static boolean hasFreeFarmlandTarget(Level level, BlockPos centerCropPos) {
        for (BlockPos cropPos : centered3x3x3(centerCropPos)) {
            if (isFreeFarmlandTarget(level, cropPos)) {
                return true;
            }
        }
        return false;
    }

    private static Optional<Block> getCropBlockForItem(ItemStack stack) {
        return stack.isEmpty() ? Optional.empty() : Optional.ofNullable(PLANTABLE_CROPS.get(stack.getItem()));
    }

    /**
     * Linear scan over the four entries; null tells plantCropArea there is nothing to plant.
     */
    private static Item getPlantItemForCrop(Block cropBlock) {
        for (Map.Entry<Item, Block> entry : PLANTABLE_CROPS.entrySet()) {
            if (entry.getValue() == cropBlock) {
                return entry.getKey();
            }
        }
        return null;
    }

    /**
     * A target needs air at the position itself and farmland directly below it.
     */
    private static boolean isFreeFarmlandTarget(Level level, BlockPos cropPos) {
        return level.getBlockState(cropPos).isAir() && level.getBlockState(cropPos.below()).is(Blocks.FARMLAND);
    }

    private static boolean consumeOnePlantItem(ServerPlayer player, InteractionHand hand, Item requiredItem) {
        // Players with instabuild (creative) plant without spending any items.
        if (player.getAbilities().instabuild) {
            return true;
        }

        // The held stack is tried first, so planting uses up the stack in the hand before touching
        // the rest of the inventory.
        ItemStack handStack = player.getItemInHand(hand);
        if (handStack.is(requiredItem) && !handStack.isEmpty()) {
            handStack.shrink(1);
            player.getInventory().setChanged();
            return true;
        }

        Inventory inventory = player.getInventory();
        // Scans slots from 0 upward and takes from the first matching stack; it returns false only
        // when no slot holds the item.
        for (int slot = 0; slot < inventory.getContainerSize(); slot++) {
            ItemStack stack = inventory.getItem(slot);
            if (stack.is(requiredItem) && !stack.isEmpty()) {
                stack.shrink(1);
                inventory.setChanged();
                return true;
            }
        }
        return false;
    }

    // Center comes first so it is handled before the surrounding positions.
    private static List<BlockPos> centered3x3x3(BlockPos center) {
        // Capacity 27 fits the center plus its 26 neighbors.
        List<BlockPos> positions = new ArrayList<>(27);
        positions.add(center.immutable());
        for (int dy = -1; dy <= 1; dy++) {
            for (int dx = -1; dx <= 1; dx++) {
                for (int dz = -1; dz <= 1; dz++) {
                    // The center was already added first, so it is skipped here to avoid a
                    // duplicate.
                    if (dx == 0 && dy == 0 && dz == 0) {
                        continue;
                    }
                    positions.add(center.offset(dx, dy, dz).immutable());
                }
            }
        }
        return positions;
    }
}
