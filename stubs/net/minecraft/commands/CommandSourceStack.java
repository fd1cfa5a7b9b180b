// Stand-in for Minecraft's command source: null entity for the console.
package net.minecraft.commands;

import net.minecraft.world.entity.Entity;

public record CommandSourceStack(Entity m_81373_) {}
