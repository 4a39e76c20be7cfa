// Stand-in for Minecraft's ResourceLocation.
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {
    /**
     * Does no character check; Minecraft's constructor throws on invalid ids.
     */
    public ResourceLocation(String id) { this(id.contains(":") ? id.substring(0, id.indexOf(':')) : "minecraft", id.substring(id.indexOf(':') + 1)); }

    public static ResourceLocation m_135820_(String id) { return id.matches("([a-z0-9_.-]+:)?[a-z0-9/._-]+") ? new ResourceLocation(id) : null; }
    @Override
    public String toString() { return namespace + ":" + path; }
}
