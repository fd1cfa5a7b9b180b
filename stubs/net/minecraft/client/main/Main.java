// Stand-in for the game: a client with its own server that loads the mod and plays typed lines.
package net.minecraft.client.main;

import com.Evbefen.DeathSound.DeadSound;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import net.minecraft.client.gui.screens.DeathScreen;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.contents.TranslatableContents;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.client.event.ClientChatReceivedEvent;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.server.ServerLifecycleHooks;
import static net.minecraftforge.common.MinecraftForge.EVENT_BUS;

public class Main {
    private static final Commands.Dispatcher COMMANDS = new Commands.Dispatcher();

    static {
        // Forge finds subscribers by scanning mod classes; this registers only DeadSound's nested
        // classes marked EventBusSubscriber.
        new DeadSound();
        for (Class<?> c : DeadSound.class.getClasses()) {
            if (c.isAnnotationPresent(Mod.EventBusSubscriber.class)) EVENT_BUS.register(c);
        }
        FMLJavaModLoadingContext.get().getModEventBus().post(new DeferredRegister.RegisterEvent());
        EVENT_BUS.post(new RegisterCommandsEvent(COMMANDS));
    }

    /**
     * Minecraft's entry point launches the game from its arguments; this one ignores them and
     * plays lines read from standard input.
     */
    public static void main(String[] args) {
        List<ServerPlayer> players = new ArrayList<>();
        ServerLifecycleHooks.currentServer = new MinecraftServer(new MinecraftServer.PlayerList(players));
        Scanner in = new Scanner(System.in, "UTF-8");
        while (in.hasNextLine()) {
            String line = in.nextLine(), word = line.split(" ")[0], rest = line.substring(word.length()).trim();
            String name = word.equals("die") ? rest.split(" ")[0] : word;
            ServerPlayer player = players.stream().filter(p -> p.name.equals(name)).findFirst().orElse(null);
            if (word.equals("join")) {
                players.add(new ServerPlayer(rest));
            } else if (word.equals("chat")) {
                chat(Component.m_237113_(rest));
            } else if (line.endsWith("/testsound")) {
                System.out.println("/testsound returned " + COMMANDS.execute("testsound", new CommandSourceStack(player)));
            } else if (word.equals("die") && player == null) {
                EVENT_BUS.post(new LivingDeathEvent(new Entity(name, false)));
            } else if (word.equals("die")) {
                EVENT_BUS.post(new LivingDeathEvent(player));
                EVENT_BUS.post(new LivingDeathEvent(new Player(name, true)));
                Component message = new Component(new TranslatableContents("death.attack.generic",
                        rest.contains(" ") ? rest : name + " died"), new ArrayList<>());
                DeathScreen screen = new DeathScreen(message);
                EVENT_BUS.post(new ScreenEvent.Init.Post(screen));
                screen.render();
                chat(message);
            }
        }
    }

    private static void chat(Component message) {
        ClientChatReceivedEvent event = new ClientChatReceivedEvent(message);
        EVENT_BUS.post(event);
        System.out.println("chat shows " + event.getMessage());
    }
}
