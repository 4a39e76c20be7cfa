// Stand-in for Epic Fight's EntityPatch.
package yesman.epicfight.world.capabilities.entitypatch;

import net.minecraft.world.entity.Entity;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

public abstract class EntityPatch<T extends Entity> {
    protected T original;

    public void onConstructed(T entity) { original = entity; }

    public void onJoinWorld(T entity, EntityJoinLevelEvent event) {
    }

    public T getOriginal() { return original; }
}
