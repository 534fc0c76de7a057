/*
 * Draws the golf HUD each frame from static fields that other code fills in: a framed score bar at
 * top centre, a vertical power meter on the right while a GolfPutterItem is being used, and a
 * circular minimap that rotates with the player. render is the only entry point, and it does
 * nothing until hasGameState is true and a local player exists. The minimap draws from scanGrid,
 * which scanBlocks refills from world blocks at the cup's height when a cooldown runs out or the
 * player moves far enough. ScorecardScreen reads the same cached stroke counts, pars and current
 * hole.
 */
package com.lanrivio.mod.client;

import com.lanrivio.mod.block.GolfHoleBlock;
import com.lanrivio.mod.block.PortalBlock;
import com.lanrivio.mod.block.PuttingGreenBlock;
import com.lanrivio.mod.block.TeeMarkerBlock;
import com.lanrivio.mod.block.WoodBumperBlock;
import com.lanrivio.mod.entity.GolfBallEntity;
import com.lanrivio.mod.game.LanriVioGameManager;
import com.lanrivio.mod.item.GolfPutterItem;

import java.util.Arrays;
import java.util.List;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.AABB;

/**
 * Client-side HUD renderer for lanrivio.
 * Shows: scoreboard, minimap, strokes, par, power meter.
 * The minimap is built from a periodic scan of the blocks around the player.
 */
public class LanriVioHudRenderer {

    // Hole grid data
    public static int holeOriginX = 0;
    public static int holeOriginZ = 0;
    public static int holeGridW = 0;
    public static int holeGridH = 0;
    public static boolean[] holeGrid = new boolean[0];
    /**
     * holeCupY sets the Y level that scanBlocks samples, so the minimap shows the layer the cup
     * sits on.
     */
    public static int holeCupX = 0, holeCupY = 0, holeCupZ = 0;
    // Game state
    public static int cachedCurrentHole = 1;
    /**
     * Indexed by hole number minus one, and sized from TOTAL_HOLES. A zero entry means the hole
     * has no strokes yet, and both the score bar and the scorecard treat it that way.
     */
    public static int[] cachedStrokeCounts = new int[LanriVioGameManager.TOTAL_HOLES];
    /**
     * Par for each hole, indexed by hole number minus one. Readers check the index against the
     * length and fall back to par 3 when it is out of range.
     */
    public static int[] cachedPars = {2,3,3,3,3,4,3,4,5,3,2,3,3,4,3,2,4,5};
    public static int cachedBallColor = 0;
    /**
     * render draws nothing until this is set.
     */
    public static boolean hasGameState = false;

    // Minimap dimensions
    private static final int MAP_RADIUS = 42;
    private static final int MAP_MARGIN = 8;

    // Client-side block scan for minimap
    // Each cell stores the block type found at that position (0 = nothing)
    private static final int SCAN_RADIUS = 25;
    /**
     * 42 / 25 = 1.68 screen pixels per block, so a block SCAN_RADIUS away lands on the map rim.
     */
    private static final float PIXELS_PER_BLOCK = (float) MAP_RADIUS / SCAN_RADIUS;
    private static final int SCAN_SIZE = SCAN_RADIUS * 2 + 1;
    /**
     * Holds 51 × 51 cells, indexed gx * SCAN_SIZE + gz. The codes are 1 for green or tee, 2 for
     * bumper, 3 for portal, 4 for cup and 0 for empty.
     */
    private static final byte[] scanGrid = new byte[SCAN_SIZE * SCAN_SIZE]; // block type
    /**
     * Counted down once per render call, not per game tick.
     */
    private static int scanCooldown = 0;
    private static double lastScanX, lastScanZ;

    /**
     * The three parts are drawn in order, so where they overlap on a small screen the minimap
     * covers the power bar.
     */
    public static void render(GuiGraphicsExtractor ctx, DeltaTracker tickCounter) {
        if (!hasGameState) return;

        Minecraft client = Minecraft.getInstance();
        if (client.player == null) return;

        Font font = client.font;
        int sw = ctx.guiWidth();
        int sh = ctx.guiHeight();

        renderScoreBar(ctx, font, sw);
        renderPowerBar(ctx, font, sw, sh, client);
        renderMinimap(ctx, font, sw, client);
    }

