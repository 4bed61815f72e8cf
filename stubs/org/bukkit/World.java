// Stand-in.
package org.bukkit;

import java.util.*;
import org.bukkit.inventory.*;

public class World {
    public final List<Object> drops = new ArrayList<>();

    /**
     * Records the drop in a list and returns nothing, while Bukkit spawns and returns an Item
     * entity.
     */
    public void dropItem(Location loc, ItemStack item) { drops.add(List.of(loc, item)); }
}
