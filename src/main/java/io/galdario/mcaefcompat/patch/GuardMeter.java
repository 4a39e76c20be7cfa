package io.galdario.mcaefcompat.patch;

/**
 * Guard-break stamina: blocking drains stamina scaled by impact, repeated blocks
 * escalate the drain (penalty, reset after a pause), and stamina regenerates after a
 * delay once blocking stops — faster the fuller it is.
 */
final class GuardMeter {
    static final float MAX = 15.0F;
    private static final float PENALIZER = 0.6F;
    private static final int PENALTY_RESET_TICKS = 40;
    private static final int REGEN_DELAY_TICKS = 30;

    private float stamina = MAX;
    private float penalty;
    /**
     * Starts far in the past so the first block begins with no penalty.
     */
    private int lastBlockTick = -1000;
    private int regenAwaitTicks;

    /** Spends stamina for a block; returns false (broken) when it runs dry. */
    boolean consume(int tick, float impact) {
        if (tick - this.lastBlockTick > PENALTY_RESET_TICKS) {
            this.penalty = 0.0F;
        }
        this.penalty += PENALIZER;
        this.lastBlockTick = tick;
        this.regenAwaitTicks = REGEN_DELAY_TICKS;

        // Example: a third quick block at impact 2 has penalty 1.8 and costs 3.6.
        float cost = this.penalty * impact;
        if (this.stamina >= cost) {
            this.stamina -= cost;
            return true;
        }
        // A block that cannot be paid for empties the stamina and breaks the guard.
        this.stamina = 0.0F;
        return false;
    }

    /** Called once per tick; the regen delay only counts down while not in action. */
    void tick(boolean inAction) {
        if (!inAction && this.regenAwaitTicks > 0) {
            this.regenAwaitTicks--;
        }
        if (this.regenAwaitTicks <= 0 && this.stamina < MAX) {
            // Example: at stamina 10 the ratio is 10/10 = 1, so the gain is 0.3 per tick; at 0 it
            // is 0.15.
            float ratio = this.stamina / (MAX - this.stamina * 0.5F);
            this.stamina = Math.min(MAX, this.stamina + 0.14999999F * (1.0F + (float) Math.pow(ratio, 2.0)));
        }
    }
}
