// Stand-in for Minecraft's chat text: its contents and formats.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.ChatFormatting;

public record Component(Object m_214077_, List<ChatFormatting> formats) {
    public static Component m_237113_(String text) { return new Component(text, new ArrayList<>()); }

    public Component m_130944_(ChatFormatting... formats) {
        // Repeats pile up here; Minecraft's style sets each format once.
        this.formats.addAll(List.of(formats));
        return this;
    }

    public String getString() { return m_214077_.toString(); }

    public String toString() { return getString() + " " + formats; }
}
