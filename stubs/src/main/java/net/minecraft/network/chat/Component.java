// Stand-in for Minecraft 26.1 (not the real game): a chat text.
package net.minecraft.network.chat;

public interface Component {

    String getString();

    Style getStyle();

    static MutableComponent literal(String text) {
        return new MutableComponent(text, false);
    }

    /** Read through the language file when the text is asked for. */
    static MutableComponent translatable(String key) {
        return new MutableComponent(key, true);
    }

    static MutableComponent empty() {
        return literal("");
    }
}
