/*
 * Checks the villager's defense against hits, run through the normal hurt call. A villager with a
 * weapon or shield blocks frontal hits until its guard breaks, some hits are never blocked, and an
 * unblocked hit can be dodged at most once in 60 ticks. hurts deals 4 to a villager at 20 health
 * and heals it back, so each call reports only whether that single hit took health. Attackers are
 * MCA zombie villagers at z 0, in front of the villager at z 2, or at z 4, behind it.
 */
package io.galdario.mcaefcompat.patch;

import static org.junit.jupiter.api.Assertions.*;
import forge.net.mca.entity.*;
import io.galdario.mcaefcompat.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.*;
import org.junit.jupiter.api.Test;
import yesman.epicfight.api.animation.AnimationManager.AnimationAccessor;
import yesman.epicfight.gameasset.Animations;
import yesman.epicfight.world.damagesource.*;

class DefenseTest extends Host {
    private ZombieVillagerEntityMCA attacker(double z) {
        ZombieVillagerEntityMCA zombie = new ZombieVillagerEntityMCA(EntitiesMCA.MALE_ZOMBIE_VILLAGER.get(), level);
        zombie.setPos(0.0D, 0.0D, z);
        level.m_7967_(zombie);
        return zombie;
    }

    /** Whether the hit took health; the villager is healed again. */
    private static boolean hurts(LivingEntity villager, DamageSource source) {
        villager.m_6469_(source, 4.0F);
        boolean hurt = villager.m_21223_() < 20.0F;
        villager.m_21153_(20.0F);
        return hurt;
    }

    private static void assertPlays(AnimationAccessor<?> animation, LivingEntity villager) {
        assertSame(animation.get(), patch(villager).getAnimator().currentAction());
    }

    @Test
    void frontalHitOnAnArmedVillagerIsBlockedUntilTheGuardBreaks() {
        CompatConfig.BLOCK_CHANCE.set(1.0D);
        ZombieVillagerEntityMCA zombie = attacker(0.0D);
        VillagerEntityMCA villager = villager(0, 2, Items.IRON_SWORD);
        // With block chance 1, six hits in a row are parried with the sword guard animation. The
        // seventh is still stopped but neutralizes the villager, breaking the guard, and the
        // eighth lands.
        for (int block = 1; block <= 6; block++) {
            assertFalse(hurts(villager, new EpicFightDamageSource(zombie)));
            assertPlays(Animations.SWORD_GUARD_HIT, villager);
        }
        // A blocked hit still records the villager as the zombie's last attack target.
        assertSame(villager, patch(zombie).getLastAttackEntity());
        assertTrue(villager.m_20184_().f_82481_ > 0.0D);
        assertFalse(hurts(villager, new EpicFightDamageSource(zombie)));
        assertPlays(Animations.BIPED_COMMON_NEUTRALIZED, villager);
        assertTrue(hurts(villager, new EpicFightDamageSource(zombie)));

        // With guard break off, a shield holder blocks 20 hits in a row and never breaks; two
        // swords block with the dual guard animation.
        CompatConfig.GUARD_BREAK.set(false);
        VillagerEntityMCA shielded = villager(0, 2, null);
        shielded.m_21008_(InteractionHand.OFF_HAND, new ItemStack(Items.SHIELD));
        for (int block = 1; block <= 20; block++) {
            assertFalse(hurts(shielded, new EpicFightDamageSource(zombie)));
        }
        assertPlays(Animations.BIPED_HIT_SHIELD, shielded);
        VillagerEntityMCA dual = villager(0, 2, Items.IRON_SWORD);
        dual.m_21008_(InteractionHand.OFF_HAND, new ItemStack(Items.IRON_SWORD));
        assertFalse(hurts(dual, new EpicFightDamageSource(zombie)));
        assertPlays(Animations.SWORD_DUAL_GUARD_HIT, dual);
    }

    @Test
    void whatIsNotBlocked() {
        // Even at block chance 1, these hits land: on an empty-handed villager, from behind, with
        // the UNBLOCKABLE tag, during the villager's own attack animation, and on a baby. At block
        // chance 0 a frontal hit lands too.
        CompatConfig.BLOCK_CHANCE.set(1.0D);
        ZombieVillagerEntityMCA front = attacker(0.0D);
        assertTrue(hurts(villager(0, 2, null), new EpicFightDamageSource(front)));
        assertTrue(hurts(villager(0, 2, Items.IRON_SWORD), new EpicFightDamageSource(attacker(4.0D))));
        assertTrue(hurts(villager(0, 2, Items.IRON_SWORD), new EpicFightDamageSource(front).addRuntimeTag(EpicFightDamageTypeTags.UNBLOCKALBE)));
        VillagerEntityMCA attacking = villager(0, 2, Items.IRON_SWORD);
        patch(attacking).playAnimationSynchronized(Animations.SWORD_AUTO1, 0.0F);
        assertTrue(hurts(attacking, new EpicFightDamageSource(front)));
        VillagerEntityMCA baby = villager(0, 2, Items.IRON_SWORD);
        baby.baby = true;
        assertTrue(hurts(baby, new EpicFightDamageSource(front)));
        CompatConfig.BLOCK_CHANCE.set(0.0D);
        assertTrue(hurts(villager(0, 2, Items.IRON_SWORD), new EpicFightDamageSource(front)));
    }

    @Test
    void unblockedHitIsDodgedOnceIn60Ticks() {
        // With dodge chance 1, the first frontal hit is dodged by rolling backward. A hit 20 ticks
        // later lands, still within the cooldown. After 40 more ticks (60 in all), a hit from
        // behind is dodged by rolling forward.
        CompatConfig.DODGE_CHANCE.set(1.0D);
        ZombieVillagerEntityMCA front = attacker(0.0D);
        VillagerEntityMCA villager = villager(0, 2, null);
        assertFalse(hurts(villager, new EpicFightDamageSource(front)));
        assertPlays(Animations.BIPED_ROLL_BACKWARD, villager);
        tick(20);
        assertTrue(hurts(villager, new EpicFightDamageSource(front)));
        tick(40);
        assertFalse(hurts(villager, new EpicFightDamageSource(attacker(4.0D))));
        assertPlays(Animations.BIPED_ROLL_FORWARD, villager);
        // Magic damage with no attacker, a hit tagged BYPASS_DODGE, and a hit on a sleeping
        // villager are never dodged; nor is any hit at dodge chance 0.
        assertTrue(hurts(villager(0, 2, null), new DamageSource(DamageTypes.MAGIC, null, null)));
        assertTrue(hurts(villager(0, 2, null), new EpicFightDamageSource(front).addRuntimeTag(EpicFightDamageTypeTags.BYPASS_DODGE)));
        VillagerEntityMCA sleeping = villager(0, 2, null);
        sleeping.sleeping = true;
        assertTrue(hurts(sleeping, new EpicFightDamageSource(front)));
        CompatConfig.DODGE_CHANCE.set(0.0D);
        assertTrue(hurts(villager(0, 2, null), new EpicFightDamageSource(front)));
    }
}
