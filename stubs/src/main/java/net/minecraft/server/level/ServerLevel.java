// Stand-in for Minecraft 26.1 (not the real game): the server's world, which ticks its entities.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    /** Every particle kind sent, once per call; nothing is drawn. */
    public final List<SimpleParticleType> sentParticles = new ArrayList<>();

    public ServerLevel() {
        super(false);
    }

    public int sendParticles(SimpleParticleType type, double x, double y, double z, int count,
                             double xDist, double yDist, double zDist, double speed) {
        sentParticles.add(type);
        return count;
    }

    /** One game tick: every entity still in the world ticks, then removed ones are dropped. */
    public void tick() {
        for (Entity entity : List.copyOf(entities)) {
            if (!entity.isRemoved()) entity.tick();
        }
        entities.removeIf(Entity::isRemoved);
    }
}
