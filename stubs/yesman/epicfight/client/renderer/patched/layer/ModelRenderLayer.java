// Stand-in for Epic Fight's ModelRenderLayer.
package yesman.epicfight.client.renderer.patched.layer;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.world.entity.LivingEntity;
import yesman.epicfight.api.asset.AssetAccessor;
import yesman.epicfight.api.utils.math.OpenMatrix4f;
import yesman.epicfight.client.mesh.HumanoidMesh;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

public abstract class ModelRenderLayer<E extends LivingEntity, T extends LivingEntityPatch<E>, M extends HumanoidModel<E>, R extends RenderLayer<E, M>, AM extends HumanoidMesh> {
    protected final AssetAccessor<AM> mesh;

    public ModelRenderLayer(AssetAccessor<AM> mesh) { this.mesh = mesh; }

    protected abstract void renderLayer(T patch, E entity, R vanillaLayer, PoseStack poseStack, MultiBufferSource buffer, int packedLight,
            OpenMatrix4f[] poses, float bob, float yRot, float xRot, float partialTicks);

    @SuppressWarnings("unchecked")
    public void render(LivingEntityPatch<?> patch, LivingEntity entity, RenderLayer<?, ?> vanillaLayer, float partialTicks) {
        // This stub draws into a new pose stack and an empty buffer source, at full light with no
        // poses and zero bob, where Epic Fight's layers get the current frame's values.
        renderLayer((T) patch, (E) entity, (R) vanillaLayer, new PoseStack(), new MultiBufferSource() {}, 0xF000F0, new OpenMatrix4f[0],
                0.0F, entity.m_146908_(), entity.m_146909_(), partialTicks);
    }
}
