// Stand-in for Minecraft 26.1 (not the real game): a creative inventory tab.
package net.minecraft.world.item;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;

public class CreativeModeTab {
    private final Supplier<ItemStack> iconGenerator;
    private final Component displayName;

    private CreativeModeTab(Supplier<ItemStack> iconGenerator, Component displayName) {
        this.iconGenerator = iconGenerator;
        this.displayName = displayName;
    }

    public ItemStack getIconItem() {
        // Calls the supplier on every call, unlike the game, which builds the icon once and keeps
        // it.
        return iconGenerator.get();
    }

    public Component getDisplayName() {
        return displayName;
    }

    /** Takes the tab's entries in the order given. */
    public interface Output {
        void accept(ItemLike item);
    }

    public static class Builder {
        private Supplier<ItemStack> iconGenerator;
        private Component displayName;

        public Builder icon(Supplier<ItemStack> iconGenerator) {
            this.iconGenerator = iconGenerator;
            return this;
        }

        public Builder title(Component displayName) {
            this.displayName = displayName;
            return this;
        }

        public CreativeModeTab build() {
            return new CreativeModeTab(iconGenerator, displayName);
        }
    }
}
