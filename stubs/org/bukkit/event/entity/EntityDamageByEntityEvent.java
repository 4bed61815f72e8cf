// Stand-in.
package org.bukkit.event.entity;

/**
 * Carries no damage amount and cannot be cancelled, unlike Bukkit's event.
 */
public record EntityDamageByEntityEvent(Object getDamager, Object getEntity) {}
