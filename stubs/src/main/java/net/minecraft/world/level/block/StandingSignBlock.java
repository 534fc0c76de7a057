// Stand-in for Minecraft 26.1 (not the real game): a standing sign, turned by its ROTATION.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public class StandingSignBlock extends Block implements EntityBlock {
    /**
     * The game rejects rotations outside 0 to 15; this stub checks no range.
     */
    public static final Property<Integer> ROTATION = new Property<>();

    public StandingSignBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new SignBlockEntity(pos, state);
    }
}
