// Stand-in for Minecraft 26.1 (not the real game): anything that stands for an item.
package net.minecraft.world.item;

public interface ItemLike {
    Item asItem();
}
