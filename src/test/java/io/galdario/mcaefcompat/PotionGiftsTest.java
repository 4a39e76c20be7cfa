/*
 * Checks the potion gift entry in MCA's gift registry. It must exist exactly once after start and
 * survive datapack syncs without being duplicated. It must be removed or restored only when the
 * mod's own config reloads with POTIONS_AS_GIFTS changed.
 */
package io.galdario.mcaefcompat;

import static org.junit.jupiter.api.Assertions.*;
import forge.net.mca.entity.interaction.gifts.*;
import java.util.List;
import net.minecraft.world.item.Items;
import net.minecraftforge.common.*;
import net.minecraftforge.event.OnDatapackSyncEvent;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import org.junit.jupiter.api.Test;

class PotionGiftsTest extends Host {
    @SuppressWarnings("unchecked")
    private static List<GiftType> potionGifts() throws ReflectiveOperationException {
        // REGISTRY is private, so it is read by reflection and filtered to the mcaefcompat:potions
        // id.
        var field = GiftType.class.getDeclaredField("REGISTRY");
        field.setAccessible(true);
        return ((List<GiftType>) field.get(null)).stream().filter(gift -> gift.getId().toString().equals("mcaefcompat:potions")).toList();
    }

    @Test
    void oneEntryAfterStartAndSyncsRemovedAndBackOnReload() throws Exception {
        GiftType gift = potionGifts().get(0);
        // Each of the three potion items is worth 8, and there is one response per Response value.
        assertEquals(List.of(8, 8, 8), List.of(gift.items.get(Items.f_42589_), gift.items.get(Items.f_42736_), gift.items.get(Items.f_42739_)));
        assertEquals(Response.values().length, gift.responses.size());
        // A sync for one player and a sync with no player must both leave the same single entry.
        MinecraftForge.EVENT_BUS.post(new OnDatapackSyncEvent(player(0, 0)));
        assertEquals(List.of(gift), potionGifts());
        MinecraftForge.EVENT_BUS.post(new OnDatapackSyncEvent(null));
        assertEquals(1, potionGifts().size());
        CompatConfig.POTIONS_AS_GIFTS.set(false);
        // A reload of an unrelated, empty spec must be ignored, so turning the option off has no
        // effect yet. Only the reload of the registered config removes the entry, and a later
        // reload with the option on restores it.
        loader.modBus.post(new ModConfigEvent.Reloading(new ModConfig(new ForgeConfigSpec.Builder().build())));
        assertEquals(1, potionGifts().size());
        loader.modBus.post(new ModConfigEvent.Reloading(loader.context.configs.get(0)));
        assertEquals(0, potionGifts().size());
        CompatConfig.POTIONS_AS_GIFTS.set(true);
        loader.modBus.post(new ModConfigEvent.Reloading(loader.context.configs.get(0)));
        assertEquals(1, potionGifts().size());
    }
}
