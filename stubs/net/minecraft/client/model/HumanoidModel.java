// Stand-in for Minecraft's HumanoidModel: only a type here, the mesh draws instead.
package net.minecraft.client.model;

import net.minecraft.world.entity.LivingEntity;

public class HumanoidModel<T extends LivingEntity> {
}
