/*
 * Registers a custom sound event named death_sound and makes player deaths louder and more visible
 * on both sides. On the server, a player's death sends that sound to every player the server
 * lists, and a testsound command sends it to whoever runs it. On the client, the death screen
 * submits the same sound and restyles its first non-null Component field as red bold text framed
 * by ☠. Incoming chat lines judged to be death messages get the same styling. Every use of
 * DEATH_SOUND.get() relies on SOUNDS having been attached to the mod event bus in the constructor.
 */
package com.Evbefen.DeathSound;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.DeathScreen;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.contents.TranslatableContents;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ClientChatReceivedEvent;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.minecraftforge.server.ServerLifecycleHooks;

@Mod("deathsound")
public class DeadSound {
    public static final String MODID = "deathsound";

    /**
     * Entries exist only after SOUNDS is attached to the mod event bus; before that, DEATH_SOUND
     * has no value to return.
     */
    public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, MODID);
    public static final RegistryObject<SoundEvent> DEATH_SOUND =
            SOUNDS.register("death_sound", () -> SoundEvent.m_262824_(new ResourceLocation(MODID, "death_sound")));

    public DeadSound() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        SOUNDS.register(modEventBus);
        MinecraftForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void onCommandRegister(RegisterCommandsEvent event) {
        // Adds a literal testsound command with no arguments; only sources whose m_81373_ is a
        // Player receive the sound, yet every run returns 1.
        event.getDispatcher().register(
                Commands.m_82127_("testsound")
                        .executes(context -> {
                            if (context.getSource().m_81373_() instanceof Player player) {
                                player.m_6330_(DEATH_SOUND.get(), SoundSource.PLAYERS, 1.0F, 1.0F);
                            }
                            return 1;
                        })
        );
    }

    @SubscribeEvent
    public void onLivingDeath(LivingDeathEvent event) {
        // Any exception is caught and printed to standard error, so a failure never leaves the
        // death event handler.
        try {
            if (event.getEntity() instanceof Player player) {
                // Continues only when f_46443_ is false on the dying player's m_9236_, then sends
                // the sound to every listed player, not just the one who died.
                if (!player.m_9236_().f_46443_) {
                    MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
                    // With no running server, getCurrentServer gives null and nothing is sent.
                    if (server != null) {
                        // Copy the list so it can't change while iterating
                        List<ServerPlayer> playersSafe = new ArrayList<>(server.m_6846_().m_11314_());
                        for (ServerPlayer p : playersSafe) {
                            if (p != null) {
                                p.m_6330_(DEATH_SOUND.get(), SoundSource.PLAYERS, 1.0F, 1.0F);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            System.err.println("[DeathSound] Error playing death sound: " + e.getMessage());
        }
    }

    /**
     * Bound to the Forge bus for the client distribution only, so these handlers are not loaded on
     * a dedicated server.
     */
    @Mod.EventBusSubscriber(modid = MODID, bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
    public static class ClientEvents {

        @SubscribeEvent
        public static void onScreenInit(ScreenEvent.Init.Post event) {
            if (event.getScreen() instanceof DeathScreen deathScreen) {
                try {
                    // A failure here is swallowed on its own, so the text change below still runs.
                    Minecraft.m_91087_().m_91106_().m_120367_(
                            SimpleSoundInstance.m_119755_(DEATH_SOUND.get(), 1.0F, 1.0F)
                    );
                } catch (Exception ignored) {}

                try {
                    // The cause of death is taken to be the first non-null Component field of the screen
                    Field causeOfDeathField = null;
                    // The JVM does not fix the order of getDeclaredFields, so which field counts
                    // as first can vary; Component fields holding null are skipped.
                    for (Field f : DeathScreen.class.getDeclaredFields()) {
                        if (f.getType() == Component.class) {
                            f.setAccessible(true);
                            if (f.get(deathScreen) != null) {
                                causeOfDeathField = f;
                                break;
                            }
                        }
                    }

                    if (causeOfDeathField != null) {
                        Component causeOfDeath = (Component) causeOfDeathField.get(deathScreen);
                        if (causeOfDeath != null) {
                            // Existing ☠ marks are stripped before wrapping, so an already changed
                            // title such as "☠ You died! ☠" becomes "You died!" and is wrapped
                            // once rather than nested if init runs again.
                            String rawText = causeOfDeath.getString().replace("☠", "").trim();
                            Component hardcoreDeathText = Component.m_237113_("☠ " + rawText + " ☠")
                                    .m_130944_(ChatFormatting.RED, ChatFormatting.BOLD);

                            causeOfDeathField.set(deathScreen, hardcoreDeathText);
                        }
                    }
                } catch (Exception e) {
                    System.out.println("[DeathSound] Visual tweak failed safely: " + e.getMessage());
                }
            }
        }

        @SubscribeEvent
        public static void onChatReceived(ClientChatReceivedEvent event) {
            try {
                Component msg = event.getMessage();
                if (msg == null) return;

                boolean isDeathMessage = false;
                // Translatable content whose key starts with "death." is taken as a death message
                // without looking at the text.
                if (msg.m_214077_() instanceof TranslatableContents translatable) {
                    if (translatable.m_237508_().startsWith("death.")) {
                        isDeathMessage = true;
                    }
                }

                // Fallback: guess from the plain text, skipping chat lines: "<name> text" or with a colon
                if (!isDeathMessage) {
                    String text = msg.getString();
                    if ((text.contains("slain by") || text.contains("shot by") ||
                        text.contains("blown up by") || (text.contains("died") && !text.contains("died of")) ||
                        text.contains("fell from a high place") || text.contains("drowned") ||
                        text.contains("experienced kinetic energy") || text.contains("hit the ground too hard")) &&
                        !text.contains(":") && !text.startsWith("<")) {
                        isDeathMessage = true;
                    }
                }

                if (isDeathMessage) {
                    String rawText = msg.getString().replace("☠", "").trim();
                    // The rebuilt message is plain literal text, so the original styling and any
                    // hover or click data are dropped.
                    Component hardcoreMessage = Component.m_237113_("☠ " + rawText + " ☠")
                            .m_130944_(ChatFormatting.RED, ChatFormatting.BOLD);
                    event.setMessage(hardcoreMessage);
                }
            } catch (Exception ignored) {
            }
        }
    }
}
