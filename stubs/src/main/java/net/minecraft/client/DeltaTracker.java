// Stand-in for Minecraft 26.1 (not the real game): the time within a frame; the stand-in draws every frame at its start.
package net.minecraft.client;

public interface DeltaTracker {
    DeltaTracker ZERO = new DeltaTracker() {};
}
