/*
 * Checks the villager's animated melee combos and dual wield. fight puts a target player at the
 * villager's x and z 0, ticks, and returns the played animation names in order, so the z given to
 * villager() is the distance. weapon registers a test SwordItem with a chosen Epic Fight weapon
 * capability to control moves, style and the categories accepted in the off hand. Dual wield moves
 * a spare sword from the inventory into an empty off hand, and puts it back when dual wield turns
 * off.
 */
package io.galdario.mcaefcompat.patch;

import static org.junit.jupiter.api.Assertions.*;
import forge.net.mca.entity.VillagerEntityMCA;
import io.galdario.mcaefcompat.*;
import java.util.*;
import java.util.stream.Collectors;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.*;
import net.minecraft.world.item.alchemy.Potions;
import org.junit.jupiter.api.Test;
import yesman.epicfight.gameasset.Animations;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.item.CapabilityItem.*;
import yesman.epicfight.world.capabilities.item.*;

class CombosAndDualWieldTest extends Host {
    private String fight(VillagerEntityMCA villager, int ticks) {
        // Each case uses its own x column, and its villager targets the player created in that
        // column.
        villager.m_6710_(player(villager.m_20185_(), 0));
        tick(ticks);
        return patch(villager).getAnimator().played.stream().map(Object::toString).collect(Collectors.joining(" "));
    }

    private Item weapon(WeaponCapability capability) {
        Item item = new SwordItem("test_weapon", 1.0D);
        EpicFightCapabilities.ITEM_CAPABILITIES.put(item, capability);
        return item;
    }

    @Test
    void weaponAutoAttacksMakeTheComboAndTheDashOpener() {
        // With an iron sword, 3 blocks gives the three chained autos within 30 ticks, 6 blocks
        // gives only the dash opener, and 6.5 blocks gives nothing in 30 ticks.
        assertEquals("sword_auto1 sword_auto2 sword_auto3", fight(villager(0, 3.0D, Items.IRON_SWORD), 30));
        assertEquals("sword_dash", fight(villager(9, 6.0D, Items.IRON_SWORD), 80));
        assertEquals("", fight(villager(18, 6.5D, Items.IRON_SWORD), 30));
    }

    @Test
    void comboRangeStyleAndFallbackToMobCombos() {
        Item longReach = weapon(new WeaponCapability(WeaponCategories.SWORD, Styles.ONE_HAND, 5.0F,
                Map.of(Styles.COMMON, List.of(Animations.FIST_AUTO1, Animations.FIST_AUTO2, Animations.FIST_DASH, Animations.FIST_AIR_SLASH)), Set.of()));
        // With this capability the autos are used at 4.4 blocks, while at 4.6 the dash is used
        // instead.
        assertEquals("fist_auto1 fist_auto2", fight(villager(0, 4.4D, longReach), 20));
        assertEquals("fist_dash", fight(villager(9, 4.6D, longReach), 10));
        VillagerEntityMCA dual = villager(18, 2.0D, Items.IRON_SWORD);
        dual.m_21008_(InteractionHand.OFF_HAND, new ItemStack(Items.IRON_SWORD));
        // A sword in each hand switches to the dual-sword combo.
        assertEquals("sword_dual_auto1", fight(dual, 5));
        // A stick plays the fist combo.
        assertEquals("fist_auto1", fight(villager(27, 2.0D, Items.STICK), 5));
        Item twoMoves = weapon(new WeaponCapability(WeaponCategories.SWORD, Styles.ONE_HAND, 1.0F,
                Map.of(Styles.ONE_HAND, List.of(Animations.FIST_AUTO1, Animations.FIST_AUTO2)), Set.of()));
        // A capability that lists only two moves under ONE_HAND is not used for the player-style
        // combo. The villager falls back to Epic Fight's mob combo, the same sequence seen below
        // with player-style combat off.
        assertEquals("sword_auto1 sword_auto2 sword_auto1", fight(villager(36, 2.0D, twoMoves), 30));
        CompatConfig.PLAYER_STYLE_COMBAT.set(false);
        assertEquals("sword_auto1 sword_auto2 sword_auto1", fight(villager(45, 2.0D, Items.IRON_SWORD), 30));
    }

    @Test
    void secondSwordFromTheInventoryGoesIntoTheEmptyOffHandAndOut() {
        // Slots hold 0 bow, 1 shield, 2 sword. Only the sword is moved to the off hand, as the
        // very same stack, which leaves slot 2 empty; with dual wield off it returns to slot 2.
        VillagerEntityMCA villager = villager(0, 0, Items.IRON_SWORD, new ItemStack(Items.BOW), new ItemStack(Items.SHIELD), new ItemStack(Items.IRON_SWORD));
        ItemStack second = villager.m_35311_().m_8020_(2);
        tick(20);
        assertSame(second, villager.m_21206_());
        assertTrue(villager.m_35311_().m_8020_(2).m_41619_());
        CompatConfig.DUAL_WIELD.set(false);
        tick(20);
        assertTrue(villager.m_21206_().m_41619_());
        assertTrue(villager.m_35311_().m_8020_(2).m_150930_(Items.IRON_SWORD));
    }

    @Test
    void dualWieldRules() {
        VillagerEntityMCA baby = villager(0, 0, Items.IRON_SWORD, new ItemStack(Items.IRON_SWORD));
        // A baby never dual wields, and a sword whose capability category is AXE with no accepted
        // set is refused. A capability accepting SWORD is taken into the off hand, and a potion in
        // the inventory does not stop it.
        baby.baby = true;
        Set<WeaponCategory> accepted = new HashSet<>(Set.of(WeaponCategories.SWORD));
        VillagerEntityMCA picky = villager(3, 0, Items.IRON_SWORD, new ItemStack(weapon(new WeaponCapability(WeaponCategories.SWORD, Styles.ONE_HAND, 1.0F, Map.of(), accepted))));
        VillagerEntityMCA refused = villager(6, 0, Items.IRON_SWORD, new ItemStack(weapon(new WeaponCapability(WeaponCategories.AXE, Styles.ONE_HAND, 1.0F, Map.of(), Set.of()))));
        VillagerEntityMCA drinker = villager(9, 0, Items.IRON_SWORD, new ItemStack(Items.IRON_SWORD), potion(Items.f_42589_, Potions.HEALING));
        VillagerEntityMCA foreign = villager(12, 0, Items.IRON_SWORD);
        foreign.m_21008_(InteractionHand.OFF_HAND, new ItemStack(Items.IRON_SWORD));
        tick(20);
        assertTrue(baby.m_21206_().m_41619_());
        assertTrue(refused.m_21206_().m_41619_());
        assertFalse(picky.m_21206_().m_41619_());
        assertFalse(drinker.m_21206_().m_41619_());
        // The accepted set is the same HashSet the capability holds, so clearing it changes what
        // picky accepts. After these changes only foreign keeps its off-hand sword, which the test
        // placed there rather than dual wield.
        accepted.clear();
        drinker.m_21153_(5.0F);
        CompatConfig.DUAL_WIELD.set(false);
        tick(20);
        assertTrue(picky.m_21206_().m_41619_());
        assertTrue(drinker.m_21206_().m_41619_());
        assertFalse(foreign.m_21206_().m_41619_());
    }
}
