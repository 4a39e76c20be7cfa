// Stand-in for Minecraft's GoalSelector.
package net.minecraft.world.entity.ai.goal;

import java.util.*;

public class GoalSelector {
    private final Set<WrappedGoal> goals = new LinkedHashSet<>();

    public void m_25352_(int priority, Goal goal) { goals.add(new WrappedGoal(priority, goal)); }
    public Set<WrappedGoal> m_148105_() { return goals; }

    /**
     * Every usable goal ticks, with no start, stop or flag locks.
     */
    public void tick() {
        List<WrappedGoal> ordered = goals.stream().sorted(Comparator.comparingInt(WrappedGoal::m_26012_)).toList();
        for (WrappedGoal wrapped : ordered) {
            if (wrapped.m_26015_().canUse()) {
                wrapped.m_26015_().tick();
            }
        }
    }
}
