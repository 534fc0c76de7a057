// Stand-in for Minecraft 26.1 (not the real game): writes saved values into a CompoundTag.
package net.minecraft.world.level.storage;

import net.minecraft.nbt.CompoundTag;

public class ValueOutput {
    private final CompoundTag tag;

    public ValueOutput(CompoundTag tag) {
        this.tag = tag;
    }

    public void putInt(String key, int value) { tag.put(key, value); }
    public void putFloat(String key, float value) { tag.put(key, value); }
    public void putDouble(String key, double value) { tag.put(key, value); }
    public void putString(String key, String value) { tag.put(key, value); }
}
