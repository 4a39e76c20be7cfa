// Stand-in for Epic Fight's Animations.
package yesman.epicfight.gameasset;

import yesman.epicfight.api.animation.AnimationManager.AnimationAccessor;
import yesman.epicfight.api.animation.types.*;

public final class Animations {
    public static final AnimationAccessor<StaticAnimation> BIPED_IDLE = motion("biped_idle"), BIPED_WALK = motion("biped_walk"),
            BIPED_RUN = motion("biped_run"), BIPED_DEATH = motion("biped_death"),
            BIPED_ROLL_FORWARD = action("biped_roll_forward", 12, EntityState.ACTION),
            BIPED_ROLL_BACKWARD = action("biped_roll_backward", 12, EntityState.ACTION),
            BIPED_HIT_SHORT = action("biped_hit_short", 10, EntityState.HURT),
            BIPED_COMMON_NEUTRALIZED = action("biped_common_neutralized", 40, EntityState.HURT),
            GREATSWORD_GUARD_BREAK = action("greatsword_guard_break", 40, EntityState.HURT),
            BIPED_HIT_SHIELD = guard("biped_hit_shield"), SWORD_GUARD_HIT = guard("sword_guard_hit"),
            SWORD_DUAL_GUARD_HIT = guard("sword_dual_guard_hit"),
            LONGSWORD_GUARD_HIT = guard("longsword_guard_hit"),
            SPEAR_GUARD_HIT = guard("spear_guard_hit"),
            GREATSWORD_GUARD_HIT = guard("greatsword_guard_hit"),
            UCHIGATANA_GUARD_HIT = guard("uchigatana_guard_hit"),
            BIPED_MOB_THROW = action("biped_mob_throw", 20, EntityState.ACTION), BIPED_BOW_SHOT = action("biped_bow_shot", 10, EntityState.ACTION);
    public static final AnimationAccessor<AttackAnimation> FIST_AUTO1 = attack("fist_auto1"), FIST_AUTO2 = attack("fist_auto2"),
            FIST_AUTO3 = attack("fist_auto3"), FIST_DASH = attack("fist_dash"), FIST_AIR_SLASH = attack("fist_air_slash"),
            SWORD_AUTO1 = attack("sword_auto1"), SWORD_AUTO2 = attack("sword_auto2"), SWORD_AUTO3 = attack("sword_auto3"),
            SWORD_DASH = attack("sword_dash"), SWORD_AIR_SLASH = attack("sword_air_slash"), SWORD_DUAL_AUTO1 = attack("sword_dual_auto1"),
            SWORD_DUAL_AUTO2 = attack("sword_dual_auto2"), SWORD_DUAL_AUTO3 = attack("sword_dual_auto3"), SWORD_DUAL_DASH = attack("sword_dual_dash"),
            SWORD_DUAL_AIR_SLASH = attack("sword_dual_air_slash");

    private Animations() {}

    private static AnimationAccessor<StaticAnimation> motion(String name) { return action(name, 0, EntityState.DEFAULT); }

    private static AnimationAccessor<StaticAnimation> action(String name, int ticks, EntityState state) {
        StaticAnimation animation = new StaticAnimation(name, ticks, state);
        return () -> animation;
    }

    private static AnimationAccessor<StaticAnimation> guard(String name) { return action(name, 8, EntityState.ACTION); }

    private static AnimationAccessor<AttackAnimation> attack(String name) {
        AttackAnimation animation = new AttackAnimation(name);
        return () -> animation;
    }
}
