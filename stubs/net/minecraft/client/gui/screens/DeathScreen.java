// Stand-in for Minecraft's death screen.
package net.minecraft.client.gui.screens;

import net.minecraft.network.chat.Component;

public class DeathScreen {
    private final Component causeOfDeath;

    public DeathScreen(Component causeOfDeath) { this.causeOfDeath = causeOfDeath; }

    public void render() { System.out.println("death screen shows " + causeOfDeath); }
}
