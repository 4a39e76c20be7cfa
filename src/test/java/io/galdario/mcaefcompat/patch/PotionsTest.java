/*
 * Checks how villagers use potions: a wounded villager drinks a helpful potion and keeps the
 * bottle, and a splash potion goes to the most wounded ally, or, if harmful, to an enemy at
 * suitable range. A villager with no potions takes one from a neighbour. Every test spawns
 * villagers at separate x positions through Host, advances the world with tick, and then reads
 * inventories, held items, thrown potions and patch(villager). Three tests end by turning a
 * CompatConfig switch off and spawning a fresh villager that must not act.
 */
package io.galdario.mcaefcompat.patch;

import static org.junit.jupiter.api.Assertions.*;
import forge.net.mca.entity.VillagerEntityMCA;
import io.galdario.mcaefcompat.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.item.*;
import net.minecraft.world.item.alchemy.*;
import org.junit.jupiter.api.Test;
import yesman.epicfight.gameasset.Animations;

class PotionsTest extends Host {
    /**
     * Sums the counts of all stacks of item across the container's slots; if no slot matches, the
     * result is 0.
     */
    private static int count(SimpleContainer inventory, Item item) {
        int count = 0;
        for (int slot = 0; slot < inventory.m_6643_(); slot++) {
            count += inventory.m_8020_(slot).m_150930_(item) ? inventory.m_8020_(slot).m_41613_() : 0;
        }
        return count;
    }

    /**
     * Health is set after spawning, so each test chooses whether the villager counts as wounded.
     */
    private VillagerEntityMCA drinker(double x, float health, ItemStack... inventory) {
        VillagerEntityMCA villager = villager(x, 0, Items.IRON_SWORD, inventory);
        villager.m_21153_(health);
        return villager;
    }

    @Test
    void woundedVillagerDrinksTheFirstUsefulPotionAndKeepsTheBottle() {
        // The stick and the poison come first, so the test expects the villager to pick healing
        // rather than simply the first potion.
        VillagerEntityMCA villager = drinker(0, 10.0F, new ItemStack(Items.STICK), potion(Items.f_42589_, Potions.POISON),
                potion(Items.f_42589_, Potions.HEALING), potion(Items.f_42589_, Potions.REGENERATION));
        tick(10);
        assertSame(Potions.HEALING, villager.m_21205_().potion);
        assertTrue(villager.m_6117_());
        tick(32);
        // The heal lifts health from 10 to 14, the sword returns to the hand, and one empty bottle
        // (f_42590_) joins the two potions left.
        assertEquals(14.0F, villager.m_21223_());
        assertTrue(villager.m_21205_().m_150930_(Items.IRON_SWORD));
        assertEquals(1, count(villager.m_35311_(), Items.f_42590_));
        assertEquals(2, count(villager.m_35311_(), Items.f_42589_));
        // The test expects no drink to be under way 58 ticks after health drops to 5, but one to
        // be under way 10 ticks later.
        villager.m_21153_(5.0F);
        tick(58);
        assertFalse(patch(villager).isDrinkingPotion());
        tick(10);
        assertTrue(patch(villager).isDrinkingPotion());
    }

