package com.lanrivio.mod.item;

import com.lanrivio.mod.structure.CourseBuilder;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

/**
 * Right-click to generate a mini golf course relative to where you click.
 */
public class CoursePlacerItem extends Item {

    public CoursePlacerItem(Properties settings) {
        super(settings);
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        Level world = context.getLevel();
        // The course is built only on the server; the client just reports success.
        if (world.isClientSide()) return InteractionResult.SUCCESS;

        Player player = context.getPlayer();
        // build 1 block above the clicked block
        BlockPos pos = context.getClickedPos().above();

        // A use can come without a player. Then no messages are sent and the item is not consumed.
        if (player != null) {
            player.sendSystemMessage(Component.literal("Building mini golf course...")
                .withStyle(ChatFormatting.YELLOW));
        }

        // The course is built one block above the clicked block.
        CourseBuilder.buildCourse(world, pos);

        if (player != null) {
            player.sendSystemMessage(Component.literal("Mini Golf Course built!")
                .withStyle(ChatFormatting.GREEN, ChatFormatting.BOLD));
            player.sendSystemMessage(Component.literal("Walk to the tee area (light green blocks) and right-click with your Golf Ball to start!")
                .withStyle(ChatFormatting.YELLOW));

            // consume the item
            // The item is used up only after the build, and only when a player is present.
            context.getItemInHand().shrink(1);
        }

        return InteractionResult.SUCCESS;
    }
}
