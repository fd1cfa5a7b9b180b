// Stand-in for Minecraft's client: its sound engine prints what it plays.
package net.minecraft.client;

import net.minecraft.client.resources.sounds.SimpleSoundInstance;

public record Minecraft(SoundManager m_91106_) {
    private static final Minecraft INSTANCE = new Minecraft(new SoundManager());

    public static Minecraft m_91087_() { return INSTANCE; }

    public static class SoundManager {
        public void m_120367_(SimpleSoundInstance sound) { System.out.println("client plays " + sound.sound().id()); }
    }
}
