/*
 * Tests the client side through LanriVioHudRenderer's static cache, which a game-state payload
 * fills and which the HUD and the scorecard screen draw from; it also checks the ball renderer's
 * output. The Minecraft instance and that cache outlive each test, so the initializer clears the
 * screen and sets the state flag and the pars. showHole sets the current hole and the strokes
 * directly, and frameTexts renders one frame and returns the strings it drew.
 */
package com.lanrivio.mod;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lanrivio.mod.client.LanriVioHudRenderer;
import com.lanrivio.mod.client.ScorecardScreen;
import com.lanrivio.mod.client.model.GolfBallEntityModel;
import com.lanrivio.mod.entity.GolfBallEntity;
import com.lanrivio.mod.network.GameStateUpdatePayload;
import com.lanrivio.mod.registry.ModEntities;
import com.lanrivio.mod.registry.ModItems;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;

import org.joml.Matrix4f;
import org.junit.jupiter.api.Test;

class ClientTest {
    private final TestGame game = new TestGame();
    private final Minecraft client = Minecraft.getInstance();

    {
        // Screens persist on the shared client, so a scorecard opened by an earlier test is closed
        // here.
        client.setScreen(null);
        LanriVioHudRenderer.hasGameState = true;
        // The front nine pars add to 30 and the back nine to 29, the OUT and IN totals the
        // scorecard test expects.
        LanriVioHudRenderer.cachedPars = new int[]{2, 3, 3, 3, 3, 4, 3, 4, 5, 3, 2, 3, 3, 4, 3, 2, 4, 5};
    }

    /**
     * Strokes fill the holes from the first onward and the rest stay 0; passing more than 18 would
     * overflow the array.
     */
    private static void showHole(int currentHole, int... strokes) {
        LanriVioHudRenderer.cachedCurrentHole = currentHole;
        LanriVioHudRenderer.cachedStrokeCounts = new int[18];
        System.arraycopy(strokes, 0, LanriVioHudRenderer.cachedStrokeCounts, 0, strokes.length);
    }

    private List<String> frameTexts() {
        return client.renderFrame().texts;
    }

    private static <S extends EntityRenderState> void submitOnce(EntityRenderer<GolfBallEntity, S> renderer,
                                                                 SubmitNodeCollector collector) {
        renderer.submit(renderer.createRenderState(), new PoseStack(), collector, new CameraRenderState());
    }

    @Test
    void gameStateReachesTheHudCacheThroughTheCodec() {
        int[] strokes = new int[18];
        strokes[2] = 4;
        boolean[] grid = {true, false, true, false, true, false};
        // The assertions follow send directly, so the payload passes through its codec into the
        // cache within the call; the grid has six cells for the 2 by 3 size.
        ServerPlayNetworking.send(game.player, new GameStateUpdatePayload(3, strokes, new int[18], 5,
            10, 20, 2, 3, grid, 11, 64, 22));
        assertEquals(3, LanriVioHudRenderer.cachedCurrentHole);
        assertArrayEquals(strokes, LanriVioHudRenderer.cachedStrokeCounts);
        assertEquals(5, LanriVioHudRenderer.cachedBallColor);
        assertEquals(20, LanriVioHudRenderer.holeOriginZ);
        assertEquals(3, LanriVioHudRenderer.holeGridH);
        assertArrayEquals(grid, LanriVioHudRenderer.holeGrid);
        assertEquals(64, LanriVioHudRenderer.holeCupY);
        assertEquals(22, LanriVioHudRenderer.holeCupZ);

        ServerPlayNetworking.send(game.player, new GameStateUpdatePayload(3, strokes, new int[18], 5,
            0, 0, 0, 0, null, 0, 0, 0));
        // A null grid arrives as an empty array, not as null.
        assertArrayEquals(new boolean[0], LanriVioHudRenderer.holeGrid);
    }

