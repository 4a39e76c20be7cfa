package io.galdario.mcaefcompat;

import forge.net.mca.entity.interaction.gifts.GiftType;
import forge.net.mca.entity.interaction.gifts.Response;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.OnDatapackSyncEvent;
import net.minecraftforge.event.server.ServerStartedEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;

/**
 * Permite presentear villagers com pocoes (normal, splash e lingering) via o sistema de
 * presentes do MCA, adicionando um GiftType proprio ao registro de presentes.
 */
@Mod.EventBusSubscriber(modid = "mcaefcompat", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class PotionGifts {
    private static final ResourceLocation ID = new ResourceLocation("mcaefcompat", "potions");
    /** Satisfacao dada por cada pocao presenteada. */
    private static final int SATISFACTION = 8;

    private PotionGifts() {}

    @SubscribeEvent
    public static void onServerStarted(ServerStartedEvent event) {
        sync();
    }

    /** Sync global de datapacks (sem jogador especifico): reaplica o presente. */
    @SubscribeEvent
    public static void onDatapackSync(OnDatapackSyncEvent event) {
        // A null player means a global reload, which may rebuild MCA's gift list; per-player syncs
        // are ignored.
        if (event.getPlayer() == null) {
            sync();
        }
    }

    /** Liga/desliga sem reiniciar quando a config deste mod e recarregada. */
    public static void onConfigReload(ModConfigEvent.Reloading event) {
        // Other mods' config reloads share this event, so only this mod's spec triggers a sync.
        if (event.getConfig().getSpec() == CompatConfig.SPEC) {
            sync();
        }
    }

    /**
     * Synchronized because server start, datapack sync and config reload can call it from
     * different threads.
     */
    private static synchronized void sync() {
        List<GiftType> registry = registry();
        if (registry == null) {
            return;
        }
        // Removing by ID first keeps repeated syncs from adding duplicates, and turning the config
        // off removes the entry.
        registry.removeIf(g -> ID.equals(g.getId()));
        if (CompatConfig.POTIONS_AS_GIFTS.get()) {
            registry.add(createGiftType());
        }
    }

    /** Cria o GiftType das pocoes, com as respostas padrao do MCA. */
    private static GiftType createGiftType() {
        Map<Item, Integer> items = new LinkedHashMap<>();
        items.put(Items.f_42589_, SATISFACTION); // pocao
        items.put(Items.f_42736_, SATISFACTION); // pocao de esguicho
        items.put(Items.f_42739_, SATISFACTION); // pocao persistente

        Map<Response, String> responses = new EnumMap<>(Response.class);
        for (Response response : Response.values()) {
            responses.put(response, response.getDefaultDialogue());
        }
        // The items map holds the potions with their satisfaction; the remaining arguments are
        // passed through to GiftType's constructor as shown.
        return new GiftType(ID, 0, new ArrayList<>(), items, Map.of(), 0, 10, 20, responses);
    }

    @SuppressWarnings("unchecked")
    private static List<GiftType> registry() {
        try {
            // REGISTRY is read by reflection; if it is missing or unreadable, the error is logged
            // and sync does nothing.
            Field f = GiftType.class.getDeclaredField("REGISTRY");
            f.setAccessible(true);
            return (List<GiftType>) f.get(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            MCAEpicFightCompat.LOGGER.error("Nao foi possivel registrar pocoes como presente no MCA", e);
            return null;
        }
    }
}
