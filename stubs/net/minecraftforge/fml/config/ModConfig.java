// Stand-in for Forge's ModConfig.
package net.minecraftforge.fml.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class ModConfig {
    public enum Type { COMMON, CLIENT, SERVER }

    private final ForgeConfigSpec spec;

    public ModConfig(ForgeConfigSpec spec) { this.spec = spec; }
    public ForgeConfigSpec getSpec() { return spec; }
}
