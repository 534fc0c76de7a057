package com.lanrivio.mod.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Green putting surface block — the natural surface for mini golf.
 */
public class PuttingGreenBlock extends Block {

    /**
     * Adds no behaviour; all properties come from the settings passed in.
     */
    public PuttingGreenBlock(BlockBehaviour.Properties settings) {
        super(settings);
    }
}
