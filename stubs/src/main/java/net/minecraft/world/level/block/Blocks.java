// Stand-in for Minecraft 26.1 (not the real game): the vanilla blocks the course is built from.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour.Properties;

/**
 * Each constant is a plain Block with one default state, unlike the game, which uses block classes
 * such as stairs, slabs, logs, leaves and falling sand, each with its own shapes, states and
 * behaviour.
 */
public final class Blocks {
    /** Full solid cubes. */
    public static final Block
        BARREL = solid(), BASALT = solid(), BIRCH_LEAVES = solid(), BIRCH_LOG = solid(),
        BLACKSTONE = solid(), BLUE_CONCRETE = solid(), BLUE_ICE = solid(), BRAIN_CORAL_BLOCK = solid(),
        BRICKS = solid(), BROWN_MUSHROOM_BLOCK = solid(), BROWN_TERRACOTTA = solid(),
        CHERRY_LEAVES = solid(), CHERRY_LOG = solid(), CHISELED_STONE_BRICKS = solid(), COAL_ORE = solid(),
        COBBLESTONE = solid(), COPPER_ORE = solid(), CRIMSON_PLANKS = solid(), CRYING_OBSIDIAN = solid(),
        DARK_OAK_LEAVES = solid(), DARK_OAK_LOG = solid(), DARK_OAK_PLANKS = solid(),
        DIAMOND_BLOCK = solid(), DIAMOND_ORE = solid(), EMERALD_BLOCK = solid(), EMERALD_ORE = solid(),
        FIRE_CORAL_BLOCK = solid(), GLOWSTONE = solid(), GOLD_BLOCK = solid(), GOLD_ORE = solid(),
        GRASS_BLOCK = solid(), GRAVEL = solid(), HAY_BLOCK = solid(), HORN_CORAL_BLOCK = solid(),
        ICE = solid(), IRON_ORE = solid(), JACK_O_LANTERN = solid(), JUNGLE_LOG = solid(),
        LAPIS_ORE = solid(), LIGHT_BLUE_CONCRETE = solid(), LIME_CONCRETE = solid(),
        MAGENTA_CONCRETE = solid(), MAGMA_BLOCK = solid(), MOSSY_COBBLESTONE = solid(),
        MOSSY_STONE_BRICKS = solid(), MUSHROOM_STEM = solid(), MYCELIUM = solid(), NETHERRACK = solid(),
        NETHER_BRICKS = solid(), NETHER_WART_BLOCK = solid(), OAK_LEAVES = solid(), OAK_LOG = solid(),
        OAK_PLANKS = solid(), OBSIDIAN = solid(), ORANGE_CONCRETE = solid(), ORANGE_TERRACOTTA = solid(),
        PACKED_ICE = solid(), PINK_CONCRETE = solid(), POLISHED_ANDESITE = solid(),
        POLISHED_BASALT = solid(), POLISHED_BLACKSTONE = solid(), PRISMARINE = solid(),
        PURPLE_CONCRETE = solid(), REDSTONE_ORE = solid(), RED_CONCRETE = solid(),
        RED_MUSHROOM_BLOCK = solid(), RED_NETHER_BRICKS = solid(), RED_SAND = solid(),
        RED_SANDSTONE = solid(), SAND = solid(), SEA_LANTERN = solid(), SHROOMLIGHT = solid(),
        SMOOTH_RED_SANDSTONE = solid(), SMOOTH_STONE = solid(), SNOW_BLOCK = solid(), SOUL_SOIL = solid(),
        SPRUCE_LEAVES = solid(), SPRUCE_LOG = solid(), STONE_BRICKS = solid(), STRIPPED_JUNGLE_LOG = solid(),
        TNT = solid(), TUBE_CORAL_BLOCK = solid(), WARPED_PLANKS = solid(), WARPED_WART_BLOCK = solid(),
        WHITE_CONCRETE = solid(), WHITE_TERRACOTTA = solid(), YELLOW_CONCRETE = solid(),
        YELLOW_TERRACOTTA = solid();

    /** Blocks a ball passes through: air, plants, banners, rails, torches, cobweb, fire, lichen, petals. */
    public static final Block
        AIR = passable(), ALLIUM = passable(), BLUE_ORCHID = passable(), BROWN_MUSHROOM = passable(),
        RED_MUSHROOM = passable(), CORNFLOWER = passable(), DANDELION = passable(), OXEYE_DAISY = passable(),
        POPPY = passable(), ROSE_BUSH = passable(), DEAD_BUSH = passable(), CRIMSON_FUNGUS = passable(),
        WARPED_FUNGUS = passable(), PINK_PETALS = passable(), BLUE_BANNER = passable(),
        RED_BANNER = passable(), RAIL = passable(), SOUL_TORCH = passable(), COBWEB = passable(),
        FIRE = passable(), GLOW_LICHEN = passable();

    /** Blocks with collision that are not full cubes. */
    public static final Block
        FLOWERING_AZALEA = shaped(), LANTERN = shaped(), SOUL_LANTERN = shaped(), OAK_FENCE = shaped(),
        COBBLESTONE_WALL = shaped(), OAK_STAIRS = shaped(), QUARTZ_STAIRS = shaped(),
        SPRUCE_STAIRS = shaped(), DARK_OAK_SLAB = shaped(), SPRUCE_SLAB = shaped(),
        STONE_BRICK_SLAB = shaped(), STONE_SLAB = shaped(), CAULDRON = shaped(), CAMPFIRE = shaped(),
        END_ROD = shaped(), IRON_BARS = shaped(), SKELETON_SKULL = shaped(), CAKE = shaped(),
        CONDUIT = shaped(), CACTUS = shaped();

    public static final Block OAK_SIGN = new StandingSignBlock(Properties.of().noCollision());

    private Blocks() {}

    private static Block solid() {
        // Each solid block gets default properties, unlike the game, which sets strength, sound
        // and map colour per block.
        return new Block(Properties.of());
    }

    private static Block passable() {
        return new Block(Properties.of().noCollision());
    }

    private static Block shaped() {
        return new Block(Properties.of().noOcclusion());
    }
}
