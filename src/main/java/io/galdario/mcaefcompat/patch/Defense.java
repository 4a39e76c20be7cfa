/*
 * Resolves an incoming hit on the villager's side. react first filters out cases with no reaction.
 * It then tries a block, which needs a frontal blockable hit, a guard-hit animation for the held
 * items and a roll from m_217043_ under BLOCK_CHANCE. Only after that does it try a dodge, which
 * has its own checks and a cooldown stored in the patch's lastDodgeTick. A block runs block(),
 * which plays effects and knockback, spends the patch's GuardMeter when guard break is on, and
 * informs the attacker's Epic Fight patches.
 */
package io.galdario.mcaefcompat.patch;

import io.galdario.mcaefcompat.CompatConfig;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.phys.Vec3;

import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.types.EntityState;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.api.utils.AttackResult;
import yesman.epicfight.gameasset.Animations;
import yesman.epicfight.gameasset.EpicFightSounds;
import yesman.epicfight.particle.EpicFightParticles;
import yesman.epicfight.particle.HitParticleType;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;
import yesman.epicfight.world.capabilities.item.CapabilityItem;
import yesman.epicfight.world.capabilities.item.WeaponCategory;
import yesman.epicfight.world.damagesource.EpicFightDamageSource;
import yesman.epicfight.world.damagesource.EpicFightDamageTypeTags;

/**
 * Block / dodge reaction to incoming hits. A successful block plays the guard-hit
 * reaction animation; otherwise the villager may roll away from the hit.
 */
final class Defense {
    /**
     * Minimum gap between dodges, measured in f_19797_ differences. For example, a dodge at tick
     * 100 allows the next one from tick 160.
     */
    private static final int DODGE_COOLDOWN_TICKS = 60;

    private Defense() {
    }

    /**
     * Decides how a damage hit resolves against the villager: blocked, dodged (missed),
     * or allowed through. The offender is the direct entity (e.g. a projectile) if there
     * is one, otherwise the causing entity.
     *
     * @return MISSED if dodged, BLOCKED if blocked, SUCCESS otherwise.
     */
    static AttackResult.ResultType react(MCAHumanoidPatch<?> patch, DamageSource damageSource) {
        PathfinderMob mob = patch.getOriginal();
        Entity attacker = damageSource.m_7640_() != null ? damageSource.m_7640_() : damageSource.m_7639_();

        // There is no reaction when no offender exists, when the villager hit itself, or when
        // m_6162_ or m_5803_ is true. SUCCESS lets the damage through unchanged.
        if (attacker == null || attacker == mob || mob.m_6162_() || mob.m_5803_()) {
            return AttackResult.ResultType.SUCCESS;
        }

        EntityState state = patch.getEntityState();
        if (state.hurt() || state.knockDown() || state.attacking()) {
            // Mid-animation (or mid-hit-stun): no block window, take the hit.
            return AttackResult.ResultType.SUCCESS;
        }

        boolean frontal = isInFront(mob, damageSource, attacker);
        // A frontal hit that is not blockable, or whose block roll fails, still falls through to
        // the dodge check below.
        if (frontal && isBlockable(damageSource)) {
            AnimationManager.AnimationAccessor<? extends StaticAnimation> guardHit = guardHitAnimation(patch);
            // A null animation means the held items cannot block, so BLOCK_CHANCE is never rolled;
            // the roll is drawn only when an animation exists.
            if (guardHit != null && mob.m_217043_().m_188500_() < CompatConfig.BLOCK_CHANCE.get()) {
                block(patch, damageSource, attacker, guardHit);
                return AttackResult.ResultType.BLOCKED;
            }
        }

        // A dodge also needs the villager to be outside an inaction state, m_20096_ to hold and
        // m_20159_ not to, and the cooldown to have passed. The DODGE_CHANCE roll comes last, so
        // it is drawn only when all the rest pass.
        if (isDodgeable(damageSource) && !state.inaction() && mob.m_20096_() && !mob.m_20159_()
                && mob.f_19797_ - patch.lastDodgeTick >= DODGE_COOLDOWN_TICKS
                && mob.m_217043_().m_188500_() < CompatConfig.DODGE_CHANCE.get()) {
            patch.lastDodgeTick = mob.f_19797_;
            // Rolls away from the hit: backward when the source is in front, forward when it is
            // behind.
            patch.playAnimationSynchronized(frontal ? Animations.BIPED_ROLL_BACKWARD : Animations.BIPED_ROLL_FORWARD, 0.0F);
            return AttackResult.ResultType.MISSED;
        }

        return AttackResult.ResultType.SUCCESS;
    }

