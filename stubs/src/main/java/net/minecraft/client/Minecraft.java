// Stand-in for Minecraft 26.1 (not the real game): the client: its player, font, level and screen, and one frame drawn into an image.
package net.minecraft.client;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    private static final int GUI_WIDTH = 640;
    private static final int GUI_HEIGHT = 360;

    public Player player;
    public final Font font = new Font();
    public final Level level = new Level(true);
    public Screen screen;

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen != null) screen.init(this, GUI_WIDTH, GUI_HEIGHT);
    }

    /** One frame: every HUD element, then the open screen. */
    public GuiGraphicsExtractor renderFrame() {
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor(GUI_WIDTH, GUI_HEIGHT);
        HudElementRegistry.render(graphics, DeltaTracker.ZERO);
        if (screen != null) screen.extractRenderState(graphics, 0, 0, 0.0f);
        return graphics;
    }
}
