// Stand-in for Epic Fight's EntityState.
package yesman.epicfight.api.animation.types;

public record EntityState(boolean inaction, boolean hurt, boolean knockDown, boolean attacking) {
    public static final EntityState DEFAULT = new EntityState(false, false, false, false), ACTION = new EntityState(true, false, false, false),
            HURT = new EntityState(true, true, false, false), ATTACK = new EntityState(true, false, false, true);
}
