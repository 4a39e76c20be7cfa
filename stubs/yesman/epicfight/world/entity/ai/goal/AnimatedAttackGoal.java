// Stand-in for Epic Fight's AnimatedAttackGoal: plays combat behaviours at a living target.
package yesman.epicfight.world.entity.ai.goal;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import yesman.epicfight.world.capabilities.entitypatch.MobPatch;

public class AnimatedAttackGoal<T extends MobPatch<?>> extends Goal {
    private final T mobpatch;
    private final CombatBehaviors<T> combatBehaviors;

    public AnimatedAttackGoal(T mobpatch, CombatBehaviors<T> combatBehaviors) {
        this.mobpatch = mobpatch;
        this.combatBehaviors = combatBehaviors;
    }

    @Override
    public boolean canUse() { LivingEntity target = mobpatch.getTarget(); return target != null && target.m_6084_(); }
    @Override
    public void tick() {
        combatBehaviors.tick();
        if (!mobpatch.getEntityState().inaction()) {
            CombatBehaviors.Behavior.Builder<T> behavior = combatBehaviors.selectBehavior();
            if (behavior != null) {
                behavior.execute(mobpatch);
            }
        }
    }
}
