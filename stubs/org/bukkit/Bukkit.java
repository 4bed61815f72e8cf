// Stand-in.
package org.bukkit;

import java.lang.reflect.*;
import java.util.*;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.entity.*;
import org.bukkit.inventory.*;
import org.bukkit.plugin.java.*;

public final class Bukkit {
    private static final Bukkit SERVER = new Bukkit();
    private final List<Listener> listeners = new ArrayList<>();
    private final List<Task> tasks = new ArrayList<>();
    private long now;

    private record Task(Runnable run, long due, long period) {}

    public static Bukkit getServer() { return SERVER; }

    public static Bukkit getScheduler() { return SERVER; }

    public Bukkit getPluginManager() { return this; }

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        listeners.add(listener);
    }

    public void callEvent(Object event) throws Exception {
        for (Listener listener : listeners) {
            for (Method m : listener.getClass().getMethods()) {
                // Handler exceptions reach the caller wrapped in InvocationTargetException, and
                // priorities are ignored; Bukkit instead logs handler failures and calls handlers
                // in priority order.
                if (m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0].isInstance(event)) {
                    m.invoke(listener, event);
                }
            }
        }
    }

    public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
        scheduleSyncRepeatingTask(plugin, task, delay, 0);
    }

    public void scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
        // Returns no task id, so tasks cannot be cancelled, unlike Bukkit, which returns an int
        // id.
        tasks.add(new Task(task, now + delay, period));
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++, now++) {
            for (Task t : new ArrayList<>(tasks)) {
                if (t.due() <= now) {
                    tasks.remove(t);
                    t.run().run();
                    if (t.period() > 0) {
                        scheduleSyncRepeatingTask(null, t.run(), t.period(), t.period());
                    }
                }
            }
        }
    }

    public static void main(String[] args) throws Exception {
        Properties yml = new Properties();
        yml.load(Bukkit.class.getResourceAsStream("/plugin.yml"));
        ((JavaPlugin) Class.forName(yml.getProperty("main")).getConstructor().newInstance()).onEnable();
        World world = new World();
        Player player = new Player(new Location(world));
        LivingEntity zombie = new LivingEntity("ZOMBIE", new Location(world));
        player.getInventory().setItem(0, new ItemStack("COOKED_BEEF", 5));
        SERVER.callEvent(new EntityDamageByEntityEvent(zombie, player));
        SERVER.tick(3);
        zombie.dead = true;
        SERVER.callEvent(new EntityDeathEvent(zombie));
        System.out.println(player.messages);
        System.out.println(world.drops);
    }
}
