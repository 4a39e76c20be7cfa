// Stand-in for Epic Fight's Meshes.
package yesman.epicfight.api.client.model;

import yesman.epicfight.api.asset.AssetAccessor;
import yesman.epicfight.client.mesh.HumanoidMesh;

public final class Meshes {
    private static final HumanoidMesh BIPED_MESH = new HumanoidMesh();
    public static final AssetAccessor<HumanoidMesh> BIPED = () -> BIPED_MESH;

    private Meshes() {}
}
