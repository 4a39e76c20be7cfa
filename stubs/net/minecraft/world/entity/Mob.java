// Stand-in for Minecraft's Mob.
package net.minecraft.world.entity;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
    public final GoalSelector f_21345_ = new GoalSelector();
    private final Brain<?> brain = new Brain<>();
    private final LookControl lookControl = new LookControl();
    private LivingEntity target;

    protected Mob(EntityType<?> type, Level level) { super(type, level); }
    public LivingEntity m_5448_() { return target; }
    public void m_6710_(LivingEntity target) { this.target = target; }
    public Brain<?> m_6274_() { return brain; }
    public LookControl m_21563_() { return lookControl; }

    public void m_21391_(Entity entity, float maxYRot, float maxXRot) {
        double dx = entity.m_20185_() - m_20185_();
        double dz = entity.m_20189_() - m_20189_();
        // Only yaw changes, and it is set exactly, so the rotation limits are ignored and pitch is
        // never set, unlike Minecraft's gradual turn.
        m_146922_((float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F);
    }

    /** doHurtTarget: the plain melee hit, a mob-attack source for the attack damage. */
    public boolean m_7327_(Entity target) { return target.m_6469_(DamageSource.mobAttack(this), (float) m_21051_(Attributes.f_22281_).m_22135_()); }
    @Override
    protected void aiStep() {
        if (!m_9236_().f_46443_ && m_6084_()) {
            f_21345_.tick();
        }
    }
}
