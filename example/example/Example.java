// The README's start, the host's part only: loads the mod, starts the server, runs the argument command lines
// (comma-separated) as a player, lets the player strike an MCA villager, ticks 5 s and prints what happened.
package example;

import forge.net.mca.entity.*;
import io.galdario.mcaefcompat.MCAEpicFightCompat;
import java.util.regex.*;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.*;
import net.minecraft.world.item.alchemy.*;
import net.minecraftforge.fml.ModLoader;
import yesman.epicfight.api.animation.Animator;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

/**
 * Builds one scene in the overworld: a player holding an iron sword and a wounded MCA villager two
 * blocks away. It feeds the arguments to the server as commands, makes one strike, then watches
 * 100 ticks and prints each change.
 */
public final class Example {
    public static void main(String[] args) throws Exception {
        // The mod is loaded before the server starts, in the same order Host uses, so its config
        // and mod-bus listeners are registered before any entity is added.
        ModLoader.load(MCAEpicFightCompat.class);
        MinecraftServer server = MinecraftServer.start();
        ServerLevel level = server.overworld();
        ServerPlayer player = new ServerPlayer(level, "Steve");
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.IRON_SWORD));
        level.m_7967_(player);
        VillagerEntityMCA villager = new VillagerEntityMCA(EntitiesMCA.MALE_VILLAGER.get(), level);
        villager.setPos(0.0D, 0.0D, 2.0D);
        villager.m_146922_(180.0F); // facing the player
        villager.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.IRON_SWORD));
        // The potion of healing and the second sword go into the villager's inventory. Dual wield
        // takes a second sword from the inventory into an empty off hand (see
        // CombosAndDualWieldTest), so the watch loop can report that hand change.
        villager.m_35311_().m_19173_(PotionUtils.m_43549_(new ItemStack(Items.f_42589_), Potions.HEALING));
        villager.m_35311_().m_19173_(new ItemStack(Items.IRON_SWORD));
        // Health starts at 14 so the villager is not at full health when the fight starts.
        villager.m_21153_(14.0F);
        level.m_7967_(villager);
        System.out.println("Villager: health 14, an iron sword in hand, a potion of healing and another iron sword in its inventory");

        // The lang file is read as plain text and not parsed as JSON; translations are then found
        // by regex.
        String lang = new String(Example.class.getResourceAsStream("/assets/mcaefcompat/lang/en_us.json").readAllBytes());
        // The arguments are rejoined with spaces and then split on commas. For example, "mcaef
        // friendlyfire on , mcaef friendlyfire status" gives two commands, and a blank piece such
        // as one after a trailing comma is skipped.
        for (String line : String.join(" ", args).split(",")) {
            if (line.isBlank()) {
                continue;
            }
            System.out.println("> /" + line.trim());
            try {
                for (Component answer : server.runCommand(line, player)) {
                    // Pattern.quote keeps the dots in the key literal. The group takes the quoted
                    // text after the key's colon and stops at the first double quote.
                    Matcher text = Pattern.compile(Pattern.quote(answer.key()) + "\"\\s*:\\s*\"([^\"]*)").matcher(lang);
                    // When no translation matches, the raw key is printed.
                    System.out.println("  " + (text.find() ? text.group(1) : answer.key()));
                }
            } catch (Exception e) {
                System.out.println("  error: " + e.getMessage());
            }
        }

        // The animator is fetched before the strike, so played lists every animation the villager
        // starts from here on.
        Animator animator = EpicFightCapabilities.getEntityPatch(villager, LivingEntityPatch.class).getAnimator();
        // A false result has two cases. If played is still empty, friendly fire cancelled the hit;
        // otherwise the villager's defense answered it with the first played animation.
        boolean landed = player.attack(villager);
        System.out.printf("Steve strikes the villager: %s, villager health %.1f%n", landed ? "hit"
                : animator.played.isEmpty() ? "cancelled (friendly fire off)" : "answered with " + animator.played.get(0), villager.m_21223_());
        // The villager is only turned on the player when the strike reached it; a cancelled strike
        // leaves it peaceful.
        if (landed || !animator.played.isEmpty()) {
            villager.m_6710_(player); // MCA's brain turns a villager on whoever attacks it
        }
        // seen counts the animations already printed, so each tick prints only the new ones.
        int seen = animator.played.size();
        String hands = "";
        // 100 ticks at 20 ticks per second make the 5 s in the last line.
        for (int tick = 1; tick <= 100; tick++) {
            level.tick();
            for (; seen < animator.played.size(); seen++) {
                System.out.printf("tick %3d: villager plays %s%n", tick, animator.played.get(seen));
            }
            // The assignment inside equals stores the new "main / off" text while comparing it
            // with the old one. A line is printed only when either hand changes, and always on
            // tick 1, because the empty start text never equals a text containing " / ".
            if (!hands.equals(hands = villager.m_21205_() + " / " + villager.m_21206_())) {
                System.out.printf("tick %3d: villager holds %s, health %.1f%n", tick, hands, villager.m_21223_());
            }
        }
        System.out.printf("After 5 s: villager health %.1f, Steve health %.1f, sounds %s%n", villager.m_21223_(), player.m_21223_(), level.sounds);
    }
}
