// Stand-in for Minecraft's Player: prints each sound it hears.
package net.minecraft.world.entity.player;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;

public class Player extends Entity {
    public Player(String name, boolean clientSide) { super(name, clientSide); }

    /**
     * Prints the id, where Minecraft plays the sound.
     */
    public void m_6330_(SoundEvent sound, SoundSource source, float volume, float pitch) {
        System.out.println(name + " hears " + sound.id());
    }
}
