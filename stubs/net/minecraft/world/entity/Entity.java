// Stand-in for Minecraft's Entity, in a client or server world.
package net.minecraft.world.entity;

public class Entity {
    public static class Level { public boolean f_46443_; }

    public final String name;
    private final Level level = new Level();

    public Entity(String name, boolean clientSide) {
        this.name = name;
        level.f_46443_ = clientSide;
    }

    public Level m_9236_() { return level; }
}
