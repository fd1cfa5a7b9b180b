// Stand-in for Minecraft's translated text: a key and its text.
package net.minecraft.network.chat.contents;

public record TranslatableContents(String m_237508_, String text) {
    public String toString() { return text; }
}
