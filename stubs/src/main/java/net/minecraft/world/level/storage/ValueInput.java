// Stand-in for Minecraft 26.1 (not the real game): reads saved values from a CompoundTag, with a fallback for a missing one.
package net.minecraft.world.level.storage;

import java.util.Optional;

import net.minecraft.nbt.CompoundTag;

public class ValueInput {
    private final CompoundTag tag;

    public ValueInput(CompoundTag tag) {
        this.tag = tag;
    }

    public int getIntOr(String key, int fallback) {
        return tag.get(key) instanceof Integer value ? value : fallback;
    }

    public float getFloatOr(String key, float fallback) {
        return tag.get(key) instanceof Float value ? value : fallback;
    }

    public double getDoubleOr(String key, double fallback) {
        return tag.get(key) instanceof Double value ? value : fallback;
    }

    public Optional<String> getString(String key) {
        return tag.get(key) instanceof String value ? Optional.of(value) : Optional.empty();
    }
}
