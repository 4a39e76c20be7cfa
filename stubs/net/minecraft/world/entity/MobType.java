// Stand-in for Minecraft's MobType.
package net.minecraft.world.entity;

public final class MobType {
    public static final MobType UNDEFINED = new MobType(), UNDEAD = new MobType();

    private MobType() {}
}
