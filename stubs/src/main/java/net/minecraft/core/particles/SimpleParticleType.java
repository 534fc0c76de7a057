// Stand-in for Minecraft 26.1 (not the real game): a particle kind, known by its name.
package net.minecraft.core.particles;

public record SimpleParticleType(String name) {}
