/*
 * Registers the block entity type that attaches PortalBlockEntity to the golf portal block, and
 * register() only logs.
 */
package com.lanrivio.mod.registry;

import com.lanrivio.mod.LanriVioMod;
import com.lanrivio.mod.block.entity.PortalBlockEntity;

import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class ModBlockEntities {

    /**
     * Valid only for ModBlocks.GOLF_PORTAL; reading that field loads ModBlocks first if needed.
     */
    public static final BlockEntityType<PortalBlockEntity> PORTAL =
            Registry.register(
                    BuiltInRegistries.BLOCK_ENTITY_TYPE,
                    Identifier.fromNamespaceAndPath("lanrivio", "portal_block_entity"),
                    FabricBlockEntityTypeBuilder.create(PortalBlockEntity::new,
                            new Block[]{ModBlocks.GOLF_PORTAL}).build()
            );

    /**
     * Calling this loads the class, which runs the static PORTAL registration above.
     */
    public static void register() {
        LanriVioMod.LOGGER.info("Registering Mini Golf block entities");
    }
}
