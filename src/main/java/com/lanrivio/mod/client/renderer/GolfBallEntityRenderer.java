/*
 * Draws the golf ball entity on the client by submitting one baked model, shrunk to 35% and raised
 * slightly, with a solid-entity render type bound to the ball texture. The render state is the
 * plain base class, so only base fields such as lightCoords reach the draw call.
 */
package com.lanrivio.mod.client.renderer;

import com.lanrivio.mod.client.model.GolfBallEntityModel;
import com.lanrivio.mod.entity.GolfBallEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.Identifier;

public class GolfBallEntityRenderer extends EntityRenderer<GolfBallEntity, EntityRenderState> {

    private static final Identifier TEXTURE = Identifier.fromNamespaceAndPath("lanrivio", "textures/entity/golf_ball.png");
    /**
     * Built once from the fixed texture, so every renderer instance shares the same render type.
     */
    private static final RenderType RENDER_TYPE = RenderTypes.entitySolid(TEXTURE);

    private final GolfBallEntityModel model;

    public GolfBallEntityRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.model = new GolfBallEntityModel(context.bakeLayer(GolfBallEntityModel.LAYER_LOCATION));
    }

    @Override
    public EntityRenderState createRenderState() {
        return new EntityRenderState();
    }

    @Override
    public void submit(EntityRenderState state, PoseStack matrices, SubmitNodeCollector queue, CameraRenderState cameraState) {
        // The push/pop pair keeps the scale and offset local to the model, so super.submit, called
        // after popPose, works with the unscaled pose.
        matrices.pushPose();
        float scale = 0.35f;
        matrices.scale(scale, scale, scale);
        // Applied after scaling, so the offset is in scaled units: 0.05 × 0.35 = 0.0175 blocks.
        matrices.translate(0, 0.05, 0);
        queue.submitModel(model, state, matrices, RENDER_TYPE, state.lightCoords, OverlayTexture.NO_OVERLAY, 0, null);
        matrices.popPose();
        super.submit(state, matrices, queue, cameraState);
    }
}
