/*
 * Runs the plugin end to end on the stub server: each test plays a ';'-separated script of
 * commands, permission grants, sign edits and block clicks or breaks, then checks the text
 * gathered in one output buffer. A stop line disables the plugin, and the next line builds a new
 * server over the same folder, so tests can see what a restart keeps.
 */
package me.gabri;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;

import org.bukkit.Server;
import org.junit.*;

public class MainTest {
	/**
	 * A new folder per test instance, so config and signs never carry over between tests.
	 */
	File dir = new File("target/" + System.nanoTime());
	ByteArrayOutputStream out = new ByteArrayOutputStream();
	Server server;
	/**
	 * bind attaches "say %player%" to the wall sign at 1 1 1; said is the log line expected when
	 * the stub player uses it.
	 */
	String bind = "/scsadd say %player%;right WALL_SIGN 1 1 1;", ran = "Steve issued server command: /", said = ran + "say Steve\n";

	// plays ';'-separated lines
	String play(String lines) throws Exception {
		for (String line : lines.split(";")) {
			if (server == null)
				(server = new Server(dir, new PrintStream(out, true, "UTF-8"))).load(new File("target/classes"));
			if (line.equals("stop")) {
				server.stop();
				server = null;
			} else
				server.run(line);
		}
		return out.toString("UTF-8");
	}

	void ends(String lines, String end) throws Exception { assertTrue(play(lines).endsWith(end)); }

	@Test
	public void start() throws Exception {
		Path config = Paths.get(dir + "/WCNP-Spigot/config.yml");
		assertEquals("WCNP-Spigot: active\nWCNP-Spigot: desactive\n", play("stop"));
		assertTrue(Files.readAllLines(config).contains("DeletSigns: '&aSign deleted.'"));
		Files.write(config, "x: y\n".getBytes());
		play("stop");
		assertEquals("x: y\n", new String(Files.readAllBytes(config)));
	}

	@Test
	public void blocking() throws Exception {
		String face = "> \n> §e ██\n> §e████\n> §0█§e██§0█ §cBlocked!\n> §e████\n> §e█§0██§e█ §7Nice try.\n> §e████\n> §e ██\n> \n> \n";
		// Blocked commands print only the face, without the issued-command log line; after
		// wcnp.bypass, /pl gets through and is logged.
		ends("/pl;/VERSION;perm wcnp.bypass;/pl", face + face + ran + "pl\n");
	}

	@Test
	public void scsadd() throws Exception {
		ends("/scsadd %player% %player%x;/scsadd", "§e%player% %player%x\n" + ran + "scsadd\n> /scsadd <command...>\n");
	}

	@Test
	public void binding() throws Exception {
		ends(bind + "/scsadd say b;left SIGN_POST 3 3 3;right SIGN_POST 2 2 2;perm scs.use;right WALL_SIGN 1 1 1;right SIGN_POST 2 2 2", said + ran + "say b\n");
	}

	@Test
	public void using() throws Exception {
		ends(bind + "right WALL_SIGN 1 1 1;perm scs.use;right WALL_SIGN 1 1 1", "No permission.\n" + said);
	}

	@Test
	public void breaking() throws Exception {
		// With only scs.use the break is refused and the sign still runs; scs.admin deletes it, so
		// the last click prints nothing.
		ends(bind + "perm scs.use;break WALL_SIGN 1 1 1;right WALL_SIGN 1 1 1;perm scs.admin;break WALL_SIGN 1 1 1;right WALL_SIGN 1 1 1", "break it.\n" + said + "> §8[§6SCS§8] §aSign deleted.\nWALL_SIGN 1 1 1 broke\n");
	}

	@Test
	public void writingSign() throws Exception {
		ends("sign &aA|&lB|C|&z", "\n§aA|§lB|C|&z\n");
	}

	@Test
	public void restart() throws Exception {
		ends(bind + "/scsadd say %player%;right SIGN_POST 2 2 2;stop;perm scs.admin;break SIGN_POST 2 2 2;stop;perm scs.use;"
				+ "right SIGN_POST 2 2 2;right WALL_SIGN 1 1 1", "deleted.\nSIGN_POST 2 2 2 broke\nWCNP-Spigot: desactive\nWCNP-Spigot: active\n" + said);
	}
}
