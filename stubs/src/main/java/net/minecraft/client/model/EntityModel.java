// Stand-in for Minecraft 26.1 (not the real game): the model of an entity.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.state.EntityRenderState;

public abstract class EntityModel<S extends EntityRenderState> extends Model<S> {

    protected EntityModel(ModelPart root) {
        super(root);
    }
}
