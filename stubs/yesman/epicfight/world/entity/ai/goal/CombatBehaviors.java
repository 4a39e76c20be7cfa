// Stand-in for Epic Fight's CombatBehaviors: series picked by weight when ready, played in order.
package yesman.epicfight.world.entity.ai.goal;

import java.util.*;
import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;

import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.world.capabilities.entitypatch.MobPatch;

public class CombatBehaviors<T extends MobPatch<?>> {
    private final T mobpatch;
    private final List<BehaviorSeries.Builder<T>> series;
    private final int[] cooldowns;
    private final int[] pointers;
    private int current = -1;

    private CombatBehaviors(Builder<T> builder, T mobpatch) {
        this.mobpatch = mobpatch;
        series = List.copyOf(builder.behaviorSeriesList);
        cooldowns = new int[series.size()];
        pointers = new int[series.size()];
    }

    public static <T extends MobPatch<?>> Builder<T> builder() { return new Builder<>(); }

    public void tick() {
        Arrays.setAll(cooldowns, i -> Math.max(0, cooldowns[i] - 1));
    }

    /** The current series' next behaviour while it holds; else a new series, by weight, among those ready. */
    public Behavior.Builder<T> selectBehavior() {
        if (current >= 0) {
            List<Behavior.Builder<T>> behaviors = series.get(current).behaviors;
            if (pointers[current] == behaviors.size() && series.get(current).looping) {
                pointers[current] = 0;
            }
            if (pointers[current] < behaviors.size() && behaviors.get(pointers[current]).test(mobpatch)) {
                return behaviors.get(pointers[current]++);
            }
            pointers[current] = 0;
            current = -1;
        }
        List<Integer> ready = new ArrayList<>();
        float total = 0.0F;
        for (int i = 0; i < series.size(); i++) {
            if (cooldowns[i] == 0 && series.get(i).behaviors.get(0).test(mobpatch)) {
                ready.add(i);
                total += series.get(i).weight;
            }
        }
        float roll = mobpatch.getOriginal().m_217043_().m_188501_() * total;
        for (int i : ready) {
            roll -= series.get(i).weight;
            if (roll <= 0.0F || i == ready.get(ready.size() - 1)) {
                current = i;
                cooldowns[i] = series.get(i).cooldown;
                return series.get(i).behaviors.get(pointers[i]++);
            }
        }
        return null;
    }

    public static class Builder<T extends MobPatch<?>> {
        private final List<BehaviorSeries.Builder<T>> behaviorSeriesList = new ArrayList<>();

        public Builder<T> newBehaviorSeries(BehaviorSeries.Builder<T> builder) { behaviorSeriesList.add(builder); return this; }
        public CombatBehaviors<T> build(T mobpatch) { return new CombatBehaviors<>(this, mobpatch); }
    }

    public static class BehaviorSeries<T extends MobPatch<?>> {
        public static <T extends MobPatch<?>> Builder<T> builder() { return new Builder<>(); }

        public static class Builder<T extends MobPatch<?>> {
            private final List<Behavior.Builder<T>> behaviors = new ArrayList<>();
            private boolean looping;
            private float weight;
            private int cooldown;

            public Builder<T> weight(float weight) { this.weight = weight; return this; }
            public Builder<T> cooldown(int cooldown) { this.cooldown = cooldown; return this; }
            /** Nothing interrupts a series here, so whether it may be is not kept. */
            public Builder<T> canBeInterrupted(boolean canBeInterrupted) { return this; }
            public Builder<T> looping(boolean looping) { this.looping = looping; return this; }
            public Builder<T> nextBehavior(Behavior.Builder<T> behavior) { behaviors.add(behavior); return this; }
        }
    }

    public static class Behavior<T extends MobPatch<?>> {
        public static <T extends MobPatch<?>> Builder<T> builder() { return new Builder<>(); }

        public static class Builder<T extends MobPatch<?>> {
            private AnimationManager.AnimationAccessor<? extends StaticAnimation> animation;
            private final List<Predicate<T>> conditions = new ArrayList<>();

            public Builder<T> animationBehavior(AnimationManager.AnimationAccessor<? extends StaticAnimation> animation) { this.animation = animation; return this; }

            /** The target's feet below the mob's eyes and its eyes above the mob's feet. */
            public Builder<T> withinEyeHeight() {
                conditions.add(patch -> patch.getTarget() != null && patch.getTarget().m_20186_() <= patch.getOriginal().m_20188_()
                        && patch.getOriginal().m_20186_() <= patch.getTarget().m_20188_());
                return this;
            }

            public Builder<T> withinDistance(double min, double max) {
                conditions.add(patch -> {
                    LivingEntity target = patch.getTarget();
                    double distanceSqr = target == null ? -1.0D : patch.getOriginal().m_20280_(target);
                    return distanceSqr >= min * min && distanceSqr <= max * max;
                });
                return this;
            }

            public boolean test(T mobpatch) { return conditions.stream().allMatch(condition -> condition.test(mobpatch)); }
            public void execute(T mobpatch) { mobpatch.playAnimationSynchronized(animation, 0.0F); }
        }
    }
}
