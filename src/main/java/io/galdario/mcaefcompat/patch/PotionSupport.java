package io.galdario.mcaefcompat.patch;

import forge.net.mca.entity.VillagerEntityMCA;

import io.galdario.mcaefcompat.CompatConfig;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.npc.InventoryCarrier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.PotionItem;
import net.minecraft.world.item.ThrowablePotionItem;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.phys.Vec3;

import yesman.epicfight.gameasset.Animations;

/**
 * Camada de poções do aldeão, com duas funcionalidades independentes, cada uma com o seu toggle:
 * <ul>
 *   <li><b>Lançar poções</b>: joga uma poção de cura arremessável em um aldeão ferido (ou em si
 *       mesmo) e, senão, uma poção nociva no alvo a média distância, desde que não haja aldeões nem
 *       jogadores perto dele.</li>
 *   <li><b>Compartilhar poções</b>: a cada 5 s, um aldeão sem poções pega uma de um vizinho que
 *       tenha mais de uma.</li>
 * </ul>
 */
final class PotionSupport {
    private static final int THROW_CHECK_INTERVAL_TICKS = 20;
    private static final int THROW_COOLDOWN_TICKS = 80;
    private static final int THROW_DELAY_TICKS = 9;
    private static final int THROW_ANIMATION_TICKS = 20;
    private static final double ALLY_RANGE = 10.0D;
    private static final double ENEMY_MIN_DISTANCE_SQR = 4.0D * 4.0D;
    private static final double ENEMY_MAX_DISTANCE_SQR = 12.0D * 12.0D;
    /** Raio em volta do inimigo que precisa estar livre de aldeões e jogadores para jogar poção nociva. */
    private static final double SPLASH_SAFETY_RADIUS = 3.5D;
    /** Intervalo entre as tentativas de pegar poção de um vizinho (5 s). */
    private static final int SHARE_INTERVAL_TICKS = 5 * 20;
    private static final double SHARE_RANGE = 8.0D;

    private final MCAHumanoidPatch<?> patch;
    private int nextThrowTick;
    /** Poção já tirada do inventário, aguardando o momento do lançamento na animação. */
    private ItemStack pending = ItemStack.f_41583_;
    /** Para quem o lançamento pendente vai (o próprio aldeão, se for de cura). */
    private LivingEntity pendingTarget;
    private int fireTick;

    PotionSupport(MCAHumanoidPatch<?> patch) {
        this.patch = patch;
    }

    /** Executa a camada de poções do aldeão a cada tique. */
    void tick() {
        PathfinderMob mob = this.patch.getOriginal();
        // While a throw is pending, nothing else runs, not even sharing, until the potion has been
        // released.
        if (!this.pending.m_41619_()) {
            // Segura a poção até o frame do arremesso da animação.
            if (mob.f_19797_ >= this.fireTick) {
                release(mob);
            }
            return;
        }
        if (!mob.m_6084_() || mob.m_6162_() || !(mob instanceof InventoryCarrier carrier)) {
            return;
        }
        // O id espalha as checagens dos aldeões por tiques diferentes.
        int phase = mob.f_19797_ + mob.m_19879_();
        // The throw cooldown is checked against the entity's tick count, and throws are blocked
        // while drinking, while busy with an action, or while sleeping.
        if (CompatConfig.THROW_POTIONS.get() && phase % THROW_CHECK_INTERVAL_TICKS == 0 && mob.f_19797_ >= this.nextThrowTick
                && !this.patch.isDrinkingPotion() && !this.patch.getEntityState().inaction() && !mob.m_5803_()) {
            tryThrow(mob, carrier.m_35311_());
        }
        // Sharing does not depend on the throw cooldown. It only needs the 100-tick slot.
        if (CompatConfig.SHARE_POTIONS.get() && phase % SHARE_INTERVAL_TICKS == 0) {
            tryTakeFromAlly(mob, carrier.m_35311_());
        }
    }

