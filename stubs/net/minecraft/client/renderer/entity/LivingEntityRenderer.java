// Stand-in for Minecraft's LivingEntityRenderer.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.LivingEntity;

public class LivingEntityRenderer<T extends LivingEntity, M> {
    /** getOverlayCoords: the white blend in the low bits, 3 (red) or 10 (none) in the high bits. */
    public static int m_115338_(LivingEntity entity, float whiteOverlay) { return (int) (whiteOverlay * 15.0F) | (entity.m_6084_() ? 10 : 3) << 16; }
}
