package com.ixrivex.manager;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): starts the game server stand-in and the app in its host, Robolectric, from
 * the launcher activity, then reads commands from standard input, one a line (README): tap <id name or shown
 * text> [n] [xK] | type <id name> <text> | scroll <id name> <row> | wait <ms> | install <package> | back |
 * shot <png file> | quit. After each it prints the screen. With no input it prints the first screen, saves
 * start.png and ends.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	public static void main(String[] args) {
		Result r = new JUnitCore().run(Request.method(Start.class, "run"));
		if (!r.wasSuccessful()) r.getFailures().forEach(f -> System.out.println(f.getTrace()));
		System.exit(r.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void run() throws Exception {
		Host host = new Host();
		host.launch();
		System.out.println(host.screen());
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		String line;
		boolean any = false;
		while ((line = in.readLine()) != null) {
			String[] w = line.trim().split(" ", 3);
			if (w[0].isEmpty()) continue;
			any = true;
			try {
				switch (w[0]) {
				case "tap": tap(host, line.trim().substring(4).trim()); break;
				case "type": host.typeShown(w[1], w.length > 2 ? w[2] : ""); break;
				case "scroll": host.scroll(w[1], Integer.parseInt(w[2])); break;
				case "wait": host.idleFor(Long.parseLong(w[1])); break;
				case "install": host.install(w[1]); break;
				case "back": host.back(); break;
				case "shot": host.shot(w[1]); System.out.println("saved " + w[1]); break;
				case "quit": return;
				default: System.out.println("commands: tap <id or text> [n] [xK], type <id> <text>, scroll <id> <row>, wait <ms>, install <package>, back, shot <png>, quit"); continue;
				}
			} catch (RuntimeException e) {
				System.out.println("error: " + e);
			}
			System.out.println(host.top() == null ? "(the app has closed)" : host.screen());
			if (host.top() == null) return;
		}
		if (!any) {
			host.shot("start.png");
			System.out.println("saved start.png");
		}
	}

	/** tap <id name or shown text> [n] [xK]: the n-th shown view (from 1), K taps at once. */
	static void tap(Host host, String args) {
		String[] w = args.split(" ");
		int end = w.length, n = 1, times = 1;
		if (end > 1 && w[end - 1].matches("x\\d+")) times = Integer.parseInt(w[--end].substring(1));
		if (end > 1 && w[end - 1].matches("\\d+")) n = Integer.parseInt(w[--end]);
		host.finger(String.join(" ", java.util.Arrays.copyOf(w, end)), n, times);
	}
}
