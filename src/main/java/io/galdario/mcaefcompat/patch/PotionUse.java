package io.galdario.mcaefcompat.patch;

import io.galdario.mcaefcompat.CompatConfig;

import java.util.List;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.npc.InventoryCarrier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.PotionItem;
import net.minecraft.world.item.ThrowablePotionItem;
import net.minecraft.world.item.alchemy.PotionUtils;

/**
 * Aldeão curador: bebe uma poção de cura do próprio inventário quando está com metade da vida ou
 * menos. A poção é consumida e uma garrafa vazia volta ao inventário.
 */
final class PotionUse {
    private static final int CHECK_INTERVAL_TICKS = 10;
    private static final int COOLDOWN_TICKS = 60;

    private final MCAHumanoidPatch<?> patch;
    private int nextPotionTick;

    /** A poção sendo bebida (uma unidade na main-hand) e o item que estava na mão antes. */
    private ItemStack drinking = ItemStack.f_41583_;
    private ItemStack previousMainHand = ItemStack.f_41583_;
    private List<MobEffectInstance> effects = List.of();
    private int startTick;

    PotionUse(MCAHumanoidPatch<?> patch) {
        this.patch = patch;
    }

    boolean isDrinking() {
        return !this.drinking.m_41619_();
    }

    /** Executa a cada tique do aldeão. */
    void tick() {
        PathfinderMob mob = this.patch.getOriginal();
        if (isDrinking()) {
            tickDrinking(mob);
            return;
        }
        // The check runs only on ticks that are multiples of 10, and only once the cooldown from
        // the last drink has ended.
        if (mob.f_19797_ % CHECK_INTERVAL_TICKS != 0 || mob.f_19797_ < this.nextPotionTick) {
            return;
        }
        if (!CompatConfig.USE_POTIONS.get() || !mob.m_6084_() || mob.m_6117_()
                || mob.m_21223_() > mob.m_21233_() * 0.5F) {
            return;
        }
        if (!(mob instanceof InventoryCarrier carrier)) {
            return;
        }
        SimpleContainer inventory = carrier.m_35311_();
        // The first useful potion in slot order is the one drunk.
        for (int slot = 0; slot < inventory.m_6643_(); slot++) {
            ItemStack stack = inventory.m_8020_(slot);
            if (isUsefulPotion(mob, stack)) {
                startDrinking(mob, inventory, stack);
                return;
            }
        }
    }

    /** Tira uma unidade do inventário, põe na main-hand e começa a beber. */
    private void startDrinking(PathfinderMob mob, SimpleContainer inventory, ItemStack stack) {
        // The effects are read before the split, because finish needs them after the unit has been
        // consumed.
        this.effects = PotionUtils.m_43547_(stack);
        this.drinking = stack.m_41620_(1);
        inventory.m_6596_(); // o split() não avisa o inventário
        this.previousMainHand = mob.m_21205_();
        this.startTick = mob.f_19797_;
        mob.m_21008_(InteractionHand.MAIN_HAND, this.drinking);
        mob.m_6672_(InteractionHand.MAIN_HAND);
        // If startUsingItem did not start using the item, finish applies the effects at once and
        // returns the held item.
        if (!mob.m_6117_()) {
            // O uso não começou: aplica os efeitos na hora.
            finish(mob, false);
        }
    }

    private void tickDrinking(PathfinderMob mob) {
        // Drinking continues only while the mob is alive, still using the item, and still holding
        // this same stack.
        if (mob.m_6084_() && mob.m_6117_() && mob.m_21211_() == this.drinking) {
            return;
        }
        // Se o tempo de uso inteiro passou, o vanilla já aplicou os efeitos da poção.
        boolean completed = mob.f_19797_ - this.startTick >= this.drinking.m_41779_() - 1;
        finish(mob, completed);
    }

    /** Fim da bebida: aplica os efeitos se o uso não se completou, devolve o item da mão e guarda a garrafa. */
    private void finish(PathfinderMob mob, boolean completed) {
        if (!completed && mob.m_6084_()) {
            for (MobEffectInstance effect : this.effects) {
                // Instant effects go through applyInstantenousEffect, because adding them as an
                // effect instance would not take effect right away.
                if (effect.m_19544_().m_8093_()) {
                    effect.m_19544_().m_19461_(mob, mob, mob, effect.m_19564_(), 1.0D);
                } else {
                    mob.m_7292_(new MobEffectInstance(effect));
                }
            }
            mob.m_9236_().m_6263_(null, mob.m_20185_(), mob.m_20186_(), mob.m_20189_(), SoundEvents.f_11911_,
                    mob.m_5720_(), 1.0F, 0.9F + mob.m_217043_().m_188501_() * 0.2F);
        }
        // The previous item goes back only if the potion is still in the hand, so anything that
        // replaced it is kept.
        if (mob.m_21205_() == this.drinking) {
            mob.m_5810_();
            mob.m_21008_(InteractionHand.MAIN_HAND, this.previousMainHand);
        }
        if (mob instanceof InventoryCarrier carrier) {
            // A bottle is returned on every finish, even after an interrupted drink. If the
            // inventory is full, it drops.
            ItemStack leftover = carrier.m_35311_().m_19173_(new ItemStack(Items.f_42590_));
            if (!leftover.m_41619_()) {
                mob.m_19983_(leftover);
            }
        }
        this.drinking = ItemStack.f_41583_;
        this.previousMainHand = ItemStack.f_41583_;
        this.effects = List.of();
        this.nextPotionTick = mob.f_19797_ + COOLDOWN_TICKS;
    }

    /**
     * Poção bebível só com efeitos benéficos, que cure agora: cura instantânea, ou regeneração quando
     * o aldeão ainda não está regenerando.
     */
    private static boolean isUsefulPotion(PathfinderMob mob, ItemStack stack) {
        // Splash and lingering potions are left for throwing and are never drunk.
        if (!(stack.m_41720_() instanceof PotionItem) || stack.m_41720_() instanceof ThrowablePotionItem) {
            return false;
        }
        boolean useful = false;
        for (MobEffectInstance effect : PotionUtils.m_43547_(stack)) {
            if (!effect.m_19544_().m_19486_()) {
                return false; // um efeito ruim basta para vetar a poção
            }
            if (effect.m_19544_() == MobEffects.f_19601_) {
                useful = true;
            } else if (effect.m_19544_() == MobEffects.f_19605_ && !mob.m_21023_(MobEffects.f_19605_)) {
                useful = true;
            }
        }
        return useful;
    }
}
