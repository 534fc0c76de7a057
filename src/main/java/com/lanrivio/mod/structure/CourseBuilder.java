/*
 * Builds an eighteen-hole mini-golf course into the world, laid out one hole after another along
 * +Z from a start position, and registers each hole with LanriVioGameManager. buildCourse first
 * wipes the area recorded by the previous build, then calls the hole builders in order, threading
 * a running Z cursor through them. Each builder marks its playable cells in a boolean grid and
 * passes it to bld, which paves the pad, tee, cup, greens and bumpers and registers the hole; the
 * builder then decorates and finally calls ent. bld leaves the latest hole's layout in static
 * fields that ent reads, so ent must run after its own hole's bld call and after the decoration.
 * Changes of floor height are joined by buildTransition between holes, and by ramps, lowered
 * sections, raised platforms and portals inside holes.
 */
package com.lanrivio.mod.structure;

import com.lanrivio.mod.block.PuttingGreenBlock;
import com.lanrivio.mod.block.entity.PortalBlockEntity;
import com.lanrivio.mod.game.HoleDefinition;
import com.lanrivio.mod.game.LanriVioGameManager;
import com.lanrivio.mod.registry.ModBlocks;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.StandingSignBlock;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.phys.AABB;

/**
 * Never instantiated: every member is static, so the course bounds and the last-hole fields are
 * shared process-wide and only describe builds made while the game process runs.
 */
public class CourseBuilder {

    /**
     * Width of the paved margin around each grid; also shifts the first hole away from the start
     * position on X and Z.
     */
    private static final int PAD = 3;
    /**
     * Z rows left between consecutive holes on the same level; buildTransition also returns it
     * when both levels match.
     */
    private static final int GAP = 2;
    /**
     * Null until buildCourse finishes; only its X and Z feed clearPreviousCourse, while the build
     * height comes from clearOy.
     */
    private static BlockPos courseOrigin = null;
    /**
     * Far X and Z limits and the floor height of the last build, inclusive bounds for
     * clearPreviousCourse.
     */
    private static int clearMaxX, clearMaxZ, clearOy;

    /**
     * Tee placement and floor height of the most recent bld call; ent cuts the tee opening from
     * these.
     */
    private static int lastEntHx, lastEntOy, lastEntHz;
    private static int lastEntTx, lastEntTz, lastEntTw;
    /**
     * Cup cell and grid size of the most recent bld call; ent picks the exit side from these.
     */
    private static int lastExitCx, lastExitCz;
    private static int lastExitGw, lastExitGl;

    /**
     * True once a course has been built in this process; it is not read back from the world.
     */
    public static boolean hasCourse() { return courseOrigin != null; }

    /**
     * Does nothing before the first build; afterwards it wipes the whole recorded box, lower and
     * upper levels included, and leaves a flat grass floor.
     */
    private static void clearPreviousCourse(Level w) {
        if (courseOrigin == null) return;
        int ox = courseOrigin.getX(), oy = clearOy, oz = courseOrigin.getZ();
        // Starts two blocks before the start position on X and Z, which covers the first hole's
        // pad since that begins at pos.x (hx minus PAD).
        for (int x = ox - 2; x <= clearMaxX; x++)
            for (int z = oz - 2; z <= clearMaxZ; z++) {
                // Air from five below to fifteen above the build height, so the lowered holes
                // (down to oy-4) and tall decorations are removed.
                for (int y = oy - 5; y <= oy + 15; y++)
                    w.setBlockAndUpdate(new BlockPos(x, y, z), Blocks.AIR.defaultBlockState());
                // Set after the column loop for this (x, z), so the grass is not overwritten by
                // that loop.
                w.setBlockAndUpdate(new BlockPos(x, oy, z), Blocks.GRASS_BLOCK.defaultBlockState());
            }
        // Box five blocks wider than the cleared area on each side and from oy-10 to oy+20; every
        // item entity inside is discarded.
        var cb = new AABB(ox-5, oy-10, oz-5, clearMaxX+5, oy+20, clearMaxZ+5);
        for (var item : w.getEntitiesOfClass(ItemEntity.class, cb, e -> true))
            item.discard();
    }

    /**
     * Cuts two openings in the latest hole's walls using the last* fields: one over the first tee
     * row and one on the grid side nearest the cup. It runs last in each hole builder, so it also
     * removes any decoration placed in those gaps.
     */
    private static void ent(Level w) {
        // Clears heights 1 to 4 over tee row tz, for example x 3..7 at z 0 in hole 1, which
        // removes the bumpers bld put on that boundary row.
        for (int x = lastEntTx; x < lastEntTx + lastEntTw; x++)
            for (int y = 1; y <= 4; y++)
                w.setBlockAndUpdate(new BlockPos(lastEntHx + x, lastEntOy + y, lastEntHz + lastEntTz),
                    Blocks.AIR.defaultBlockState());
        // Local grid coordinates; everything below is offset from the hole origin hx, hz.
        int cx = lastExitCx, cz = lastExitCz, gw = lastExitGw, gl = lastExitGl;
        int hx = lastEntHx, oy = lastEntOy, hz = lastEntHz;
        // Distances from the cup to the four grid sides: top is z 0, bottom is z gl-1, left is x
        // 0, right is x gw-1.
        int dTop = cz, dBot = gl-1-cz, dLeft = cx, dRight = gw-1-cx;
        // Hole 1: grid 11 by 21 with the cup at (5, 18) gives top 18, bottom 2, left 5, right 5,
        // so the minimum is 2 and the bottom side is opened.
        int minD = Math.min(Math.min(dTop,dBot),Math.min(dLeft,dRight));
        // Ties resolve in the order bottom, top, right, left. Each branch clears a span of up to
        // seven cells centred on the cup, clamped to the grid, at heights 2 to 4; the bumper at
        // height 1 is left in place. Hole 1 clears x 2..8 at z 20.
        if (minD == dBot)
            for (int x = Math.max(0,cx-3); x <= Math.min(gw-1,cx+3); x++)
                for (int y = 2; y <= 4; y++) w.setBlockAndUpdate(new BlockPos(hx+x,oy+y,hz+gl-1),Blocks.AIR.defaultBlockState());
        else if (minD == dTop)
            for (int x = Math.max(0,cx-3); x <= Math.min(gw-1,cx+3); x++)
                for (int y = 2; y <= 4; y++) w.setBlockAndUpdate(new BlockPos(hx+x,oy+y,hz),Blocks.AIR.defaultBlockState());
        else if (minD == dRight)
            for (int z = Math.max(0,cz-3); z <= Math.min(gl-1,cz+3); z++)
                for (int y = 2; y <= 4; y++) w.setBlockAndUpdate(new BlockPos(hx+gw-1,oy+y,hz+z),Blocks.AIR.defaultBlockState());
        else
            for (int z = Math.max(0,cz-3); z <= Math.min(gl-1,cz+3); z++)
                for (int y = 2; y <= 4; y++) w.setBlockAndUpdate(new BlockPos(hx,oy+y,hz+z),Blocks.AIR.defaultBlockState());
    }

    /**
     * Clears heights 2 to 4 over a cell. After obs, which puts blocks at heights 1 and 2, this
     * leaves a barrier one block high.
     */
    private static void walkover(Level w, int x, int oy, int z) {
        for (int y = 2; y <= 4; y++) w.setBlockAndUpdate(new BlockPos(x,oy+y,z),Blocks.AIR.defaultBlockState());
    }

    /**
     * Rebuilds grid rows fromZ up to toZ (exclusive, clipped to the grid) at floor lowOy instead
     * of the upper level: same two-brick base, checkered green, bumpers on edge cells. Cells
     * outside the grid are left untouched.
     */
    private static void lowerSection(Level w, int hx, int oy, int lowOy, int hz,
            boolean[][] g, int fromZ, int toZ) {
        int gw = g.length;
        for (int x = 0; x < gw; x++)
            for (int z = fromZ; z < toZ && z < g[0].length; z++) {
                if (!g[x][z]) continue;
                // Clears from the new base up to five above the upper floor, removing the
                // upper-level floor, bumper and flag that bld put there.
                for (int y = lowOy-2; y <= oy+5; y++) w.setBlockAndUpdate(new BlockPos(hx+x,y,hz+z),Blocks.AIR.defaultBlockState());
                w.setBlockAndUpdate(new BlockPos(hx+x,lowOy-2,hz+z),Blocks.STONE_BRICKS.defaultBlockState());
                w.setBlockAndUpdate(new BlockPos(hx+x,lowOy-1,hz+z),Blocks.STONE_BRICKS.defaultBlockState());
                placeGreen(w,new BlockPos(hx+x,lowOy,hz+z),x,z);
                if (isEdge(g,x,z)) {
                    w.setBlockAndUpdate(new BlockPos(hx+x,lowOy+1,hz+z),ModBlocks.WOOD_BUMPER.defaultBlockState());
                    // Edge cells get a stone-brick wall from above the bumper up to the upper
                    // floor height, retaining the drop between the levels.
                    for (int y=lowOy+2;y<=oy;y++) w.setBlockAndUpdate(new BlockPos(hx+x,y,hz+z),Blocks.STONE_BRICKS.defaultBlockState());
                }
            }
    }

    /**
     * Descends one block per row starting at row startZ, so after oy-lowOy rows the floor reaches
     * lowOy; lowerSection then takes over at startZ plus the drop.
     */
    private static void ramp(Level w, int hx, int oy, int lowOy, int hz, boolean[][] g, int startZ) {
        int drop = oy-lowOy;
        int gw = g.length;
        // Hole 7: drop 4, startZ 14 puts rows 14..17 at oy-1, oy-2, oy-3, oy-4, and lowerSection
        // starts at row 18.
        for (int step = 0; step < drop; step++) {
            int z = startZ+step, stepY = oy-step-1;
            for (int x = 0; x < gw; x++) {
                // Rows past the grid end and non-grid cells are skipped, so every arm crossing
                // these rows steps down together.
                if (z >= g[0].length || !g[x][z]) continue;
                for (int y=lowOy-2;y<=oy+3;y++) w.setBlockAndUpdate(new BlockPos(hx+x,y,hz+z),Blocks.AIR.defaultBlockState());
                w.setBlockAndUpdate(new BlockPos(hx+x,stepY-2,hz+z),Blocks.STONE_BRICKS.defaultBlockState());
                w.setBlockAndUpdate(new BlockPos(hx+x,stepY-1,hz+z),Blocks.STONE_BRICKS.defaultBlockState());
                placeGreen(w,new BlockPos(hx+x,stepY,hz+z),x,z);
                if (isEdge(g,x,z)) {
                    w.setBlockAndUpdate(new BlockPos(hx+x,stepY+1,hz+z),ModBlocks.WOOD_BUMPER.defaultBlockState());
                    // Same retaining wall as lowerSection, measured from this step's floor up to
                    // the upper level.
                    for (int y=stepY+2;y<=oy;y++) w.setBlockAndUpdate(new BlockPos(hx+x,y,hz+z),Blocks.STONE_BRICKS.defaultBlockState());
                }
            }
        }
    }

