// Stand-in for Minecraft 26.1 (not the real game): the text font, 6 pixels a character.
package net.minecraft.client.gui;

public class Font {

    public int width(String text) {
        return text.length() * 6;
    }
}
