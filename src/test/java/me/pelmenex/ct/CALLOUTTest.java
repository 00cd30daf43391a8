/*
 * Drives the CALLOUT plug-in through the stub Server by dispatching lines as players and comparing
 * captured output with colour codes stripped. Each test starts from a fresh server with Alice and
 * Bob online, and tests set the plug-in's cooldownEnd field directly to skip the wait between
 * taunts.
 */
package me.pelmenex.ct;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Map;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;
import java.util.logging.StreamHandler;

import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CALLOUTTest
{
  private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
  private Server server;

  @BeforeEach
  void load() throws Exception
  {
    server = new Server(new PrintStream(printed, true, UTF_8), "Alice", "Bob");
  }

  private String type(String line)
  {
    // Clear the buffer first so only this command's output is returned.
    printed.reset();
    server.dispatch(line);
    // Drops each section sign together with the character after it, so coloured text compares as
    // plain text.
    return printed.toString(UTF_8).replaceAll("\u00a7.", "");
  }

  @Test
  void enablingLogsNameAndVersionFromPluginYml() throws Exception
  {
    ByteArrayOutputStream log = new ByteArrayOutputStream();
    StreamHandler handler = new StreamHandler(log, new SimpleFormatter());
    Logger.getLogger("Minecraft").addHandler(handler);
    new Server(new PrintStream(printed), "Alice");
    // StreamHandler buffers records, so flush before reading log.
    handler.flush();
    assertTrue(log.toString().contains("CALLOUT Version 1.0 Has Been Enabled!"));
  }

  @Test
  void eachCalloutBroadcastsItsTaunt()
  {
    Map<String, String> taunts = Map.of(
        "callout", "Alice Just Called Bob A Bitch",
        "callouta", "Alice Just Called Bob An Asshole!",
        "calloutf", "Alice Thinks Bob Is A Fatass!",
        "calloutb", "Alice Says That Bob Can Go Fuck Himself! ",
        "callouts", "Alice Says That Bob Is A Piece Of Shit!",
        "calloutc", "Alice Just Called Bob A Cunt! ");
    // Called with a no-op sender and a null Command, it must still return true.
    assertTrue(server.plugin.onCommand(message -> {}, null, "callout", new String[] {"Bob"}));
    assertEquals("to Alice: Carol is not online\n", type("Alice /callout Carol"));
    taunts.forEach((label, taunt) ->
    {
      ((CALLOUT) server.plugin).cooldownEnd = 0;
      // Each taunt is expected before a usage line, so these commands broadcast and then return
      // false; lower-case "bob" still resolves because getPlayer ignores case.
      assertEquals(taunt + "\nto Alice: /" + label + " <player>\n", type("Alice /" + label + " bob"));
    });
  }

  @Test
  void noTargetAnswersWithUsageAndOnlyCalloutsStartsNoCooldown()
  {
    assertEquals("to Alice: /callouts <player>\n", type("Alice /callouts"));
    assertEquals("to Bob: PROPER USE IS /callouta (targetplayer)\nto Bob: /callouta <player>\n", type("Bob /callouta"));
    // Still on cooldown here, so the targetless /callouta started one while the targetless
    // /callouts before it did not.
    assertTrue(type("Alice /callouts").contains("on a cooldown"));
  }

  @Test
  void oneCooldownBlocksEverySenderUntilItPasses()
  {
    type("Alice /callout Bob");
    String refused = type("Bob /calloutc Alice");
    // Either 9 or 10 is accepted because the seconds left depend on time elapsed since Alice's
    // callout.
    assertTrue(refused.matches("to Bob: You are on a cooldown for (9|10)seconds !\nto Bob: /calloutc <player>\n"));
    ((CALLOUT) server.plugin).cooldownEnd = System.currentTimeMillis() - 1;
    assertTrue(type("Bob /calloutc Alice").startsWith("Bob Just Called Alice A Cunt! \n"));
  }
}
