// Stand-in for the game's player: prints chat lines in place of drawing them.
package net.minecraft.client.player;

import net.minecraft.network.chat.Component;

public class LocalPlayer {
    public void sendSystemMessage(Component message) { System.out.println("[Chat] " + message.getString()); }
}
