// Stand-in for Epic Fight's Armature: a named skeleton.
package yesman.epicfight.api.model;

public record Armature(String name) {
}
