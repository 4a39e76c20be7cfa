package io.galdario.mcaefcompat.patch;

import io.galdario.mcaefcompat.MCAEpicFightCompat;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import net.minecraft.world.InteractionHand;

import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.types.AttackAnimation;
import yesman.epicfight.world.capabilities.entitypatch.HumanoidMobPatch;
import yesman.epicfight.world.capabilities.item.CapabilityItem;
import yesman.epicfight.world.capabilities.item.Style;
import yesman.epicfight.world.capabilities.item.WeaponCapability;
import yesman.epicfight.world.entity.ai.goal.CombatBehaviors;

/**
 * Monta os combos do aldeão a partir dos golpes de auto-ataque da arma segurada, a lista
 * {@code autoAttackMotions} do {@link WeaponCapability}: os golpes iniciais formam o combo principal,
 * o penúltimo vira a abertura dash e o último fica de fora. O alcance do combo é limitado a
 * {@link #MAX_ATTACK_DISTANCE}.
 */
final class PlayerStyleCombat {
    /** Alcance base do combo em blocos, somado ao reach da arma. */
    private static final double BASE_ATTACK_DISTANCE = 2.2;
    /** Alcance máximo para escolher um golpe do combo. */
    private static final double MAX_ATTACK_DISTANCE = 4.5;
    /** Faixa extra, além do alcance do combo, em que a abertura dash fica disponível. */
    private static final double DASH_EXTRA_DISTANCE = 3.0;
    /** Tempo (em ticks) até a abertura dash ficar de novo disponível. */
    private static final int DASH_COOLDOWN_TICKS = 80;

    /** Reflexão cacheada no campo {@code WeaponCapability.autoAttackMotions}. */
    private static Field autoAttackMotionsField;
    /** Marca que a reflexão falhou para não tentar (e logar) de novo a cada mob. */
    private static boolean reflectionFailed;

    private PlayerStyleCombat() {
    }

    /**
     * Monta o builder de combos com os golpes da arma segurada, ou {@code null} quando não há golpes
     * suficientes ou a reflexão falhou; nesse caso o combo de mob do Epic Fight assume.
     */
    static CombatBehaviors.Builder<HumanoidMobPatch<?>> build(MCAHumanoidPatch<?> patch) {
        // Only the main-hand item is read, so the reach and moves always come from the main hand,
        // whatever the off hand holds.
        CapabilityItem capability = patch.getHoldingItemCapability(InteractionHand.MAIN_HAND);
        List<AnimationManager.AnimationAccessor<? extends AttackAnimation>> motions = autoAttackMotions(capability, patch);
        // Precisa de pelo menos três golpes: o combo principal, a abertura dash e o último, que fica de fora.
        if (motions == null || motions.size() < 3) {
            return null;
        }

        // The reach is added to the base and then capped. A reach of 1.0 gives 3.2 blocks, while a
        // reach of 3.0 would give 5.2 and is cut to 4.5.
        double attackDistance = Math.min(BASE_ATTACK_DISTANCE + capability.getReach(), MAX_ATTACK_DISTANCE);
        // Two moves are held back: the next to last becomes the dash opener and the last is never
        // used. With five moves, the combo is moves 0 to 2, move 3 is the dash and move 4 is
        // dropped.
        int comboLength = motions.size() - 2;

        // Combo principal: pode ser interrompido e não reinicia sozinho ao chegar no último golpe.
        CombatBehaviors.BehaviorSeries.Builder<HumanoidMobPatch<?>> combo = CombatBehaviors.BehaviorSeries.<HumanoidMobPatch<?>>builder()
                .weight(100.0F).canBeInterrupted(true).looping(false);
        // The moves are added in list order, so the combo plays them in the same order the weapon
        // lists them.
        for (int i = 0; i < comboLength; i++) {
            combo.nextBehavior(CombatBehaviors.Behavior.<HumanoidMobPatch<?>>builder()
                    .animationBehavior(motions.get(i)).withinEyeHeight().withinDistance(0.0D, attackDistance));
        }

        // Abertura dash: o penúltimo golpe, usado além do alcance do combo até a margem dash e com
        // cooldown próprio.
        CombatBehaviors.BehaviorSeries.Builder<HumanoidMobPatch<?>> dash = CombatBehaviors.BehaviorSeries.<HumanoidMobPatch<?>>builder()
                .weight(30.0F).cooldown(DASH_COOLDOWN_TICKS).canBeInterrupted(false).looping(false)
                .nextBehavior(CombatBehaviors.Behavior.<HumanoidMobPatch<?>>builder()
                        .animationBehavior(motions.get(motions.size() - 2)).withinEyeHeight()
                        .withinDistance(attackDistance, attackDistance + DASH_EXTRA_DISTANCE));
        // The combo weighs 100 and the dash weighs 30. Their distance bands do not overlap, so at
        // any given distance only one of the two can match.
        return CombatBehaviors.<HumanoidMobPatch<?>>builder().newBehaviorSeries(combo).newBehaviorSeries(dash);
    }

    /**
     * Devolve os golpes de auto-ataque da arma segurada: lê {@code autoAttackMotions} por reflexão e
     * pega os golpes do estilo ativo, ou os do estilo comum quando o ativo não tem nenhum. Itens que
     * não são {@link WeaponCapability} usam os golpes básicos do Epic Fight.
     */
    @SuppressWarnings("unchecked")
    private static List<AnimationManager.AnimationAccessor<? extends AttackAnimation>> autoAttackMotions(
            CapabilityItem capability, MCAHumanoidPatch<?> patch) {
        // Only WeaponCapability has the per-style map. Any other capability falls through to the
        // basic moves.
        if (capability instanceof WeaponCapability weapon) {
            Field field = autoAttackMotionsField();
            if (field == null) {
                return null;
            }
            try {
                Map<Style, List<AnimationManager.AnimationAccessor<? extends AttackAnimation>>> byStyle =
                        (Map<Style, List<AnimationManager.AnimationAccessor<? extends AttackAnimation>>>) field.get(weapon);
                // If the active style has no entry, the COMMON list is used instead. If that is
                // also missing, null comes back and build returns null.
                List<AnimationManager.AnimationAccessor<? extends AttackAnimation>> motions = byStyle.get(weapon.getStyle(patch));
                return motions != null ? motions : byStyle.get(CapabilityItem.Styles.COMMON);
            } catch (ReflectiveOperationException | RuntimeException exception) {
                return null;
            }
        }
        return CapabilityItem.getBasicAutoAttackMotion();
    }

    /** Resolve (e cacheia) o campo {@code autoAttackMotions} do WeaponCapability, ou null se falhar. */
    private static Field autoAttackMotionsField() {
        // The lookup runs at most once per class load: a success is cached, and a failure sets
        // reflectionFailed, which stops any further attempts and logs.
        if (autoAttackMotionsField == null && !reflectionFailed) {
            try {
                Field field = WeaponCapability.class.getDeclaredField("autoAttackMotions");
                // The field is private, so it has to be made accessible before field.get works.
                field.setAccessible(true);
                autoAttackMotionsField = field;
            } catch (ReflectiveOperationException | RuntimeException exception) {
                reflectionFailed = true;
                MCAEpicFightCompat.LOGGER.error("Combos de jogador indisponiveis; usando os combos de mob do Epic Fight", exception);
            }
        }
        return autoAttackMotionsField;
    }
}
