// Stand-in for Minecraft 26.1 (not the real game): a player: inventory, main hand, sneaking, and the messages shown to them.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory();
    private boolean shiftKeyDown;
    public final List<Component> chatMessages = new ArrayList<>();
    public final List<Component> overlayMessages = new ArrayList<>();

    protected Player(Level level) {
        super(EntityType.PLAYER, level);
    }

    public Inventory getInventory() {
        return inventory;
    }

    @Override
    public ItemStack getItemInHand(InteractionHand hand) {
        // Ignores the hand and gives the selected slot; the game gives the offhand item for the
        // off hand.
        return inventory.getSelectedItem();
    }

    public boolean isShiftKeyDown() { return shiftKeyDown; }
    public void setShiftKeyDown(boolean shiftKeyDown) { this.shiftKeyDown = shiftKeyDown; }

    public void sendSystemMessage(Component message) {
        chatMessages.add(message);
        System.out.println("[chat] " + message.getString());
    }

    public void sendOverlayMessage(Component message) {
        overlayMessages.add(message);
        System.out.println("[overlay] " + message.getString());
    }
}
