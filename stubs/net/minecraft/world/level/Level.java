// Stand-in for Minecraft's Level: holds entities; adding one attaches its patch and posts the join.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.Predicate;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;

public class Level {
    public final boolean f_46443_;
    private final List<Entity> entities = new ArrayList<>();
    public final List<String> sounds = new ArrayList<>();

    public Level(boolean clientSide) { this.f_46443_ = clientSide; }
    public boolean m_5776_() { return f_46443_; }
    public List<Entity> getEntities() { return entities; }

    /**
     * Attaches the patch when the entity is added, while Forge gathers capabilities in the Entity
     * constructor.
     */
    public boolean m_7967_(Entity entity) {
        EpicFightCapabilities.attach(entity);
        EntityJoinLevelEvent event = new EntityJoinLevelEvent(entity, this);
        if (MinecraftForge.EVENT_BUS.post(event)) {
            return false;
        }
        entities.add(entity);
        EpicFightCapabilities.joined(entity, event);
        return true;
    }

    /**
     * Passes every entity, while Minecraft's version leaves out spectators.
     */
    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) { return m_6443_(type, box, entity -> true); }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity entity : entities) {
            if (type.isInstance(entity) && entity.m_6084_() && entity.m_20191_().intersects(box) && filter.test(type.cast(entity))) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    /**
     * Only records the sound's name; no sound is played.
     */
    public void m_6263_(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) { sounds.add(sound.name()); }

    public void tick() {
        for (Entity entity : List.copyOf(entities)) {
            if (entity.m_6084_()) {
                entity.tick();
            }
        }
        entities.removeIf(entity -> !entity.m_6084_());
    }
}
