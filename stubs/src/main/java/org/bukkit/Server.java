// Stand-in for a Minecraft server: runs the plug-in in plugin.yml; each input line is "<player> /<label> [args]".
package org.bukkit;

import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * A class here, unlike Bukkit's Server interface; it builds the plug-in named by main in
 * plugin.yml, enables it, and prints broadcasts and player messages to one stream.
 */
public class Server
{
  public final JavaPlugin plugin;
  public final PrintStream out;
  private final Map<String, Player> players = new HashMap<>();

  public Server(PrintStream out, String... names) throws ReflectiveOperationException
  {
    this.out = out;
    for (String name : names)
    {
      players.put(name.toLowerCase(), new Player(this, name));
    }
    Bukkit.server = this;
    String main = new PluginDescriptionFile(Server.class.getResourceAsStream("/plugin.yml")).getMain();
    plugin = (JavaPlugin) Class.forName(main).getDeclaredConstructor().newInstance();
    plugin.onEnable();
  }

  /**
   * Exact case-insensitive lookup only, unlike Bukkit's prefix matching.
   */
  public Player getPlayer(String name)
  {
    return players.get(name.toLowerCase());
  }

  public void broadcastMessage(String message)
  {
    out.println(message);
  }

  public void dispatch(String line)
  {
    String[] words = line.trim().split("\\s+");
    Player player = getPlayer(words[0]);
    String label = words.length > 1 ? words[1].replaceFirst("^/", "") : "";
    Map<String, Object> command = plugin.getDescription().getCommands().get(label.toLowerCase());
    if (player == null || command == null)
    {
      out.println("Unknown player or command: " + line);
    }
    else if (!plugin.onCommand(player, new Command(), label, Arrays.copyOfRange(words, 2, words.length)))
    {
      player.sendMessage(String.valueOf(command.get("usage")).replace("<command>", label));
    }
  }

  public static void main(String[] args) throws Exception
  {
    Server server = new Server(new PrintStream(System.out, true, "UTF-8"), args);
    Scanner in = new Scanner(System.in, "UTF-8");
    while (in.hasNextLine())
    {
      server.dispatch(in.nextLine());
    }
    server.plugin.onDisable();
  }
}
