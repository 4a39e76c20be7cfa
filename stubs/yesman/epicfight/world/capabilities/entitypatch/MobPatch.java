// Stand-in for Epic Fight's MobPatch.
package yesman.epicfight.world.capabilities.entitypatch;

import net.minecraft.world.entity.*;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import yesman.epicfight.api.animation.LivingMotions;
import yesman.epicfight.world.entity.ai.goal.AnimatedAttackGoal;

public abstract class MobPatch<T extends Mob> extends LivingEntityPatch<T> {
    protected final Faction faction;

    public MobPatch(Faction faction) { this.faction = faction; }
    public Faction getFaction() { return faction; }
    @Override
    public void onJoinWorld(T entity, EntityJoinLevelEvent event) {
        super.onJoinWorld(entity, event);
        if (!entity.m_9236_().f_46443_) {
            initAI();
        }
    }

    protected void initAI() { original.f_21345_.m_148105_().removeIf(wrapped -> wrapped.m_26015_() instanceof AnimatedAttackGoal); }
    @Override
    public LivingEntity getTarget() { return original.m_5448_(); }

    /** Dead: DEATH; in an action: IDLE; moving (horizontal speed over 0.01): WALK; else IDLE. */
    protected void commonMobUpdateMotion(boolean considerInaction) {
        if (original.m_21223_() <= 0.0F) {
            currentLivingMotion = LivingMotions.DEATH;
        } else if (considerInaction && getEntityState().inaction()) {
            currentLivingMotion = LivingMotions.IDLE;
        } else {
            currentLivingMotion = original.m_20184_().m_165924_() > 0.01D ? LivingMotions.WALK : LivingMotions.IDLE;
        }
    }

    /** As commonMobUpdateMotion, but walking with a target is CHASE. */
    protected void commonAggressiveMobUpdateMotion(boolean considerInaction) {
        commonMobUpdateMotion(considerInaction);
        if (currentLivingMotion == LivingMotions.WALK && getTarget() != null) {
            currentLivingMotion = LivingMotions.CHASE;
        }
    }
}