    /** Decide UMA poção para lançar: cura em um ferido; senão, poção nociva no alvo. */
    private void tryThrow(PathfinderMob mob, SimpleContainer inventory) {
        // Healing always comes first. A harmful throw is only considered when there is no healing
        // splash potion or nobody is wounded.
        int healSlot = findSlot(inventory, PotionSupport::isHealingThrowable);
        if (healSlot >= 0) {
            ItemStack potion = inventory.m_8020_(healSlot);
            LivingEntity wounded = findWoundedAlly(mob, potion);
            if (wounded != null) {
                startThrow(mob, inventory, potion, wounded);
                return;
            }
        }
        LivingEntity enemy = this.patch.getTarget();
        if (enemy == null || !enemy.m_6084_() || !mob.m_142582_(enemy)) {
            return;
        }
        double distanceSqr = mob.m_20280_(enemy);
        if (distanceSqr < ENEMY_MIN_DISTANCE_SQR || distanceSqr > ENEMY_MAX_DISTANCE_SQR || hasFriendNear(mob, enemy)) {
            // Perto demais, longe demais ou com aliado ao lado do alvo: sem poção desta vez.
            return;
        }
        // findSlot returns the first matching slot, so the lowest-index harmful potion that works
        // on this enemy gets thrown.
        int damageSlot = findSlot(inventory, candidate -> isHarmfulThrowable(candidate, enemy));
        if (damageSlot >= 0) {
            startThrow(mob, inventory, inventory.m_8020_(damageSlot), enemy);
        }
    }

    /**
     * Aldeão mais ferido ao alcance (com no máximo metade da vida e à vista), ou o próprio aldeão.
     * Sem cura instantânea na poção, quem já está regenerando é ignorado.
     */
    private LivingEntity findWoundedAlly(PathfinderMob mob, ItemStack potion) {
        boolean instant = hasEffect(potion, MobEffects.f_19601_);
        LivingEntity best = null;
        // Starting the best score at 0.5 means only villagers at half health or less can be
        // picked, and the lowest health ratio wins. A tie keeps the villager found first.
        float bestScore = 0.5F;
        for (VillagerEntityMCA villager : mob.m_9236_().m_45976_(VillagerEntityMCA.class,
                mob.m_20191_().m_82400_(ALLY_RANGE))) {
            if (!villager.m_6084_()) {
                continue;
            }
            float health = villager.m_21223_() / villager.m_21233_();
            // Without instant health in the potion, healing someone who already has regeneration
            // would add nothing.
            if (health > bestScore
                    || !instant && villager.m_21023_(MobEffects.f_19605_)
                    || villager != mob && !mob.m_142582_(villager)) {
                continue;
            }
            bestScore = health;
            best = villager;
        }
        return best;
    }

    private static boolean hasFriendNear(PathfinderMob mob, LivingEntity enemy) {
        // Anyone in the splash radius counts, except the enemy itself. That includes the thrower
        // if it stands that close.
        return !mob.m_9236_().m_6443_(LivingEntity.class, enemy.m_20191_().m_82400_(SPLASH_SAFETY_RADIUS),
                entity -> entity != enemy && entity.m_6084_() && (entity instanceof VillagerEntityMCA || entity instanceof Player)).isEmpty();
    }

    private void startThrow(PathfinderMob mob, SimpleContainer inventory, ItemStack potion, LivingEntity target) {
        // One unit is taken out now, so it cannot be shared or drunk while the animation plays.
        // release puts it back into the world or the inventory.
        this.pending = potion.m_41620_(1);
        inventory.m_6596_(); // o split() não avisa o inventário
        this.pendingTarget = target;
        // The potion leaves THROW_DELAY_TICKS after the animation starts, and the next throw is
        // allowed THROW_COOLDOWN_TICKS after that start.
        this.fireTick = mob.f_19797_ + THROW_DELAY_TICKS;
        this.nextThrowTick = mob.f_19797_ + THROW_COOLDOWN_TICKS;
        if (target != mob) {
            mob.m_21563_().m_148051_(target);
            mob.m_21391_(target, 180.0F, 30.0F);
        }
        // Suspende o alvo durante a animação do arremesso.
        this.patch.suppressTargetFor(THROW_ANIMATION_TICKS);
        this.patch.playAnimationSynchronized(Animations.BIPED_MOB_THROW, 0.0F);
    }

