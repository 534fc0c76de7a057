/*
 * Creates the mini golf creative tab and fills it with the mod's items and blocks. The tab is
 * registered as a static field with no contents of its own, and register() attaches a listener
 * that supplies its entries, so it must run for the tab to show anything.
 */
package com.lanrivio.mod.registry;

import com.lanrivio.mod.LanriVioMod;

import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.fabricmc.fabric.api.creativetab.v1.FabricCreativeModeTab;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;

public class ModItemGroups {

    public static final ResourceKey<CreativeModeTab> LANRIVIO_GROUP_KEY =
            ResourceKey.create(
                    Registries.CREATIVE_MODE_TAB,
                    Identifier.fromNamespaceAndPath("lanrivio", "lanrivio_group")
            );

    public static final CreativeModeTab LANRIVIO_GROUP = Registry.register(
            BuiltInRegistries.CREATIVE_MODE_TAB,
            LANRIVIO_GROUP_KEY,
            FabricCreativeModeTab.builder()
                    .icon(() -> new ItemStack(ModItems.GOLF_PUTTER))
                    .title(Component.translatable("itemGroup.lanrivio.lanrivio_group"))
                    .build()
    );

    public static void register() {
        // Entries appear in the order accepted: the four items, then the seven blocks, whose block
        // items ModBlocks registered.
        CreativeModeTabEvents.modifyOutputEvent(LANRIVIO_GROUP_KEY).register(output -> {
            output.accept(ModItems.GOLF_PUTTER);
            output.accept(ModItems.GOLF_BALL);
            output.accept(ModItems.SCORECARD);
            output.accept(ModItems.COURSE_PLACER);
            output.accept(ModBlocks.GREEN_LIGHT);
            output.accept(ModBlocks.GREEN_DARK);
            output.accept(ModBlocks.WOOD_BUMPER);
            output.accept(ModBlocks.GOLF_HOLE);
            output.accept(ModBlocks.TEE_MARKER);
            output.accept(ModBlocks.FLAG_POLE);
            output.accept(ModBlocks.GOLF_PORTAL);
        });

        LanriVioMod.LOGGER.info("Registering Mini Golf item groups");
    }
}
