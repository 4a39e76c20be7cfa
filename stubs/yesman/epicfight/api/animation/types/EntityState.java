// Stand-in for Epic Fight's EntityState.
package yesman.epicfight.api.animation.types;

public record EntityState(boolean inaction, boolean hurt, boolean knockDown, boolean attacking) {
    public static final EntityState DEFAULT = new EntityState(false, false, false, false);
    public static final EntityState ACTION = new EntityState(true, false, false, false);
    public static final EntityState HURT = new EntityState(true, true, false, false);
    public static final EntityState ATTACK = new EntityState(true, false, false, true);
}
