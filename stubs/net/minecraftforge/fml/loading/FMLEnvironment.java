// Stand-in for Forge's FMLEnvironment: which side runs; the host is a client, which runs its own server too.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public final class FMLEnvironment {
    public static Dist dist = Dist.CLIENT;

    private FMLEnvironment() {}
}
