package io.galdario.mcaefcompat;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import forge.net.mca.entity.VillagerEntityMCA;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.ProjectileImpactEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Controla o fogo amigo entre jogadores e villagers do MCA.
 *
 * Cada jogador tem o seu próprio toggle (persistente, em PlayerPersisted), com
 * fallback na config {@code friendlyFireDefault}. Com o fogo amigo desligado,
 * jogador e villager não se ferem, salvo se o villager estiver atacando aquele
 * jogador. Villagers hostis nunca são protegidos.
 *
 * Comandos:
 *  - /mcaef friendlyfire        → alterna
 *  - /mcaef friendlyfire on     → liga
 *  - /mcaef friendlyfire off    → desliga
 *  - /mcaef friendlyfire status → mostra
 */
@Mod.EventBusSubscriber(modid = "mcaefcompat", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class FriendlyFire {
    private static final String NBT_KEY = "mcaefcompat.friendlyFire";

    private FriendlyFire() {}

    /** Fogo amigo deste jogador (com fallback no default da config). */
    public static boolean isEnabled(Player player) {
        // If PlayerPersisted is missing, this yields an empty compound, so a new player falls back
        // to the config default.
        CompoundTag persisted = player.getPersistentData().m_128469_("PlayerPersisted");
        if (persisted.m_128441_(NBT_KEY)) {
            return persisted.m_128471_(NBT_KEY);
        }
        return CompatConfig.FRIENDLY_FIRE_DEFAULT.get();
    }

    public static void setEnabled(Player player, boolean enabled) {
        var data = player.getPersistentData();
        // The compound is put back under the same key so a newly created PlayerPersisted is
        // actually stored in the player data.
        CompoundTag persisted = data.m_128469_("PlayerPersisted");
        persisted.m_128379_(NBT_KEY, enabled);
        data.m_128365_("PlayerPersisted", persisted);
    }

    /** Este NPC está atacando ESTE jogador (alvo atual ou memória de ataque)? */
    public static boolean isTargeting(Mob mob, LivingEntity player) {
        // Counts as targeting if the player is either the current target or in the brain's attack
        // memory.
        if (mob.m_5448_() == player) {
            return true;
        }
        Brain<?> brain = mob.m_6274_();
        return brain.m_21874_(MemoryModuleType.f_26372_)
                && brain.m_21952_(MemoryModuleType.f_26372_).orElse(null) == player;
    }

    /**
     * Regra única de fogo amigo jogador↔villager. Bloqueia o dano quando um lado é
     * jogador e o outro villager, o jogador está sem fogo amigo ligado e o villager
     * NÃO está atacando ESTE jogador. Villagers hostis nunca são bloqueados.
     */
    public static boolean isBlocked(Entity attacker, Entity victim) {
        // Hostile villagers are checked first, so they are never protected, whatever the toggle
        // says.
        if ((attacker instanceof VillagerEntityMCA vAttacker && vAttacker.isHostile())
                || (victim instanceof VillagerEntityMCA vVictim && vVictim.isHostile())) {
            return false;
        }
        // The toggle of the player involved decides in both directions; villager-to-villager and
        // player-to-player damage is never blocked here.
        if (attacker instanceof Player player && victim instanceof VillagerEntityMCA villager) {
            return !isEnabled(player) && !isTargeting(villager, player);
        }
        if (attacker instanceof VillagerEntityMCA villager && victim instanceof Player player) {
            return !isEnabled(player) && !isTargeting(villager, player);
        }
        return false;
    }

    /** Jogador golpeando qualquer entidade. */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onPlayerAttack(AttackEntityEvent event) {
        // Only the server decides, so client and server do not disagree about cancelled hits.
        if (event.getEntity().m_9236_().f_46443_) {
            return;
        }
        if (isBlocked(event.getEntity(), event.getTarget())) {
            event.setCanceled(true);
        }
    }

    /**
     * Flechas (e qualquer projétil) cujo dono não pode ferir a entidade atingida.
     * SKIP_ENTITY passa por ela sem causar dano.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onProjectileImpact(ProjectileImpactEvent event) {
        if (event.getProjectile().m_9236_().f_46443_) {
            return;
        }
        // Block hits are let through; only entity hits are checked.
        if (!(event.getRayTraceResult() instanceof EntityHitResult hit)) {
            return;
        }
        // An ownerless projectile gives a null attacker, which matches no rule, so it is never
        // blocked.
        if (isBlocked(event.getProjectile().m_19749_(), hit.m_82443_())) {
            // SKIP_ENTITY lets the projectile pass through instead of being removed, so it can
            // still hit something behind.
            event.setImpactResult(ProjectileImpactEvent.ImpactResult.SKIP_ENTITY);
        }
    }

    /** Dano de qualquer fonte entre jogador e villager. */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onAttack(LivingAttackEvent event) {
        LivingEntity victim = event.getEntity();
        if (victim.m_9236_().f_46443_) {
            return;
        }
        // Covers indirect sources too, since the causing entity is used rather than the direct
        // one.
        if (isBlocked(event.getSource().m_7639_(), victim)) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        event.getDispatcher().register(
                Commands.m_82127_("mcaef")
                        .then(Commands.m_82127_("friendlyfire")
                                .executes(ctx -> {
                                    // Getting the player throws for non-player sources, so these
                                    // commands only work when run by a player.
                                    ServerPlayer player = ctx.getSource().m_81375_();
                                    return apply(ctx, !isEnabled(player));
                                })
                                .then(Commands.m_82127_("on").executes(ctx -> apply(ctx, true)))
                                .then(Commands.m_82127_("off").executes(ctx -> apply(ctx, false)))
                                .then(Commands.m_82127_("status").executes(FriendlyFire::status))));
    }

    private static int apply(CommandContext<CommandSourceStack> ctx, boolean enabled) throws CommandSyntaxException {
        ServerPlayer player = ctx.getSource().m_81375_();
        setEnabled(player, enabled);
        return status(ctx);
    }

    private static int status(CommandContext<CommandSourceStack> ctx) throws CommandSyntaxException {
        ServerPlayer player = ctx.getSource().m_81375_();
        boolean enabled = isEnabled(player);
        ctx.getSource().m_288197_(
                () -> Component.m_237115_(enabled
                        ? "mcaefcompat.friendlyfire.on"
                        : "mcaefcompat.friendlyfire.off"),
                false);
        // Returns 1 as the command result count, including for toggles, because apply ends here.
        return 1;
    }
}
