/*
 * Shows a full-screen scorecard over a dimmed view, reading strokes, pars and the current hole
 * from LanriVioHudRenderer's static cache on every frame. extractRenderState lays the card out top
 * to bottom and threads a running y coordinate through it. It calls drawNineHoles twice, with
 * offsets 0 and 9, and each call returns the y below the rows it drew. A totals row and footer
 * follow. The card shrinks to fit the window, column widths are derived from the card width, and
 * the game is not paused while the screen is open.
 */
package com.lanrivio.mod.client;

import com.lanrivio.mod.game.LanriVioGameManager;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * Classic lanrivio paper scorecard overlay.
 * Shows all 18 holes with per-hole strokes, par, and running total.
 * Uses the game state cached in LanriVioHudRenderer.
 */
public class ScorecardScreen extends Screen {

    // Paper-style colors
    private static final int PAPER = 0xFFF5F0E0;
    private static final int PAPER_DARK = 0xFFE8E0C8;
    private static final int HEADER_BG = 0xFF1A6B1A;
    private static final int HEADER_TEXT = 0xFFFFFFFF;
    private static final int GRID_LINE = 0xFF8B7355;
    private static final int LABEL_TEXT = 0xFF333333;
    /**
     * getScoreColor picks from these colours, and a hole-in-one takes precedence over the
     * par-difference colours.
     */
    private static final int HOLE_IN_ONE = 0xFFFFAA00;
    private static final int EAGLE = 0xFF00CC44;
    private static final int BIRDIE = 0xFF22AA22;
    private static final int PAR_COLOR = 0xFF333333;
    private static final int BOGEY = 0xFFCC4444;
    private static final int DOUBLE_BOGEY = 0xFFAA2222;

    /**
     * Indexed by hole number minus one. An index past the end draws an empty name.
     */
    private static final String[] HOLE_NAMES = {
        "Garden", "Park", "Mushroom", "Canyon",
        "Tropical", "Hedge", "Dungeon", "Castle",
        "Volcano", "Pirate", "Candy", "Grave",
        "Frozen", "Nether", "Ocean", "Cherry", "Mine", "Rainbow"
    };

    public ScorecardScreen() {
        super(Component.literal("Scorecard"));
    }

    /**
     * Returning false keeps the game running underneath while the card is open.
     */
    @Override
    public boolean isPauseScreen() { return false; }