    /**
     * Builds a seven-wide stair corridor between two holes on different floor heights and returns
     * how many Z rows it used, which buildCourse adds to its cursor.
     */
    private static int buildTransition(Level w, int hx, int fromOy, int toOy, int zStart) {
        int diff = Math.abs(fromOy-toOy);
        // Equal levels need no stair; the usual gap is returned instead.
        if (diff==0) return GAP;
        // Two landing rows at the start, diff step rows, and two more rows: oy to oy-4 gives diff
        // 4 and length 8.
        int len = diff+4;
        int highOy=Math.max(fromOy,toOy), lowOy=Math.min(fromOy,toOy);
        // Clears from hx-3 to hx+27 across every row of the corridor, from two below the lower
        // floor to six above the higher one.
        for (int x=-PAD;x<28;x++) for (int z=0;z<len;z++) for (int y=lowOy-2;y<=highOy+6;y++)
            w.setBlockAndUpdate(new BlockPos(hx+x,y,zStart+z),Blocks.AIR.defaultBlockState());
        boolean goingDown=toOy<fromOy;
        for (int step=0;step<diff;step++) {
            // Steps start two rows in. Going down 4: rows zStart+2..+5 at fromOy-1 to fromOy-4.
            // Going up 4 from oy-4: the same rows at oy-3 up to oy.
            int z=zStart+step+2, stepY=goingDown?fromOy-step-1:fromOy+step+1;
            for (int x=0;x<7;x++) {
                w.setBlockAndUpdate(new BlockPos(hx+x,stepY-1,z),Blocks.STONE_BRICKS.defaultBlockState());
                w.setBlockAndUpdate(new BlockPos(hx+x,stepY,z),Blocks.SMOOTH_STONE.defaultBlockState());
            }
        }
        // Start landing on the first two rows at fromOy and a final row at toOy on the last row.
        // The next hole's pad clear begins two rows before that hole's origin, so it re-paves the
        // corridor's last two rows at the new floor.
        for (int x=0;x<7;x++) {
            w.setBlockAndUpdate(new BlockPos(hx+x,fromOy-1,zStart),Blocks.STONE_BRICKS.defaultBlockState());
            w.setBlockAndUpdate(new BlockPos(hx+x,fromOy,zStart),Blocks.SMOOTH_STONE.defaultBlockState());
            w.setBlockAndUpdate(new BlockPos(hx+x,fromOy-1,zStart+1),Blocks.STONE_BRICKS.defaultBlockState());
            w.setBlockAndUpdate(new BlockPos(hx+x,fromOy,zStart+1),Blocks.SMOOTH_STONE.defaultBlockState());
            w.setBlockAndUpdate(new BlockPos(hx+x,toOy-1,zStart+len-1),Blocks.STONE_BRICKS.defaultBlockState());
            w.setBlockAndUpdate(new BlockPos(hx+x,toOy,zStart+len-1),Blocks.SMOOTH_STONE.defaultBlockState());
        }
        return len;
    }

    /**
     * Clears the previous build and the manager's hole list, then places all holes in order. hz
     * and floor height are passed in, and each call returns the Z just past its grid.
     */
    public static void buildCourse(Level w, BlockPos pos) {
        clearPreviousCourse(w);
        LanriVioGameManager.clearHoles();
        // Example: pos (100, 64, 200) gives hx 103 and a first hole at z 203; hole 1's grid is 21
        // rows long, so it returns 224 and hole 2 starts at 226.
        int hx=pos.getX()+PAD, oy=pos.getY(), zc=pos.getZ()+PAD;
        zc=h01(w,hx,oy,zc); zc+=GAP; zc=h02(w,hx,oy,zc); zc+=GAP; zc=h03(w,hx,oy,zc); zc+=GAP;
        zc=h04(w,hx,oy,zc); zc+=GAP; zc=h05(w,hx,oy,zc); zc+=GAP; zc=h06(w,hx,oy,zc); zc+=GAP;
        // Hole 7 lowers itself inside its own grid, and the transition drops the floor by 4 for
        // holes 8 to 10.
        zc=h07(w,hx,oy,zc); zc+=buildTransition(w,hx,oy,oy-4,zc);
        zc=h08(w,hx,oy-4,zc); zc+=GAP; zc=h09(w,hx,oy-4,zc); zc+=GAP;
        // Hole 11 is played on the lower floor with its cup raised to oy, and the stair climbs
        // back to oy for holes 12 to 15.
        zc=h10(w,hx,oy-4,zc); zc+=GAP; zc=h11(w,hx,oy-4,oy,zc); zc+=buildTransition(w,hx,oy-4,oy,zc);
        zc=h12(w,hx,oy,zc); zc+=GAP; zc=h13(w,hx,oy,zc); zc+=GAP; zc=h14(w,hx,oy,zc); zc+=GAP;
        // Holes 16 and 17 sit three below; hole 18 climbs back to oy on its own platform.
        zc=h15(w,hx,oy,zc); zc+=buildTransition(w,hx,oy,oy-3,zc);
        zc=h16(w,hx,oy-3,zc); zc+=GAP; zc=h17(w,hx,oy-3,zc); zc+=GAP;
        zc=h18(w,hx,oy-3,oy,zc);
        // Recorded only after every hole is built. The X limit is 25 past hx, enough for the
        // widest pads (21 cells plus padding), and Z runs 50 past the last hole.
        courseOrigin=pos; clearOy=oy; clearMaxX=hx+25; clearMaxZ=zc+50;
        // Discards item entities in a generous box around the new course.
        var b=new AABB(pos.getX()-10,oy-10,pos.getZ()-10,pos.getX()+40,oy+20,zc+60);
        for (var i : w.getEntitiesOfClass(ItemEntity.class,b,e->true)) i.discard();
    }

    /** Hole 1: Garden Party */
    private static int h01(Level w, int hx, int oy, int hz) {
        // Grid 11 by 21: column span 1..9 on every row, widened to the full 0..10 on rows 5..15.
        boolean[][] g=new boolean[11][21]; fill(g,1,0,9,21); fill(g,0,5,11,11);
        // Tee 5 by 5 at (3, 0), cup at (5, 18), hole 1, par 2.
        int zl=bld(w,hx,oy,hz,g,3,0,5,5,5,18,1,2,"Garden Party");
        obs(w,hx+3,oy,hz+9,Blocks.BRICKS); obs(w,hx+7,oy,hz+12,Blocks.BRICKS);
        obs(w,hx+5,oy,hz+6,Blocks.BRICKS); obs(w,hx+4,oy,hz+15,Blocks.BRICKS);
        Block[] fl={Blocks.DANDELION,Blocks.POPPY,Blocks.BLUE_ORCHID,Blocks.ALLIUM,Blocks.CORNFLOWER,Blocks.OXEYE_DAISY};
        // Flower borders run just outside the grid at x -1 and x 11, inside the paved margin. The
        // (z+3) offset makes the two sides show different flowers on each row.
        for(int z=0;z<21;z++){s(w,hx-1,oy,hz+z,Blocks.GRASS_BLOCK);s(w,hx-1,oy+1,hz+z,fl[z%fl.length]);
            s(w,hx+11,oy,hz+z,Blocks.GRASS_BLOCK);s(w,hx+11,oy+1,hz+z,fl[(z+3)%fl.length]);}
        for(int x=3;x<8;x++){s(w,hx+x,oy+3,hz-1,Blocks.OAK_LEAVES);s(w,hx+x,oy+4,hz-1,Blocks.OAK_LEAVES);}
        s(w,hx+5,oy+1,hz+10,Blocks.POLISHED_ANDESITE); s(w,hx+5,oy+2,hz+10,Blocks.CAULDRON);
        s(w,hx+0,oy+1,hz+8,Blocks.OAK_STAIRS); s(w,hx+10,oy+1,hz+13,Blocks.OAK_STAIRS);
        s(w,hx-1,oy+1,hz+0,Blocks.LANTERN); s(w,hx+11,oy+1,hz+0,Blocks.LANTERN);
        s(w,hx-1,oy+1,hz+20,Blocks.LANTERN); s(w,hx+11,oy+1,hz+20,Blocks.LANTERN);
        s(w,hx,oy+1,hz-1,Blocks.FLOWERING_AZALEA); s(w,hx+10,oy+1,hz-1,Blocks.FLOWERING_AZALEA);
        // Opens the tee row and the bottom side after all decoration is placed.
        ent(w); return hz+zl;
    }

    /** Hole 2: Backyard Park */
    private static int h02(Level w, int hx, int oy, int hz) {
        // L shape: columns 0..6 on every row, plus rows 15..20 across the full width; cup at (16,
        // 18) near the far end of the foot.
        boolean[][] g=new boolean[19][21]; fill(g,0,0,7,21); fill(g,0,15,19,6);
        int zl=bld(w,hx,oy,hz,g,1,0,5,5,16,18,2,3,"Backyard Park");
        tree(w,hx+9,oy,hz+8,Blocks.OAK_LOG,Blocks.OAK_LEAVES,4);
        tree(w,hx-2,oy,hz+3,Blocks.BIRCH_LOG,Blocks.BIRCH_LEAVES,3);
        tree(w,hx+15,oy,hz+18,Blocks.DARK_OAK_LOG,Blocks.DARK_OAK_LEAVES,3);
        for(int dx=0;dx<3;dx++) for(int dz=0;dz<3;dz++) s(w,hx+9+dx,oy,hz+12+dz,Blocks.LIGHT_BLUE_CONCRETE);
        s(w,hx+9,oy+1,hz+15,Blocks.CAMPFIRE); s(w,hx+10,oy+1,hz+15,Blocks.HAY_BLOCK);
        for(int z=10;z<15;z++) s(w,hx+7,oy+1,hz+z,Blocks.OAK_FENCE);
        s(w,hx-1,oy+1,hz+0,Blocks.LANTERN); s(w,hx+18,oy+1,hz+20,Blocks.LANTERN);
        ent(w); return hz+zl;
    }

    /** Hole 3: Mushroom Forest */
    private static int h03(Level w, int hx, int oy, int hz) {
        // Five overlapping rectangles form a zigzag: right column, full band, left column, full
        // band, right column again.
        boolean[][] g=new boolean[17][29]; fill(g,9,0,8,9); fill(g,0,6,17,7);
        fill(g,0,12,8,8); fill(g,0,18,17,5); fill(g,9,22,8,7);
        // Tee six wide at (11, 0) in the top-right arm; cup at (12, 27) in the bottom-right arm.
        int zl=bld(w,hx,oy,hz,g,11,0,6,5,12,27,3,3,"Mushroom Forest");
        mushroom(w,hx+4,oy+1,hz+9,Blocks.RED_MUSHROOM_BLOCK,3);
        mushroom(w,hx+12,oy+1,hz+16,Blocks.BROWN_MUSHROOM_BLOCK,3);
        mushroom(w,hx+5,oy+1,hz+24,Blocks.RED_MUSHROOM_BLOCK,4);
        mushroom(w,hx+14,oy+1,hz+5,Blocks.RED_MUSHROOM_BLOCK,2);
        mushroom(w,hx+2,oy+1,hz+20,Blocks.BROWN_MUSHROOM_BLOCK,3);
        // sf adds one to both local coordinates, so (3, 8), (11, 15) and (4, 23) land on cells (4,
        // 9), (12, 16) and (5, 24), directly under three of the mushrooms.
        sf(w,hx,hz,oy,3,8,Blocks.MYCELIUM); sf(w,hx,hz,oy,11,15,Blocks.MYCELIUM); sf(w,hx,hz,oy,4,23,Blocks.MYCELIUM);
        s(w,hx-1,oy+1,hz+6,Blocks.RED_MUSHROOM); s(w,hx+17,oy+1,hz+18,Blocks.BROWN_MUSHROOM);
        s(w,hx+4,oy+2,hz+9,Blocks.GLOW_LICHEN); s(w,hx+12,oy+2,hz+16,Blocks.GLOW_LICHEN);
        s(w,hx-1,oy+1,hz+12,Blocks.SOUL_LANTERN); s(w,hx+17,oy+1,hz+22,Blocks.SOUL_LANTERN);
        ent(w); return hz+zl;
    }

