// Stand-in for Forge's registries: the game's sounds by id.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.sounds.SoundEvent;

public class ForgeRegistries {
    public static final Map<String, SoundEvent> SOUND_EVENTS = new HashMap<>();
}
