// Stand-in.
package org.bukkit.entity;

import org.bukkit.*;

public class LivingEntity {
    private final String type;
    private final Location location;
    public boolean dead;

    public LivingEntity(String type, Location location) {
        this.type = type;
        this.location = location;
    }

    public String getType() { return type; }

    public Location getLocation() { return location; }

    public World getWorld() { return location.getWorld(); }

    public boolean isDead() { return dead; }

    /**
     * Only death makes the entity invalid here, whereas Bukkit also counts removed entities as
     * invalid.
     */
    public boolean isValid() { return !dead; }
}
