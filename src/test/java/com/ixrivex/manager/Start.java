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
 * the launcher activity, then reads commands from standard input, one a line:
 * tap <id name> | type <id name> <text> | back | shot <png file> | quit.
 * After each it prints the screen. With no input it prints the first screen, saves start.png and ends.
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
				case "tap": host.tap(w[1]); break;
				case "type": host.type(w[1], w.length > 2 ? w[2] : ""); break;
				case "back": host.back(); break;
				case "shot": host.shot(w[1]); System.out.println("saved " + w[1]); break;
				case "quit": return;
				default: System.out.println("commands: tap <id>, type <id> <text>, back, shot <png>, quit"); continue;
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
}
