// Stand-in for MCA's ClothingLayer.
package forge.net.mca.client.render.layer;

import forge.net.mca.entity.VillagerLike;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class ClothingLayer<T extends LivingEntity, M extends HumanoidModel<T>> extends VillagerLayer<T, M> {
    @Override
    public ResourceLocation getSkin(T villager) { return ResourceLocation.m_135820_(((VillagerLike<?>) villager).appearance().clothes); }
}
