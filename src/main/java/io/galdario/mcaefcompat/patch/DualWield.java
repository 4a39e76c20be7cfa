package io.galdario.mcaefcompat.patch;

import io.galdario.mcaefcompat.CompatConfig;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.npc.InventoryCarrier;
import net.minecraft.world.item.ItemStack;

import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.item.CapabilityItem;
import yesman.epicfight.world.capabilities.item.WeaponCapability;

/**
 * Lets a villager fight with two weapons: while a melee weapon is in the main hand,
 * a second melee weapon from the villager's inventory is put in the empty offhand.
 *
 * <p>This class manages the vanilla off-hand slot directly, so the off-hand weapon
 * reaches EpicFight through the same equipment-sync path as any held item.
 */
final class DualWield {
    /** How often to re-check, in ticks — a cheap guard against per-tick work. */
    private static final int CHECK_INTERVAL_TICKS = 20;

    private final MCAHumanoidPatch<?> patch;
    private ItemStack equipped = ItemStack.f_41583_;

    DualWield(MCAHumanoidPatch<?> patch) {
        this.patch = patch;
    }

    void tick() {
        PathfinderMob mob = this.patch.getOriginal();

        // The entity id offsets the check, so villagers spread their checks over different ticks.
        if ((mob.f_19797_ + mob.m_19879_()) % CHECK_INTERVAL_TICKS != 0) {
            return;
        }

        // An off-hand weapon equipped here is removed again once dual wielding no
        // longer applies.
        ItemStack offhand = mob.m_21206_();

        // Matched by identity: if the offhand no longer holds the exact stack equipped here, it is
        // no longer tracked.
        if (!this.equipped.m_41619_() && offhand == this.equipped) {
            if (!CompatConfig.DUAL_WIELD.get() || !this.patch.isOffhandItemValid() || this.patch.isDrinkingPotion()) {
                mob.m_21008_(InteractionHand.OFF_HAND, ItemStack.f_41583_);
                // The weapon goes back into the inventory; if it is full, it drops.
                ItemStack leftover = ((InventoryCarrier) mob).m_35311_().m_19173_(this.equipped);
                if (!leftover.m_41619_()) {
                    mob.m_19983_(leftover);
                }
                this.equipped = ItemStack.f_41583_;
            }
            return;
        }

        // Forgets tracking, so an offhand item changed by something else is never cleared here.
        this.equipped = ItemStack.f_41583_;

        // Only fill an empty off-hand, and not while using an item, as a baby or while
        // drinking a potion.
        if (!CompatConfig.DUAL_WIELD.get() || !offhand.m_41619_() || mob.m_6117_() || mob.m_6162_() || this.patch.isDrinkingPotion() || !(mob instanceof InventoryCarrier)) {
            return;
        }

        // Second weapons only attach to a main-hand melee weapon.
        ItemStack mainhand = mob.m_21205_();
        if (!isMeleeWeapon(mainhand)) {
            return;
        }

        SimpleContainer inventory = ((InventoryCarrier) mob).m_35311_();
        // Takes the first inventory weapon Epic Fight accepts out of the inventory, so the stack is
        // never in both places.
        for (int i = 0; i < inventory.m_6643_(); i++) {
            ItemStack candidate = inventory.m_8020_(i);
            // Skips the main-hand stack itself, so one stack is never held in both hands.
            if (candidate != mainhand && isMeleeWeapon(candidate)) {
                mob.m_21008_(InteractionHand.OFF_HAND, candidate);
                // EpicFight may not accept the item in the offhand; clear it again if so.
                if (this.patch.isOffhandItemValid()) {
                    inventory.m_6836_(i, ItemStack.f_41583_);
                    this.equipped = candidate;
                    return;
                }
                mob.m_21008_(InteractionHand.OFF_HAND, ItemStack.f_41583_);
            }
        }
    }

    private static boolean isMeleeWeapon(ItemStack stack) {
        if (stack.m_41619_()) {
            return false;
        }
        CapabilityItem capability = EpicFightCapabilities.getItemStackCapability(stack);
        if (!(capability instanceof WeaponCapability)) {
            return false;
        }
        // Ranged weapons and shields do not count as melee weapons.
        return capability.getWeaponCategory() != CapabilityItem.WeaponCategories.BOW
                && capability.getWeaponCategory() != CapabilityItem.WeaponCategories.CROSSBOW
                && capability.getWeaponCategory() != CapabilityItem.WeaponCategories.SHIELD;
    }
}
