// Stand-in for Epic Fight's AnimationManager.
package yesman.epicfight.api.animation;

import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.api.asset.AssetAccessor;

public final class AnimationManager {
    private AnimationManager() {}

    @FunctionalInterface
    public interface AnimationAccessor<A extends StaticAnimation> extends AssetAccessor<A> {
    }
}