    /** Hole 4: Canyon Mesa */
    private static int h04(Level w, int hx, int oy, int hz) {
        // Canyon outline built row by row, centred on column 7.
        boolean[][] g=new boolean[15][25];
        for(int z=0;z<25;z++){
            // Half-width grows with distance d from row 12: 2 at d 0 (columns 5..9), floor(5 * 3 /
            // 6) + 2 = 4 at d 3 (columns 3..11), and 7 from d 6 on, giving the full 15 columns.
            int d=Math.abs(z-12),hw=2+(int)(5*Math.min(1.0,d/6.0)),cx=7;
            for(int x=cx-hw;x<=cx+hw;x++) if(x>=0&&x<15) g[x][z]=true;
        }
        // Tee nine wide spans columns 3..11 on the wide top rows; cup at (7, 22).
        int zl=bld(w,hx,oy,hz,g,3,0,9,5,7,22,4,3,"Canyon Mesa");
        for(int dz=-3;dz<=3;dz++){
            // Mesa columns on x 0 and x 14 around row 12 rise 7, 6, 5, 4 blocks as |dz| goes 0 to
            // 3, with one colour per height.
            int h=dz==0?7:Math.abs(dz)==1?6:Math.abs(dz)==2?5:4;
            for(int y=2;y<2+h;y++){
                Block b=y==2?Blocks.RED_SANDSTONE:y==3?Blocks.ORANGE_TERRACOTTA:
                    y==4?Blocks.YELLOW_TERRACOTTA:y==5?Blocks.WHITE_TERRACOTTA:
                    y==6?Blocks.BROWN_TERRACOTTA:Blocks.SMOOTH_RED_SANDSTONE;
                s(w,hx,oy+y,hz+12+dz,b); s(w,hx+14,oy+y,hz+12+dz,b);
            }
        }
        // With sf's offset these land on cells (6, 4) and (9, 21).
        sf(w,hx,hz,oy,5,3,Blocks.RED_SAND); sf(w,hx,hz,oy,8,20,Blocks.RED_SAND);
        s(w,hx,oy+3,hz+10,Blocks.GLOWSTONE); s(w,hx+14,oy+3,hz+14,Blocks.GLOWSTONE);
        s(w,hx-2,oy,hz+3,Blocks.SAND); s(w,hx-2,oy+1,hz+3,Blocks.CACTUS);
        s(w,hx+15,oy,hz+18,Blocks.SAND); s(w,hx+15,oy+1,hz+18,Blocks.DEAD_BUSH);
        s(w,hx-2,oy,hz+15,Blocks.SAND); s(w,hx-2,oy+1,hz+15,Blocks.CACTUS);
        ent(w); return hz+zl;
    }

    /** Hole 5: Tropical Lagoon */
    private static int h05(Level w, int hx, int oy, int hz) {
        boolean[][] g=new boolean[19][25];
        // U shape: left column 0..6, bottom band rows 19..24, right column 12..18 from row 6; the
        // unfilled middle becomes the lagoon.
        fill(g,0,0,7,25); fill(g,0,19,19,6); fill(g,12,6,7,19);
        int zl=bld(w,hx,oy,hz,g,1,0,5,5,14,9,5,3,"Tropical Lagoon");
        // Palm tree at the lagoon centre, cell (9, 12).
        int tx=hx+9,tz=hz+12;
        for(int y=1;y<=5;y++) s(w,tx,oy+y,tz,Blocks.JUNGLE_LOG);
        for(int d=-2;d<=2;d++){s(w,tx+d,oy+6,tz,Blocks.OAK_LEAVES);s(w,tx,oy+6,tz+d,Blocks.OAK_LEAVES);}
        s(w,tx,oy+7,tz,Blocks.OAK_LEAVES);
        tree(w,hx-2,oy,hz+8,Blocks.JUNGLE_LOG,Blocks.OAK_LEAVES,4);
        // Only non-grid cells between columns 7 and 11 become water concrete, so the greens beside
        // it are untouched.
        for(int x=7;x<=11;x++) for(int z=6;z<=18;z++) if(!g[x][z]) s(w,hx+x,oy,hz+z,Blocks.LIGHT_BLUE_CONCRETE);
        s(w,hx+9,oy+1,hz+10,Blocks.BRAIN_CORAL_BLOCK); s(w,hx+9,oy+1,hz+14,Blocks.FIRE_CORAL_BLOCK);
        s(w,hx+10,oy+1,hz+12,Blocks.TUBE_CORAL_BLOCK); s(w,hx+9,oy,hz+12,Blocks.SEA_LANTERN);
        for(int dx=0;dx<3;dx++){s(w,hx+1+dx,oy+3,hz+22,Blocks.DARK_OAK_SLAB);s(w,hx+1+dx,oy+3,hz+23,Blocks.DARK_OAK_SLAB);}
        s(w,hx+1,oy+1,hz+22,Blocks.STRIPPED_JUNGLE_LOG);s(w,hx+3,oy+1,hz+22,Blocks.STRIPPED_JUNGLE_LOG);
        s(w,hx+1,oy+2,hz+22,Blocks.STRIPPED_JUNGLE_LOG);s(w,hx+3,oy+2,hz+22,Blocks.STRIPPED_JUNGLE_LOG);
        obs(w,hx+6,oy,hz+12,Blocks.MOSSY_COBBLESTONE); obs(w,hx+12,oy,hz+12,Blocks.MOSSY_COBBLESTONE);
        // The entrance replaces the lower block of the obstacle at (6,12); the exit replaces the
        // surface under the obstacle at (12,12), and portalPair clears the block above it.
        portalPair(w,hx+6,oy+1,hz+12,hx+12,oy,hz+12,Direction.EAST,1.0f);
        s(w,hx-1,oy+1,hz+0,Blocks.LANTERN); s(w,hx+18,oy+1,hz+9,Blocks.LANTERN);
        ent(w); return hz+zl;
    }

    /** Hole 6: Hedge Garden */
    private static int h06(Level w, int hx, int oy, int hz) {
        // Six rectangles alternate right arm, full band, left arm, full band, right arm, full
        // band, forming a switchback 37 rows long.
        boolean[][] g=new boolean[17][37];
        fill(g,10,0,7,9); fill(g,0,6,17,7); fill(g,0,12,7,7);
        fill(g,0,17,17,7); fill(g,10,23,7,7); fill(g,0,28,17,9);
        // Cup at (3, 34): ent later opens the bottom side, columns 0..6 on row 36, removing the
        // hedge there.
        int zl=bld(w,hx,oy,hz,g,11,0,6,5,3,34,6,4,"Hedge Garden");
        // Hedges are two blocks stacked above the bumpers on every edge cell; ent clears the ones
        // over the tee row and the exit span.
        for(int x=0;x<17;x++) for(int z=0;z<37;z++) if(g[x][z]&&isEdge(g,x,z)){
            s(w,hx+x,oy+2,hz+z,Blocks.OAK_LEAVES); s(w,hx+x,oy+3,hz+z,Blocks.OAK_LEAVES);
        }
        topiary(w,hx+9,oy,hz-1); topiary(w,hx+16,oy,hz-1); topiary(w,hx+0,oy,hz+10);
        topiary(w,hx+16,oy,hz+10); topiary(w,hx+0,oy,hz+20); topiary(w,hx+16,oy,hz+20);
        s(w,hx-1,oy+1,hz+10,Blocks.ROSE_BUSH); s(w,hx+17,oy+1,hz+20,Blocks.ROSE_BUSH);
        s(w,hx-1,oy+1,hz+30,Blocks.ROSE_BUSH); s(w,hx+17,oy+1,hz+6,Blocks.ROSE_BUSH);
        s(w,hx+8,oy+1,hz+18,Blocks.COBBLESTONE_WALL); s(w,hx+8,oy+2,hz+18,Blocks.CAULDRON);
        ent(w); return hz+zl;
    }

    /** Hole 7: Dungeon */
    private static int h07(Level w, int hx, int oy, int hz) {
        // Second half of the hole sits four blocks lower, matching the drop buildCourse applies
        // after this hole.
        int lowOy=oy-4;
        boolean[][] g=new boolean[17][33];
        fill(g,0,0,7,14); fill(g,0,10,17,6); fill(g,10,15,7,6); fill(g,0,18,17,6); fill(g,0,23,7,10);
        // Passes lowOy as the cup height for the registered hole, while bld itself still puts a
        // cup and flag at (3, 31) on the upper floor.
        int zl=bld(w,hx,oy,hz,g,1,0,5,5,3,31,lowOy,7,3,"Dungeon");
        // Ramp rows 14..17 bring the floor from oy down to lowOy.
        ramp(w,hx,oy,lowOy,hz,g,14);
        // Rows 18..32 become the lower section, which also replaces the upper cup and flag at row
        // 31.
        lowerSection(w,hx,oy,lowOy,hz,g,18,33);
        // Clears the upper-floor cell and the cell above it at the cup, then sets the real cup and
        // flag on the lower floor.
        w.setBlockAndUpdate(new BlockPos(hx+3,oy,hz+31),Blocks.AIR.defaultBlockState());
        w.setBlockAndUpdate(new BlockPos(hx+3,oy+1,hz+31),Blocks.AIR.defaultBlockState());
        w.setBlockAndUpdate(new BlockPos(hx+3,lowOy,hz+31),ModBlocks.GOLF_HOLE.defaultBlockState());
        w.setBlockAndUpdate(new BlockPos(hx+3,lowOy+1,hz+31),ModBlocks.FLAG_POLE.defaultBlockState());
        // Dungeon walls above the bumpers on the upper part only (rows below 14); ramp rows 14..17
        // get none.
        for(int x=0;x<17;x++) for(int z=0;z<14;z++) if(g[x][z]&&isEdge(g,x,z)){
            s(w,hx+x,oy+2,hz+z,Blocks.MOSSY_COBBLESTONE);s(w,hx+x,oy+3,hz+z,Blocks.STONE_BRICKS);}
        // Lower part walls use lowOy, so they sit on top of the retaining walls lowerSection
        // built.
        for(int x=0;x<17;x++) for(int z=18;z<33;z++) if(g[x][z]&&isEdge(g,x,z)){
            s(w,hx+x,lowOy+2,hz+z,Blocks.MOSSY_COBBLESTONE);s(w,hx+x,lowOy+3,hz+z,Blocks.STONE_BRICKS);}
        s(w,hx+1,oy+3,hz+3,Blocks.SOUL_LANTERN); s(w,hx+13,lowOy+3,hz+22,Blocks.SOUL_LANTERN);
        s(w,hx+1,lowOy+3,hz+29,Blocks.SOUL_LANTERN); s(w,hx+13,oy+3,hz+10,Blocks.SOUL_LANTERN);
        s(w,hx+0,oy+3,hz+8,Blocks.COBWEB); s(w,hx+16,lowOy+3,hz+20,Blocks.COBWEB);
        s(w,hx+0,oy+2,hz+6,Blocks.SKELETON_SKULL); s(w,hx+16,lowOy+2,hz+24,Blocks.SKELETON_SKULL);
        s(w,hx+3,oy+3,hz+4,Blocks.IRON_BARS); s(w,hx+5,lowOy+3,hz+27,Blocks.IRON_BARS);
        s(w,hx+0,oy+2,hz+12,Blocks.CRYING_OBSIDIAN); s(w,hx+16,lowOy+2,hz+22,Blocks.CRYING_OBSIDIAN);
        ent(w); return hz+zl;
    }

