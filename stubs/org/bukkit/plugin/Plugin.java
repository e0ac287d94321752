// Stand-in for the Bukkit API, which the server provides: only the members the plug-in calls.
package org.bukkit.plugin;

public interface Plugin {
}
