// Stand-in for Minecraft 26.1 (not the real game): the colour and boldness of a text.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public final class Style {
    public static final Style EMPTY = new Style(null, false);

    private final ChatFormatting color;
    private final boolean bold;

    private Style(ChatFormatting color, boolean bold) {
        this.color = color;
        this.bold = bold;
    }

    public ChatFormatting getColor() { return color; }
    public boolean isBold() { return bold; }

    Style applyFormat(ChatFormatting format) {
        return format == ChatFormatting.BOLD ? new Style(color, true) : new Style(format, bold);
    }
}
