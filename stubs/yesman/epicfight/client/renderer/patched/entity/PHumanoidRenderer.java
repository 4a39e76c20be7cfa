// Stand-in for Epic Fight's PHumanoidRenderer: runs the patched layer of each vanilla layer.
package yesman.epicfight.client.renderer.patched.entity;

import java.util.*;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.world.entity.*;
import yesman.epicfight.api.asset.AssetAccessor;
import yesman.epicfight.client.mesh.HumanoidMesh;
import yesman.epicfight.client.renderer.patched.layer.ModelRenderLayer;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

public class PHumanoidRenderer<E extends LivingEntity, T extends LivingEntityPatch<E>, M extends HumanoidModel<E>, R extends LivingEntityRenderer<E, M>, AM extends HumanoidMesh> {
    protected final AssetAccessor<AM> mesh;
    private final Map<Class<?>, ModelRenderLayer<E, T, M, ?, AM>> patchedLayers = new HashMap<>();

    /**
     * This stub ignores the context and entity type and registers no patched layers, so only later
     * addPatchedLayer calls fill the map; Epic Fight's constructor adds patched layers for the
     * humanoid vanilla layers itself.
     */
    public PHumanoidRenderer(AssetAccessor<AM> mesh, EntityRendererProvider.Context context, EntityType<?> entityType) { this.mesh = mesh; }
    public void addPatchedLayer(Class<?> originalLayerClass, ModelRenderLayer<E, T, M, ? extends RenderLayer<E, M>, AM> layer) { patchedLayers.put(originalLayerClass, layer); }
    public PHumanoidRenderer<E, T, M, R, AM> initLayerLast(EntityRendererProvider.Context context, EntityType<?> entityType) { return this; }

    /** Renders the entity's layers: each vanilla layer that a patched layer replaces is drawn by that layer. */
    public void render(LivingEntity entity, LivingEntityPatch<?> patch, List<? extends RenderLayer<?, ?>> vanillaLayers, float partialTicks) {
        for (RenderLayer<?, ?> layer : vanillaLayers) {
            ModelRenderLayer<E, T, M, ?, AM> patched = patchedLayers.get(layer.getClass());
            if (patched != null) {
                patched.render(patch, entity, layer, partialTicks);
            }
        }
    }
}
