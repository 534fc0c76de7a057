// Stand-in for Minecraft 26.1 (not the real game): text colours and formats.
package net.minecraft;

public enum ChatFormatting {
    AQUA, BOLD, DARK_GREEN, GOLD, GREEN, RED, WHITE, YELLOW
}
