// Stand-in for MCA's VillagerLayer: a layer's texture and tint; usable textures are those in TEXTURES.
package forge.net.mca.client.render.layer;

import java.util.*;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public abstract class VillagerLayer<T extends LivingEntity, M extends HumanoidModel<T>> extends RenderLayer<T, M> {
    public static final Set<ResourceLocation> TEXTURES = new HashSet<>();

    public abstract ResourceLocation getSkin(T villager);

    public boolean canUse(ResourceLocation texture) { return TEXTURES.contains(texture); }

    public float[] getColor(T villager, float partialTicks) {
        return new float[] {1.0F, 1.0F, 1.0F};
    }
}
