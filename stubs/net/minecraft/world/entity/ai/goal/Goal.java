// Stand-in for Minecraft's Goal: a mob behaviour that runs on the ticks it can.
package net.minecraft.world.entity.ai.goal;

public abstract class Goal {
    public abstract boolean canUse();

    public void tick() {
    }
}