    /** Hole 8: Castle */
    private static int h08(Level w, int hx, int oy, int hz) {
        // Two long arms (columns 0..6 and 14..20) joined by rows 23..28; the cup at (16, 3) lies
        // near the start of the right arm.
        boolean[][] g=new boolean[21][29]; fill(g,0,0,7,29); fill(g,0,23,21,6); fill(g,14,0,7,29);
        // ent compares top 3 against right 4, so it opens the top side, row 0 across columns
        // 13..19.
        int zl=bld(w,hx,oy,hz,g,1,0,5,5,16,3,8,4,"Castle");
        for(int x=0;x<21;x++) for(int z=0;z<29;z++) if(g[x][z]&&isEdge(g,x,z)){
            s(w,hx+x,oy+2,hz+z,Blocks.STONE_BRICKS);
            // Crenellation: cells with even x+z get a second brick, odd ones get air.
            s(w,hx+x,oy+3,hz+z,(x+z)%2==0?Blocks.STONE_BRICKS:Blocks.AIR);}
        // Eight tower spots at the arm ends; all of them fall on grid cells here, so each gets a
        // tower seven high with a slab on top.
        int[][] t={{0,0},{6,0},{14,0},{20,0},{0,28},{6,28},{14,28},{20,28}};
        for(int[]p:t) if(p[0]<21&&p[1]<29&&g[p[0]][p[1]]){
            for(int y=2;y<=8;y++) s(w,hx+p[0],oy+y,hz+p[1],Blocks.STONE_BRICKS);
            s(w,hx+p[0],oy+9,hz+p[1],Blocks.SPRUCE_SLAB);}
        s(w,hx,oy+5,hz+1,Blocks.RED_BANNER); s(w,hx+20,oy+5,hz+1,Blocks.RED_BANNER);
        s(w,hx,oy+5,hz+27,Blocks.BLUE_BANNER); s(w,hx+20,oy+5,hz+27,Blocks.BLUE_BANNER);
        // Cobblestone courtyard covers the non-grid gap between the arms.
        for(int x=7;x<=13;x++) for(int z=4;z<=22;z++) s(w,hx+x,oy,hz+z,Blocks.COBBLESTONE);
        s(w,hx+10,oy+1,hz+13,Blocks.GOLD_BLOCK); s(w,hx+10,oy+2,hz+13,Blocks.QUARTZ_STAIRS);
        for(int x=1;x<6;x++) s(w,hx+x,oy,hz-1,Blocks.DARK_OAK_PLANKS);
        s(w,hx+10,oy+1,hz+8,Blocks.CAMPFIRE);
        s(w,hx+3,oy+2,hz+8,Blocks.LANTERN); s(w,hx+17,oy+2,hz+8,Blocks.LANTERN);
        s(w,hx+3,oy+2,hz+20,Blocks.LANTERN); s(w,hx+17,oy+2,hz+20,Blocks.LANTERN);
        ent(w); return hz+zl;
    }

    /** Hole 9: The Volcano */
    private static int h09(Level w, int hx, int oy, int hz) {
        // Full 19 by 45 rectangle; the obstacles and portal shape play instead of the outline.
        boolean[][] g=new boolean[19][45]; fill(g,0,0,19,45);
        int zl=bld(w,hx,oy,hz,g,5,0,9,5,9,42,9,5,"The Volcano");
        // Five-row band of two-high blackstone across columns 1..17 at rows 19..23.
        for(int x=1;x<18;x++) for(int dz=0;dz<5;dz++) obs(w,hx+x,oy,hz+19+dz,Blocks.BLACKSTONE);
        // Walkover lowers the outer columns 1..4 and 14..17 to one block, so only the middle stays
        // two high under the volcano.
        for(int x=1;x<5;x++) for(int dz=0;dz<5;dz++) walkover(w,hx+x,oy,hz+19+dz);
        for(int x=14;x<18;x++) for(int dz=0;dz<5;dz++) walkover(w,hx+x,oy,hz+19+dz);
        // Volcano centred on cell (9, 21), the middle of the band.
        int vx=hx+9,vz=hz+21;
        // Diamond-shaped tiers: |dx|+|dz| limits 5, 5, 4, 3 narrow the cone as it rises, topped by
        // a 3 by 3 cap.
        for(int dx=-4;dx<=4;dx++) for(int dz=-3;dz<=3;dz++)
            if(Math.abs(dx)+Math.abs(dz)<=5) s(w,vx+dx,oy+2,vz+dz,Blocks.BLACKSTONE);
        for(int dx=-4;dx<=4;dx++) for(int dz=-3;dz<=3;dz++)
            if(Math.abs(dx)+Math.abs(dz)<=5) s(w,vx+dx,oy+3,vz+dz,Blocks.BLACKSTONE);
        for(int dx=-3;dx<=3;dx++) for(int dz=-2;dz<=2;dz++)
            if(Math.abs(dx)+Math.abs(dz)<=4) s(w,vx+dx,oy+4,vz+dz,Blocks.POLISHED_BLACKSTONE);
        for(int dx=-2;dx<=2;dx++) for(int dz=-2;dz<=2;dz++)
            if(Math.abs(dx)+Math.abs(dz)<=3) s(w,vx+dx,oy+5,vz+dz,Blocks.BASALT);
        for(int dx=-1;dx<=1;dx++) for(int dz=-1;dz<=1;dz++) s(w,vx+dx,oy+6,vz+dz,Blocks.POLISHED_BASALT);
        s(w,vx,oy+7,vz,Blocks.BASALT); s(w,vx+1,oy+7,vz,Blocks.MAGMA_BLOCK);
        s(w,vx-1,oy+7,vz,Blocks.MAGMA_BLOCK); s(w,vx,oy+7,vz+1,Blocks.MAGMA_BLOCK);
        s(w,vx,oy+7,vz-1,Blocks.MAGMA_BLOCK); s(w,vx,oy+8,vz,Blocks.MAGMA_BLOCK);
        s(w,vx,oy+9,vz,Blocks.CAMPFIRE); s(w,vx,oy+10,vz,Blocks.BASALT); s(w,vx,oy+11,vz,Blocks.CAMPFIRE);
        s(w,vx+3,oy+4,vz,Blocks.RED_CONCRETE); s(w,vx-3,oy+4,vz,Blocks.RED_CONCRETE);
        s(w,vx+4,oy+3,vz,Blocks.ORANGE_CONCRETE); s(w,vx-4,oy+3,vz,Blocks.ORANGE_CONCRETE);
        s(w,vx,oy+4,vz+2,Blocks.RED_CONCRETE); s(w,vx,oy+4,vz-2,Blocks.YELLOW_CONCRETE);
        s(w,vx+5,oy+2,vz,Blocks.ORANGE_CONCRETE); s(w,vx-5,oy+2,vz,Blocks.ORANGE_CONCRETE);
        s(w,vx+2,oy+5,vz+1,Blocks.CRYING_OBSIDIAN); s(w,vx-2,oy+5,vz-1,Blocks.CRYING_OBSIDIAN);
        // Obsidian posts at columns 8 and 10 on rows 19 and 23 flank the portal entrance and exit.
        for(int y=1;y<=3;y++){s(w,hx+8,oy+y,hz+19,Blocks.OBSIDIAN);s(w,hx+10,oy+y,hz+19,Blocks.OBSIDIAN);}
        for(int y=1;y<=3;y++){s(w,hx+8,oy+y,hz+23,Blocks.OBSIDIAN);s(w,hx+10,oy+y,hz+23,Blocks.OBSIDIAN);}
        // Magma at local x 2, 5, 8, 11, 14 on rows 16 and 26, which sf's offset moves to cells
        // (3..15, 17) and (3..15, 27).
        for(int x=2;x<17;x+=3){sf(w,hx,hz,oy,x,16,Blocks.MAGMA_BLOCK);sf(w,hx,hz,oy,x,26,Blocks.MAGMA_BLOCK);}
        s(w,hx-1,oy,hz+19,Blocks.NETHERRACK);s(w,hx-1,oy+1,hz+19,Blocks.FIRE);
        s(w,hx-1,oy,hz+23,Blocks.NETHERRACK);s(w,hx-1,oy+1,hz+23,Blocks.FIRE);
        s(w,hx+19,oy,hz+19,Blocks.NETHERRACK);s(w,hx+19,oy+1,hz+19,Blocks.FIRE);
        s(w,hx+19,oy,hz+23,Blocks.NETHERRACK);s(w,hx+19,oy+1,hz+23,Blocks.FIRE);
        for(int y=1;y<=4;y++){s(w,hx+3,oy+y,hz+30,Blocks.BASALT);s(w,hx+15,oy+y,hz+30,Blocks.BASALT);}
        obs(w,hx+3,oy,hz+9,Blocks.BLACKSTONE);obs(w,hx+15,oy,hz+9,Blocks.BLACKSTONE);
        obs(w,hx+6,oy,hz+12,Blocks.BASALT);obs(w,hx+12,oy,hz+12,Blocks.BASALT);
        obs(w,hx+4,oy,hz+30,Blocks.BLACKSTONE);obs(w,hx+14,oy,hz+30,Blocks.BLACKSTONE);
        obs(w,hx+7,oy,hz+38,Blocks.BASALT);obs(w,hx+11,oy,hz+38,Blocks.BASALT);
        // The entrance replaces the lower obstacle block on row 19; the exit replaces the surface
        // on row 23, and portalPair clears the block above it.
        portalPair(w,hx+9,oy+1,hz+19,hx+9,oy,hz+23,Direction.SOUTH,1.0f);
        // ent opens row 0 above the tee and the bottom row around the cup at (9, 42).
        ent(w); return hz+zl;
    }

    /** Hole 10: Pirate Cove */
    private static int h10(Level w, int hx, int oy, int hz) {
        boolean[][] g=new boolean[17][25];
        // Right column 9..16 down to row 19 and a bottom band from row 15 on; the last rectangle
        // lies inside the band already set.
        fill(g,9,0,8,20); fill(g,0,15,17,10); fill(g,0,15,7,7);
        // Tee six wide at (11, 0), cup at (3, 20) in the bottom band.
        int zl=bld(w,hx,oy,hz,g,11,0,6,5,3,20,10,3,"Pirate Cove");
        // Column 8 is a grid cell only on rows 15..19, so the inner hull wall is five planks long.
        for(int z=0;z<25;z++) if(z<20&&g[8][z]) s(w,hx+8,oy+2,hz+z,Blocks.DARK_OAK_PLANKS);
        for(int z=0;z<25;z++) if(g[16][z]) s(w,hx+16,oy+2,hz+z,Blocks.DARK_OAK_PLANKS);
        for(int dx=0;dx<4;dx++)for(int dz=0;dz<3;dz++) s(w,hx+12+dx,oy+1,hz+3+dz,Blocks.DARK_OAK_PLANKS);
        for(int dx=0;dx<4;dx++) s(w,hx+12+dx,oy+2,hz+3,Blocks.SPRUCE_STAIRS);
        for(int y=1;y<=5;y++) s(w,hx+13,oy+y,hz+4,Blocks.OAK_LOG);
        s(w,hx+13,oy+6,hz+4,Blocks.RED_BANNER);
        s(w,hx+14,oy+1,hz+4,Blocks.GOLD_BLOCK); s(w,hx+12,oy+1,hz+4,Blocks.EMERALD_BLOCK);
        for(int dx=-1;dx<=4;dx++) s(w,hx+12+dx,oy,hz+2,Blocks.LIGHT_BLUE_CONCRETE);
        s(w,hx+5,oy+1,hz+12,Blocks.BARREL);s(w,hx+6,oy+1,hz+12,Blocks.BARREL);
        s(w,hx+5,oy+2,hz+12,Blocks.TNT);s(w,hx+3,oy+1,hz+13,Blocks.BARREL);
        obs(w,hx+12,oy,hz+8,Blocks.BARREL);obs(w,hx+4,oy,hz+18,Blocks.BARREL);
        obs(w,hx+2,oy,hz+22,Blocks.BARREL);
        s(w,hx+3,oy+1,hz+20,Blocks.SKELETON_SKULL);
        s(w,hx-1,oy+1,hz+18,Blocks.LANTERN); s(w,hx+16,oy+1,hz+0,Blocks.LANTERN);
        ent(w); return hz+zl;
    }

