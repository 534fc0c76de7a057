package com.lanrivio.mod.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Tee marker block — indicates where the ball starts for a hole.
 */
public class TeeMarkerBlock extends Block {

    /**
     * Adds no behaviour; all properties come from the settings passed in.
     */
    public TeeMarkerBlock(BlockBehaviour.Properties settings) {
        super(settings);
    }
}
