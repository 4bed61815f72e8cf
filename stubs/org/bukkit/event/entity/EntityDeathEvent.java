// Stand-in.
package org.bukkit.event.entity;

import org.bukkit.entity.*;

/**
 * Has no getDrops list, unlike Bukkit's event, whose drops listeners can edit.
 */
public record EntityDeathEvent(LivingEntity getEntity) {}