    /**
     * Hole 11: the lower course runs on lowerOy and ends at a raised platform reached by portal,
     * with its cup on upperOy.
     */
    private static int h11(Level w, int hx, int lowerOy, int upperOy, int hz) {
        // Platform height; with buildCourse's values it is 4.
        int platH=upperOy-lowerOy;
        boolean[][] g=new boolean[15][29];
        // Half-width 3 plus up to 4 near row 10: row 10 fills columns 0..14, row 8 gives 2..12,
        // and rows up to 6 or from 14 give 4..10.
        for(int z=0;z<21;z++){int d=Math.abs(z-10),hw=3+Math.max(0,4-d);int cx=7;
            for(int x=cx-hw;x<=cx+hw;x++) if(x>=0&&x<15) g[x][z]=true;}
        // Rows 21..28 across columns 2..12 become the platform footprint.
        fill(g,2,21,11,8);
        int zl=bld(w,hx,lowerOy,hz,g,4,0,7,5,7,25,upperOy,11,2,"Candy Land");
        // Remove the cup bld placed on the lower level; the real cup sits on the raised platform
        w.setBlockAndUpdate(new BlockPos(hx+7,lowerOy,hz+25),Blocks.SMOOTH_STONE.defaultBlockState());
        // Clears the flag above the removed lower cup.
        w.setBlockAndUpdate(new BlockPos(hx+7,lowerOy+1,hz+25),Blocks.AIR.defaultBlockState());
        Block[] c={Blocks.PINK_CONCRETE,Blocks.MAGENTA_CONCRETE,Blocks.LIGHT_BLUE_CONCRETE,Blocks.YELLOW_CONCRETE,Blocks.LIME_CONCRETE};
        int[][] pp={{-1,5},{-1,10},{-1,15},{14,5},{14,10},{14,15},{3,0},{11,0}};
        // Candy cane posts five high, red on even heights and white on odd ones.
        for(int[]p:pp)for(int y=1;y<=5;y++) s(w,hx+p[0],lowerOy+y,hz+p[1],y%2==0?Blocks.RED_CONCRETE:Blocks.WHITE_CONCRETE);
        for(int x=0;x<15;x++)for(int z=0;z<21;z++) if(g[x][z]&&isEdge(g,x,z))
            s(w,hx+x,lowerOy+2,hz+z,c[(x+z)%c.length]);
        obs(w,hx+5,lowerOy,hz+7,Blocks.PINK_CONCRETE);obs(w,hx+9,lowerOy,hz+13,Blocks.LIME_CONCRETE);
        obs(w,hx+4,lowerOy,hz+15,Blocks.YELLOW_CONCRETE);obs(w,hx+10,lowerOy,hz+5,Blocks.MAGENTA_CONCRETE);
        s(w,hx+7,lowerOy+1,hz+10,Blocks.CAKE);
        // One-high pink barrier at row 20, columns 5..9, in front of the platform.
        for(int x=5;x<10;x++) obs(w,hx+x,lowerOy,hz+20,Blocks.PINK_CONCRETE);
        for(int x=5;x<10;x++) walkover(w,hx+x,lowerOy,hz+20);
        // Platform covers columns 2..12 on rows 21..27; grid row 28 stays at the lower level.
        for(int x=2;x<=12;x++)for(int z=21;z<=27;z++){
            // Clears from the lower floor up to five above the platform, removing the lower
            // greens, bumpers and decorations in that box.
            for(int y=lowerOy;y<=upperOy+5;y++) w.setBlockAndUpdate(new BlockPos(hx+x,y,hz+z),Blocks.AIR.defaultBlockState());
            // Solid pink column under the platform with a white top layer just below its green,
            // forming a wall the ball cannot pass from below.
            for(int y=lowerOy;y<upperOy;y++) w.setBlockAndUpdate(new BlockPos(hx+x,y,hz+z),y==upperOy-1?Blocks.WHITE_CONCRETE.defaultBlockState():Blocks.PINK_CONCRETE.defaultBlockState());
            placeGreen(w,new BlockPos(hx+x,upperOy,hz+z),x,z);
            // Bumpers only on the two sides and the far row; row 21, which faces the lower course,
            // has none.
            if(x==2||x==12||z==27) w.setBlockAndUpdate(new BlockPos(hx+x,upperOy+1,hz+z),ModBlocks.WOOD_BUMPER.defaultBlockState());
        }
        // Entrance replaces the one-high barrier block at (7, 20); the ball leaves on the platform
        // at (7, 22) heading south.
        portalPair(w,hx+7,lowerOy+1,hz+20,hx+7,upperOy,hz+22,Direction.SOUTH,1.0f);
        // Cup and flag on the platform, matching the cup height registered by bld.
        w.setBlockAndUpdate(new BlockPos(hx+7,upperOy,hz+25),ModBlocks.GOLF_HOLE.defaultBlockState());
        w.setBlockAndUpdate(new BlockPos(hx+7,upperOy+1,hz+25),ModBlocks.FLAG_POLE.defaultBlockState());
        s(w,hx+2,upperOy+2,hz+21,Blocks.END_ROD);s(w,hx+12,upperOy+2,hz+21,Blocks.END_ROD);
        s(w,hx+2,upperOy+2,hz+27,Blocks.END_ROD);s(w,hx+12,upperOy+2,hz+27,Blocks.END_ROD);
        // Walking stair just past the platform's x 12 side: with platH 4 it rises from lowerOy+1
        // at row 24 to upperOy at row 27, across columns 13..15.
        for(int step=0;step<platH;step++){int sy=lowerOy+step+1;
            for(int sx=13;sx<=15;sx++){
                s(w,hx+sx,sy-1,hz+24+step,Blocks.STONE_BRICKS);s(w,hx+sx,sy,hz+24+step,Blocks.SMOOTH_STONE);}}
        // Uses the lower-level fields from bld, opening row 0 and the bottom side (row 28, columns
        // 4..10) at the lower floor.
        ent(w); return hz+zl;
    }

    /** Hole 12: Graveyard */
    private static int h12(Level w, int hx, int oy, int hz) {
        // Five rectangles form a zigzag: left column, full band, right column, full band, left
        // column down to the cup at (3, 25).
        boolean[][] g=new boolean[15][27]; fill(g,0,0,7,10); fill(g,0,7,15,6); fill(g,8,12,7,6);
        fill(g,0,15,15,6); fill(g,0,20,7,7);
        int zl=bld(w,hx,oy,hz,g,1,0,5,5,3,25,12,3,"Graveyard");
        obs(w,hx+3,oy,hz+6,Blocks.STONE_BRICKS); obs(w,hx+4,oy,hz+6,Blocks.MOSSY_STONE_BRICKS);
        obs(w,hx+11,oy,hz+14,Blocks.COBBLESTONE); obs(w,hx+10,oy,hz+14,Blocks.MOSSY_COBBLESTONE);
        obs(w,hx+2,oy,hz+23,Blocks.STONE_BRICKS); obs(w,hx+3,oy,hz+23,Blocks.STONE_BRICKS);
        obs(w,hx+5,oy,hz+9,Blocks.COBBLESTONE); obs(w,hx+12,oy,hz+18,Blocks.MOSSY_COBBLESTONE);
        for(int dx=0;dx<3;dx++)for(int dz=0;dz<3;dz++){
            s(w,hx+1+dx,oy+1,hz+22+dz,Blocks.STONE_BRICKS);s(w,hx+1+dx,oy+2,hz+22+dz,Blocks.STONE_BRICKS);
            s(w,hx+1+dx,oy+3,hz+22+dz,Blocks.STONE_BRICK_SLAB);}
        s(w,hx+2,oy+1,hz+22,Blocks.IRON_BARS);s(w,hx+2,oy+2,hz+22,Blocks.IRON_BARS);
        sf(w,hx,hz,oy,2,5,Blocks.SOUL_SOIL); sf(w,hx,hz,oy,10,13,Blocks.SOUL_SOIL);
        sf(w,hx,hz,oy,1,22,Blocks.SOUL_SOIL);
        s(w,hx-1,oy+1,hz+4,Blocks.SOUL_TORCH); s(w,hx+15,oy+1,hz+14,Blocks.SOUL_TORCH);
        s(w,hx-1,oy+1,hz+22,Blocks.SOUL_TORCH);
        s(w,hx-1,oy+1,hz+8,Blocks.SKELETON_SKULL); s(w,hx+15,oy+1,hz+18,Blocks.SKELETON_SKULL);
        s(w,hx+0,oy+2,hz+7,Blocks.COBWEB); s(w,hx+14,oy+2,hz+16,Blocks.COBWEB);
        s(w,hx+4,oy+1,hz+20,Blocks.JACK_O_LANTERN); s(w,hx+12,oy+1,hz+10,Blocks.JACK_O_LANTERN);
        ent(w); return hz+zl;
    }

