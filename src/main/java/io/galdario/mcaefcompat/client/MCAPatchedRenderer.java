/*
 * Builds the Epic Fight renderer for MCA villager types. It is a humanoid renderer on Meshes.BIPED
 * in which each of MCA's four render layer classes is mapped to an MCATextureLayer of the matching
 * kind. ClientSetup creates one per registered type and calls initLayerLast on it straight after
 * construction.
 */
package io.galdario.mcaefcompat.client;

import forge.net.mca.client.render.layer.ClothingLayer;
import forge.net.mca.client.render.layer.FaceLayer;
import forge.net.mca.client.render.layer.HairLayer;
import forge.net.mca.client.render.layer.SkinLayer;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;

import yesman.epicfight.api.client.model.Meshes;
import yesman.epicfight.client.mesh.HumanoidMesh;
import yesman.epicfight.client.renderer.patched.entity.PHumanoidRenderer;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

/**
 * Epic Fight renderer for MCA villagers: the biped mesh, with MCA's skin, face,
 * clothing and hair layers each replaced by a layer drawn on that same mesh.
 */
public class MCAPatchedRenderer extends PHumanoidRenderer<LivingEntity, LivingEntityPatch<LivingEntity>, HumanoidModel<LivingEntity>, LivingEntityRenderer<LivingEntity, HumanoidModel<LivingEntity>>, HumanoidMesh> {

    public MCAPatchedRenderer(EntityRendererProvider.Context context, EntityType<?> type) {
        super(Meshes.BIPED, context, type);
        // Each addPatchedLayer call keys its replacement by MCA's layer class. The base renderer
        // and all four layers share the one Meshes.BIPED mesh, so any part visibility a layer
        // changes must be restored before the next draw.
        addPatchedLayer(SkinLayer.class, new MCATextureLayer(Meshes.BIPED, MCATextureLayer.Kind.SKIN));
        addPatchedLayer(FaceLayer.class, new MCATextureLayer(Meshes.BIPED, MCATextureLayer.Kind.FACE));
        addPatchedLayer(ClothingLayer.class, new MCATextureLayer(Meshes.BIPED, MCATextureLayer.Kind.CLOTHING));
        addPatchedLayer(HairLayer.class, new MCATextureLayer(Meshes.BIPED, MCATextureLayer.Kind.HAIR));
    }
}
