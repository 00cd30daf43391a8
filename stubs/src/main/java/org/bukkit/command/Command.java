// Stand-in for the Bukkit API's Command: a command that plugin.yml registers.
package org.bukkit.command;

public class Command
{
}