    @Override
    public void extractRenderState(GuiGraphicsExtractor ctx, int mouseX, int mouseY, float delta) {
        // Dim background
        ctx.fill(0, 0, width, height, 0x88000000);

        // The arrays are read on every frame, so the card reflects updates to the cache while it
        // is open.
        int[] strokes = LanriVioHudRenderer.cachedStrokeCounts;
        int[] pars = LanriVioHudRenderer.cachedPars;
        int currentHole = LanriVioHudRenderer.cachedCurrentHole;

        // Card dimensions (front 9 on top, back 9 below)
        int cardW = Math.min(520, width - 40);
        int cardH = Math.min(320, height - 40);
        int cardX = (width - cardW) / 2;
        int cardY = (height - cardH) / 2;

        // Column dimensions
        int colW = (cardW - 70) / 10; // 9 holes + 1 total column, with 70px for row labels
        int labelW = 50;
        int rowH = 18;

        // Shadow
        ctx.fill(cardX + 3, cardY + 3, cardX + cardW + 3, cardY + cardH + 3, 0x66000000);
        // Paper background
        ctx.fill(cardX, cardY, cardX + cardW, cardY + cardH, PAPER);
        drawRect(ctx, cardX, cardY, cardW, cardH, GRID_LINE);

        int y = cardY;

        // Header
        ctx.fill(cardX + 1, y + 1, cardX + cardW - 1, y + 24, HEADER_BG);
        String title = "MINI GOLF SCORECARD";
        int titleW = font.width(title);
        ctx.text(font, title, cardX + cardW/2 - titleW/2, y + 8, HEADER_TEXT);
        // Advances past the 24-pixel header plus a 2-pixel gap.
        y += 26;

        // Front 9 label
        ctx.fill(cardX + 1, y, cardX + cardW - 1, y + 14, 0xFF2A8B2A);
        ctx.text(font, "FRONT 9", cardX + 6, y + 3, 0xFFFFFFFF);
        y += 15;

        // Draw holes 1-9 (front 9)
        y = drawNineHoles(ctx, cardX, y, cardW, colW, labelW, rowH, strokes, pars, currentHole, 0);

        // Back 9 label
        y += 4;
        ctx.fill(cardX + 1, y, cardX + cardW - 1, y + 14, 0xFF2A8B2A);
        ctx.text(font, "BACK 9", cardX + 6, y + 3, 0xFFFFFFFF);
        y += 15;

        // Draw holes 10-18 (back 9)
        y = drawNineHoles(ctx, cardX, y, cardW, colW, labelW, rowH, strokes, pars, currentHole, 9);

        // Total row
        y += 6;
        ctx.fill(cardX + 1, y, cardX + cardW - 1, y + 22, PAPER_DARK);
        drawHLine(ctx, cardX, y, cardW, GRID_LINE);
        drawHLine(ctx, cardX, y + 22, cardW, GRID_LINE);

        int totalStrokes = 0;
        int totalPar = 0;
        // Par and strokes both cover only holes with a positive count, so mid-round the total is
        // measured against the par of the holes played.
        for (int i = 0; i < LanriVioGameManager.TOTAL_HOLES; i++) {
            // Only holes with a positive stroke count add to either total, so mid-round the
            // difference compares played holes against their own par.
            if (i < strokes.length && strokes[i] > 0) { totalStrokes += strokes[i]; totalPar += i < pars.length ? pars[i] : 3; }
        }
        int diff = totalStrokes - totalPar;
        // Negative values already carry their minus sign from String.valueOf.
        String diffStr = diff == 0 ? "EVEN" : diff > 0 ? "+" + diff : String.valueOf(diff);
        int diffColor = diff < 0 ? BIRDIE : diff == 0 ? PAR_COLOR : BOGEY;

        ctx.text(font, "TOTAL: " + totalStrokes, cardX + 10, y + 7, PAR_COLOR);
        ctx.text(font, "Par: " + totalPar, cardX + 100, y + 7, 0xFF666666);
        ctx.text(font, diffStr, cardX + 170, y + 7, diffColor);

        // Hole indicator
        String holeStr = "Hole " + currentHole + " of 18";
        ctx.text(font, holeStr, cardX + cardW - font.width(holeStr) - 10, y + 7, 0xFF666666);

        // ESC hint
        y += 28;
        String footer = "Press ESC to close";
        ctx.text(font, footer, cardX + cardW/2 - font.width(footer)/2, y, 0xFF999999);

        // super is called last, so anything it draws sits above the card.
        super.extractRenderState(ctx, mouseX, mouseY, delta);
    }

