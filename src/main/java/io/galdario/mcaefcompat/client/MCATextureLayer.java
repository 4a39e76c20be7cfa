/*
 * Draws one of MCA's villager texture layers on Epic Fight's posed humanoid mesh, in place of the
 * vanilla RenderLayer it is registered against. Each render call first hides the mesh parts this
 * kind should not cover. It then asks MCA's VillagerLayer for the texture and tint and draws the
 * mesh with the armature and current poses. For hair it adds an overlay, and finally it unhides
 * every part. The hidden flags live on the shared mesh, so the hide and unhide steps must stay
 * paired within one call.
 */
package io.galdario.mcaefcompat.client;

import com.mojang.blaze3d.vertex.PoseStack;

import forge.net.mca.client.render.layer.VillagerLayer;
import forge.net.mca.entity.VillagerLike;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

import yesman.epicfight.api.asset.AssetAccessor;
import yesman.epicfight.api.utils.math.OpenMatrix4f;
import yesman.epicfight.client.mesh.HumanoidMesh;
import yesman.epicfight.client.renderer.patched.layer.ModelRenderLayer;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

/**
 * Draws one MCA texture layer (skin / face / clothing / hair) on the Epic Fight mesh.
 * MCA's VillagerLayer still picks and tints the texture; the mesh draws it with only
 * the parts this layer belongs on.
 */
public class MCATextureLayer extends ModelRenderLayer<LivingEntity, LivingEntityPatch<LivingEntity>, HumanoidModel<LivingEntity>, RenderLayer<LivingEntity, HumanoidModel<LivingEntity>>, HumanoidMesh> {
    /**
     * Decides which mesh parts applyVisibility leaves shown and, for FACE, which render type is
     * used.
     */
    public enum Kind {SKIN, FACE, CLOTHING, HAIR}

    private final Kind kind;

    public MCATextureLayer(AssetAccessor<HumanoidMesh> mesh, Kind kind) {
        super(mesh);
        this.kind = kind;
    }

    @Override
    protected void renderLayer(LivingEntityPatch<LivingEntity> patch, LivingEntity entity, RenderLayer<LivingEntity, HumanoidModel<LivingEntity>> vanillaLayer, PoseStack poseStack, MultiBufferSource buffer, int packedLight, OpenMatrix4f[] poses, float bob, float yRot, float xRot, float partialTicks) {
        // Nothing is drawn unless the replaced layer is MCA's VillagerLayer and the entity is
        // VillagerLike; the cast to VillagerLayer below relies on this check. Entities for which
        // m_20145_ returns true are skipped too.
        if (!(vanillaLayer instanceof VillagerLayer) || !(entity instanceof VillagerLike<?> villagerLike) || entity.m_20145_()) {
            return;
        }
        // A custom skin replaces the layered parts, so none of them are drawn.
        if (villagerLike.hasCustomSkin()) {
            return;
        }

        VillagerLayer villagerLayer = (VillagerLayer) vanillaLayer;
        HumanoidMesh mesh = this.mesh.get();
        // Computed once with 0.0F as the second argument and reused for both the main and the
        // overlay draw.
        int overlay = LivingEntityRenderer.m_115338_(entity, 0.0F);

        // Hidden parts are skipped by the draw call.
        applyVisibility(mesh);

        ResourceLocation texture = villagerLayer.getSkin(entity);
        // When canUse rejects the texture only this draw is skipped, and the hair overlay below is
        // still tried. Only the first three entries of getColor are used; alpha is fixed at 1.0.
        if (villagerLayer.canUse(texture)) {
            float[] color = villagerLayer.getColor(entity, partialTicks);
            mesh.draw(poseStack, buffer, renderType(texture), packedLight,
                    color[0], color[1], color[2], 1.0F, overlay, patch.getArmature(), poses);
        }

        // Hair may have an untinted "_overlay" texture drawn on top, except for
        // Immersive Library hair.
        if (kind == Kind.HAIR) {
            String hair = villagerLike.getHair();
            ResourceLocation overlayTexture = hair.startsWith("immersive_library") ? null : ResourceLocation.m_135820_(hair.replace(".png", "_overlay.png"));
            // The overlay path replaces ".png" in the hair path, so "a.png" becomes
            // "a_overlay.png". It is drawn in plain white tint, and not at all when it equals the
            // main texture or canUse rejects it.
            if (overlayTexture != null && !overlayTexture.equals(texture) && villagerLayer.canUse(overlayTexture)) {
                mesh.draw(poseStack, buffer, renderType(overlayTexture), packedLight,
                        1.0F, 1.0F, 1.0F, 1.0F, overlay, patch.getArmature(), poses);
            }
        }

        // Resets all twelve parts, the head included, because the same Meshes.BIPED instance backs
        // the base renderer and the other three layers.
        setAllHidden(mesh, false);
    }

    private RenderType renderType(ResourceLocation texture) {
        // FACE is drawn with m_110473_, every other kind with m_110458_.
        return (kind == Kind.FACE) ? RenderType.m_110473_(texture) : RenderType.m_110458_(texture);
    }

    /** Shows only the boxes this layer's texture should appear on; all else hidden. */
    private void applyVisibility(HumanoidMesh mesh) {
        // The flags give these results, and the head is always shown. SKIN shows head, torso, arms
        // and legs with every outer part hidden. FACE shows only the head. CLOTHING shows every
        // part. HAIR shows head, torso, arms, hat, jacket and sleeves, but no legs or pants.
        boolean outer = (kind == Kind.CLOTHING || kind == Kind.HAIR);
        boolean body = (kind != Kind.FACE);
        boolean legs = body && (kind != Kind.HAIR);

        mesh.head.setHidden(false);
        mesh.torso.setHidden(!body);
        mesh.leftArm.setHidden(!body);
        mesh.rightArm.setHidden(!body);
        mesh.leftLeg.setHidden(!legs);
        mesh.rightLeg.setHidden(!legs);

        mesh.hat.setHidden(!outer);
        mesh.jacket.setHidden(!outer);
        mesh.leftSleeve.setHidden(!outer);
        mesh.rightSleeve.setHidden(!outer);
        mesh.leftPants.setHidden(!outer || !legs);
        mesh.rightPants.setHidden(!outer || !legs);
    }

    /**
     * Called here only with false, to undo applyVisibility.
     */
    private void setAllHidden(HumanoidMesh mesh, boolean hidden) {
        mesh.head.setHidden(hidden);
        mesh.torso.setHidden(hidden);
        mesh.leftArm.setHidden(hidden);
        mesh.rightArm.setHidden(hidden);
        mesh.leftLeg.setHidden(hidden);
        mesh.rightLeg.setHidden(hidden);
        mesh.hat.setHidden(hidden);
        mesh.jacket.setHidden(hidden);
        mesh.leftSleeve.setHidden(hidden);
        mesh.rightSleeve.setHidden(hidden);
        mesh.leftPants.setHidden(hidden);
        mesh.rightPants.setHidden(hidden);
    }
}
