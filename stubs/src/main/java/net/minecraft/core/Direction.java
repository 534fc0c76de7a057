// Stand-in for Minecraft 26.1 (not the real game): the six directions.
package net.minecraft.core;

import java.util.Locale;

public enum Direction {
    DOWN(Axis.Y), UP(Axis.Y), NORTH(Axis.Z), SOUTH(Axis.Z), WEST(Axis.X), EAST(Axis.X);

    private final Axis axis;

    Direction(Axis axis) {
        this.axis = axis;
    }

    public Axis getAxis() {
        return axis;
    }

    public int getStepX() {
        return this == EAST ? 1 : this == WEST ? -1 : 0;
    }

    public int getStepZ() {
        return this == SOUTH ? 1 : this == NORTH ? -1 : 0;
    }

    public String getSerializedName() {
        return name().toLowerCase(Locale.ROOT);
    }

    /** Null for a name that is no direction. */
    public static Direction byName(String name) {
        for (Direction direction : values()) {
            if (direction.getSerializedName().equals(name)) return direction;
        }
        return null;
    }

    public enum Axis { X, Y, Z }
}
