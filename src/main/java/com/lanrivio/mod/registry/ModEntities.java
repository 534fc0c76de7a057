/*
 * Registers the golf ball entity type when the class loads; register() only logs, so calling it
 * forces that static registration to run.
 */
package com.lanrivio.mod.registry;

import com.lanrivio.mod.LanriVioMod;
import com.lanrivio.mod.entity.GolfBallEntity;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;

public class ModEntities {

    /**
     * A 0.3 by 0.3 hitbox, a client tracking range of 128 (counted in chunks by the builder), and
     * position updates sent every 3 ticks; the build key uses the same id as the registration.
     */
    public static final EntityType<GolfBallEntity> GOLF_BALL = Registry.register(
            BuiltInRegistries.ENTITY_TYPE,
            Identifier.fromNamespaceAndPath("lanrivio", "golf_ball"),
            EntityType.Builder.of(GolfBallEntity::new, MobCategory.MISC)
                    .sized(0.3f, 0.3f)
                    .clientTrackingRange(128)
                    .updateInterval(3)
                    .build(ResourceKey.create(
                            Registries.ENTITY_TYPE,
                            Identifier.fromNamespaceAndPath("lanrivio", "golf_ball")
                    ))
    );

    public static void register() {
        LanriVioMod.LOGGER.info("Registering Mini Golf entities");
    }
}
