/*
 * Checks the friendly fire rule between players and MCA villagers, and the command that sets it
 * per player. Hits in both directions are blocked by default. They go through once the villager
 * targets the player, holds the player in its brain memory, or is hostile, once the player turns
 * friendly fire on, or when the config default is on. Villager-on-villager and player-on-player
 * hits are never affected.
 */
package io.galdario.mcaefcompat;

import static org.junit.jupiter.api.Assertions.*;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import forge.net.mca.entity.VillagerEntityMCA;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;
import yesman.epicfight.world.damagesource.EpicFightDamageSource;

class FriendlyFireTest extends Host {
    /** Player melee, the player's arrow and the villager's hit: which went through. */
    private String exchange(ServerPlayer player, VillagerEntityMCA villager) {
        // The leading empty string makes + join the three booleans as text in order (melee, arrow,
        // villager hit), so "falsefalsefalse" means all three were stopped.
        return "" + player.attack(villager) + new AbstractArrow(level, player).hit(villager) + player.m_6469_(new EpicFightDamageSource(villager), 1.0F);
    }

    @Test
    void playerAndVillagerDoNotHurtEachOtherUnlessTurnedOnOrAttacked() {
        ServerPlayer player = player(0, 0);
        VillagerEntityMCA villager = villager(0, 2, null);
        assertEquals("falsefalsefalse", exchange(player, villager));
        villager.m_6710_(player);
        assertEquals("truetruetrue", exchange(player, villager));
        // The target is cleared and only the brain memory is set, which shows the memory alone is
        // enough to open hits.
        villager.m_6710_(null);
        villager.m_6274_().m_21879_(MemoryModuleType.f_26372_, player);
        assertEquals("truetruetrue", exchange(player, villager));
        VillagerEntityMCA hostile = villager(0, 2, null);
        hostile.hostile = true;
        assertEquals("truetruetrue", exchange(player, hostile));
        VillagerEntityMCA other = villager(2, 2, null);
        // The rule only concerns player-villager pairs. A villager hitting another villager, and a
        // player hitting a player, both still land.
        assertTrue(other.m_6469_(new EpicFightDamageSource(villager(0, 2, null)), 1.0F) && player(1, 1).attack(player));
        // The player's own toggle opens hits even with a fresh villager that targets no one.
        FriendlyFire.setEnabled(player, true);
        assertEquals("truetruetrue", exchange(player, villager(0, 2, null)));
        CompatConfig.FRIENDLY_FIRE_DEFAULT.set(true);
        // With the config default on, a brand-new player with no stored toggle is also open to
        // hits.
        assertEquals("truetruetrue", exchange(player(0, 0), villager(0, 2, null)));
    }

    @Test
    void commandSetsThePlayersToggleAndAnswersTranslated() throws Exception {
        ServerPlayer player = player(0, 0);
        // "status" only reports the setting. The bare command, run while off, answers with the
        // "on" key.
        assertEquals(List.of(new Component("mcaefcompat.friendlyfire.off")), server.runCommand("mcaef friendlyfire status", player));
        assertEquals(List.of(new Component("mcaefcompat.friendlyfire.on")), server.runCommand("mcaef friendlyfire", player));
        // The toggle is stored as a boolean under mcaefcompat.friendlyFire inside the
        // PlayerPersisted compound of the player's persistent data.
        assertTrue(player.getPersistentData().m_128469_("PlayerPersisted").m_128471_("mcaefcompat.friendlyFire"));
        server.runCommand("mcaef friendlyfire off", player);
        assertFalse(FriendlyFire.isEnabled(player));
        server.runCommand("mcaef friendlyfire on", player);
        assertTrue(FriendlyFire.isEnabled(player));
        String lang = new String(getClass().getResourceAsStream("/assets/mcaefcompat/lang/en_us.json").readAllBytes());
        // Both answer keys need an entry in en_us.json; Example looks its answers up there.
        assertTrue(lang.contains("\"mcaefcompat.friendlyfire.on\"") && lang.contains("\"mcaefcompat.friendlyfire.off\""));
        // Without a player as the source, the command fails with a syntax exception.
        assertThrows(CommandSyntaxException.class, () -> server.runCommand("mcaef friendlyfire on", null));
    }
}