    private static void renderScoreBar(GuiGraphicsExtractor ctx, Font font, int sw) {
        int bw = 180, bh = 24;
        int bx = (sw - bw) / 2, by = 4;

        ctx.fill(bx, by, bx + bw, by + bh, 0xCC000000);
        ctx.fill(bx, by, bx + bw, by + 1, 0xFF228B22);
        ctx.fill(bx, by + bh - 1, bx + bw, by + bh, 0xFF228B22);
        ctx.fill(bx, by, bx + 1, by + bh, 0xFF228B22);
        ctx.fill(bx + bw - 1, by, bx + bw, by + bh, 0xFF228B22);

        ctx.text(font, "Hole " + cachedCurrentHole, bx + 8, by + 4, 0xFFFFDD33);

        // Hole 0 or a hole past the end of the array shows par 3 instead of throwing.
        int par = cachedCurrentHole >= 1 && cachedCurrentHole <= cachedPars.length ? cachedPars[cachedCurrentHole - 1] : 3;
        String ps = "Par " + par;
        ctx.text(font, ps, bx + bw/2 - font.width(ps)/2, by + 4, 0xFFAAAAAA);

        int strokes = cachedCurrentHole >= 1 && cachedCurrentHole <= cachedStrokeCounts.length ? cachedStrokeCounts[cachedCurrentHole - 1] : 0;
        String ss = "Strokes: " + strokes;
        // White before the first stroke, green at or under par, red over par. For example, on a
        // par-3 hole, 3 strokes is green and 4 is red.
        int sc = strokes == 0 ? 0xFFFFFFFF : strokes <= par ? 0xFF33FF33 : 0xFFFF4444;
        ctx.text(font, ss, bx + bw - font.width(ss) - 8, by + 4, sc);

        int ts = 0, tp = 0;
        // Sums holes 1 through the current one inclusive, counting a hole's par only once it has
        // strokes. E.g. strokes 2 and 3 on holes 1-2, now on hole 3: 5 - (2+3) = E.
        for (int i = 0; i < cachedCurrentHole && i < cachedStrokeCounts.length; i++) { ts += cachedStrokeCounts[i]; if (cachedStrokeCounts[i] > 0) tp += cachedPars[i]; }
        int d = ts - tp;
        // The total stays blank until some stroke exists. An empty string drawn in any colour
        // shows nothing.
        String tot = ts == 0 ? "" : d == 0 ? "Total: E" : d > 0 ? "Total: +" + d : "Total: " + d;
        ctx.text(font, tot, bx + 8, by + 14, d < 0 ? 0xFF33FF33 : d == 0 ? 0xFFFFFFFF : 0xFFFF4444);
    }

    private static void renderPowerBar(GuiGraphicsExtractor ctx, Font font, int sw, int sh, Minecraft client) {
        Player p = client.player;
        if (p == null || !p.isUsingItem() || !(p.getUseItem().getItem() instanceof GolfPutterItem)) return;

        int useTime = p.getTicksUsingItem();
        // Triangle wave: power rises from 0 to 1 over CYCLE_HALF ticks, then falls back to 0 over
        // the next CYCLE_HALF, and repeats while the item is held. At useTime = 1.5 × CYCLE_HALF,
        // power is 0.5.
        int cyclePos = useTime % (GolfPutterItem.CYCLE_HALF * 2);
        float power = cyclePos <= GolfPutterItem.CYCLE_HALF ? cyclePos / (float) GolfPutterItem.CYCLE_HALF
            : (GolfPutterItem.CYCLE_HALF * 2 - cyclePos) / (float) GolfPutterItem.CYCLE_HALF;

        int bw = 12, bh = 80;
        int bx = sw - 30, by = sh / 2 - bh / 2;

        ctx.fill(bx - 1, by - 1, bx + bw + 1, by + bh + 1, 0xCC000000);

        // The fill grows upward from the bottom of the bar. For example, power 0.5 gives 40 of the
        // 80 pixels.
        int fh = (int) (bh * power);
        // Colour bands by power: green below 0.33, yellow below 0.66, orange below 0.9, red from
        // 0.9 up.
        int color = power < 0.33f ? 0xFF33FF33 : power < 0.66f ? 0xFFFFFF33 : power < 0.9f ? 0xFFFF9933 : 0xFFFF3333;
        ctx.fill(bx, by + bh - fh, bx + bw, by + bh, color);

        ctx.fill(bx - 1, by - 1, bx + bw + 1, by, 0xFF666666);
        ctx.fill(bx - 1, by + bh, bx + bw + 1, by + bh + 1, 0xFF666666);
        ctx.fill(bx - 1, by, bx, by + bh, 0xFF666666);
        ctx.fill(bx + bw, by, bx + bw + 1, by + bh, 0xFF666666);

        String ps = (int)(power * 100) + "%";
        ctx.text(font, ps, bx + bw/2 - font.width(ps)/2, by + bh + 3, 0xFFFFFFFF);
    }