    /**
     * Draws four rows (hole numbers, names, par, score) for nine holes starting at index offset.
     * It returns the y just below the score row's bottom line, and the caller continues from
     * there.
     */
    private int drawNineHoles(GuiGraphicsExtractor ctx, int cardX, int y, int cardW,
                              int colW, int labelW, int rowH,
                              int[] strokes, int[] pars, int currentHole, int offset) {
        int startX = cardX + labelW;

        // Header row: Hole numbers
        ctx.fill(cardX + 1, y, cardX + cardW - 1, y + rowH, PAPER);
        drawHLine(ctx, cardX, y, cardW, GRID_LINE);
        ctx.text(font, "Hole", cardX + 4, y + 5, PAR_COLOR);
        drawVLine(ctx, startX - 1, y, rowH, GRID_LINE);

        for (int i = 0; i < 9; i++) {
            int cx = startX + i * colW;
            drawVLine(ctx, cx + colW, y, rowH, GRID_LINE);
            String num = String.valueOf(offset + i + 1);
            int nw = font.width(num);
            ctx.text(font, num, cx + colW/2 - nw/2, y + 5, PAR_COLOR);
        }
        // Total column
        int totX = startX + 9 * colW;
        drawVLine(ctx, totX, y, rowH, GRID_LINE);
        String outIn = offset == 0 ? "OUT" : "IN";
        ctx.text(font, outIn, totX + 4, y + 5, PAR_COLOR);
        y += rowH;

        // Name row
        ctx.fill(cardX + 1, y, cardX + cardW - 1, y + rowH - 4, PAPER_DARK);
        drawHLine(ctx, cardX, y, cardW, GRID_LINE);
        ctx.text(font, "Name", cardX + 4, y + 3, 0xFF888888);
        for (int i = 0; i < 9; i++) {
            int cx = startX + i * colW;
            int idx = offset + i;
            String name = idx < HOLE_NAMES.length ? HOLE_NAMES[idx] : "";
            // Truncate if too wide
            while (font.width(name) > colW - 2 && name.length() > 3) {
                name = name.substring(0, name.length() - 1);
            }
            int nw = font.width(name);
            ctx.text(font, name, cx + colW/2 - nw/2, y + 3, 0xFF888888);
        }
        // The name row is 4 pixels shorter than the other rows.
        y += rowH - 4;

        // Par row
        ctx.fill(cardX + 1, y, cardX + cardW - 1, y + rowH, PAPER);
        drawHLine(ctx, cardX, y, cardW, GRID_LINE);
        ctx.text(font, "Par", cardX + 4, y + 5, PAR_COLOR);
        int parTotal = 0;
        for (int i = 0; i < 9; i++) {
            int cx = startX + i * colW;
            int idx = offset + i;
            int par = idx < pars.length ? pars[idx] : 3;
            parTotal += par;
            String ps = String.valueOf(par);
            int nw = font.width(ps);
            ctx.text(font, ps, cx + colW/2 - nw/2, y + 5, 0xFF666666);
        }
        // The par subtotal covers all nine holes, played or not.
        ctx.text(font, String.valueOf(parTotal), totX + 4, y + 5, 0xFF666666);
        y += rowH;

        // Score row (the important one -- per-hole strokes)
        ctx.fill(cardX + 1, y, cardX + cardW - 1, y + rowH + 2, PAPER_DARK);
        drawHLine(ctx, cardX, y, cardW, GRID_LINE);
        ctx.text(font, "Score", cardX + 4, y + 5, PAR_COLOR);
        int scoreTotal = 0;
        for (int i = 0; i < 9; i++) {
            int cx = startX + i * colW;
            int idx = offset + i;
            int par = idx < pars.length ? pars[idx] : 3;
            int score = idx < strokes.length ? strokes[idx] : 0;

            String ss;
            int color;
            // A dash appears only for a zero count on the current hole or a later one. Earlier
            // holes print their count even when it is 0 and add it to the subtotal. For example,
            // on hole 5, holes 5 to 9 with no strokes show a dash.
            if (score == 0 && idx >= currentHole - 1) {
                ss = "-";
                color = 0xFFAAAAAA;
            } else {
                ss = String.valueOf(score);
                scoreTotal += score;
                color = getScoreColor(score, par);
            }

            int nw = font.width(ss);

            // Draw score with background highlight for special scores
            if (score > 0 && score <= par) {
                int bgColor = score == 1 ? 0x44FFAA00
                            : score < par ? 0x3300CC44
                            : 0;
                if (bgColor != 0) {
                    ctx.fill(cx + 1, y + 1, cx + colW, y + rowH + 1, bgColor);
                }
            }

            ctx.text(font, ss, cx + colW/2 - nw/2, y + 5, color);
        }
        // Total score box
        String totStr = scoreTotal > 0 ? String.valueOf(scoreTotal) : "-";
        ctx.text(font, totStr, totX + 4, y + 5, PAR_COLOR);
        y += rowH + 2;
        drawHLine(ctx, cardX, y, cardW, GRID_LINE);

        return y;
    }

    /**
     * A hole-in-one always gets its own colour, even on a par-2 hole where it is also an eagle.
     * Otherwise the colour follows score minus par. For example, par 3 with 5 strokes gives diff
     * 2, which returns DOUBLE_BOGEY.
     */
    private int getScoreColor(int score, int par) {
        if (score == 1) return HOLE_IN_ONE;
        int diff = score - par;
        if (diff <= -2) return EAGLE;
        if (diff == -1) return BIRDIE;
        if (diff == 0) return PAR_COLOR;
        if (diff == 1) return BOGEY;
        return DOUBLE_BOGEY;
    }

    /**
     * Draws a 1-pixel border lying inside the w×h area.
     */
    private void drawRect(GuiGraphicsExtractor ctx, int x, int y, int w, int h, int color) {
        ctx.fill(x, y, x + w, y + 1, color);
        ctx.fill(x, y + h - 1, x + w, y + h, color);
        ctx.fill(x, y, x + 1, y + h, color);
        ctx.fill(x + w - 1, y, x + w, y + h, color);
    }

    private void drawHLine(GuiGraphicsExtractor ctx, int x, int y, int w, int color) {
        ctx.fill(x, y, x + w, y + 1, color);
    }

    private void drawVLine(GuiGraphicsExtractor ctx, int x, int y, int h, int color) {
        ctx.fill(x, y, x + 1, y + h, color);
    }
}
