// Stand-in for Forge's ScreenEvent.
package net.minecraftforge.client.event;

public class ScreenEvent {
    public static class Init {
        public record Post(Object getScreen) {}
    }
}