    private static void renderMinimap(GuiGraphicsExtractor ctx, Font font, int sw, Minecraft client) {
        Player player = client.player;
        if (player == null) return;

        // Scan blocks around player periodically
        scanCooldown--;
        double px = player.getX(), pz = player.getZ();
        // A rescan runs when the cooldown expires or the player has moved more than 2 blocks on
        // either axis since the last scan. Between rescans the grid stays centred on the old
        // position.
        if (scanCooldown <= 0 || Math.abs(px - lastScanX) > 2 || Math.abs(pz - lastScanZ) > 2) {
            scanCooldown = 8; // rescan every 8 frames
            lastScanX = px; lastScanZ = pz;
            scanBlocks(player);
        }

        // The circle's right edge sits MAP_MARGIN pixels from the screen edge.
        int mapCX = sw - MAP_MARGIN - MAP_RADIUS;
        int mapCY = 50;

        // Background circles
        drawFilledCircle(ctx, mapCX, mapCY, MAP_RADIUS, 0xBB111111);
        drawFilledCircle(ctx, mapCX, mapCY, MAP_RADIUS - 1, 0xBB0A0A0A);

        // Rotate with player yaw (map always faces player direction)
        double yaw = Math.toRadians(-player.getYRot() - 180);
        double cosY = Math.cos(yaw);
        double sinY = Math.sin(yaw);

        // Content is clipped 3 pixels inside the rim: 39² = 1521.
        int rSq = (MAP_RADIUS - 3) * (MAP_RADIUS - 3);

        // Draw scanned block grid
        for (int gx = 0; gx < SCAN_SIZE; gx++) {
            for (int gz = 0; gz < SCAN_SIZE; gz++) {
                byte cell = scanGrid[gx * SCAN_SIZE + gz];
                if (cell == 0) continue;

                // World offset from player (player is at SCAN_RADIUS, SCAN_RADIUS)
                double dx = gx - SCAN_RADIUS;
                double dz = gz - SCAN_RADIUS;
                // Rotate relative to player yaw
                double rx = dx * cosY - dz * sinY;
                double rz = dx * sinY + dz * cosY;

                int sx = mapCX + (int)(rx * PIXELS_PER_BLOCK);
                int sy = mapCY + (int)(rz * PIXELS_PER_BLOCK);
                int ddx = sx - mapCX, ddy = sy - mapCY;
                if (ddx * ddx + ddy * ddy > rSq) continue;

                // PIXELS_PER_BLOCK truncates to 1, so bs is 2 and each cell becomes a 3×3 square.
                // Neighbouring cells overlap, which hides gaps from rounding after rotation.
                int bs = Math.max(2, (int)PIXELS_PER_BLOCK);
                int color;
                switch (cell) {
                    case 2: color = 0xFF996633; break; // bumper block
                    case 3: color = 0xFFAA44FF; break; // portal block
                    case 4: color = 0xFFFFDD33; break; // cup/hole hint
                    // Code 1 (green or tee) falls through to this default green.
                    default: color = 0xFF1D6B1D; break;
                }
                ctx.fill(sx - bs/2, sy - bs/2, sx + bs/2 + 1, sy + bs/2 + 1, color);
            }
        }

        // Draw golf ball position
        AABB searchBox = player.getBoundingBox().inflate(100);
        List<GolfBallEntity> balls = player.level().getEntitiesOfClass(
            GolfBallEntity.class, searchBox,
            b -> b.isOwnedBy(player));

        if (!balls.isEmpty()) {
            // If several balls match, only the first in the returned list is drawn.
            GolfBallEntity ball = balls.get(0);
            double bdx = ball.getX() - px;
            double bdz = ball.getZ() - pz;
            double brx = bdx * cosY - bdz * sinY;
            double brz = bdx * sinY + bdz * cosY;
            int bsx = mapCX + (int)(brx * PIXELS_PER_BLOCK);
            int bsy = mapCY + (int)(brz * PIXELS_PER_BLOCK);
            int bddx = bsx - mapCX, bddy = bsy - mapCY;

            // A ball outside the clip circle is simply not drawn. No edge marker points toward it.
            if (bddx * bddx + bddy * bddy <= rSq) {
                ctx.fill(bsx - 2, bsy - 2, bsx + 3, bsy + 3, 0xFFFF2222);
                ctx.fill(bsx - 1, bsy - 1, bsx + 2, bsy + 2, 0xFFFF5555);
            }
        }

        // Player arrow (pointing UP since map is player-relative)
        ctx.fill(mapCX, mapCY - 4, mapCX + 1, mapCY - 1, 0xFFFFFFFF);
        ctx.fill(mapCX - 1, mapCY - 2, mapCX + 2, mapCY, 0xFFFFFFFF);
        ctx.fill(mapCX - 2, mapCY, mapCX + 3, mapCY + 1, 0xFFFFFFFF);

        // Border
        drawCircleOutline(ctx, mapCX, mapCY, MAP_RADIUS, 0xFF228B22);
        drawCircleOutline(ctx, mapCX, mapCY, MAP_RADIUS - 1, 0xFF1A5A1A);

        // Label
        String label = "Hole " + cachedCurrentHole;
        ctx.text(font, label, mapCX - font.width(label)/2, mapCY + MAP_RADIUS + 3, 0xFFAAAAAA);
    }

