// Stand-in for Minecraft 26.1 (not the real game): lookup of registry contents; the stand-in hands none on.
package net.minecraft.core;

public interface HolderLookup {
    interface Provider {}
}
