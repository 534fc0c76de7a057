// Stand-in for Minecraft 26.1 (not the real game): a player's 36 slots and the selected one.
package net.minecraft.world.entity.player;

import java.util.Arrays;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    private final ItemStack[] items = new ItemStack[36];
    private int selected;

    public Inventory() {
        Arrays.fill(items, ItemStack.EMPTY);
    }

    public int getContainerSize() {
        return items.length;
    }

    public ItemStack getItem(int slot) {
        return items[slot];
    }

    /** Puts the stack in the given slot, or in the first free one when that is taken. */
    public boolean add(int slot, ItemStack stack) {
        if (!items[slot].isEmpty()) {
            slot = 0;
            while (slot < items.length && !items[slot].isEmpty()) slot++;
            if (slot == items.length) return false;
        }
        items[slot] = stack;
        return true;
    }

    public void setSelectedSlot(int slot) {
        selected = slot;
    }

    public ItemStack getSelectedItem() {
        return items[selected];
    }
}
