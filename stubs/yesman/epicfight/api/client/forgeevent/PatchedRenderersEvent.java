// Stand-in for Epic Fight's PatchedRenderersEvent.Add.
package yesman.epicfight.api.client.forgeevent;

import java.util.*;
import java.util.function.Function;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.eventbus.api.Event;
import yesman.epicfight.client.renderer.patched.entity.PHumanoidRenderer;

public abstract class PatchedRenderersEvent extends Event {
    public static class Add extends PatchedRenderersEvent {
        private final EntityRendererProvider.Context context;
        public final Map<EntityType<?>, Function<EntityType<?>, PHumanoidRenderer<?, ?, ?, ?, ?>>> providers = new HashMap<>();

        public Add(EntityRendererProvider.Context context) { this.context = context; }
        public EntityRendererProvider.Context getContext() { return context; }
        public void addPatchedEntityRenderer(EntityType<?> type, Function<EntityType<?>, PHumanoidRenderer<?, ?, ?, ?, ?>> provider) { providers.put(type, provider); }
    }
}
