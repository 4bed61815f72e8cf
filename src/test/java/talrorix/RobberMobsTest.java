/*
 * Fires events straight into the shared stub server and advances its clock with tick, then checks
 * inventories, messages, world drops and the plugin's items map. The server singleton keeps
 * listeners and pending tasks across test methods, while JUnit gives each method fresh world,
 * player and zombie fields.
 */
package talrorix;

import static org.junit.Assert.*;

import java.util.*;
import org.bukkit.*;
import org.bukkit.entity.*;
import org.bukkit.event.entity.*;
import org.bukkit.inventory.*;
import org.junit.*;

public class RobberMobsTest {
    private static final RobberMobs plugin = new RobberMobs();
    private final Bukkit server = Bukkit.getServer();
    private final World world = new World();
    private final Player player = new Player(new Location(world));
    private final LivingEntity zombie = new LivingEntity("ZOMBIE", new Location(world));
    private final ItemStack beef = new ItemStack("COOKED_BEEF", 5);

    static {
        // Enabled once per class load, because enabling it for every test would register duplicate
        // listeners on the singleton server.
        plugin.onEnable();
    }

    @Test
    public void meleeTheftAndLootDrop() throws Exception {
        player.getInventory().setItem(36, beef);
        server.callEvent(new EntityDamageByEntityEvent(zombie, player));
        player.getInventory().setItem(7, new ItemStack("APPLE", 1));
        server.callEvent(new EntityDamageByEntityEvent(new Player(new Location(world)), player));
        server.callEvent(new EntityDamageByEntityEvent(new Projectile(zombie), player));
        server.callEvent(new EntityDamageByEntityEvent(zombie, player));
        player.getInventory().setItem(7, beef);
        // Three ticks on, the test expects slot 7 emptied, slot 36 untouched and exactly one
        // message, even though the zombie hit twice and two other damagers hit too.
        server.tick(3);
        assertNull(player.getInventory().getItem(7));
        assertEquals(beef, player.getInventory().getItem(36));
        assertEquals(1, player.messages.size());
        assertTrue(player.messages.get(0).endsWith("cooked beef x5"));
        zombie.dead = true;
        server.callEvent(new EntityDeathEvent(zombie));
        // The second death event must not drop the loot a second time.
        server.callEvent(new EntityDeathEvent(zombie));
        assertEquals(List.of(List.of(zombie.getLocation(), beef)), world.drops);
    }

    @Test
    public void rangedTheftAndCleanup() throws Exception {
        player.getInventory().setItem(0, beef);
        for (Object shooter : new Object[] {null, new Player(new Location(world)), zombie}) {
            server.callEvent(new ProjectileHitEvent(new Projectile(shooter), player));
            server.tick(40);
        }
        // Only the zombie's shot should leave a stolen item; the null and player shooters add no
        // entry.
        assertEquals(Map.of(zombie, List.of(beef)), plugin.items);
        zombie.dead = true;
        server.tick(40);
        assertTrue(plugin.items.isEmpty());
    }
}
