/*
 * Declares this mod's Forge config and builds it once in a static initializer: each entry is
 * defined on one shared builder, then the builder is turned into SPEC. The public static fields
 * are handles that other classes read with get() while the game runs. CombatBridge scales villager
 * melee damage by the multiplier. PotionGifts adds or removes the potion gift according to the
 * gift toggle, and re-runs that step when a reloaded config's spec is this SPEC. FriendlyFire
 * falls back to the default toggle for players with no stored choice.
 */
package io.galdario.mcaefcompat;

import net.minecraftforge.common.ForgeConfigSpec;

/** Configuração do mod. */
public final class CompatConfig {
    /**
     * Built spec; PotionGifts.onConfigReload compares a reloaded config's spec with this by
     * identity, so it must stay the single instance built below.
     */
    public static final ForgeConfigSpec SPEC;

    public static final ForgeConfigSpec.BooleanValue ATTACK_ANIMATIONS;
    public static final ForgeConfigSpec.BooleanValue PLAYER_STYLE_COMBAT;
    /**
     * CombatBridge.onHurt multiplies its computed damage by this and clamps at 0, e.g. attribute
     * bonus 6 plus base 1 is 7, a Tough trait makes it 8.75, and a value of 2.0 gives 17.5; 0.0
     * makes villager hits deal no damage.
     */
    public static final ForgeConfigSpec.DoubleValue NPC_DAMAGE_MULTIPLIER;
    public static final ForgeConfigSpec.BooleanValue DUAL_WIELD;
    public static final ForgeConfigSpec.DoubleValue BLOCK_CHANCE;
    public static final ForgeConfigSpec.BooleanValue GUARD_BREAK;
    public static final ForgeConfigSpec.DoubleValue DODGE_CHANCE;
    public static final ForgeConfigSpec.BooleanValue USE_POTIONS;
    public static final ForgeConfigSpec.BooleanValue THROW_POTIONS;
    public static final ForgeConfigSpec.BooleanValue SHARE_POTIONS;
    /**
     * Read in PotionGifts.sync, which always removes the potion gift type first and re-adds it
     * only while this is true, so turning it off takes effect on the next sync.
     */
    public static final ForgeConfigSpec.BooleanValue POTIONS_AS_GIFTS;
    public static final ForgeConfigSpec.DoubleValue RUN_SPEED_THRESHOLD;
    /**
     * Used by FriendlyFire.isEnabled only when the player's persisted data has no per-player key;
     * once a player runs the command their stored value wins.
     */
    public static final ForgeConfigSpec.BooleanValue FRIENDLY_FIRE_DEFAULT;

    static {
        // Every define below must go through this same builder before build(), or the entry would
        // not be part of SPEC.
        ForgeConfigSpec.Builder b = new ForgeConfigSpec.Builder();

        ATTACK_ANIMATIONS = b
                .comment("Villagers/zumbis do MCA atacam corpo a corpo com os combos do Epic Fight.",
                        "O dano vem da hitbox da animacao; o golpe instantaneo do MCA e cancelado.",
                        "Se false, o corpo a corpo volta a ser o vanilla do MCA (sem animacao de ataque).")
                .define("attackAnimations", true);
        PLAYER_STYLE_COMBAT = b
                .comment("Villagers atacam com os mesmos combos que o jogador usa com a arma na mao (incluindo o ataque em",
                        "investida para fechar distancia). Se false, usam os combos de mob do Epic Fight.")
                .define("playerStyleCombat", true);
        // Accepted range is 0.0 to 10.0; the default of 1.0 leaves the computed damage unchanged.
        NPC_DAMAGE_MULTIPLIER = b
                .comment("Multiplicador do dano corpo a corpo dos villagers. 1.0 = o mesmo dano de um jogador com a mesma arma",
                        "(sem o bonus x3 de guarda do MCA, que com os combos do Epic Fight matava com um golpe).")
                .defineInRange("npcDamageMultiplier", 1.0D, 0.0D, 10.0D);
        DUAL_WIELD = b
                .comment("Villagers com a mao secundaria vazia empunham uma segunda arma do inventario quando o Epic Fight",
                        "aceita a dupla (duas espadas, duas adagas...), ganhando os combos de duas armas. Escudos nao sao trocados.")
                .define("dualWield", true);
        BLOCK_CHANCE = b
                .comment("Chance de um villager armado (ou com escudo) bloquear um golpe vindo de frente.",
                        "0 desativa o bloqueio.")
                .defineInRange("blockChance", 0.50D, 0.0D, 1.0D);
        GUARD_BREAK = b
                .comment("Quebra de guarda do Epic Fight: bloquear gasta uma stamina de guarda (15, como a do jogador) que fica",
                        "mais cara a cada bloqueio seguido. Sem stamina, a guarda quebra e o villager fica atordoado.")
                .define("guardBreak", true);
        DODGE_CHANCE = b
                .comment("Chance de um villager rolar para escapar de um golpe que nao bloqueou.",
                        "Ha um intervalo de 3 segundos entre rolamentos. 0 desativa.")
                .defineInRange("dodgeChance", 0.25D, 0.0D, 1.0D);
        USE_POTIONS = b
                .comment("Villagers com vida <= 50% bebem pocoes de cura/regeneracao do proprio inventario.")
                .define("usePotions", true);
        THROW_POTIONS = b
                .comment("Villagers jogam pocoes splash/lingering: cura e regeneracao em aliados feridos (vida <= 50%),",
                        "e pocoes nocivas no inimigo que estao atacando.")
                .define("throwPotions", true);
        SHARE_POTIONS = b
                .comment("Um villager sem nenhuma pocao recebe uma do aliado proximo que tiver mais (e mais de uma).")
                .define("sharePotions", true);
        POTIONS_AS_GIFTS = b
                .comment("Villagers aceitam pocoes (normais, splash e lingering) como presente.",
                        "A pocao vai para o inventario do villager e entra no uso automatico de pocoes.")
                .define("potionsAsGifts", true);
        RUN_SPEED_THRESHOLD = b
                .comment("Velocidade (blocos por tick) a partir da qual o villager usa a animacao de correr do Epic Fight.",
                        "Villager andando faz ~0.09-0.14 e perseguindo ~0.3. Aumente se ele correr cedo demais.")
                .defineInRange("runSpeedThreshold", 0.15D, 0.01D, 2.0D);
        FRIENDLY_FIRE_DEFAULT = b
                .comment("Fogo amigo entre jogadores e villagers para quem ainda nao usou /mcaef friendlyfire.",
                        "false = jogador e villagers nao se ferem, salvo se o villager estiver atacando o jogador.")
                .define("friendlyFireDefault", false);

        // Must stay after every define: build() freezes the entries collected so far, and each
        // final field is assigned exactly once above.
        SPEC = b.build();
    }

    /**
     * No instances; only the static fields are used.
     */
    private CompatConfig() {}
}
