// Stand-in for Epic Fight's CapabilityItem.
package yesman.epicfight.world.capabilities.item;

import java.util.List;
import net.minecraft.world.InteractionHand;
import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.types.AttackAnimation;
import yesman.epicfight.gameasset.Animations;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

public class CapabilityItem {
    public static final CapabilityItem EMPTY = new CapabilityItem(WeaponCategories.NOT_WEAPON, 0.0F);

    private final WeaponCategory weaponCategory;
    private final float reach;

    public CapabilityItem(WeaponCategory weaponCategory, float reach) { this.weaponCategory = weaponCategory; this.reach = reach; }
    public WeaponCategory getWeaponCategory() { return weaponCategory; }
    public float getReach() { return reach; }
    public Style getStyle(LivingEntityPatch<?> patch) { return Styles.COMMON; }

    /** Whether what the off hand holds may be used beside this: no weapon, or a shield. */
    public boolean checkOffhandValid(LivingEntityPatch<?> patch) {
        CapabilityItem offhand = patch.getHoldingItemCapability(InteractionHand.OFF_HAND);
        return !(offhand instanceof WeaponCapability) || offhand.getWeaponCategory() == WeaponCategories.SHIELD;
    }

    public static List<AnimationManager.AnimationAccessor<? extends AttackAnimation>> getBasicAutoAttackMotion() { return List.of(Animations.FIST_AUTO1, Animations.FIST_AUTO2, Animations.FIST_AUTO3, Animations.FIST_DASH, Animations.FIST_AIR_SLASH); }

    public enum WeaponCategories implements WeaponCategory {
        NOT_WEAPON, AXE, FIST, GREATSWORD, HOE, PICKAXE, SHOVEL, SWORD, UCHIGATANA, SPEAR, TACHI, TRIDENT, LONGSWORD, DAGGER, BOW, CROSSBOW, SHIELD
    }

    public enum Styles implements Style {
        COMMON, ONE_HAND, TWO_HAND
    }
}
