package com.lanrivio.mod.block;

import com.lanrivio.mod.block.entity.PortalBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Portal block — sends the ball on to its linked partner portal.
 */
public class PortalBlock extends Block implements EntityBlock {

    public PortalBlock(BlockBehaviour.Properties settings) {
        super(settings);
    }

    /**
     * Every portal holds its link in a PortalBlockEntity.
     */
    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new PortalBlockEntity(pos, state);
    }
}
