// Stand-in.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.*;
import org.bukkit.inventory.*;

public class Player extends LivingEntity {
    public final List<String> messages = new ArrayList<>();
    private final PlayerInventory inventory = new PlayerInventory();

    public Player(Location location) { super("PLAYER", location); }

    public PlayerInventory getInventory() { return inventory; }

    /**
     * Stores messages in the list, where Bukkit sends them to the client.
     */
    public void sendMessage(String message) { messages.add(message); }
}
