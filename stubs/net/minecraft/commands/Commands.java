// Stand-in for Minecraft's Commands, with the Brigadier parts it hands out.
package net.minecraft.commands;

import java.util.HashMap;
import java.util.function.ToIntFunction;

public class Commands {
    public record Context(CommandSourceStack getSource) {}

    public record Literal(String name, ToIntFunction<Context> command) {
        public Literal executes(ToIntFunction<Context> command) { return new Literal(name, command); }
    }

    public static class Dispatcher extends HashMap<String, ToIntFunction<Context>> {
        public void register(Literal literal) { put(literal.name, literal.command); }

        /**
         * An unknown name throws NullPointerException here, where Brigadier reports a syntax
         * error.
         */
        public int execute(String name, CommandSourceStack source) { return get(name).applyAsInt(new Context(source)); }
    }

    public static Literal m_82127_(String name) { return new Literal(name, null); }
}
