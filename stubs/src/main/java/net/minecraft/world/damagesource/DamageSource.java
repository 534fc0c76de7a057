// Stand-in for Minecraft 26.1 (not the real game): the cause of damage.
package net.minecraft.world.damagesource;

public class DamageSource {}