    /** Frame do lançamento: a poção sai voando em direção ao alvo. */
    private void release(PathfinderMob mob) {
        ItemStack potion = this.pending;
        LivingEntity target = this.pendingTarget;
        // The pending state is cleared before any early return, so a throw is never released
        // twice.
        this.pending = ItemStack.f_41583_;
        this.pendingTarget = null;
        if (!mob.m_6084_()) {
            mob.m_19983_(potion); // morreu com a poção na mão; ela cai no chão
            return;
        }
        // A target in another level or one that has died gets nothing. The unit is not lost: it
        // goes back to the inventory or drops.
        if (target == null || !target.m_6084_() || target.m_9236_() != mob.m_9236_()) {
            // Alvo perdido: a poção volta ao inventário, ou cai no chão se não couber.
            if (mob instanceof InventoryCarrier carrier) {
                ItemStack leftover = carrier.m_35311_().m_19173_(potion);
                if (!leftover.m_41619_()) {
                    mob.m_19983_(leftover);
                }
            }
            return;
        }

        boolean lingering = potion.m_150930_(Items.f_42739_);
        ThrownPotion thrown = new ThrownPotion(mob.m_9236_(), mob);
        thrown.m_37446_(potion);
        if (target == mob) {
            thrown.m_6686_(0.0D, -1.0D, 0.0D, 0.5F, 0.0F); // nos próprios pés
        } else {
            // Mira à frente do alvo em movimento, um pouco abaixo dos olhos, com o arco elevado.
            Vec3 motion = target.m_20184_();
            // Adding one tick of the target's velocity leads the aim. The height is the eye height
            // minus 1.1, measured from the thrower's feet.
            double dx = target.m_20185_() + motion.f_82479_ - mob.m_20185_();
            double dy = target.m_20188_() - 1.1D - mob.m_20186_();
            double dz = target.m_20189_() + motion.f_82481_ - mob.m_20189_();
            double horizontal = Math.sqrt(dx * dx + dz * dz);
            thrown.m_146926_(thrown.m_146909_() + 20.0F);
            // 0.2 per block of horizontal distance lifts the arc. At 10 blocks away the aim rises
            // by 2 blocks.
            thrown.m_6686_(dx, dy + horizontal * 0.2D, dz, 0.75F, 8.0F);
        }
        mob.m_9236_().m_6263_(null, mob.m_20185_(), mob.m_20186_(), mob.m_20189_(),
                lingering ? SoundEvents.f_12091_ : SoundEvents.f_12437_,
                mob.m_5720_(), 1.0F, 0.8F + mob.m_217043_().m_188501_() * 0.4F);
        mob.m_9236_().m_7967_(thrown);
    }

