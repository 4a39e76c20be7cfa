// Stand-in for Epic Fight's WeaponCapability.
package yesman.epicfight.world.capabilities.item;

import java.util.*;
import net.minecraft.world.InteractionHand;
import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.types.AttackAnimation;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

public class WeaponCapability extends CapabilityItem {
    private final Style style;
    private final Map<Style, List<AnimationManager.AnimationAccessor<? extends AttackAnimation>>> autoAttackMotions;
    public final Set<WeaponCategory> offhandAccepted;

    public WeaponCapability(WeaponCategory category, Style style, float reach,
            Map<Style, List<AnimationManager.AnimationAccessor<? extends AttackAnimation>>> autoAttackMotions, Set<WeaponCategory> offhandAccepted) {
        super(category, reach);
        this.style = style;
        this.autoAttackMotions = autoAttackMotions;
        this.offhandAccepted = offhandAccepted;
    }

    /** A one-handed weapon with one of its kind in the off hand is wielded in the two-handed style. */
    @Override
    public Style getStyle(LivingEntityPatch<?> patch) {
        boolean pair = patch.getHoldingItemCapability(InteractionHand.OFF_HAND).getWeaponCategory() == getWeaponCategory();
        return style == Styles.ONE_HAND && pair && checkOffhandValid(patch) ? Styles.TWO_HAND : style;
    }

    @Override
    public boolean checkOffhandValid(LivingEntityPatch<?> patch) { return super.checkOffhandValid(patch) || offhandAccepted.contains(patch.getHoldingItemCapability(InteractionHand.OFF_HAND).getWeaponCategory()); }
}
