// Stand-in for Minecraft's chat formats.
package net.minecraft;

/**
 * Only two formats exist in this stub; the game's enum has many more.
 */
public enum ChatFormatting { RED, BOLD }
