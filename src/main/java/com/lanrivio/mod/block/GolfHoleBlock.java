package com.lanrivio.mod.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Golf hole block — the cup the ball drops into to finish a hole.
 */
public class GolfHoleBlock extends Block {

    /**
     * Adds no behaviour; all properties come from the settings passed in.
     */
    public GolfHoleBlock(BlockBehaviour.Properties settings) {
        super(settings);
    }
}
