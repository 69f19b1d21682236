// Stand-in for Minecraft's arm swing animations.
package net.minecraft.world.item.component;

public enum SwingAnimation {
    DEFAULT
}