    private static void scanBlocks(Player player) {
        // Clearing first makes cells outside the circle, and cells with no matching block, stay 0
        // and get skipped when drawn.
        Arrays.fill(scanGrid, (byte) 0);
        Level world = player.level();
        int checkY = holeCupY; // Scan at hole level
        // Math.floor keeps negative coordinates on the right block: x = -0.5 gives -1, where a
        // plain cast would give 0.
        int cx = (int) Math.floor(player.getX()), cz = (int) Math.floor(player.getZ());

        for (int dx = -SCAN_RADIUS; dx <= SCAN_RADIUS; dx++) {
            for (int dz = -SCAN_RADIUS; dz <= SCAN_RADIUS; dz++) {
                // Corner cells beyond radius 25 (distance² > 625) are skipped, so the scan area is
                // a disc.
                if (dx * dx + dz * dz > SCAN_RADIUS * SCAN_RADIUS) continue;
                int gx = dx + SCAN_RADIUS, gz = dz + SCAN_RADIUS;
                int wx = cx + dx, wz = cz + dz;

                Block floor = world.getBlockState(new BlockPos(wx, checkY, wz)).getBlock();
                // The floor block is classified first. A bumper found one block above then
                // overwrites the cell with 2, so bumpers win over green, cup or portal.
                if (floor instanceof PuttingGreenBlock
                        || floor instanceof TeeMarkerBlock) {
                    scanGrid[gx * SCAN_SIZE + gz] = 1;
                } else if (floor instanceof GolfHoleBlock) {
                    scanGrid[gx * SCAN_SIZE + gz] = 4;
                } else if (floor instanceof PortalBlock) {
                    scanGrid[gx * SCAN_SIZE + gz] = 3;
                }

                // Check bumper blocks at floor+1
                Block above = world.getBlockState(new BlockPos(wx, checkY + 1, wz)).getBlock();
                if (above instanceof WoodBumperBlock) {
                    scanGrid[gx * SCAN_SIZE + gz] = 2;
                }
            }
        }
    }

    private static void drawFilledCircle(GuiGraphicsExtractor ctx, int cx, int cy, int r, int color) {
        for (int y = -r; y <= r; y++) {
            // Half-width of each row from the circle equation. For r = 42, row 0 spans 42 pixels
            // each way, and row ±42 is a single pixel.
            int hw = (int) Math.sqrt(r * r - y * y);
            ctx.fill(cx - hw, cy + y, cx + hw + 1, cy + y + 1, color);
        }
    }

    private static void drawCircleOutline(GuiGraphicsExtractor ctx, int cx, int cy, int r, int color) {
        // 181 single-pixel dots at 2° steps, with 0° and 360° hitting the same point. At r = 42
        // the dots are about 1.5 pixels apart.
        for (int a = 0; a <= 360; a += 2) {
            double rad = Math.toRadians(a);
            int x = cx + (int)(Math.cos(rad) * r);
            int y = cy + (int)(Math.sin(rad) * r);
            ctx.fill(x, y, x + 1, y + 1, color);
        }
    }
}
