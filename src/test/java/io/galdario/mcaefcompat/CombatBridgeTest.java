/*
 * Checks how Epic Fight combat is bridged onto MCA mobs. The first test covers the vanilla instant
 * melee hit, which is cancelled while animated melee deals the damage. The second covers an Epic
 * Fight hit from a villager, scaled by traits, Sharpness and the configured multiplier. The third
 * covers a villager's arrow, which plays the bow shot only for an armed shooter on the server
 * side.
 */
package io.galdario.mcaefcompat;

import static org.junit.jupiter.api.Assertions.*;
import forge.net.mca.entity.*;
import forge.net.mca.entity.ai.Traits;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.Test;
import yesman.epicfight.gameasset.Animations;
import yesman.epicfight.world.damagesource.EpicFightDamageSource;

class CombatBridgeTest extends Host {
    @Test
    void instantHitCancelledWhileAnimatedMeleeDealsTheDamage() {
        ServerPlayer player = player(0, 0);
        VillagerEntityMCA villager = villager(0, 2, Items.IRON_SWORD);
        villager.m_6710_(player);
        // With attack animations on, the instant hit returns false. Over the next 5 ticks the
        // animated attack is what brings the player to 14 health.
        assertFalse(villager.m_7327_(player));
        tick(5);
        assertEquals(14.0F, player.m_21223_());
        // Once the config is off and the sword is back in hand, the instant hit goes through
        // again.
        CompatConfig.ATTACK_ANIMATIONS.set(false);
        villager.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.IRON_SWORD));
        assertTrue(villager.m_7327_(player));

        ZombieVillagerEntityMCA zombie = new ZombieVillagerEntityMCA(EntitiesMCA.MALE_ZOMBIE_VILLAGER.get(), level);
        // The config is switched back on before the zombie enters the level, so the zombie is
        // built with animated melee and its instant hit is cancelled. A plain PathfinderMob of the
        // vanilla zombie type keeps its instant hit.
        CompatConfig.ATTACK_ANIMATIONS.set(true);
        level.m_7967_(zombie);
        assertFalse(zombie.m_7327_(player));
        assertTrue(new PathfinderMob(new EntityType<>("minecraft:zombie"), level) {}.m_7327_(player));
    }

    @Test
    void villagerDamageIsBonusPlusOneByTraitsEnchantmentAndMultiplier() {
        ServerPlayer player = player(0, 0);
        VillagerEntityMCA villager = villager(0, 2, Items.IRON_SWORD);
        villager.m_21051_(net.minecraft.world.entity.ai.attributes.Attributes.f_22281_).m_22100_(7.0D);
        villager.m_6710_(player);
        // The 3.0 passed in is not what lands: with attack damage 7 the villager deals 6. WEAK
        // scales this by 0.75 (6 to 4.5), adding TOUGH scales by 1.25 (4.5 to 5.625), Sharpness II
        // adds 1.5 (7.125), and the multiplier scales the total (2 gives 14.25, 0 gives 0).
        assertEquals(6.0F, damage(villager, player));
        villager.getTraits().addTrait(Traits.WEAK);
        assertEquals(4.5F, damage(villager, player));
        villager.getTraits().addTrait(Traits.TOUGH);
        assertEquals(5.625F, damage(villager, player));
        villager.m_21205_().enchantments.put(Enchantments.SHARPNESS, 2);
        assertEquals(7.125F, damage(villager, player));
        CompatConfig.NPC_DAMAGE_MULTIPLIER.set(2.0D);
        assertEquals(14.25F, damage(villager, player));
        CompatConfig.NPC_DAMAGE_MULTIPLIER.set(0.0D);
        assertEquals(0.0F, damage(villager, player));
        // A non-MCA mob's hit lands at exactly the 3.0 given, untouched by any of these rules.
        assertEquals(3.0F, damage(new PathfinderMob(new EntityType<>("minecraft:zombie"), level) {}, player));
    }

    /**
     * The victim is set to 20 before each hit, so the health lost is the damage of that one hit.
     */
    private static float damage(LivingEntity attacker, LivingEntity victim) {
        victim.m_21153_(20.0F);
        victim.m_6469_(new EpicFightDamageSource(attacker), 3.0F);
        return 20.0F - victim.m_21223_();
    }

    @Test
    void villagerArrowPlaysTheBowShotOnTheServerOnly() {
        VillagerEntityMCA archer = villager(0, 0, Items.IRON_SWORD);
        archer.m_21008_(InteractionHand.OFF_HAND, new ItemStack(Items.BOW));
        VillagerEntityMCA unarmed = villager(2, 0, null);
        // A level built with true is a client level. An arrow from the armed archer there must not
        // play the bow shot, and neither may a server arrow from an unarmed villager; only the
        // archer's server arrow does.
        Level client = new Level(true);
        client.m_7967_(new AbstractArrow(client, archer));
        level.m_7967_(new AbstractArrow(level, unarmed));
        assertTrue(patch(archer).getAnimator().played.isEmpty());
        assertTrue(patch(unarmed).getAnimator().played.isEmpty());
        level.m_7967_(new AbstractArrow(level, archer));
        assertSame(Animations.BIPED_BOW_SHOT.get(), patch(archer).getAnimator().currentAction());
    }
}
