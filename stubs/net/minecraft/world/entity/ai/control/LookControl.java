// Stand-in for Minecraft's LookControl: whom the mob wants to look at.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;

public class LookControl {
    public Entity lookAt;

    public void m_148051_(Entity entity) { lookAt = entity; }
}
