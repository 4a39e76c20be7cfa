// Stand-in for Minecraft's arrows (AbstractArrow and Arrow in one).
package net.minecraft.world.entity.projectile;

import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

public class AbstractArrow extends Projectile {
    public AbstractArrow(Level level, Entity owner) { super(EntityType.ARROW, level, owner); }
    /**
     * Fixed 6 damage, while Minecraft scales it by arrow speed.
     */
    @Override
    protected void onHitEntity(Entity target) { target.m_6469_(new DamageSource(DamageTypes.ARROW, this, m_19749_()), 6.0F); }
}
