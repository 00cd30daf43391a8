// Stand-in for the Bukkit API's Player.
package org.bukkit.entity;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;

/**
 * Display name is fixed to the name, unlike Bukkit's.
 */
public class Player implements CommandSender
{
  private final Server server;
  private final String name;

  public Player(Server server, String name)
  {
    this.server = server;
    this.name = name;
  }

  public Server getServer()
  {
    return server;
  }

  public String getName()
  {
    return name;
  }

  public String getDisplayName()
  {
    return name;
  }

  public void sendMessage(String message)
  {
    server.out.println("to " + name + ": " + message);
  }
}
