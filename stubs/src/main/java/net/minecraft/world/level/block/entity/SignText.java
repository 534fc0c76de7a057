// Stand-in for Minecraft 26.1 (not the real game): the four lines of one side of a sign; setting a line gives a new SignText.
package net.minecraft.world.level.block.entity;

import java.util.Arrays;

import net.minecraft.network.chat.Component;

public final class SignText {
    private final Component[] messages;

    public SignText() {
        this(new Component[4]);
        Arrays.fill(messages, Component.empty());
    }

    private SignText(Component[] messages) {
        this.messages = messages;
    }

    public SignText setMessage(int line, Component text) {
        Component[] changed = messages.clone();
        changed[line] = text;
        return new SignText(changed);
    }

    public Component getMessage(int line, boolean filtered) {
        return messages[line];
    }
}
