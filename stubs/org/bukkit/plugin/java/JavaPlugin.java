// Stand-in.
package org.bukkit.plugin.java;

import org.bukkit.*;

public abstract class JavaPlugin {
    public Bukkit getServer() { return Bukkit.getServer(); }

    /**
     * Abstract here, so every subclass must define it, whereas Bukkit's default onEnable does
     * nothing.
     */
    public abstract void onEnable();
}
