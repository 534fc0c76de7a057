/*
 * Checks what the entrypoints register under the lanrivio namespace. That covers seven blocks,
 * each with a matching block item, the portal block entity type, four item classes, the ball
 * entity type and its 0.3 size, and the game-state payload's id and clientbound codec. It also
 * covers the creative tab's icon, name and entries. Registration is global, so start runs it once
 * for the class and both tests read the shared registries.
 */
package com.lanrivio.mod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lanrivio.mod.item.CoursePlacerItem;
import com.lanrivio.mod.item.GolfBallItem;
import com.lanrivio.mod.item.GolfPutterItem;
import com.lanrivio.mod.item.ScorecardItem;
import com.lanrivio.mod.network.GameStateUpdatePayload;
import com.lanrivio.mod.registry.ModBlockEntities;
import com.lanrivio.mod.registry.ModBlocks;
import com.lanrivio.mod.registry.ModEntities;
import com.lanrivio.mod.registry.ModItemGroups;
import com.lanrivio.mod.registry.ModItems;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.loader.EntrypointRunner;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemLike;
import net.minecraft.world.level.block.Block;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ContentTest {

    @BeforeAll
    static void start() {
        EntrypointRunner.start();
    }

    private static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath("lanrivio", path);
    }

    @Test
    void registersBlocksItemsEntityAndPayload() {
        String[] blocks = {"green_light", "green_dark", "wood_bumper", "golf_hole", "tee_marker", "golf_portal", "flag_pole"};
        for (String name : blocks) {
            Block block = BuiltInRegistries.BLOCK.getValue(id(name));
            assertNotNull(block, name);
            assertInstanceOf(BlockItem.class, BuiltInRegistries.ITEM.getValue(id(name)), name);
            // The block's own asItem must be the very item registered under the same id.
            assertSame(BuiltInRegistries.ITEM.getValue(id(name)), block.asItem(), name);
        }
        assertSame(ModBlockEntities.PORTAL, BuiltInRegistries.BLOCK_ENTITY_TYPE.getValue(id("portal_block_entity")));
        assertTrue(ModBlockEntities.PORTAL.isValid(ModBlocks.GOLF_PORTAL.defaultBlockState()));
        // The portal block entity type is valid for the portal block and not for another mod
        // block.
        assertFalse(ModBlockEntities.PORTAL.isValid(ModBlocks.GOLF_HOLE.defaultBlockState()));

        assertInstanceOf(GolfPutterItem.class, BuiltInRegistries.ITEM.getValue(id("golf_putter")));
        assertInstanceOf(GolfBallItem.class, BuiltInRegistries.ITEM.getValue(id("golf_ball")));
        assertInstanceOf(ScorecardItem.class, BuiltInRegistries.ITEM.getValue(id("scorecard")));
        assertInstanceOf(CoursePlacerItem.class, BuiltInRegistries.ITEM.getValue(id("course_placer")));

        assertSame(ModEntities.GOLF_BALL, BuiltInRegistries.ENTITY_TYPE.getValue(id("golf_ball")));
        assertEquals(0.3f, ModEntities.GOLF_BALL.getWidth());
        // A 0.3 box is what BallTest relies on when a ball centred at x 2.84 reaches to 2.99.
        assertEquals(0.3f, ModEntities.GOLF_BALL.getHeight());

        assertEquals(id("game_state_update"), GameStateUpdatePayload.ID.id());
        // The codec is registered for the clientbound play phase, so the server can send this
        // payload to clients.
        assertNotNull(PayloadTypeRegistry.clientboundPlay().codec(GameStateUpdatePayload.ID));
    }

    @Test
    void creativeTabListsTheElevenEntriesInOrder() {
        assertSame(ModItemGroups.LANRIVIO_GROUP, BuiltInRegistries.CREATIVE_MODE_TAB.getValue(id("lanrivio_group")));
        assertSame(ModItems.GOLF_PUTTER, ModItemGroups.LANRIVIO_GROUP.getIconItem().getItem());
        assertEquals("Mini Golf", ModItemGroups.LANRIVIO_GROUP.getDisplayName().getString());

        List<ItemLike> entries = new ArrayList<>();
        // The method reference collects entries in the order the tab adds them, and List.equals
        // below compares that order: four items, then seven blocks.
        CreativeModeTabEvents.modifyOutputEvent(ModItemGroups.LANRIVIO_GROUP_KEY).invoker().modifyOutput(entries::add);
        assertEquals(List.of(ModItems.GOLF_PUTTER, ModItems.GOLF_BALL, ModItems.SCORECARD, ModItems.COURSE_PLACER,
            ModBlocks.GREEN_LIGHT, ModBlocks.GREEN_DARK, ModBlocks.WOOD_BUMPER, ModBlocks.GOLF_HOLE,
            ModBlocks.TEE_MARKER, ModBlocks.FLAG_POLE, ModBlocks.GOLF_PORTAL), entries);
    }
}
