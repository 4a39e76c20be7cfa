// Stand-in for Minecraft's DamageType: only a type marker for keys and tags.
package net.minecraft.world.damagesource;

public final class DamageType {
    private DamageType() {}
}
