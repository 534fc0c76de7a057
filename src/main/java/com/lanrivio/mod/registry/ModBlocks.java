/*
 * Defines and registers seven mini golf blocks, each with a matching block item under the same
 * lanrivio id. The blocks are built and registered as static fields in declaration order when the
 * class loads, and register() only logs, so calling it is what triggers that loading. All seven
 * share the same unbreakable strength and differ in sound, friction, collision and light.
 */
package com.lanrivio.mod.registry;

import com.lanrivio.mod.LanriVioMod;
import com.lanrivio.mod.block.FlagPoleBlock;
import com.lanrivio.mod.block.GolfHoleBlock;
import com.lanrivio.mod.block.PortalBlock;
import com.lanrivio.mod.block.PuttingGreenBlock;
import com.lanrivio.mod.block.TeeMarkerBlock;
import com.lanrivio.mod.block.WoodBumperBlock;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class ModBlocks {

    // Putting green blocks
    public static final Block GREEN_LIGHT = register("green_light",
            new PuttingGreenBlock(BlockBehaviour.Properties.of()
                    .setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("lanrivio", "green_light")))
                    .strength(-1.0F, 3600000.0F)
                    .sound(SoundType.MOSS_CARPET)
                    .friction(0.6F)));

    /**
     * Same properties as GREEN_LIGHT; only the id differs.
     */
    public static final Block GREEN_DARK = register("green_dark",
            new PuttingGreenBlock(BlockBehaviour.Properties.of()
                    .setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("lanrivio", "green_dark")))
                    .strength(-1.0F, 3600000.0F)
                    .sound(SoundType.MOSS_CARPET)
                    .friction(0.6F)));

    // Bumper wall block
    public static final Block WOOD_BUMPER = register("wood_bumper",
            new WoodBumperBlock(BlockBehaviour.Properties.of()
                    .setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("lanrivio", "wood_bumper")))
                    .strength(-1.0F, 3600000.0F)
                    .sound(SoundType.WOOD)));

    // Golf hole block
    public static final Block GOLF_HOLE = register("golf_hole",
            new GolfHoleBlock(BlockBehaviour.Properties.of()
                    .setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("lanrivio", "golf_hole")))
                    .strength(-1.0F, 3600000.0F)
                    .sound(SoundType.MOSS_CARPET)
                    .noCollision()));

    // Tee marker block
    public static final Block TEE_MARKER = register("tee_marker",
            new TeeMarkerBlock(BlockBehaviour.Properties.of()
                    .setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("lanrivio", "tee_marker")))
                    .strength(-1.0F, 3600000.0F)
                    .sound(SoundType.MOSS_CARPET)
                    .friction(0.6F)));

    // Golf portal block (glowing, no collision)
    public static final Block GOLF_PORTAL = register("golf_portal",
            new PortalBlock(BlockBehaviour.Properties.of()
                    .setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("lanrivio", "golf_portal")))
                    .strength(-1.0F, 3600000.0F)
                    .sound(SoundType.AMETHYST)
                    .noCollision()
                    .noOcclusion()
                    .lightLevel(state -> 7)));

    // Flag pole block
    public static final Block FLAG_POLE = register("flag_pole",
            new FlagPoleBlock(BlockBehaviour.Properties.of()
                    .setId(ResourceKey.create(Registries.BLOCK, Identifier.fromNamespaceAndPath("lanrivio", "flag_pole")))
                    .strength(-1.0F, 3600000.0F)
                    .sound(SoundType.WOOD)
                    .noCollision()
                    .noOcclusion()));

    /**
     * The name builds the registry id, so keep it identical to the key given to setId in the
     * block's properties. A BlockItem is registered first under that id, then the block itself is
     * registered and returned, so each field holds the registered block.
     */
    private static Block register(String name, Block block) {
        Identifier id = Identifier.fromNamespaceAndPath("lanrivio", name);
        Item.Properties itemSettings = new Item.Properties()
                .setId(ResourceKey.create(Registries.ITEM, id));
        Registry.register(BuiltInRegistries.ITEM, id,
                new BlockItem(block, itemSettings));
        return Registry.register(BuiltInRegistries.BLOCK, id, block);
    }

    public static void register() {
        LanriVioMod.LOGGER.info("Registering Mini Golf blocks");
    }
}
