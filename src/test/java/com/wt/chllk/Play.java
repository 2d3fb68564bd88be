package com.wt.chllk;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: runs the real app under Robolectric and drives it from a script given as
 * -Dplay.script=FILE, one command a line: wait MS, tap X Y, drag X1 Y1 X2 Y2, key back, shot NAME
 * (target/play/NAME.png), button TEXT. Lines starting with # are skipped.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Play {

	@Test
	public void play() throws Exception {
		String script = System.getProperty("play.script");
		assertNotNull("give the script as -Dplay.script=FILE", script);
		GameHost.boot();
		try {
			for (String line : Files.readAllLines(Paths.get(script))) {
				// Split limit 2 keeps everything after the command in word[1], so button text may
				// contain spaces.
				String[] word = line.trim().split("\\s+", 2);
				// A blank line gives an empty first word and is skipped like a comment.
				if (word[0].isEmpty() || word[0].startsWith("#")) {
					continue;
				}
				System.out.println("> " + line.trim());
				String[] arg = word.length > 1 ? word[1].split("\\s+") : new String[0];
				switch (word[0]) {
				case "wait":
					// A missing argument throws ArrayIndexOutOfBoundsException and ends the
					// script.
					GameHost.waitMs(Long.parseLong(arg[0]));
					break;
				case "tap":
					GameHost.tap(Float.parseFloat(arg[0]), Float.parseFloat(arg[1]));
					break;
				case "drag":
					GameHost.drag(Float.parseFloat(arg[0]), Float.parseFloat(arg[1]),
							Float.parseFloat(arg[2]), Float.parseFloat(arg[3]));
					break;
				case "key":
					assertTrue("only 'key back' is known", "back".equals(arg[0]));
					GameHost.back();
					break;
				case "shot":
					System.out.println("  " + GameHost.shot(arg[0]));
					break;
				case "button":
					// word[1] is the whole rest of the line, spaces included.
					assertTrue("no dialog button " + word[1], GameHost.button(word[1]));
					break;
				default:
					throw new IllegalArgumentException("unknown command: " + line);
				}
			}
		} finally {
			// In finally, so the game thread ends even when a line fails.
			GameHost.stop();
		}
	}
}
