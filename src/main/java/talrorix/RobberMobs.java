/*
 * Lets non-player mobs steal a random inventory stack from a player they hit, either in melee or
 * with a projectile, and drops the loot where the mob dies. The damage and hit handlers both call
 * rob, which picks an occupied slot at once but empties it two ticks later, storing the stack
 * under the mob in the shared items map. onDeath drains that map, and a repeating task prunes
 * entries for entities that are dead and no longer valid.
 */
package talrorix;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class RobberMobs extends JavaPlugin implements Listener {

    /**
     * Stolen stacks per mob in theft order; a mob's list is created on its first theft and removed
     * when the mob dies.
     */
    public HashMap<LivingEntity, ArrayList<ItemStack>> items;

    @Override
    public void onEnable() {
        getServer().getPluginManager().registerEvents(this, this);
        items = new HashMap<>();
        // Runs every 40 ticks from the start, and drops a key only when the entity is both dead
        // and invalid.
        Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new Runnable() {
            @Override
            public void run() {
                items.keySet().removeIf(le -> le.isDead() && !le.isValid());
            }
        }, 0, 40);
    }

    @EventHandler
    public void onDamage(EntityDamageByEntityEvent event) {
        // Excludes player attackers and non-living damagers; projectiles reach rob through onHit
        // instead.
        if (event.getEntity() instanceof Player && event.getDamager() instanceof LivingEntity &&
                !(event.getDamager() instanceof Player)) {
            rob(((Player) event.getEntity()), ((LivingEntity) event.getDamager()));
        }
    }

    /**
     * If only slots 3 and 7 of slots 0–35 hold items, each has a 1/2 chance of being picked; an
     * empty inventory schedules nothing.
     */
    public void rob(Player p, LivingEntity e) {
        Random r = new Random();
        ArrayList<Integer> slots = new ArrayList<>();
        // collect the occupied slots of the 36 main inventory slots
        for (int i = 0; i < 36; i++) {
            if (p.getInventory().getItem(i) != null) {
                slots.add(i);
            }
        }
        if (slots.size() != 0) {
            final Integer slot = slots.get(r.nextInt(slots.size()));
            // Two ticks later, take what the slot holds then.
            Bukkit.getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
                @Override
                public void run() {
                    // The slot is read again because it may have changed during the delay; if it
                    // is now empty, nothing is stolen.
                    final ItemStack stack = p.getInventory().getItem(slot);
                    if (stack == null) {
                        return;
                    }
                    p.getInventory().setItem(slot, null);
                    if (!items.containsKey(e)) {
                        items.put(e, new ArrayList<>());
                    }
                    items.get(e).add(stack);
                    // For example, DIAMOND_SWORD becomes "diamond sword".
                    String s = stack.getType().toString().toLowerCase();
                    s = s.replaceAll("_", " ");
                    p.sendMessage(ChatColor.RED + "A(n) " +
                            ChatColor.RESET + ChatColor.GOLD + ChatColor.BOLD + e.getType().toString().toLowerCase() + ChatColor.RESET + ChatColor.RED
                            + " has stolen " + ChatColor.RESET + ChatColor.GOLD + ChatColor.BOLD + s + " x" + stack.getAmount());
                }
            }, 2);
        }
    }

    @EventHandler
    public void onDeath(EntityDeathEvent event) {
        if (items.containsKey(event.getEntity())) {
            Location loc = event.getEntity().getLocation();
            // Each held stack drops at the death spot, and the entry is then removed so the loot
            // cannot drop twice.
            for (ItemStack is : items.get(event.getEntity())) {
                event.getEntity().getWorld().dropItem(loc, is);
            }
            items.remove(event.getEntity());
        }
    }

    @EventHandler
    public void onHit(ProjectileHitEvent event) {
        // Requires a living, non-player shooter, so shooters that are not living entities rob
        // nothing.
        if (event.getHitEntity() instanceof Player && !(event.getEntity().getShooter() instanceof Player) &&
                event.getEntity().getShooter() instanceof LivingEntity) {
            rob(((Player) event.getHitEntity()), ((LivingEntity) event.getEntity().getShooter()));
        }
    }
}