    /** Hole 13: Frozen Tundra */
    private static int h13(Level w, int hx, int oy, int hz) {
        // Full rectangle with two 5 by 4 cut-outs on opposite sides, at columns 0..4 on rows 9..12
        // and columns 10..14 on rows 16..19.
        boolean[][] g=new boolean[15][27]; fill(g,0,0,15,27); clear(g,0,9,5,4); clear(g,10,16,5,4);
        int zl=bld(w,hx,oy,hz,g,3,0,9,5,7,24,13,3,"Frozen Tundra");
        // Turns every grid cell still holding a PuttingGreenBlock into packed ice; cells holding
        // other blocks are skipped.
        for(int x=0;x<15;x++)for(int z=0;z<27;z++){
            if(!g[x][z])continue;BlockPos fp=new BlockPos(hx+x,oy,hz+z);
            if(w.getBlockState(fp).getBlock()instanceof PuttingGreenBlock)
            {w.setBlockAndUpdate(fp,Blocks.PACKED_ICE.defaultBlockState());}}
        // Obstacles come after the ice pass, and obs re-lays a checkered green under each one.
        obs(w,hx+6,oy,hz+10,Blocks.BLUE_ICE);obs(w,hx+7,oy,hz+10,Blocks.BLUE_ICE);
        obs(w,hx+9,oy,hz+18,Blocks.BLUE_ICE);obs(w,hx+8,oy,hz+18,Blocks.BLUE_ICE);
        obs(w,hx+4,oy,hz+14,Blocks.BLUE_ICE);obs(w,hx+11,oy,hz+7,Blocks.BLUE_ICE);
        for(int x=0;x<15;x++)for(int z=0;z<27;z++) if(g[x][z]&&isEdge(g,x,z))
            s(w,hx+x,oy+2,hz+z,Blocks.SNOW_BLOCK);
        tree(w,hx-2,oy,hz+5,Blocks.SPRUCE_LOG,Blocks.SPRUCE_LEAVES,4);
        tree(w,hx+16,oy,hz+14,Blocks.SPRUCE_LOG,Blocks.SPRUCE_LEAVES,5);
        tree(w,hx-2,oy,hz+20,Blocks.SPRUCE_LOG,Blocks.SPRUCE_LEAVES,3);
        tree(w,hx+16,oy,hz+3,Blocks.SPRUCE_LOG,Blocks.SPRUCE_LEAVES,3);
        tree(w,hx-2,oy,hz+14,Blocks.SPRUCE_LOG,Blocks.SPRUCE_LEAVES,4);
        for(int dx=-1;dx<=1;dx++)for(int dz=-1;dz<=1;dz++) s(w,hx-2+dx,oy+1,hz+10+dz,Blocks.SNOW_BLOCK);
        s(w,hx-2,oy+2,hz+10,Blocks.SNOW_BLOCK);s(w,hx-2,oy+2,hz+9,Blocks.SNOW_BLOCK);
        s(w,hx-2,oy+2,hz+11,Blocks.SNOW_BLOCK);s(w,hx-2,oy+3,hz+10,Blocks.SNOW_BLOCK);
        for(int y=1;y<=4;y++) s(w,hx+16,oy+y,hz+22,Blocks.BLUE_ICE);
        for(int y=1;y<=3;y++) s(w,hx-2,oy+y,hz+24,Blocks.BLUE_ICE);
        ent(w); return hz+zl;
    }

    /** Hole 14: The Nether */
    private static int h14(Level w, int hx, int oy, int hz) {
        // Cross: a centre column 6..12 running the full length, crossed by rows 12..18 across the
        // full width.
        boolean[][] g=new boolean[19][31]; fill(g,6,0,7,31); fill(g,0,12,19,7);
        int zl=bld(w,hx,oy,hz,g,7,0,5,5,9,28,14,4,"The Nether");
        for(int x=0;x<19;x++)for(int z=0;z<31;z++) if(g[x][z]&&isEdge(g,x,z)){
            s(w,hx+x,oy+2,hz+z,Blocks.NETHER_BRICKS);s(w,hx+x,oy+3,hz+z,Blocks.NETHER_BRICKS);}
        obs(w,hx+3,oy,hz+15,Blocks.NETHER_BRICKS);obs(w,hx+15,oy,hz+15,Blocks.NETHER_BRICKS);
        obs(w,hx+8,oy,hz+8,Blocks.NETHER_BRICKS);obs(w,hx+10,oy,hz+8,Blocks.RED_NETHER_BRICKS);
        obs(w,hx+8,oy,hz+22,Blocks.RED_NETHER_BRICKS);obs(w,hx+10,oy,hz+22,Blocks.NETHER_BRICKS);
        obs(w,hx+2,oy,hz+14,Blocks.BLACKSTONE);obs(w,hx+16,oy,hz+16,Blocks.BLACKSTONE);
        s(w,hx+8,oy+1,hz+15,Blocks.OBSIDIAN);s(w,hx+10,oy+1,hz+15,Blocks.OBSIDIAN);
        s(w,hx+8,oy+2,hz+15,Blocks.OBSIDIAN);s(w,hx+10,oy+2,hz+15,Blocks.CRYING_OBSIDIAN);
        s(w,hx+8,oy+3,hz+15,Blocks.CRYING_OBSIDIAN);s(w,hx+10,oy+3,hz+15,Blocks.OBSIDIAN);
        s(w,hx+9,oy+3,hz+15,Blocks.OBSIDIAN);
        s(w,hx+2,oy+1,hz+15,Blocks.SHROOMLIGHT);s(w,hx+16,oy+1,hz+15,Blocks.SHROOMLIGHT);
        s(w,hx+9,oy+1,hz+10,Blocks.SHROOMLIGHT);s(w,hx+9,oy+1,hz+20,Blocks.SHROOMLIGHT);
        s(w,hx-1,oy,hz+14,Blocks.CRIMSON_PLANKS);s(w,hx+19,oy,hz+14,Blocks.WARPED_PLANKS);
        s(w,hx-1,oy+1,hz+13,Blocks.NETHER_WART_BLOCK);s(w,hx+19,oy+1,hz+17,Blocks.WARPED_WART_BLOCK);
        s(w,hx+7,oy+1,hz+13,Blocks.CRIMSON_FUNGUS);s(w,hx+11,oy+1,hz+17,Blocks.WARPED_FUNGUS);
        // One-high barrier across the centre column at row 20; the portal then replaces its middle
        // block at column 9.
        for(int x=7;x<=11;x++){obs(w,hx+x,oy,hz+20,Blocks.NETHER_BRICKS);walkover(w,hx+x,oy,hz+20);}
        portalPair(w,hx+9,oy+1,hz+20,hx+9,oy,hz+23,Direction.SOUTH,1.0f);
        ent(w); return hz+zl;
    }

    /** Hole 15: Ocean Depths */
    private static int h15(Level w, int hx, int oy, int hz) {
        // Everything from row 13 on sits three blocks lower, matching the drop buildCourse applies
        // after this hole.
        int lowOy=oy-3;
        // U shape: left column, bottom band from row 24, and right column from row 10; ramp rows
        // 10..12 cut across both columns.
        boolean[][] g=new boolean[19][31]; fill(g,0,0,7,31); fill(g,0,24,19,7); fill(g,12,10,7,21);
        // Cup (14, 13) is registered at lowOy; ent later opens the right side, column 18 over rows
        // 10..16, at the upper height.
        int zl=bld(w,hx,oy,hz,g,1,0,5,5,14,13,lowOy,15,3,"Ocean Depths");
        // Three rows from row 10 step down, and lowerSection lowers rows 13..30, so both arms and
        // the band end up on lowOy.
        ramp(w,hx,oy,lowOy,hz,g,10);
        lowerSection(w,hx,oy,lowOy,hz,g,13,31);
        // Same cup relocation as hole 7, with the upper cup and flag removed before the lower ones
        // are placed.
        w.setBlockAndUpdate(new BlockPos(hx+14,oy,hz+13),Blocks.AIR.defaultBlockState());
        w.setBlockAndUpdate(new BlockPos(hx+14,oy+1,hz+13),Blocks.AIR.defaultBlockState());
        w.setBlockAndUpdate(new BlockPos(hx+14,lowOy,hz+13),ModBlocks.GOLF_HOLE.defaultBlockState());
        w.setBlockAndUpdate(new BlockPos(hx+14,lowOy+1,hz+13),ModBlocks.FLAG_POLE.defaultBlockState());
        for(int x=0;x<19;x++)for(int z=0;z<10;z++) if(g[x][z]&&isEdge(g,x,z)) s(w,hx+x,oy+2,hz+z,Blocks.PRISMARINE);
        for(int x=0;x<19;x++)for(int z=13;z<31;z++) if(g[x][z]&&isEdge(g,x,z)) s(w,hx+x,lowOy+2,hz+z,Blocks.PRISMARINE);
        // Non-grid cells between the arms, columns 7..11 on rows 13..23, become water concrete at
        // the lower floor height.
        for(int x=7;x<=11;x++)for(int z=13;z<=23;z++) if(!g[x][z]) s(w,hx+x,lowOy,hz+z,Blocks.LIGHT_BLUE_CONCRETE);
        s(w,hx+9,lowOy+1,hz+15,Blocks.BRAIN_CORAL_BLOCK); s(w,hx+10,lowOy+1,hz+17,Blocks.TUBE_CORAL_BLOCK);
        s(w,hx+9,lowOy+1,hz+19,Blocks.FIRE_CORAL_BLOCK); s(w,hx+8,lowOy+1,hz+17,Blocks.HORN_CORAL_BLOCK);
        for(int dx=0;dx<3;dx++){s(w,hx+8+dx,lowOy+1,hz+21,Blocks.DARK_OAK_PLANKS);s(w,hx+8+dx,lowOy+2,hz+21,Blocks.DARK_OAK_PLANKS);}
        s(w,hx+9,lowOy+3,hz+21,Blocks.OAK_LOG);
        s(w,hx+0,lowOy+2,hz+20,Blocks.SEA_LANTERN);s(w,hx+18,lowOy+2,hz+15,Blocks.SEA_LANTERN);
        s(w,hx+9,lowOy+1,hz+17,Blocks.CONDUIT);
        ent(w); return hz+zl;
    }

    /** Hole 16: Cherry Blossom */
    private static int h16(Level w, int hx, int oy, int hz) {
        // Three overlapping rectangles step right: columns 0..6, then 4..10, then 8..14 down to
        // the cup at (11, 21).
        boolean[][] g=new boolean[15][23]; fill(g,0,0,7,14); fill(g,4,10,7,7); fill(g,8,8,7,15);
        // Tee at (1, 0) with the sign centred at column 3, between the gate posts placed at
        // columns 1 and 5.
        int zl=bld(w,hx,oy,hz,g,1,0,5,5,11,21,16,2,"Cherry Blossom");
        tree(w,hx-2,oy,hz+4,Blocks.CHERRY_LOG,Blocks.CHERRY_LEAVES,4);
        tree(w,hx+16,oy,hz+14,Blocks.CHERRY_LOG,Blocks.CHERRY_LEAVES,5);
        tree(w,hx+7,oy,hz+20,Blocks.CHERRY_LOG,Blocks.CHERRY_LEAVES,3);
        tree(w,hx-2,oy,hz+12,Blocks.CHERRY_LOG,Blocks.CHERRY_LEAVES,3);
        tree(w,hx+16,oy,hz+6,Blocks.CHERRY_LOG,Blocks.CHERRY_LEAVES,4);
        s(w,hx+1,oy+1,hz-1,Blocks.RED_CONCRETE);s(w,hx+5,oy+1,hz-1,Blocks.RED_CONCRETE);
        s(w,hx+1,oy+2,hz-1,Blocks.RED_CONCRETE);s(w,hx+5,oy+2,hz-1,Blocks.RED_CONCRETE);
        s(w,hx+1,oy+3,hz-1,Blocks.RED_CONCRETE);s(w,hx+5,oy+3,hz-1,Blocks.RED_CONCRETE);
        for(int x=1;x<=5;x++) s(w,hx+x,oy+4,hz-1,Blocks.RED_CONCRETE);
        for(int dx=0;dx<2;dx++)for(int dz=0;dz<3;dz++) s(w,hx-2+dx,oy,hz+8+dz,Blocks.LIGHT_BLUE_CONCRETE);
        s(w,hx-2,oy,hz+9,Blocks.ORANGE_CONCRETE);
        s(w,hx-1,oy+1,hz+3,Blocks.COBBLESTONE_WALL);s(w,hx-1,oy+2,hz+3,Blocks.STONE_SLAB);
        s(w,hx+15,oy+1,hz+10,Blocks.COBBLESTONE_WALL);s(w,hx+15,oy+2,hz+10,Blocks.STONE_SLAB);
        for(int z=16;z<20;z++) s(w,hx+14,oy,hz+z,Blocks.GRAVEL);
        s(w,hx-1,oy+1,hz+7,Blocks.PINK_PETALS);s(w,hx+15,oy+1,hz+16,Blocks.PINK_PETALS);
        s(w,hx-1,oy+1,hz+0,Blocks.CHISELED_STONE_BRICKS);s(w,hx+14,oy+1,hz+22,Blocks.CHISELED_STONE_BRICKS);
        ent(w); return hz+zl;
    }

