// Stand-in for Minecraft's server: start registers commands, posts server started and a global sync.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.List;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.*;
import net.minecraftforge.event.server.ServerStartedEvent;

public class MinecraftServer {
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    private final ServerLevel overworld = new ServerLevel();

    /**
     * Only posts these events; a real server also loads levels and ticks.
     */
    public static MinecraftServer start() {
        MinecraftServer server = new MinecraftServer();
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(server.dispatcher));
        MinecraftForge.EVENT_BUS.post(new ServerStartedEvent());
        MinecraftForge.EVENT_BUS.post(new OnDatapackSyncEvent(null));
        return server;
    }

    public ServerLevel overworld() { return overworld; }

    /** Runs a typed command line for an entity (null: the console); returns what the command sent back. */
    public List<Component> runCommand(String line, Entity source) throws CommandSyntaxException {
        CommandSourceStack stack = new CommandSourceStack(source);
        dispatcher.execute(line, stack);
        return stack.messages;
    }
}
