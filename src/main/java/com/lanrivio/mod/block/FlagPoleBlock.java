package com.lanrivio.mod.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Flag pole block — marks the cup; the ball rolls through it.
 */
public class FlagPoleBlock extends Block {

    /**
     * Adds no behaviour; all properties come from the settings passed in.
     */
    public FlagPoleBlock(BlockBehaviour.Properties settings) {
        super(settings);
    }
}
