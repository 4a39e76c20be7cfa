// Stand-in for Epic Fight's HumanoidMobPatch.
package yesman.epicfight.world.capabilities.entitypatch;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.item.*;
import yesman.epicfight.api.animation.*;
import yesman.epicfight.gameasset.*;
import yesman.epicfight.world.capabilities.item.*;
import yesman.epicfight.world.capabilities.item.CapabilityItem.WeaponCategories;
import yesman.epicfight.world.entity.ai.goal.*;

public abstract class HumanoidMobPatch<T extends PathfinderMob> extends MobPatch<T> {
    public HumanoidMobPatch(Faction faction) { super(faction); }
    @Override
    protected void initAI() { super.initAI(); setAIAsInfantry(original.m_21205_().m_41720_() instanceof BowItem); }

    /** The mob combo of the main-hand weapon: none for no weapon, a bow or a shield. */
    protected CombatBehaviors.Builder<HumanoidMobPatch<?>> getHoldingItemWeaponMotionBuilder() {
        WeaponCategory category = getHoldingItemCapability(InteractionHand.MAIN_HAND).getWeaponCategory();
        boolean melee = category != WeaponCategories.NOT_WEAPON && category != WeaponCategories.BOW
                && category != WeaponCategories.CROSSBOW && category != WeaponCategories.SHIELD;
        return melee ? MobCombatBehaviors.HUMANOID_ONEHAND_TOOLS : null;
    }

    public void setAIAsInfantry(boolean holdingRangedWeapon) {
        CombatBehaviors.Builder<HumanoidMobPatch<?>> builder = getHoldingItemWeaponMotionBuilder();
        if (builder != null) {
            original.f_21345_.m_25352_(0, new AnimatedAttackGoal<>(this, builder.build(this)));
        }
    }

    protected final void commonMobAnimatorInit(Animator animator) {
        animator.addLivingAnimation(LivingMotions.IDLE, Animations.BIPED_IDLE);
        animator.addLivingAnimation(LivingMotions.WALK, Animations.BIPED_WALK);
        animator.addLivingAnimation(LivingMotions.DEATH, Animations.BIPED_DEATH);
    }

    protected final void commonAggresiveMobAnimatorInit(Animator animator) {
        commonMobAnimatorInit(animator);
        animator.addLivingAnimation(LivingMotions.CHASE, Animations.BIPED_WALK);
    }

    @Override
    public void updateHeldItem(CapabilityItem fromCap, CapabilityItem toCap, ItemStack from, ItemStack to, InteractionHand hand) {
        if (!original.m_9236_().f_46443_) {
            initAI();
        }
    }
}
