// Stand-in for the Bukkit API's Command.
package org.bukkit.command;

/**
 * Has no name, aliases or usage, unlike Bukkit's abstract Command.
 */
public class Command
{
}
