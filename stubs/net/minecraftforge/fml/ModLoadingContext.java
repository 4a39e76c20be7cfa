// Stand-in for Forge's ModLoadingContext.
package net.minecraftforge.fml;

import java.util.*;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    private static ModLoadingContext current;
    public final List<ModConfig> configs = new ArrayList<>();

    public ModLoadingContext() { current = this; }
    public static ModLoadingContext get() { return current; }
    /**
     * The type is ignored, so every config goes into one list.
     */
    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) { configs.add(new ModConfig(spec)); }
}