    /** Hole 17: Mineshaft */
    private static int h17(Level w, int hx, int oy, int hz) {
        // Centre shaft 7..13 full length, a cross band on rows 12..18, and a left branch
        // continuing to row 23.
        boolean[][] g=new boolean[21][31]; fill(g,7,0,7,31); fill(g,0,12,21,7); fill(g,0,12,7,12);
        int zl=bld(w,hx,oy,hz,g,8,0,5,5,10,28,17,4,"Mineshaft");
        // Three two-high bumper posts on row 22 in the left branch, columns 2..4, built with bump.
        bump(w,hx+2,oy,hz+22);bump(w,hx+3,oy,hz+22);bump(w,hx+4,oy,hz+22);
        for(int x=0;x<21;x++)for(int z=0;z<31;z++) if(g[x][z]&&isEdge(g,x,z)) s(w,hx+x,oy+2,hz+z,Blocks.OAK_PLANKS);
        for(int x=7;x<=13;x++){s(w,hx+x,oy+3,hz+7,Blocks.OAK_PLANKS);s(w,hx+x,oy+3,hz+20,Blocks.OAK_PLANKS);}
        for(int z=5;z<28;z+=4){s(w,hx+7,oy+2,hz+z,Blocks.OAK_FENCE);s(w,hx+13,oy+2,hz+z,Blocks.OAK_FENCE);}
        // Rail on every second row of column 10, rows 2..26.
        for(int z=2;z<28;z+=2) s(w,hx+10,oy+1,hz+z,Blocks.RAIL);
        s(w,hx+7,oy+2,hz+4,Blocks.IRON_ORE);s(w,hx+13,oy+2,hz+9,Blocks.GOLD_ORE);
        s(w,hx+0,oy+2,hz+15,Blocks.DIAMOND_ORE);s(w,hx+20,oy+2,hz+15,Blocks.COAL_ORE);
        s(w,hx+7,oy+2,hz+25,Blocks.REDSTONE_ORE);s(w,hx+13,oy+2,hz+22,Blocks.LAPIS_ORE);
        s(w,hx+0,oy+2,hz+17,Blocks.COPPER_ORE);s(w,hx+20,oy+2,hz+13,Blocks.EMERALD_ORE);
        s(w,hx+8,oy+2,hz+3,Blocks.LANTERN);s(w,hx+12,oy+2,hz+15,Blocks.LANTERN);
        s(w,hx+3,oy+2,hz+17,Blocks.LANTERN);s(w,hx+10,oy+2,hz+27,Blocks.LANTERN);
        s(w,hx+8,oy+3,hz+5,Blocks.COBWEB);s(w,hx+2,oy+3,hz+20,Blocks.COBWEB);s(w,hx+12,oy+3,hz+12,Blocks.COBWEB);
        s(w,hx+1,oy+1,hz+18,Blocks.TNT);s(w,hx+19,oy+1,hz+14,Blocks.TNT);
        s(w,hx+7,oy+2,hz+15,Blocks.GLOW_LICHEN);s(w,hx+13,oy+2,hz+18,Blocks.GLOW_LICHEN);
        ent(w); return hz+zl;
    }

    /** Hole 18: Rainbow Road */
    private static int h18(Level w, int hx, int lowerOy, int upperOy, int hz) {
        // Platform height, 3 with buildCourse's values.
        int platH=upperOy-lowerOy;
        // Eight rectangles snake between the left side (columns 0..8) and the right side (columns
        // 12..20) through full-width bands, ending in a platform footprint at columns 4..16, rows
        // 41..48.
        boolean[][] g=new boolean[21][49];
        fill(g,0,0,9,11); fill(g,0,8,21,7); fill(g,12,14,9,7); fill(g,0,18,21,7);
        fill(g,0,24,9,7); fill(g,0,28,21,7); fill(g,12,34,9,7); fill(g,4,41,13,8);
        // Cup (10, 45) registered at upperOy; bld's lower copy is removed just below.
        int zl=bld(w,hx,lowerOy,hz,g,1,0,7,5,10,45,upperOy,18,5,"Rainbow Road");
        // Remove the cup bld placed on the lower level; the real cup sits on the raised platform
        w.setBlockAndUpdate(new BlockPos(hx+10,lowerOy,hz+45),Blocks.SMOOTH_STONE.defaultBlockState());
        w.setBlockAndUpdate(new BlockPos(hx+10,lowerOy+1,hz+45),Blocks.AIR.defaultBlockState());
        // Obstacles before portal
        obs(w,hx+4,lowerOy,hz+6,Blocks.RED_CONCRETE); obs(w,hx+5,lowerOy,hz+6,Blocks.RED_CONCRETE);
        obs(w,hx+14,lowerOy,hz+12,Blocks.ORANGE_CONCRETE); obs(w,hx+15,lowerOy,hz+12,Blocks.ORANGE_CONCRETE);
        obs(w,hx+4,lowerOy,hz+21,Blocks.YELLOW_CONCRETE); obs(w,hx+5,lowerOy,hz+21,Blocks.YELLOW_CONCRETE);
        obs(w,hx+14,lowerOy,hz+26,Blocks.LIME_CONCRETE); obs(w,hx+15,lowerOy,hz+26,Blocks.LIME_CONCRETE);
        obs(w,hx+3,lowerOy,hz+31,Blocks.BLUE_CONCRETE); obs(w,hx+4,lowerOy,hz+31,Blocks.BLUE_CONCRETE);
        obs(w,hx+14,lowerOy,hz+37,Blocks.PURPLE_CONCRETE); obs(w,hx+13,lowerOy,hz+37,Blocks.PURPLE_CONCRETE);
        Block[] rb={Blocks.RED_CONCRETE,Blocks.ORANGE_CONCRETE,Blocks.YELLOW_CONCRETE,
            Blocks.LIME_CONCRETE,Blocks.LIGHT_BLUE_CONCRETE,Blocks.BLUE_CONCRETE,Blocks.PURPLE_CONCRETE};
        // Rainbow walls only on rows before 41; the platform area gets its own colours below.
        for(int x=0;x<21;x++)for(int z=0;z<41;z++) if(g[x][z]&&isEdge(g,x,z))
            s(w,hx+x,lowerOy+2,hz+z,rb[(x+z)%rb.length]);
        s(w,hx+1,lowerOy+1,hz-1,Blocks.GOLD_BLOCK);s(w,hx+7,lowerOy+1,hz-1,Blocks.GOLD_BLOCK);
        s(w,hx+1,lowerOy+2,hz-1,Blocks.GOLD_BLOCK);s(w,hx+7,lowerOy+2,hz-1,Blocks.GOLD_BLOCK);
        s(w,hx+1,lowerOy+3,hz-1,Blocks.GOLD_BLOCK);s(w,hx+7,lowerOy+3,hz-1,Blocks.GOLD_BLOCK);
        for(int x=1;x<=7;x++) s(w,hx+x,lowerOy+4,hz-1,Blocks.GOLD_BLOCK);
        for(int y=1;y<=4;y++){s(w,hx+4,lowerOy+y,hz+3,Blocks.END_ROD);s(w,hx+15,lowerOy+y,hz+17,Blocks.END_ROD);
            s(w,hx+4,lowerOy+y,hz+27,Blocks.END_ROD);s(w,hx+15,lowerOy+y,hz+37,Blocks.END_ROD);}
        // Barrier colours come from rb[x % 7], so columns 12..17 run blue, purple, red, orange,
        // yellow, lime; the portal replaces the orange block at column 15.
        for(int x=12;x<18;x++){obs(w,hx+x,lowerOy,hz+40,rb[x%rb.length]);walkover(w,hx+x,lowerOy,hz+40);}
        // Platform over columns 4..16, rows 41..47, built the same way as hole 11's; grid row 48
        // stays on the lower floor.
        for(int x=4;x<=16;x++)for(int z=41;z<=47;z++){
            for(int y=lowerOy;y<=upperOy+5;y++) w.setBlockAndUpdate(new BlockPos(hx+x,y,hz+z),Blocks.AIR.defaultBlockState());
            // Colour index mixes local x with absolute world y, so each layer shifts the stripes
            // by one colour.
            for(int y=lowerOy;y<upperOy;y++) w.setBlockAndUpdate(new BlockPos(hx+x,y,hz+z),rb[(x+y)%rb.length].defaultBlockState());
            placeGreen(w,new BlockPos(hx+x,upperOy,hz+z),x,z);
            if(x==4||x==16||z==47) w.setBlockAndUpdate(new BlockPos(hx+x,upperOy+1,hz+z),ModBlocks.WOOD_BUMPER.defaultBlockState());}
        // Entrance on the barrier at (15, 40), exit on the platform at (10, 42), sending the ball
        // south toward the cup at (10, 45).
        portalPair(w,hx+15,lowerOy+1,hz+40,hx+10,upperOy,hz+42,Direction.SOUTH,1.0f);
        w.setBlockAndUpdate(new BlockPos(hx+10,upperOy,hz+45),ModBlocks.GOLF_HOLE.defaultBlockState());
        w.setBlockAndUpdate(new BlockPos(hx+10,upperOy+1,hz+45),ModBlocks.FLAG_POLE.defaultBlockState());
        s(w,hx+10,upperOy+2,hz+47,Blocks.GOLD_BLOCK);s(w,hx+10,upperOy+3,hz+47,Blocks.DIAMOND_BLOCK);
        s(w,hx+9,upperOy+1,hz+47,Blocks.DIAMOND_BLOCK);s(w,hx+11,upperOy+1,hz+47,Blocks.DIAMOND_BLOCK);
        s(w,hx+10,upperOy+4,hz+47,Blocks.SEA_LANTERN);
        s(w,hx+4,upperOy+2,hz+41,Blocks.END_ROD);s(w,hx+16,upperOy+2,hz+41,Blocks.END_ROD);
        s(w,hx+4,upperOy+2,hz+47,Blocks.END_ROD);s(w,hx+16,upperOy+2,hz+47,Blocks.END_ROD);
        // Stair on columns 17..19 beside the platform's x 16 side: with platH 3 it climbs from
        // lowerOy+1 at row 44 to upperOy at row 46.
        for(int step=0;step<platH;step++){int sy=lowerOy+step+1;
            for(int sx=17;sx<=19;sx++){s(w,hx+sx,sy-1,hz+44+step,Blocks.STONE_BRICKS);s(w,hx+sx,sy,hz+44+step,Blocks.SMOOTH_STONE);}}
        ent(w); return hz+zl;
    }

    /**
     * Single-level form: the cup is registered at the same height as the floor.
     */
    private static int bld(Level w, int hx, int oy, int hz, boolean[][] g,
            int tx, int tz, int tw, int th, int cx, int cz, int n, int par, String nm) {
        return bld(w,hx,oy,hz,g,tx,tz,tw,th,cx,cz,oy,n,par,nm);
    }

