// Stand-in for Epic Fight's Animator: living animations, and the action animation playing.
package yesman.epicfight.api.animation;

import java.util.*;
import yesman.epicfight.api.animation.types.*;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

public class Animator {
    private final LivingEntityPatch<?> patch;
    private final Map<LivingMotion, AnimationManager.AnimationAccessor<? extends StaticAnimation>> livingAnimations = new HashMap<>();
    private StaticAnimation action;
    private int elapsed;
    public final List<StaticAnimation> played = new ArrayList<>();

    public Animator(LivingEntityPatch<?> patch) { this.patch = patch; }
    public void addLivingAnimation(LivingMotion motion, AnimationManager.AnimationAccessor<? extends StaticAnimation> animation) { livingAnimations.put(motion, animation); }
    public AnimationManager.AnimationAccessor<? extends StaticAnimation> getLivingAnimation(LivingMotion motion) { return livingAnimations.get(motion); }

    /**
     * The transition time is ignored, so the action starts at once.
     */
    public void playAnimation(AnimationManager.AnimationAccessor<? extends StaticAnimation> animation, float transitionTime) {
        action = animation.get();
        elapsed = 0;
        played.add(action);
    }

    public StaticAnimation currentAction() { return action; }
    public EntityState getEntityState() { return action == null ? EntityState.DEFAULT : action.state; }

    public void tick() {
        if (action == null) {
            return;
        }
        StaticAnimation playing = action;
        elapsed++;
        // Hits once at a fixed fourth tick rather than by the animation's own timing.
        if (playing instanceof AttackAnimation attack && elapsed == AttackAnimation.CONTACT_TICK) {
            attack.hit(patch);
        }
        if (action == playing && elapsed >= playing.ticks) {
            action = null;
        }
    }
}
