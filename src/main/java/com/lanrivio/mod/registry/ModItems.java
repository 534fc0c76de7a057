/*
 * Defines and registers the mod's four items as static fields when the class loads; register()
 * only logs, so calling it is what triggers that registration. Each item stacks to one.
 */
package com.lanrivio.mod.registry;

import com.lanrivio.mod.LanriVioMod;
import com.lanrivio.mod.item.CoursePlacerItem;
import com.lanrivio.mod.item.GolfBallItem;
import com.lanrivio.mod.item.GolfPutterItem;
import com.lanrivio.mod.item.ScorecardItem;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;

public class ModItems {

    /**
     * The id in setId and the name passed to register are the same string; keep them in sync when
     * adding an item so the item's key matches the id it is registered under.
     */
    public static final Item GOLF_PUTTER = register("golf_putter",
            new GolfPutterItem(new Item.Properties()
                    .setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("lanrivio", "golf_putter")))
                    .stacksTo(1)));

    public static final Item GOLF_BALL = register("golf_ball",
            new GolfBallItem(new Item.Properties()
                    .setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("lanrivio", "golf_ball")))
                    .stacksTo(1)));

    public static final Item SCORECARD = register("scorecard",
            new ScorecardItem(new Item.Properties()
                    .setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("lanrivio", "scorecard")))
                    .stacksTo(1)));

    public static final Item COURSE_PLACER = register("course_placer",
            new CoursePlacerItem(new Item.Properties()
                    .setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("lanrivio", "course_placer")))
                    .stacksTo(1)));

    /**
     * Unlike ModBlocks.register, this adds only the item, with no companion block, and returns it
     * so the field holds the registered instance.
     */
    private static Item register(String name, Item item) {
        Identifier id = Identifier.fromNamespaceAndPath("lanrivio", name);
        return Registry.register(BuiltInRegistries.ITEM, id, item);
    }

    public static void register() {
        LanriVioMod.LOGGER.info("Registering Mini Golf items");
    }
}