    /**
     * A blocked hit: clash effects and knockback, then, if guard break is enabled, spend
     * guard stamina; the guard-hit reaction plays while it holds, otherwise the guard breaks.
     */
    private static void block(MCAHumanoidPatch<?> patch, DamageSource damageSource, Entity attacker, AnimationManager.AnimationAccessor<? extends StaticAnimation> guardHit) {
        PathfinderMob mob = patch.getOriginal();
        // These defaults apply to sources that are not Epic Fight sources. An Epic Fight source
        // replaces impact and adds up to 1.0 of knockback. For example, impact 4 gives 0.25 + 0.4
        // = 0.65, and any impact of 10 or more gives 1.25.
        float impact = 0.5F;
        float knockback = 0.25F;

        if (damageSource instanceof EpicFightDamageSource epicFightDamageSource) {
            impact = epicFightDamageSource.calculateImpact();
            knockback += Math.min(impact * 0.1F, 1.0F);
        }

        patch.playSound(EpicFightSounds.CLASH.get(), -0.05F, 0.1F);

        // Particles are spawned only when the level is a ServerLevel; otherwise this step is
        // skipped.
        if (mob.m_9236_() instanceof ServerLevel serverLevel) {
            EpicFightParticles.HIT_BLUNT.get().spawnParticleWithArgument(serverLevel, HitParticleType.FRONT_OF_EYES, HitParticleType.ZERO, mob, attacker);
        }

        // Knockback is applied before the guard check, so it also happens when the guard breaks.
        patch.knockBackEntity(attacker.m_20182_(), knockback);

        // With GUARD_BREAK off the meter is never touched and every block holds. Otherwise consume
        // charges impact times an escalating penalty. From a full 15, a first block at impact 5
        // costs 0.6 × 5 = 3. A second block within 40 ticks costs 1.2 × 5 = 6, leaving 6. A third
        // would cost 9, so it breaks the guard and empties the meter.
        boolean consumed = !CompatConfig.GUARD_BREAK.get() || patch.guardMeter.consume(mob.f_19797_, impact);
        if (consumed) {
            patch.playAnimationSynchronized(guardHit, 0.0F);
        } else {
            patch.playAnimationSynchronized(guardBreakAnimation(patch), 0.0F);
            patch.playSound(EpicFightSounds.NEUTRALIZE_MOBS.get(), 3.0F, 0.0F, 0.1F);
        }

        // Both sides are notified. The causing entity's patch records the villager as its last
        // attacked entity, and the direct entity's patch receives onAttackBlocked. Either lookup
        // may yield null, and that step is then skipped.
        LivingEntityPatch<?> attackerPatch = EpicFightCapabilities.getEntityPatch(damageSource.m_7639_(), LivingEntityPatch.class);
        if (attackerPatch != null) {
            attackerPatch.setLastAttackEntity(mob);
        }

        LivingEntityPatch<?> directPatch = EpicFightCapabilities.getEntityPatch(damageSource.m_7640_(), LivingEntityPatch.class);
        if (directPatch != null) {
            directPatch.onAttackBlocked(damageSource, patch);
        }
    }

    /**
     * Guard-break reaction matched to what the villager holds: the dedicated greatsword
     * guard-break, otherwise the common neutralized.
     */
    private static AnimationManager.AnimationAccessor<? extends StaticAnimation> guardBreakAnimation(MCAHumanoidPatch<?> patch) {
        WeaponCategory category = patch.getHoldingItemCapability(InteractionHand.MAIN_HAND).getWeaponCategory();
        // Any main-hand category other than GREATSWORD uses the common neutralized animation.
        return (category == CapabilityItem.WeaponCategories.GREATSWORD) ? Animations.GREATSWORD_GUARD_BREAK : Animations.BIPED_COMMON_NEUTRALIZED;
    }

