// Stand-in for Minecraft's crop block.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

public class CropBlock extends Block {
    private final int maxAge;

    public CropBlock(int maxAge) {
        this.maxAge = maxAge;
    }

    public int getMaxAge() {
        return maxAge;
    }

    public boolean isMaxAge(BlockState state) {
        return state.getAge() >= maxAge;
    }

    public BlockState getStateForAge(int age) {
        return new BlockState(this, age);
    }
}
