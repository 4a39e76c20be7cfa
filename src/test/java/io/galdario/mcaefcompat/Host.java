/*
 * Base class the tests share. A JUnit run loads the mod and starts the server once. Each test
 * instance then works in its own level, with helpers that spawn villagers and players into it,
 * fetch an entity's Epic Fight patch, build potion stacks and advance the level tick by tick.
 */
package io.galdario.mcaefcompat;

import forge.net.mca.entity.*;
import io.galdario.mcaefcompat.patch.MCAHumanoidPatch;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.*;
import net.minecraft.world.item.alchemy.*;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.*;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;

/** Loads the mod once as Forge would and starts the server; each test gets a new level, default config, no block or dodge. */
public abstract class Host {
    protected static ModLoader loader;
    protected static MinecraftServer server;
    /**
     * JUnit creates a new test instance for each test method by default, so every test gets a
     * fresh level here.
     */
    protected final ServerLevel level = new ServerLevel();

    @BeforeAll
    static void load() throws Exception {
        if (loader == null) {
            loader = ModLoader.load(MCAEpicFightCompat.class);
            server = MinecraftServer.start();
        }
    }

    @BeforeEach
    void defaults() {
        // Every value in the spec goes back to its default. This undoes set() calls from an
        // earlier test, since config values outlive the level.
        CompatConfig.SPEC.getValues().forEach(Host::reset);
        CompatConfig.BLOCK_CHANCE.set(0.0D);
        CompatConfig.DODGE_CHANCE.set(0.0D);
    }

    private static <T> void reset(ForgeConfigSpec.ConfigValue<T> value) {
        value.set(value.getDefault());
    }

    /** A villager at (x, 0, z) holding the item, facing -z, with the stacks in its inventory, added to the level. */
    protected VillagerEntityMCA villager(double x, double z, Item mainHand, ItemStack... inventory) {
        VillagerEntityMCA villager = new VillagerEntityMCA(EntitiesMCA.MALE_VILLAGER.get(), level);
        villager.setPos(x, 0.0D, z);
        // A yaw of 180 turns the villager toward smaller z. A player or attacker at z 0 is
        // therefore in front of a villager at z 2, and one at z 4 is behind it.
        villager.m_146922_(180.0F);
        if (mainHand != null) {
            villager.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(mainHand));
        }
        // Stacks fill slots 0, 1, 2 and so on in argument order; tests read slots back by these
        // indices.
        for (int slot = 0; slot < inventory.length; slot++) {
            villager.m_35311_().m_6836_(slot, inventory[slot]);
        }
        level.m_7967_(villager);
        return villager;
    }

    protected ServerPlayer player(double x, double z) {
        ServerPlayer player = new ServerPlayer(level, "Steve");
        player.setPos(x, 0.0D, z);
        level.m_7967_(player);
        return player;
    }

    /**
     * Returns the patch attached to the entity, typed as MCAHumanoidPatch.
     */
    protected static MCAHumanoidPatch<?> patch(Entity entity) {
        return EpicFightCapabilities.getEntityPatch(entity, MCAHumanoidPatch.class);
    }

    protected static ItemStack potion(Item item, Potion potion) {
        return PotionUtils.m_43549_(new ItemStack(item), potion);
    }

    protected void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            level.tick();
        }
    }
}
