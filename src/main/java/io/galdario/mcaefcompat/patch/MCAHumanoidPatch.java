package io.galdario.mcaefcompat.patch;

import io.galdario.mcaefcompat.CompatConfig;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraftforge.event.entity.living.LivingEvent;

import yesman.epicfight.api.animation.Animator;
import yesman.epicfight.api.animation.LivingMotions;
import yesman.epicfight.api.utils.AttackResult;
import yesman.epicfight.gameasset.Animations;
import yesman.epicfight.world.capabilities.entitypatch.Faction;
import yesman.epicfight.world.capabilities.entitypatch.HumanoidMobPatch;
import yesman.epicfight.world.entity.ai.goal.AnimatedAttackGoal;
import yesman.epicfight.world.entity.ai.goal.CombatBehaviors;

/**
 * Patch do Epic Fight dos humanoides do MCA: junta os combos, a guarda, a esquiva, as duas armas e
 * as poções do aldeão, e troca a caminhada pela corrida acima de runSpeedThreshold.
 */
public class MCAHumanoidPatch<T extends PathfinderMob> extends HumanoidMobPatch<T> {
    final GuardMeter guardMeter = new GuardMeter();
    /** Starts in the past, as GuardMeter's lastBlockTick does, so the first dodge is not held back. */
    int lastDodgeTick = -1000;

    /**
     * Chooses both the hostile animator set and the hostile motion update.
     */
    private final boolean zombie;
    private final DualWield dualWield = new DualWield(this);
    private final PotionUse potionUse = new PotionUse(this);
    private final PotionSupport potionSupport = new PotionSupport(this);
    /** Tick until which getTarget answers null. */
    private int targetSuppressedUntil;

    public MCAHumanoidPatch(Faction faction, boolean zombie) {
        super(faction);
        this.zombie = zombie;
    }

    @Override
    public void initAnimator(Animator animator) {
        // Zombies take the hostile humanoid motions (CHASE while they have a target).
        if (this.zombie) {
            commonAggresiveMobAnimatorInit(animator);
        } else {
            commonMobAnimatorInit(animator);
        }
        // RUN is added to either set, because updateMotion may switch to it for villagers and
        // zombies alike.
        animator.addLivingAnimation(LivingMotions.RUN, Animations.BIPED_RUN);
    }

    @Override
    public void updateMotion(boolean considerInaction) {
        if (this.zombie) {
            commonAggressiveMobUpdateMotion(considerInaction);
        } else {
            commonMobUpdateMotion(considerInaction);
        }
        // Moving at or above the threshold (horizontal blocks per tick) runs instead of walking.
        if ((this.currentLivingMotion == LivingMotions.WALK || this.currentLivingMotion == LivingMotions.CHASE)
                && this.original.m_20184_().m_165924_() >= CompatConfig.RUN_SPEED_THRESHOLD.get()) {
            this.currentLivingMotion = LivingMotions.RUN;
        }
    }

    @Override
    public void serverTick(LivingEvent.LivingTickEvent event) {
        // Epic Fight's own tick runs first, so the guard meter reads the state as it stands after
        // this tick.
        super.serverTick(event);
        this.guardMeter.tick(getEntityState().inaction());
        this.dualWield.tick();
        this.potionUse.tick();
        this.potionSupport.tick();
    }

    /** Blocked or dodged hits stop here; the rest go on to Epic Fight's own handling. */
    @Override
    public AttackResult tryHurt(DamageSource damageSource, float amount) {
        // Defense is asked before Epic Fight. A blocked or dodged hit never reaches super.tryHurt
        // and reports 0 damage.
        AttackResult.ResultType result = Defense.react(this, damageSource);
        if (result != AttackResult.ResultType.SUCCESS) {
            return new AttackResult(result, 0.0F);
        }
        return super.tryHurt(damageSource, amount);
    }

    /**
     * No Epic Fight melee with attackAnimations off or a ranged weapon (MCA keeps its own melee and
     * bow); the player-style combos when on and the weapon has them; else Epic Fight's mob combos.
     */
    @Override
    public void setAIAsInfantry(boolean holdingRangedWeapon) {
        if (!CompatConfig.ATTACK_ANIMATIONS.get() || holdingRangedWeapon) {
            return;
        }
        // A null builder, whether from the config being off or from a weapon without usable
        // combos, falls back to Epic Fight's mob combos.
        CombatBehaviors.Builder<HumanoidMobPatch<?>> builder = CompatConfig.PLAYER_STYLE_COMBAT.get() ? PlayerStyleCombat.build(this) : null;
        if (builder == null) {
            // False is passed because the ranged case has already returned above.
            super.setAIAsInfantry(false);
        } else {
            // super.setAIAsInfantry is not called on this branch, so the mob combos are not added
            // next to the player-style goal.
            this.original.f_21345_.m_25352_(0, new AnimatedAttackGoal<>(this, builder.build(this)));
        }
    }

    /**
     * The config is read at call time. Turning attackAnimations off makes this false even while
     * the goal stays in place.
     */
    public boolean usesAnimatedMelee() {
        return CompatConfig.ATTACK_ANIMATIONS.get()
                && this.original.f_21345_.m_148105_().stream().anyMatch(goal -> goal.m_26015_() instanceof AnimatedAttackGoal);
    }

    public void playShootingAnimation() {
        playAnimationSynchronized(Animations.BIPED_BOW_SHOT, 0.0F);
    }

    public boolean isDrinkingPotion() {
        return this.potionUse.isDrinking();
    }

    /**
     * This replaces any earlier window rather than extending it, and ticks of 0 or less suppress
     * nothing. Example: with the counter at 100, a call with 20 hides the target through 119.
     */
    public void suppressTargetFor(int ticks) {
        this.targetSuppressedUntil = this.original.f_19797_ + ticks;
    }

    @Override
    public LivingEntity getTarget() {
        // Only callers of this patch see null; the entity's own target is left as it is.
        return this.original.f_19797_ < this.targetSuppressedUntil ? null : super.getTarget();
    }
}