    /**
     * Paves the padded area, places the sign, tee, cup and checkered greens, puts bumpers on edge
     * cells, records the last* fields for ent, registers the hole, and returns the grid length.
     * Argument order: tee x, z, width, depth, then cup x, z, cup height, hole number, par, name.
     */
    private static int bld(Level w, int hx, int oy, int hz, boolean[][] g,
            int tx, int tz, int tw, int th, int cx, int cz, int cupOy, int n, int par, String nm) {
        // Grid is indexed [x][z] and every row must have the length of g[0].
        int gw=g.length, gl=g[0].length;
        // Z starts at -2, not -PAD: the previous hole ended at P = hz - GAP, so the clear begins
        // at P itself, one row past that hole's last grid row at P-1.
        for(int x=-PAD;x<gw+PAD;x++)for(int z=-PAD+1;z<gl+PAD;z++) {
            // Clears from oy-2 to oy+10, then lays two brick layers and a smooth stone floor
            // across the whole padded area.
            for(int y=-2;y<=10;y++) w.setBlockAndUpdate(new BlockPos(hx+x,oy+y,hz+z),Blocks.AIR.defaultBlockState());
            w.setBlockAndUpdate(new BlockPos(hx+x,oy-2,hz+z),Blocks.STONE_BRICKS.defaultBlockState());
            w.setBlockAndUpdate(new BlockPos(hx+x,oy-1,hz+z),Blocks.STONE_BRICKS.defaultBlockState());
            w.setBlockAndUpdate(new BlockPos(hx+x,oy,hz+z),Blocks.SMOOTH_STONE.defaultBlockState());}
        // Sign one row before the grid, centred on the tee by integer division: width 5 puts it at
        // tx+2, width 6 at tx+3.
        sign(w,hx+tx+tw/2,oy,hz-1,n,par,nm);
        for(int x=0;x<gw;x++)for(int z=0;z<gl;z++) {
            if(!g[x][z])continue;BlockPos fp=new BlockPos(hx+x,oy,hz+z);
            // Tee takes precedence: a cup inside the tee rectangle would not be placed.
            boolean isTee=x>=tx&&x<tx+tw&&z>=tz&&z<tz+th,isCup=x==cx&&z==cz;
            if(isTee){w.setBlockAndUpdate(fp,ModBlocks.TEE_MARKER.defaultBlockState());}
            else if(isCup){w.setBlockAndUpdate(fp,ModBlocks.GOLF_HOLE.defaultBlockState());
                w.setBlockAndUpdate(fp.above(),ModBlocks.FLAG_POLE.defaultBlockState());}
            else placeGreen(w,fp,x,z);
            // Edge cells, tee cells included, get a bumper at oy+1; the cup is excluded so the
            // flag pole above it stays.
            if(isEdge(g,x,z)&&!isCup) w.setBlockAndUpdate(new BlockPos(hx+x,oy+1,hz+z),ModBlocks.WOOD_BUMPER.defaultBlockState());}
        // Overwritten on every call, so ent must follow the bld call of its own hole.
        lastEntHx=hx;lastEntOy=oy;lastEntHz=hz;lastEntTx=tx;lastEntTz=tz;lastEntTw=tw;
        lastExitCx=cx;lastExitCz=cz;lastExitGw=gw;lastExitGl=gl;
        // Row-major by x: index x*gl+z, so with gl 21 cell (2, 5) is stored at 47.
        boolean[] flatGrid=new boolean[gw*gl];
        for(int x=0;x<gw;x++)for(int z=0;z<gl;z++) flatGrid[x*gl+z]=g[x][z];
        // Tee corners are inclusive: tee (3, 0) with size 5 by 5 spans hx+3..hx+7 and hz..hz+4.
        // The cup uses cupOy, which can differ from the floor height.
        LanriVioGameManager.addHole(new HoleDefinition(n,par,
            new BlockPos(hx+tx,oy,hz+tz),new BlockPos(hx+tx+tw-1,oy,hz+tz+th-1),
            new BlockPos(hx+cx,cupOy,hz+cz),hx,hz,gw,gl,flatGrid));
        // Only the grid length goes back, so hole builders return hz plus this and the padding
        // rows fall inside the gap.
        return gl;
    }

    /**
     * Places both portal blocks but gives only the entrance a partner, and only if its block
     * entity is a PortalBlockEntity. In the holes here the exit replaces a surface block at oy,
     * while the entrance sits at oy+1. The block above the exit is cleared, since the ball comes
     * out there.
     */
    private static void portalPair(Level w, int ex,int ey,int ez, int ox,int oy,int oz,
            Direction exitDir, float speedMult) {
        BlockPos entrance=new BlockPos(ex,ey,ez);
        BlockPos exit=new BlockPos(ox,oy,oz);
        w.setBlockAndUpdate(entrance,ModBlocks.GOLF_PORTAL.defaultBlockState());
        w.setBlockAndUpdate(exit,ModBlocks.GOLF_PORTAL.defaultBlockState());
        // Runs after both portals are placed, so it also clears an exit placed directly below the
        // entrance.
        w.setBlockAndUpdate(exit.above(),Blocks.AIR.defaultBlockState());
        // setPartner receives the exit position, direction and speed factor; the last argument is
        // always 0 here.
        if(w.getBlockEntity(entrance)instanceof PortalBlockEntity portal)
            portal.setPartner(exit,exitDir,speedMult,0);
    }

    /**
     * True for a cell on the outer border of the array or with at least one of its four neighbours
     * unset; diagonals are ignored and the cell's own value is not checked, so callers test g
     * first.
     */
    private static boolean isEdge(boolean[][] g, int x, int z) {
        int gw=g.length, gl=g[0].length;
        // Example: in hole 1, cell (1, 2) is an edge because (0, 2) is unset, while (5, 10) has
        // all four neighbours set and is not.
        return x==0||x==gw-1||z==0||z==gl-1||
               (x>0&&!g[x-1][z])||(x<gw-1&&!g[x+1][z])||
               (z>0&&!g[x][z-1])||(z<gl-1&&!g[x][z+1]);
    }

    /**
     * Sets a w by h rectangle of cells starting at (x, z), clipped only at the upper bounds, so
     * start coordinates must not be negative.
     */
    private static void fill(boolean[][] g,int x,int z,int w,int h){
        for(int dx=0;dx<w;dx++)for(int dz=0;dz<h;dz++)
            if(x+dx<g.length&&z+dz<g[0].length)g[x+dx][z+dz]=true;}
    private static void clear(boolean[][] g,int x,int z,int w,int h){
        for(int dx=0;dx<w;dx++)for(int dz=0;dz<h;dz++)
            if(x+dx<g.length&&z+dz<g[0].length)g[x+dx][z+dz]=false;}
    /**
     * Places a block's default state at world coordinates.
     */
    private static void s(Level w,int x,int y,int z,Block b){
        w.setBlockAndUpdate(new BlockPos(x,y,z),b.defaultBlockState());}
    private static void sa(Level w,int hx,int hz,int oy,int lx,int lz,int yo,Block b){
        w.setBlockAndUpdate(new BlockPos(hx+lx+1,oy+yo,hz+lz+1),b.defaultBlockState());}
    /**
     * Replaces the floor block at local (lx+1, lz+1): both local coordinates are shifted by one.
     */
    private static void sf(Level w,int hx,int hz,int oy,int lx,int lz,Block b){
        w.setBlockAndUpdate(new BlockPos(hx+lx+1,oy,hz+lz+1),b.defaultBlockState());}
    /**
     * Two-high bumper post on a fresh green; x and z are world coordinates and also set the
     * checker parity.
     */
    private static void bump(Level w,int x,int oy,int z){
        placeGreen(w,new BlockPos(x,oy,z),x,z);
        w.setBlockAndUpdate(new BlockPos(x,oy+1,z),ModBlocks.WOOD_BUMPER.defaultBlockState());
        w.setBlockAndUpdate(new BlockPos(x,oy+2,z),ModBlocks.WOOD_BUMPER.defaultBlockState());}
    /**
     * Two-high obstacle of the given block; pair with walkover to cut it to one block. The green's
     * parity comes from world coordinates.
     */
    private static void obs(Level w,int x,int oy,int z,Block b){
        placeGreen(w,new BlockPos(x,oy,z),x,z);
        w.setBlockAndUpdate(new BlockPos(x,oy+1,z),b.defaultBlockState());
        w.setBlockAndUpdate(new BlockPos(x,oy+2,z),b.defaultBlockState());}
    /**
     * Light squares where x+z is even, dark where it is odd.
     */
    private static void placeGreen(Level w,BlockPos p,int x,int z){
        w.setBlockAndUpdate(p,(x+z)%2==0?ModBlocks.GREEN_LIGHT.defaultBlockState():ModBlocks.GREEN_DARK.defaultBlockState());}
    /**
     * Trunk from oy+1 to oy+h, a 3 by 3 leaf layer at oy+h+1 and one leaf on top, so a height-4
     * tree peaks at oy+6.
     */
    private static void tree(Level w,int x,int oy,int z,Block log,Block leaf,int h){
        for(int y=1;y<=h;y++)s(w,x,oy+y,z,log);int ty=oy+h+1;
        for(int dx=-1;dx<=1;dx++)for(int dz=-1;dz<=1;dz++)s(w,x+dx,ty,z+dz,leaf);
        s(w,x,ty+1,z,leaf);}
    /**
     * Stem of sh blocks starting at y itself (callers pass oy+1), capped by a 3 by 3 layer at
     * y+sh.
     */
    private static void mushroom(Level w,int x,int y,int z,Block cap,int sh){
        for(int i=0;i<sh;i++)s(w,x,y+i,z,Blocks.MUSHROOM_STEM);int cy=y+sh;
        for(int dx=-1;dx<=1;dx++)for(int dz=-1;dz<=1;dz++)s(w,x+dx,cy,z+dz,cap);}
    /**
     * Two fence posts, a 3 by 3 leaf layer at oy+3 and a single leaf on top.
     */
    private static void topiary(Level w,int x,int oy,int z){
        s(w,x,oy+1,z,Blocks.OAK_FENCE);s(w,x,oy+2,z,Blocks.OAK_FENCE);
        for(int dx=-1;dx<=1;dx++)for(int dz=-1;dz<=1;dz++)s(w,x+dx,oy+3,z+dz,Blocks.OAK_LEAVES);
        s(w,x,oy+4,z,Blocks.OAK_LEAVES);}

    /**
     * Standing oak sign one block above floor height, with hole number, name and par on the front
     * side.
     */
    private static void sign(Level w, int x, int oy, int z, int n, int par, String nm) {
        BlockPos sp=new BlockPos(x,oy+1,z);
        // ROTATION counts sixteenths of a turn, so 8 is a half turn from 0.
        w.setBlockAndUpdate(sp,Blocks.OAK_SIGN.defaultBlockState()
            .setValue(StandingSignBlock.ROTATION,8));
        // Text is written only when the block entity is a SignBlockEntity; the true argument
        // selects the front face.
        if(w.getBlockEntity(sp) instanceof SignBlockEntity se){
            se.setText(se.getFrontText()
                .setMessage(0,Component.literal("Hole "+n).withStyle(ChatFormatting.DARK_GREEN,ChatFormatting.BOLD))
                .setMessage(1,Component.literal(nm).withStyle(ChatFormatting.GOLD))
                .setMessage(2,Component.literal("Par "+par).withStyle(ChatFormatting.WHITE))
                .setMessage(3,Component.empty()),true);}}
}
