// Stand-in for Forge's ClientChatReceivedEvent.
package net.minecraftforge.client.event;

import net.minecraft.network.chat.Component;

/**
 * Not cancelable here, unlike Forge's event.
 */
public class ClientChatReceivedEvent {
    private Component message;

    public ClientChatReceivedEvent(Component message) { this.message = message; }

    public Component getMessage() { return message; }

    public void setMessage(Component message) { this.message = message; }
}
