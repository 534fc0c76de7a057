/*
 * Supplies the ball's model layer: the key it is registered under, a layer definition holding one
 * cube named "ball", and a constructor that wraps the baked root.
 */
package com.lanrivio.mod.client.model;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.resources.Identifier;

/**
 * The golf ball's model: one small cube, scaled down further by the renderer.
 */
public class GolfBallEntityModel extends EntityModel<EntityRenderState> {

    public static final ModelLayerLocation LAYER_LOCATION =
            new ModelLayerLocation(Identifier.fromNamespaceAndPath("lanrivio", "golf_ball"), "main");

    public GolfBallEntityModel(ModelPart root) {
        super(root);
    }

    /**
     * A 4x4x4 cube resting on the model's origin, on a 16x16 texture.
     */
    public static LayerDefinition getTexturedModelData() {
        MeshDefinition mesh = new MeshDefinition();
        // The box spans -2 to 2 on x and z and -4 to 0 on y; the child name "ball" is what
        // ClientTest looks up with getChild.
        mesh.getRoot().addOrReplaceChild("ball",
                CubeListBuilder.create().texOffs(0, 0).addBox(-2.0F, -4.0F, -2.0F, 4.0F, 4.0F, 4.0F),
                PartPose.ZERO);
        // A 4x4x4 box unwraps to 16 by 8 texels from offset (0, 0), so it fits the 16x16 texture.
        return LayerDefinition.create(mesh, 16, 16);
    }
}
