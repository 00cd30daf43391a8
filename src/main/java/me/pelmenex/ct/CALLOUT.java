/*
 * Broadcasts a chat callout naming another online player, picked by the command label, and limits
 * use with one plugin-wide cooldown. onCommand resolves the target from the first argument, turns
 * the sender away while the cooldown runs, checks the target is online, runs the matching label
 * branch and then restarts the cooldown. The cooldown state is the single cooldownEnd field, so it
 * is shared by every player rather than kept per player.
 */
package me.pelmenex.ct;

import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class CALLOUT extends JavaPlugin
{
  /**
   * Uses the server's shared "Minecraft" logger, so the enable and disable lines appear in the
   * main server log.
   */
  public final Logger logger = Logger.getLogger("Minecraft");
  public static CALLOUT plugin;
  
  
  /**
   * Holds the deadline in epoch milliseconds; the starting value of 0 is always in the past, so no
   * cooldown applies until the first callout.
   */
  public long cooldownEnd = 0;

  public void onDisable()
  {
    PluginDescriptionFile pdfFile = getDescription();
    this.logger.info(pdfFile.getName() + " Has Been Disabled!");
  }

  public void onEnable()
  {
    PluginDescriptionFile pdfFile = getDescription();
    this.logger.info(pdfFile.getName() + " Version " + pdfFile.getVersion() + " Has Been Enabled!");
    this.logger.info("The CALLOUT plugin is made by ExampleDev");
    this.logger.info(" I would also like to thank Sam that bitch for ideas");
  }
  
  /**
   * For example, addCooldown(10) sets the deadline to now + 10000 ms.
   */
  public void addCooldown(int seconds){
	  cooldownEnd = (System.currentTimeMillis() + (seconds * 1000));
  }
  
  /**
   * The comparison is strict, so the cooldown ends at the exact deadline millisecond.
   */
  public boolean hasCooldown(){
	  if(cooldownEnd > System.currentTimeMillis()){
		  return true;
	  }else
		return false; 
  }
  
  public String cooldownTimeLeft(){
	  // Integer division truncates, so 9500 ms left is shown as "9seconds !" and the last partial
	  // second shows as 0.
	  long timeleft = (cooldownEnd - System.currentTimeMillis()) / 1000;
	  if (timeleft > 60){
		 return timeleft + "seconds !"; 
	  }else{
	  return timeleft + "seconds !";
	  }
  }

  public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args)
  {
    
    if (!(sender instanceof Player))
    {
      sender.sendMessage("Only players can call out");
      return true;
    }
    Player p = (Player)sender;
    // Null either when no argument is given or when no online player matches the name.
    Player targetPlayer = args.length > 0 ? p.getServer().getPlayer(args[0]) : null;
    
    // The cooldown is checked before any argument check, so a blocked player sees only the
    // remaining time, even for a wrong usage.
    if(hasCooldown()){
    	p.sendMessage(ChatColor.RED + "You are on a cooldown for " + ChatColor.GOLD + cooldownTimeLeft());
    	
    	
    	return false;
    }
    // Runs only for exactly one argument; with more arguments a null target gets past this check,
    // but no branch broadcasts because each one needs exactly one argument.
    if (args.length == 1 && targetPlayer == null)
    {
      p.sendMessage(ChatColor.RED + args[0] + " is not online");
      return true;
    }
    
    if (commandLabel.equalsIgnoreCase("callout"))
    {
      if (args.length == 0)
      {
        p.sendMessage(ChatColor.DARK_RED + "TOO LITTLE ARGUMENTS");
      } else if (args.length == 1) {
        Bukkit.broadcastMessage(ChatColor.LIGHT_PURPLE + p.getDisplayName() + ChatColor.GOLD + " Just Called " + ChatColor.DARK_RED + targetPlayer.getDisplayName() + ChatColor.GOLD + " A Bitch");
      }
    }

    if (commandLabel.equalsIgnoreCase("callouta"))
    {
      if (args.length == 0)
      {
        p.sendMessage(ChatColor.DARK_BLUE + "PROPER USE IS /callouta (targetplayer)");
      } else if (args.length == 1) {
        Bukkit.broadcastMessage(ChatColor.GOLD + p.getDisplayName() + ChatColor.AQUA + " Just Called " + ChatColor.GOLD + targetPlayer.getDisplayName() + ChatColor.AQUA + " An Asshole!");
      }
    }

    if (commandLabel.equalsIgnoreCase("calloutf"))
    {
      if (args.length == 0)
      {
        p.sendMessage("TOO FEW ARGUMENTS");
      } else if (args.length == 1) {
        Bukkit.broadcastMessage(ChatColor.GREEN + p.getDisplayName() + ChatColor.DARK_PURPLE + " Thinks " + ChatColor.GREEN + targetPlayer.getDisplayName() + ChatColor.DARK_PURPLE + " Is A Fatass!");
      }
    }

    if (commandLabel.equalsIgnoreCase("calloutb"))
    {
      if (args.length == 0)
      {
        p.sendMessage(ChatColor.RED + "PROPER USE IS: /calloutb (targetplayer)");
      } else if (args.length == 1) {
        Bukkit.broadcastMessage(ChatColor.DARK_AQUA + p.getDisplayName() + ChatColor.DARK_PURPLE + " Says That " + ChatColor.DARK_AQUA + targetPlayer.getDisplayName() + ChatColor.DARK_PURPLE + " Can Go Fuck Himself! ");
      }
    }

    if (commandLabel.equalsIgnoreCase("callouts"))
    {
      // This is the only label branch that returns before the cooldown is set.
      if (args.length == 0) {
        return false;
      }if (args.length == 1) {
        Bukkit.broadcastMessage(ChatColor.AQUA + p.getName() + ChatColor.DARK_RED + " Says That " + ChatColor.AQUA + targetPlayer.getName() + ChatColor.DARK_RED + " Is A Piece Of Shit!");
      }
    }

    if (commandLabel.equalsIgnoreCase("calloutc"))
    {
      if (args.length == 0) {
        p.sendMessage("THE RIGHT USE WOULD BE /calloutc (name)");
      } else if (args.length == 1) {
        Bukkit.broadcastMessage(ChatColor.YELLOW + p.getName() + ChatColor.GREEN + " Just Called " + ChatColor.YELLOW + targetPlayer.getName() + ChatColor.GREEN + " A Cunt! ");
      }
    }
    // Reached after usage messages, extra arguments and unmatched labels too, so all of these
    // restart the shared 10-second window.
    addCooldown(10);
    // Returning false makes Bukkit also send the command's usage text to the sender.
    return false;
  }
}
