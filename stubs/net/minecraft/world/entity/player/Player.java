// Stand-in for Minecraft's player.
package net.minecraft.world.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.SwingAnimation;
import net.minecraft.world.level.Level;

public class Player {
    public boolean spectator;
    public boolean shiftKeyDown;
    public ItemStack offHandItem = ItemStack.EMPTY;
    public InteractionHand swingingHand;
    private final Level level;
    private final Inventory inventory = new Inventory();
    private final Abilities abilities = new Abilities();

    public Player(Level level) {
        this.level = level;
    }

    public Level level() {
        return level;
    }

    public boolean isSpectator() {
        return spectator;
    }

    public boolean isShiftKeyDown() {
        return shiftKeyDown;
    }

    public ItemStack getItemInHand(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? inventory.getItem(inventory.selected) : offHandItem;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public Abilities getAbilities() {
        return abilities;
    }

    /**
     * Only records the hand; the game's swing also plays the arm animation and, on a server,
     * broadcasts it to players nearby.
     */
    public void swing(InteractionHand hand, SwingAnimation animation, boolean sendToClients) {
        swingingHand = hand;
    }

    public static class Abilities {
        public boolean instabuild;
    }
}