    @Test
    void hudTotalAgainstParAndItsFallbacks() {
        showHole(2, 2, 3);
        assertTrue(frameTexts().contains("Total: E"));
        showHole(2, 3, 3);
        // Three strokes on hole 1 against its par of 2 give +1.
        assertTrue(frameTexts().contains("Total: +1"));
        showHole(2, 1, 3);
        assertTrue(frameTexts().contains("Total: -1"));
        showHole(3, 2, 3);
        assertTrue(frameTexts().contains("Total: E"), "the unplayed current hole's par is not counted");
        showHole(19);
        List<String> texts = frameTexts();
        // Past hole 18 the HUD falls back to par 3, 0 strokes and an empty line.
        assertTrue(texts.containsAll(List.of("Par 3", "Strokes: 0", "")), texts.toString());

        LanriVioHudRenderer.hasGameState = false;
        // Without game state the HUD draws nothing.
        assertTrue(frameTexts().isEmpty());
    }

    @Test
    void scorecardOpensOnTheClientWithBothNines() {
        showHole(2, 1);
        ItemStack scorecard = new ItemStack(ModItems.SCORECARD);
        game.player.getInventory().add(0, scorecard);
        scorecard.use(game.level, game.player, InteractionHand.MAIN_HAND);
        // Used with the server level, the item opens no screen.
        assertNull(client.screen);

        scorecard.use(client.level, game.player, InteractionHand.MAIN_HAND);
        assertInstanceOf(ScorecardScreen.class, client.screen);
        List<String> texts = frameTexts();
        // TOTAL: 1 is the one stroke on hole 1, Par: 2 is its par, and -1 is the difference.
        assertTrue(texts.containsAll(List.of("MINI GOLF SCORECARD", "FRONT 9", "BACK 9", "Garden", "Rainbow",
            "OUT", "30", "IN", "29", "TOTAL: 1", "Par: 2", "-1", "Hole 2 of 18")), texts.toString());
    }

    @Test
    void scorecardShowsZeroForAnEarlierHoleWithoutStrokesAndDashesFromTheCurrentOne() {
        client.setScreen(new ScorecardScreen());
        showHole(3, 0, 2);
        // Hole 1, played with 0 strokes, shows 0, hole 2 shows 2, and holes from the current one
        // onward show dashes.
        assertTrue(frameTexts().containsAll(List.of("0", "2", "-")));
        showHole(1);
        // With hole 1 current there is no earlier hole, so no 0 appears.
        assertFalse(frameTexts().contains("0"));
    }

    @Test
    void ballRendererSubmitsTheBakedModelScaledWithItsTexture() {
        SubmitNodeCollector collector = new SubmitNodeCollector();
        submitOnce(EntityRendererRegistry.get(ModEntities.GOLF_BALL).create(new EntityRendererProvider.Context()), collector);

        assertEquals(1, collector.models.size());
        SubmitNodeCollector.ModelSubmit submitted = collector.models.get(0);
        assertInstanceOf(GolfBallEntityModel.class, submitted.model());
        assertEquals(1, submitted.model().root().getChild("ball").getCubes().size());
        Identifier texture = Identifier.fromNamespaceAndPath("lanrivio", "textures/entity/golf_ball.png");
        assertEquals(texture, submitted.renderType().texture());
        assertNotNull(getClass().getResource("/assets/lanrivio/" + texture.path()));
        // 0xF000F0 is the packed full-bright light value, with block and sky light both at 15.
        assertEquals(0xF000F0, submitted.light());
        Matrix4f pose = submitted.pose();
        assertEquals(0.35f, pose.m00(), 1e-6);
        assertEquals(0.35f, pose.m11(), 1e-6);
        // m31 is the y translation in JOML's layout: a 0.05 shift applied after the 0.35 scale
        // moves the model by 0.0175.
        assertEquals(0.05f * 0.35f, pose.m31(), 1e-6);
    }
}
