package io.galdario.mcaefcompat;

import io.galdario.mcaefcompat.client.ClientSetup;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Entrada do mod: registra a config e liga ao barramento do mod os registros de atributos,
 * patches e armatures dos tipos MCA, o recarregamento da config e, no cliente, os renderers.
 */
@Mod(MCAEpicFightCompat.MOD_ID)
public final class MCAEpicFightCompat {
    public static final String MOD_ID = "mcaefcompat";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    public MCAEpicFightCompat() {
        // The COMMON config is registered in the constructor, before any of the listeners below
        // can run and read CompatConfig values.
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, CompatConfig.SPEC);

        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        modBus.addListener(MCATypes::onAttributeModification);
        modBus.addListener(MCATypes::onPatchRegistry);
        modBus.addListener(PotionGifts::onConfigReload);
        // enqueueWork defers armature registration to the main thread, because Forge runs mods'
        // common setup in parallel.
        modBus.addListener((FMLCommonSetupEvent event) -> event.enqueueWork(MCATypes::registerArmatures));
        // Renderers are wired only on the physical client, so a dedicated server never reaches
        // ClientSetup from here.
        if (FMLEnvironment.dist == Dist.CLIENT) {
            ClientSetup.init(modBus);
        }
    }
}