    @Test
    void noDrinkAboveHalfHealthSwitchedOffOrSplashOnlyAndACutDrinkStillHeals() {
        // Only cut should drink: healthy has 11 health, and splashOnly holds just a splash potion
        // (f_42736_).
        VillagerEntityMCA healthy = drinker(0, 11.0F, potion(Items.f_42589_, Potions.HEALING));
        VillagerEntityMCA splashOnly = drinker(3, 5.0F, potion(Items.f_42736_, Potions.HEALING));
        VillagerEntityMCA cut = drinker(6, 5.0F, potion(Items.f_42589_, Potions.HEALING));
        tick(10);
        assertFalse(patch(healthy).isDrinkingPotion() || patch(splashOnly).isDrinkingPotion());
        // A stick in the hand cuts the drink short, yet the test still expects the full heal from
        // 5 to 9 and the bottle kept.
        cut.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.STICK));
        tick(2);
        assertEquals(9.0F, cut.m_21223_());
        assertEquals(1, count(cut.m_35311_(), Items.f_42590_));
        CompatConfig.USE_POTIONS.set(false);
        VillagerEntityMCA off = drinker(9, 5.0F, potion(Items.f_42589_, Potions.HEALING));
        tick(10);
        assertFalse(patch(off).isDrinkingPotion());
    }

    /**
     * A null result means the entity has thrown nothing yet.
     */
    private ThrownPotion thrown(Entity owner) {
        return level.getEntities().stream().filter(entity -> entity instanceof ThrownPotion potion && potion.m_19749_() == owner)
                .map(ThrownPotion.class::cast).findFirst().orElse(null);
    }

    @Test
    void healingSplashGoesToTheMostWoundedAlly() {
        // Allies stand at x -4 with 9 health and at x 4 with 6; the more wounded one is at +4, so
        // the potion must move toward +x.
        VillagerEntityMCA thrower = drinker(0, 20.0F, potion(Items.f_42736_, Potions.HEALING));
        drinker(-4, 9.0F);
        drinker(4, 6.0F);
        while (patch(thrower).getAnimator().played.isEmpty()) {
            tick(1);
        }
        assertSame(Animations.BIPED_MOB_THROW.get(), patch(thrower).getAnimator().currentAction());
        // The potion must appear on the 9th tick after the throw animation starts, not sooner.
        tick(8);
        assertNull(thrown(thrower));
        tick(1);
        assertSame(Potions.HEALING, thrown(thrower).getItem().potion);
        assertTrue(thrown(thrower).m_20184_().f_82479_ > 0.0D);
        CompatConfig.THROW_POTIONS.set(false);
        VillagerEntityMCA off = drinker(30, 5.0F, potion(Items.f_42736_, Potions.HEALING));
        tick(40);
        assertNull(thrown(off));
    }

    /** A villager at x with a splash potion and as target a mob the distance away; the mob is undead if asked. */
    private VillagerEntityMCA thrower(double x, Potion potion, double distance, MobType type) {
        VillagerEntityMCA thrower = drinker(x, 20.0F, potion(Items.f_42736_, potion));
        // Overriding m_6336_ lets one zombie type serve as either an undead or an ordinary target.
        PathfinderMob enemy = new PathfinderMob(new EntityType<>("minecraft:zombie"), level) {
            @Override
            public MobType m_6336_() { return type; }
        };
        enemy.setPos(x, 0.0D, distance);
        level.m_7967_(enemy);
        thrower.m_6710_(enemy);
        return thrower;
    }

    @Test
    void harmfulSplashOnlyAtAnEnemyAtMidRangeWithNoFriendNearThatItAffects() {
        CompatConfig.ATTACK_ANIMATIONS.set(false);
        // Only throwing should throw: 3 blocks is too close, 13 is too far, and harming is
        // withheld from undead, which it would heal.
        VillagerEntityMCA throwing = thrower(0, Potions.POISON, 8.0D, MobType.UNDEFINED);
        VillagerEntityMCA tooClose = thrower(30, Potions.POISON, 3.0D, MobType.UNDEFINED);
        VillagerEntityMCA tooFar = thrower(60, Potions.POISON, 13.0D, MobType.UNDEFINED);
        VillagerEntityMCA undeadTarget = thrower(90, Potions.HARMING, 8.0D, MobType.UNDEAD);
        VillagerEntityMCA friendNear = thrower(120, Potions.POISON, 8.0D, MobType.UNDEFINED);
        // This villager at x 121 is the friend beside friendNear's target at (120, 0, 8).
        villager(121, 8, null);
        VillagerEntityMCA targetDies = thrower(150, Potions.POISON, 8.0D, MobType.UNDEFINED);
        while (patch(targetDies).getAnimator().played.isEmpty()) {
            tick(1);
        }
        // Killing the target mid-throw should cancel the throw, so the splash potion stays in the
        // inventory (count 1).
        targetDies.m_5448_().m_21153_(0.0F);
        tick(30);
        assertSame(Potions.POISON, thrown(throwing).getItem().potion);
        // Each ternary chain yields the first non-null throw, so assertNull passes only if none of
        // those villagers threw.
        assertNull(thrown(tooClose) != null ? thrown(tooClose) : thrown(tooFar) != null ? thrown(tooFar) : thrown(undeadTarget));
        assertNull(thrown(friendNear) != null ? thrown(friendNear) : thrown(targetDies));
        assertEquals(1, count(targetDies.m_35311_(), Items.f_42736_));
    }

    @Test
    void villagerWithoutPotionsTakesOneFromTheNeighbourWithMost() {
        // donor holds three potions against the other neighbour's two, and the test expects its
        // healing potion, not a poison, to reach taker.
        VillagerEntityMCA taker = drinker(0, 20.0F);
        drinker(2, 20.0F, potion(Items.f_42589_, Potions.REGENERATION), potion(Items.f_42589_, Potions.REGENERATION));
        VillagerEntityMCA donor = drinker(-2, 20.0F, potion(Items.f_42589_, Potions.POISON),
                potion(Items.f_42589_, Potions.POISON), potion(Items.f_42589_, Potions.HEALING));
        // lonely's only neighbour is also 2 blocks away but holds a single potion, and it is
        // expected to give none.
        VillagerEntityMCA lonely = drinker(30, 20.0F);
        drinker(32, 20.0F, potion(Items.f_42589_, Potions.HEALING));
        tick(100);
        assertSame(Potions.HEALING, taker.m_35311_().m_8020_(0).potion);
        assertEquals(2, count(donor.m_35311_(), Items.f_42589_));
        assertSame(taker, donor.m_21563_().lookAt);
        assertTrue(lonely.m_35311_().m_8020_(0).m_41619_());
        // With sharing off, even two spare healing potions stay with their owner.
        CompatConfig.SHARE_POTIONS.set(false);
        VillagerEntityMCA off = drinker(60, 20.0F);
        drinker(62, 20.0F, potion(Items.f_42589_, Potions.HEALING), potion(Items.f_42589_, Potions.HEALING));
        tick(100);
        assertTrue(off.m_35311_().m_8020_(0).m_41619_());
    }
}
