// Stand-in for Fabric API (not the real library): the definition of each model layer.
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;

public final class ModelLayerRegistry {
    private static final Map<ModelLayerLocation, Supplier<LayerDefinition>> PROVIDERS = new HashMap<>();

    private ModelLayerRegistry() {}

    public static void registerModelLayer(ModelLayerLocation location, Supplier<LayerDefinition> provider) {
        PROVIDERS.put(location, provider);
    }

    /** Throws for a layer nobody registered, as baking one does in the game. */
    public static LayerDefinition getDefinition(ModelLayerLocation location) {
        Supplier<LayerDefinition> provider = PROVIDERS.get(location);
        if (provider == null) throw new IllegalArgumentException("No model for layer " + location);
        return provider.get();
    }
}
