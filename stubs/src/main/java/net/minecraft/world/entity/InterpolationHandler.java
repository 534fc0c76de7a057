// Stand-in for Minecraft 26.1 (not the real game): client-side smoothing of an entity's position; the stand-in's single world never sets a
// target to move toward, so there is nothing to smooth.
package net.minecraft.world.entity;

public class InterpolationHandler {

    public InterpolationHandler(Entity entity, int steps) {}

    public void interpolate() {}
}
