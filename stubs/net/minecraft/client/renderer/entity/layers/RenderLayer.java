// Stand-in for Minecraft's RenderLayer: a layer of an entity renderer.
package net.minecraft.client.renderer.entity.layers;

import net.minecraft.world.entity.Entity;

public abstract class RenderLayer<T extends Entity, M> {
}
