// Stand-in for Epic Fight's CombatBehaviors: behaviour series picked by weight when their next behaviour's conditions hold, then played in order.
package yesman.epicfight.world.entity.ai.goal;

import java.util.*;
import java.util.function.Predicate;
import net.minecraft.world.entity.*;
import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.world.capabilities.entitypatch.MobPatch;

public class CombatBehaviors<T extends MobPatch<?>> {
    private final T mobpatch;
    private final List<BehaviorSeries<T>> behaviorSeriesList = new ArrayList<>();
    private BehaviorSeries<T> current;

    private CombatBehaviors(Builder<T> builder, T mobpatch) {
        this.mobpatch = mobpatch;
        builder.behaviorSeriesList.forEach(series -> behaviorSeriesList.add(new BehaviorSeries<>(series)));
    }

    public static <T extends MobPatch<?>> Builder<T> builder() { return new Builder<>(); }

    /** Counts the cooldowns down. */
    public void tick() { behaviorSeriesList.forEach(series -> series.cooldown = Math.max(0, series.cooldown - 1)); }

    /** The current series' next behaviour while it holds; else a new series, by weight, among those ready. */
    public Behavior<T> selectBehavior() {
        if (current != null) {
            if (current.pointer == current.behaviors.size() && current.looping) {
                current.pointer = 0;
            }
            if (current.pointer < current.behaviors.size() && current.behaviors.get(current.pointer).test(mobpatch)) {
                return current.behaviors.get(current.pointer++);
            }
            current.pointer = 0;
            current = null;
        }
        List<BehaviorSeries<T>> ready = behaviorSeriesList.stream()
                .filter(series -> series.cooldown == 0 && series.behaviors.get(0).test(mobpatch)).toList();
        float roll = mobpatch.getOriginal().m_217043_().m_188501_() * (float) ready.stream().mapToDouble(series -> series.weight).sum();
        for (BehaviorSeries<T> series : ready) {
            roll -= series.weight;
            if (roll <= 0.0F || series == ready.get(ready.size() - 1)) {
                current = series;
                series.cooldown = series.maxCooldown;
                return series.behaviors.get(series.pointer++);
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
        private final List<Behavior<T>> behaviors = new ArrayList<>();
        private final boolean looping;
        private final float weight;
        private final int maxCooldown;
        private int cooldown;
        private int pointer;

        private BehaviorSeries(Builder<T> builder) {
            builder.behaviors.forEach(behavior -> behaviors.add(behavior.build()));
            looping = builder.looping;
            weight = builder.weight;
            maxCooldown = builder.cooldown;
        }

        public static <T extends MobPatch<?>> Builder<T> builder() { return new Builder<>(); }

        public static class Builder<T extends MobPatch<?>> {
            private final List<Behavior.Builder<T>> behaviors = new ArrayList<>();
            private boolean looping;
            private boolean canBeInterrupted = true;
            private float weight;
            private int cooldown;

            public Builder<T> weight(float weight) { this.weight = weight; return this; }
            public Builder<T> cooldown(int cooldown) { this.cooldown = cooldown; return this; }
            public Builder<T> canBeInterrupted(boolean canBeInterrupted) { this.canBeInterrupted = canBeInterrupted; return this; }
            public Builder<T> looping(boolean looping) { this.looping = looping; return this; }
            public Builder<T> nextBehavior(Behavior.Builder<T> behavior) { behaviors.add(behavior); return this; }
        }
    }

    public static class Behavior<T extends MobPatch<?>> {
        private final AnimationManager.AnimationAccessor<? extends StaticAnimation> animation;
        private final List<Predicate<T>> conditions;

        private Behavior(Builder<T> builder) { animation = builder.animation; conditions = List.copyOf(builder.conditions); }
        public static <T extends MobPatch<?>> Builder<T> builder() { return new Builder<>(); }
        public boolean test(T mobpatch) { return conditions.stream().allMatch(condition -> condition.test(mobpatch)); }
        public void execute(T mobpatch) { mobpatch.playAnimationSynchronized(animation, 0.0F); }

        public static class Builder<T extends MobPatch<?>> {
            private AnimationManager.AnimationAccessor<? extends StaticAnimation> animation;
            private final List<Predicate<T>> conditions = new ArrayList<>();

            public Builder<T> animationBehavior(AnimationManager.AnimationAccessor<? extends StaticAnimation> animation) {
                this.animation = animation;
                return this;
            }

            /** The target stands within the mob's height: its feet below the mob's eyes and its eyes above the mob's feet. */
            public Builder<T> withinEyeHeight() {
                conditions.add(mobpatch -> {
                    Mob mob = mobpatch.getOriginal();
                    LivingEntity target = mobpatch.getTarget();
                    return target != null && target.m_20186_() <= mob.m_20188_() && mob.m_20186_() <= target.m_20188_();
                });
                return this;
            }

            public Builder<T> withinDistance(double min, double max) {
                conditions.add(mobpatch -> {
                    LivingEntity target = mobpatch.getTarget();
                    double distanceSqr = target == null ? -1.0D : mobpatch.getOriginal().m_20280_(target);
                    return distanceSqr >= min * min && distanceSqr <= max * max;
                });
                return this;
            }

            public Behavior<T> build() { return new Behavior<>(this); }
        }
    }
}
