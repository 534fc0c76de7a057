// Stand-in for Minecraft 26.1 (not the real game): where a part sits in its parent.
package net.minecraft.client.model.geom;

public final class PartPose {
    public static final PartPose ZERO = new PartPose();

    private PartPose() {}
}
