package com.lanrivio.mod.item;

import com.lanrivio.mod.client.ScorecardScreen;

import net.minecraft.client.Minecraft;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

/**
 * Scorecard: right-click to open the scorecard screen.
 */
public class ScorecardItem extends Item {

    public ScorecardItem(Properties settings) {
        super(settings);
    }

    @Override
    public InteractionResult use(Level world, Player player, InteractionHand hand) {
        // The screen exists only on the client; the server has nothing to do.
        if (world.isClientSide()) {
            Minecraft.getInstance().setScreen(new ScorecardScreen());
        }
        return InteractionResult.SUCCESS;
    }
}