    private static boolean isInFront(PathfinderMob mob, DamageSource damageSource, Entity attacker) {
        // Uses m_7270_ as the source position when it is non-null, otherwise the attacker's
        // m_20182_.
        Vec3 sourcePosition = (damageSource.m_7270_() != null) ? damageSource.m_7270_() : attacker.m_20182_();
        Vec3 toSource = sourcePosition.m_82546_(mob.m_20182_()).m_82542_(1.0, 0.0, 1.0);

        // An offset this small gives no usable direction, so a source on top of the villager
        // counts as frontal.
        if (toSource.m_82556_() < 1.0E-4) {
            return true;
        }

        Vec3 facing = Vec3.m_82498_(0.0F, mob.m_146908_());
        // A positive m_82526_ between the normalized offset and the facing vector built from
        // m_146908_ counts as frontal; zero or below does not.
        return toSource.m_82541_().m_82526_(facing) > 0.0;
    }

    /** Vanilla-unblockable sources, plus anything EF marks unblockable / guard-puncture. */
    private static boolean isBlockable(DamageSource damageSource) {
        // All eight checks must pass. The two Epic Fight tags keep unblockable and guard-puncture
        // hits out of the block branch, while isDodgeable does not exclude them, so such hits may
        // still be dodged.
        return !damageSource.m_269533_(DamageTypeTags.f_268738_)
                && !damageSource.m_269533_(DamageTypeTags.f_268490_)
                && !damageSource.m_269533_(DamageTypeTags.f_268524_)
                && !damageSource.m_269533_(DamageTypeTags.f_268415_)
                && !damageSource.m_269533_(DamageTypeTags.f_268745_)
                && !damageSource.m_276093_(DamageTypes.f_268515_)
                && !damageSource.m_269533_(EpicFightDamageTypeTags.UNBLOCKALBE)
                && !damageSource.m_269533_(EpicFightDamageTypeTags.GUARD_PUNCTURE);
    }

    /** Sources with a causing entity, minus the excluded vanilla types and anything EF marks as bypassing dodge. */
    private static boolean isDodgeable(DamageSource damageSource) {
        // Differs from isBlockable in two ways. It also needs a causing entity, but it checks only
        // three of the five vanilla tags, so sources tagged f_268524_ or f_268745_ can be dodged
        // though not blocked.
        return damageSource.m_7639_() != null
                && !damageSource.m_269533_(DamageTypeTags.f_268738_)
                && !damageSource.m_269533_(DamageTypeTags.f_268490_)
                && !damageSource.m_269533_(DamageTypeTags.f_268415_)
                && !damageSource.m_276093_(DamageTypes.f_268515_)
                && !damageSource.m_269533_(EpicFightDamageTypeTags.BYPASS_DODGE);
    }

    private static AnimationManager.AnimationAccessor<? extends StaticAnimation> guardHitAnimation(MCAHumanoidPatch<?> patch) {
        PathfinderMob mob = patch.getOriginal();
        // A shield in either hand takes precedence over whatever category the main-hand item has.
        if (mob.m_21206_().m_41720_() instanceof ShieldItem || mob.m_21205_().m_41720_() instanceof ShieldItem) {
            return Animations.BIPED_HIT_SHIELD;
        }

        WeaponCategory category = patch.getHoldingItemCapability(InteractionHand.MAIN_HAND).getWeaponCategory();
        // A category outside Epic Fight's built-in WeaponCategories returns null, which react
        // treats as unable to block.
        if (!(category instanceof CapabilityItem.WeaponCategories weaponCategory)) {
            return null;
        }

        // Dual swords need the offhand to pass isOffhandItemValid and also be a SWORD; otherwise a
        // main-hand sword uses the single sword guard hit.
        if (weaponCategory == CapabilityItem.WeaponCategories.SWORD && patch.isOffhandItemValid()
                && patch.getHoldingItemCapability(InteractionHand.OFF_HAND).getWeaponCategory() == CapabilityItem.WeaponCategories.SWORD) {
            return Animations.SWORD_DUAL_GUARD_HIT;
        }

        // Any category not listed falls to default and returns null, so the villager cannot block
        // while holding it.
        return switch (weaponCategory) {
            case SWORD, AXE, DAGGER, PICKAXE, SHOVEL, HOE -> Animations.SWORD_GUARD_HIT;
            case LONGSWORD, TACHI -> Animations.LONGSWORD_GUARD_HIT;
            case SPEAR, TRIDENT -> Animations.SPEAR_GUARD_HIT;
            case GREATSWORD -> Animations.GREATSWORD_GUARD_HIT;
            case UCHIGATANA -> Animations.UCHIGATANA_GUARD_HIT;
            default -> null;
        };
    }
}
