// Stand-in for Epic Fight's AttackAnimation: at its contact tick it hits the target.
package yesman.epicfight.api.animation.types;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;
import yesman.epicfight.world.damagesource.EpicFightDamageSource;

public class AttackAnimation extends StaticAnimation {
    public static final int CONTACT_TICK = 4;

    public AttackAnimation(String name) { super(name, 10, EntityState.ATTACK); }

    /**
     * Damages only the patch's target, using attack damage alone and no hitbox check.
     */
    public void hit(LivingEntityPatch<?> patch) {
        LivingEntity attacker = patch.getOriginal();
        LivingEntity target = patch.getTarget();
        if (target != null && target.m_6084_()) {
            target.m_6469_(new EpicFightDamageSource(attacker), (float) attacker.m_21051_(Attributes.f_22281_).m_22135_());
        }
    }
}
