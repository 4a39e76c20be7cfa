// Stand-in for Epic Fight's StaticAnimation.
package yesman.epicfight.api.animation.types;

public class StaticAnimation {
    public final String name;
    public final int ticks;
    public final EntityState state;

    public StaticAnimation(String name, int ticks, EntityState state) {
        this.name = name;
        this.ticks = ticks;
        this.state = state;
    }

    @Override
    public String toString() { return name; }
}
