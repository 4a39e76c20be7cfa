// Stand-in for Epic Fight's AttackResult.
package yesman.epicfight.api.utils;

public class AttackResult {
    public enum ResultType {
        SUCCESS, MISSED, BLOCKED
    }

    public final ResultType resultType;
    public final float damage;

    public AttackResult(ResultType resultType, float damage) { this.resultType = resultType; this.damage = damage; }
}
