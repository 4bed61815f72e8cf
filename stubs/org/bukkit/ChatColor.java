// Stand-in.
package org.bukkit;

public enum ChatColor {
    /**
     * Only four of Bukkit's many colour codes exist here.
     */
    RED('c'), GOLD('6'), BOLD('l'), RESET('r');

    private final char code;

    ChatColor(char code) { this.code = code; }

    @Override
    public String toString() { return "\u00a7" + code; }
}
