// Stand-in for Minecraft 26.1 (not the real game): a chat text whose style can be set.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    private final String text;
    private final boolean translatable;
    private Style style = Style.EMPTY;

    MutableComponent(String text, boolean translatable) {
        this.text = text;
        this.translatable = translatable;
    }

    /**
     * Non-BOLD formats become the colour here, unlike the game for ITALIC or RESET.
     */
    public MutableComponent withStyle(ChatFormatting... formats) {
        for (ChatFormatting format : formats) style = style.applyFormat(format);
        return this;
    }

    @Override
    public String getString() {
        return translatable ? Language.getOrDefault(text) : text;
    }

    @Override
    public Style getStyle() {
        return style;
    }
}
