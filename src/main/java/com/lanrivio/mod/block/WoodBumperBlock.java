package com.lanrivio.mod.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Wooden bumper block — wall that blocks the ball path.
 */
public class WoodBumperBlock extends Block {

    /**
     * Adds no behaviour; all properties come from the settings passed in.
     */
    public WoodBumperBlock(BlockBehaviour.Properties settings) {
        super(settings);
    }
}
