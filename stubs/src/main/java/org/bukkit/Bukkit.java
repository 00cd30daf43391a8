// Stand-in for the Bukkit API's Bukkit class.
package org.bukkit;

public final class Bukkit
{
  static Server server;

  /**
   * Returns nothing here, unlike Bukkit, which returns the recipient count.
   */
  public static void broadcastMessage(String message)
  {
    server.broadcastMessage(message);
  }
}
