package io.galdario.mcaefcompat;

import forge.net.mca.entity.VillagerEntityMCA;
import forge.net.mca.entity.ZombieVillagerEntityMCA;
import forge.net.mca.entity.ai.Traits;

import io.galdario.mcaefcompat.patch.MCAHumanoidPatch;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.damagesource.EpicFightDamageSource;

/**
 * Faz os hits dos villagers do MCA sairem pelo pipeline do Epic Fight:
 * cancela o golpe instantaneo do MCA e deixa a animacao causar o dano pela hitbox
 * (server-side). Tambem aplica o multiplicador de dano do config.
 */
@Mod.EventBusSubscriber(modid = "mcaefcompat", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class CombatBridge {
    private CombatBridge() {}

    /** Dano corpo a corpo base do jogador com a mao vazia (vanilla). */
    private static final double PLAYER_BASE_DAMAGE = 1.0D;

    /**
     * Cancela o golpe corpo a corpo instantaneo do MCA (ataque de mob SEM o dano do
     * Epic Fight) quando o villager usa o corpo a corpo animado. O dano real vem da
     * hitbox da animacao do Epic Fight.
     */
    @SubscribeEvent
    public static void onAttack(LivingAttackEvent event) {
        DamageSource source = event.getSource();
        // Epic Fight damage is let through here, because that is the hitbox damage that replaces
        // the MCA hit; only plain mob-attack damage is a candidate for cancelling.
        if (source instanceof EpicFightDamageSource || !source.m_276093_(DamageTypes.f_268566_)) {
            return;
        }
        // Runs on the server only, and only for MCA villagers or zombie villagers; other mobs keep
        // their normal melee.
        if (!(source.m_7640_() instanceof Mob attacker) || attacker.m_9236_().f_46443_ || !isMCAHumanoid(attacker)) {
            return;
        }
        MCAHumanoidPatch<?> patch = EpicFightCapabilities.getEntityPatch(attacker, MCAHumanoidPatch.class);
        // With no patch, or with animated melee off, the MCA hit is left alone, so melee never
        // goes missing entirely.
        if (patch != null && patch.usesAnimatedMelee()) {
            event.setCanceled(true); // anula o dano; a animacao do Epic Fight o causa via hitbox
        }
    }

    /**
     * O dano do golpe de um villager vem da hitbox da animacao do Epic Fight. Aqui
     * troca esse dano pelo dano corpo a corpo do NPC do MCA (atributo de ataque,
     * personalidade e encantamentos da arma) multiplicado por npcDamageMultiplier.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onHurt(LivingHurtEvent event) {
        DamageSource source = event.getSource();
        if (!(source instanceof EpicFightDamageSource) || !(source.m_7639_() instanceof VillagerEntityMCA villager)) {
            return;
        }
        AttributeInstance attack = villager.m_21051_(Attributes.f_22281_);
        if (attack == null) {
            return;
        }
        // bonus de ataque acima da base do atributo, somado ao dano base do jogador
        float damage = (float) (attack.m_22135_() - attack.m_22115_() + PLAYER_BASE_DAMAGE);
        // modificadores da personalidade (Tough/Weak)
        if (villager.getTraits().hasTrait(Traits.WEAK)) {
            damage *= 0.75F;
        }
        // Both traits multiply, so a villager with both gets 0.75 * 1.25 = 0.9375 of the base.
        if (villager.getTraits().hasTrait(Traits.TOUGH)) {
            damage *= 1.25F;
        }
        // encantamentos de dano da arma do villager
        damage += EnchantmentHelper
                .m_44833_(villager.m_21205_(), event.getEntity().m_6336_());
        // A multiplier of 0 gives zero damage; the clamp keeps the result from going negative.
        event.setAmount(Math.max(0.0F, damage * CompatConfig.NPC_DAMAGE_MULTIPLIER.get().floatValue()));
    }

    /**
     * Animacao de arco: quando a flecha de um villager com arco entra no mundo, o
     * patch toca a animacao de tiro.
     */
    @SubscribeEvent
    public static void onArrowSpawn(EntityJoinLevelEvent event) {
        // Client-side joins are skipped so the animation is started once, on the server.
        if (event.getLevel().m_5776_() || !(event.getEntity() instanceof AbstractArrow arrow)) {
            return;
        }
        if (!(arrow.m_19749_() instanceof LivingEntity owner) || !isMCAHumanoid(owner)) {
            return;
        }
        // so se o villager estava de fato com o arco (mao principal OU secundaria)
        if (!(owner.m_21205_().m_41720_() instanceof BowItem)
                && !(owner.m_21206_().m_41720_() instanceof BowItem)) {
            return;
        }
        MCAHumanoidPatch<?> patch = EpicFightCapabilities.getEntityPatch(owner, MCAHumanoidPatch.class);
        if (patch != null) {
            patch.playShootingAnimation();
        }
    }

    private static boolean isMCAHumanoid(Entity entity) {
        return entity instanceof VillagerEntityMCA || entity instanceof ZombieVillagerEntityMCA;
    }
}
