// Stand-in for Epic Fight's AssetAccessor: hands out an asset.
package yesman.epicfight.api.asset;

@FunctionalInterface
public interface AssetAccessor<O> {
    O get();
}
