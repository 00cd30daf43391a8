// Stand-in for the Bukkit API's JavaPlugin.
package org.bukkit.plugin.java;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginDescriptionFile;

/**
 * Constructible directly and reads plugin.yml itself, unlike Bukkit's loader-made plugins.
 */
public abstract class JavaPlugin
{
  private final PluginDescriptionFile description =
      new PluginDescriptionFile(getClass().getResourceAsStream("/plugin.yml"));

  public PluginDescriptionFile getDescription()
  {
    return description;
  }

  public void onEnable()
  {
  }

  public void onDisable()
  {
  }

  public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
  {
    return false;
  }
}
