// Stand-in for Minecraft 26.1 (not the real game): the camera of a frame.
package net.minecraft.client.renderer.state.level;

public class CameraRenderState {}
