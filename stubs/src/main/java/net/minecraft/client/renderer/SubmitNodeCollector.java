// Stand-in for Minecraft 26.1 (not the real game): collects what an entity renderer submits; nothing is drawn.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.model.Model;
import net.minecraft.client.renderer.rendertype.RenderType;

import org.joml.Matrix4f;

public class SubmitNodeCollector {
    public final List<ModelSubmit> models = new ArrayList<>();

    public <S> void submitModel(Model<? super S> model, S state, PoseStack poseStack, RenderType renderType,
                                int light, int overlay, int outlineColor, Object crumblingOverlay) {
        // Copies the pose and ignores the state, overlay, outline and crumbling arguments.
        models.add(new ModelSubmit(model, renderType, light, new Matrix4f(poseStack.last().pose())));
    }

    public record ModelSubmit(Model<?> model, RenderType renderType, int light, Matrix4f pose) {}
}
