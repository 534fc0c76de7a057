// Stand-in for Minecraft 26.1 (not the real game): a sign's text.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class SignBlockEntity extends BlockEntity {
    private SignText frontText = new SignText();

    public SignBlockEntity(BlockPos pos, BlockState state) {
        super(BlockEntityType.SIGN, pos, state);
    }

    public SignText getFrontText() {
        return frontText;
    }

    /** Only the front, the side the mod writes, is kept. */
    public boolean setText(SignText text, boolean front) {
        if (front) frontText = text;
        return front;
    }
}
