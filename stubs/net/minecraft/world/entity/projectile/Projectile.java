// Stand-in for Minecraft's Projectile: owner, shot, and a hit through ProjectileImpactEvent.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.ProjectileImpactEvent;

public abstract class Projectile extends Entity {
    private Entity owner;

    protected Projectile(EntityType<?> type, Level level, Entity owner) {
        super(type, level);
        this.owner = owner;
        if (owner != null) {
            setPos(owner.m_20185_(), owner.m_20188_() - 0.1D, owner.m_20189_());
        }
    }

    public Entity m_19749_() { return owner; }

    /** shoot: flies along the direction at the velocity; the inaccuracy spread is not simulated. */
    public void m_6686_(double x, double y, double z, float velocity, float inaccuracy) { m_20256_(new Vec3(x, y, z).m_82541_().m_82542_(velocity, velocity, velocity)); }

    /** Hits an entity: SKIP_ENTITY passes through it, STOP_AT_CURRENT_NO_DAMAGE stops harmlessly. Returns whether it hit. */
    public boolean hit(Entity target) {
        ProjectileImpactEvent event = new ProjectileImpactEvent(this, new EntityHitResult(target));
        MinecraftForge.EVENT_BUS.post(event);
        switch (event.getImpactResult()) {
            case SKIP_ENTITY:
                return false;
            case STOP_AT_CURRENT_NO_DAMAGE:
                discard();
                return false;
            default:
                onHitEntity(target);
                discard();
                return true;
        }
    }

    protected void onHitEntity(Entity target) {
    }
}