    /** Um aldeão sem poção pega uma de um vizinho que tenha mais de uma. */
    private void tryTakeFromAlly(PathfinderMob mob, SimpleContainer inventory) {
        // Only a villager with no potions at all asks for one, and not while it is drinking.
        if (countPotions(inventory) > 0 || this.patch.isDrinkingPotion()) {
            return;
        }
        VillagerEntityMCA donor = null;
        int donorCount = 1; // só doa quem tem mais de uma poção
        for (VillagerEntityMCA candidate : mob.m_9236_().m_45976_(VillagerEntityMCA.class,
                mob.m_20191_().m_82400_(SHARE_RANGE))) {
            // Babies are skipped as donors, just as they are skipped for throwing.
            if (candidate == mob || !candidate.m_6084_() || candidate.m_6162_()) {
                continue;
            }
            int count = countPotions(candidate.m_35311_());
            // The strict comparison means the donor is whichever neighbor has the most potions,
            // and it must have at least two.
            if (count > donorCount) {
                donor = candidate;
                donorCount = count;
            }
        }
        if (donor == null) {
            return;
        }
        SimpleContainer donorInventory = donor.m_35311_();
        // Healing potions are handed over first. Otherwise any potion that has effects is given.
        int slot = findSlot(donorInventory, PotionSupport::isHealing);
        if (slot < 0) {
            slot = findSlot(donorInventory, PotionSupport::isPotion);
        }
        if (slot < 0) {
            return;
        }
        ItemStack gift = donorInventory.m_8020_(slot).m_41620_(1);
        ItemStack leftover = inventory.m_19173_(gift);
        if (!leftover.m_41619_()) {
            // Não coube: desfaz a troca.
            donorInventory.m_19173_(leftover);
            return;
        }
        donorInventory.m_6596_(); // o split() não avisa o inventário
        // O doador olha para quem recebeu a poção.
        donor.m_21563_().m_148051_(mob);
        mob.m_9236_().m_6263_(null, mob.m_20185_(), mob.m_20186_(), mob.m_20189_(), SoundEvents.f_12019_,
                mob.m_5720_(), 0.4F, 1.2F + mob.m_217043_().m_188501_() * 0.4F);
    }

    private static int findSlot(SimpleContainer inventory, StackTest test) {
        for (int slot = 0; slot < inventory.m_6643_(); slot++) {
            if (test.test(inventory.m_8020_(slot))) {
                return slot;
            }
        }
        return -1;
    }

    private static int countPotions(SimpleContainer inventory) {
        int count = 0;
        for (int slot = 0; slot < inventory.m_6643_(); slot++) {
            ItemStack stack = inventory.m_8020_(slot);
            if (isPotion(stack)) {
                count += stack.m_41613_();
            }
        }
        return count;
    }

    private static boolean isPotion(ItemStack stack) {
        // A bottle with no effects, such as water, does not count as a potion here.
        return stack.m_41720_() instanceof PotionItem && !PotionUtils.m_43547_(stack).isEmpty();
    }

    private static boolean hasEffect(ItemStack stack, MobEffect effect) {
        for (MobEffectInstance instance : PotionUtils.m_43547_(stack)) {
            if (instance.m_19544_() == effect) {
                return true;
            }
        }
        return false;
    }

    private static boolean isHealing(ItemStack stack) {
        if (!isPotion(stack)) {
            return false;
        }
        for (MobEffectInstance instance : PotionUtils.m_43547_(stack)) {
            // A single non-beneficial effect rules the potion out, even if it also heals.
            if (!instance.m_19544_().m_19486_()) {
                return false;
            }
        }
        return hasEffect(stack, MobEffects.f_19601_) || hasEffect(stack, MobEffects.f_19605_);
    }

    private static boolean isHealingThrowable(ItemStack stack) {
        return stack.m_41720_() instanceof ThrowablePotionItem && isHealing(stack);
    }

    /**
     * Poção arremessável só com efeitos nocivos, dos quais pelo menos um pega no alvo (dano
     * instantâneo não conta contra quem tem cura e dano invertidos).
     */
    private static boolean isHarmfulThrowable(ItemStack stack, LivingEntity target) {
        if (!(stack.m_41720_() instanceof ThrowablePotionItem)) {
            return false;
        }
        boolean effective = false;
        for (MobEffectInstance instance : PotionUtils.m_43547_(stack)) {
            // One non-harmful effect vetoes the potion. Potions with no effects return false,
            // because effective stays false.
            if (instance.m_19544_().m_19483_() != MobEffectCategory.HARMFUL) {
                return false;
            }
            if (instance.m_19544_() == MobEffects.f_19602_) {
                // Instant damage only counts if the target's healing and damage are not inverted.
                effective |= !target.m_21222_();
                continue;
            }
            effective |= target.m_7301_(instance);
        }
        return effective;
    }

    private interface StackTest {
        boolean test(ItemStack stack);
    }
}
