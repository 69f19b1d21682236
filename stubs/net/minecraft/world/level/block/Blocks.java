// Stand-in for Minecraft's block list.
package net.minecraft.world.level.block;

public final class Blocks {
    public static final Block AIR = new Block();
    public static final Block FARMLAND = new Block();
    public static final Block WHEAT = new CropBlock(7);
    public static final Block CARROTS = new CropBlock(7);
    public static final Block POTATOES = new CropBlock(7);
    public static final Block BEETROOTS = new CropBlock(3);

    private Blocks() {
    }
}
