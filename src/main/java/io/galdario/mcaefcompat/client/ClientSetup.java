/*
 * Hooks MCA entity types into Epic Fight rendering: init adds a listener to the mod event bus, and
 * when PatchedRenderersEvent.Add fires, each type from MCATypes.all() gets a factory. Each factory
 * builds an MCAPatchedRenderer from the event's context and the given type, then runs
 * initLayerLast with them.
 */
package io.galdario.mcaefcompat.client;

import io.galdario.mcaefcompat.MCATypes;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraftforge.eventbus.api.IEventBus;

import yesman.epicfight.api.client.forgeevent.PatchedRenderersEvent;

public final class ClientSetup {
    private ClientSetup() {
    }

    public static void init(IEventBus modBus) {
        modBus.addListener(ClientSetup::onPatchedRenderers);
    }

    private static void onPatchedRenderers(PatchedRenderersEvent.Add event) {
        EntityRendererProvider.Context context = event.getContext();
        for (EntityType<? extends PathfinderMob> type : MCATypes.all()) {
            event.addPatchedEntityRenderer(type, t ->
                    new MCAPatchedRenderer(context, t).initLayerLast(context, t));
        }
    }
}
