// Stand-in for Epic Fight's StaticAnimation: a named animation, how many ticks it holds the entity, and the state it gives.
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
