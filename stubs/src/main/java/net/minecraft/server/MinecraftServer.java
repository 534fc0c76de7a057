// Stand-in for Minecraft 26.1 (not the real game): the server, which the stand-in does not run.
package net.minecraft.server;

public class MinecraftServer {}
