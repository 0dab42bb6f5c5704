/*
 * Drives the lobby under Robolectric against the game server's member records. setUp registers one
 * member and saves the same id in the "idol" preferences. Each test edits that member before
 * host.launch(), so the lobby reads the edited state. The two helpers read a grid cell's "who"
 * overlay and tap a calendar day by its day number.
 */
package com.ixrivex.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.GameServer;

/** The lobby's collection book and attendance calendar. */
@RunWith(RobolectricTestRunner.class)
public class MainTest {
	Host host;
	GameServer.Member m;

	@Before
	public void setUp() {
		host = new Host();
		// Resetting before the member is put keeps records from an earlier test out of this one.
		host.server.reset();
		m = new GameServer.Member();
		m.id = "hana";
		m.nick = "하나팀";
		host.server.members.put("hana", m);
		RuntimeEnvironment.getApplication().getSharedPreferences("idol", 0).edit().putString("UserID", "hana")
				.putString("Nick", "하나팀").putString("Me", "김하나").commit();
	}

	/**
	 * Builds a fresh cell from the adapter, so a cell can be checked even if it is not laid out on
	 * screen.
	 */
	ImageView who(GridView grid, int position) {
		return (ImageView) grid.getAdapter().getView(position, null, grid).findViewById(R.id.who);
	}

	void tapDay(int day) {
		GridView grid = (GridView) host.view("attend");
		// Days start at 1 and grid positions at 0, so day 3 is position 2 and is passed as both
		// position and id.
		grid.performItemClick(grid.getAdapter().getView(day - 1, null, grid), day - 1, day - 1);
		host.settle();
	}

	@Test
	public void theBookLightsOwnedFacesAndDarkensTheOthers() {
		GameServer.Char c = new GameServer.Char();
		c.num = 1;
		c.rank = 4;
		c.face = 2;
		m.chars.add(c);
		host.launch();
		GridView book = (GridView) host.view("dogam");
		// The owned idol has face 2, and book position 2 holds face 2. Its overlay stays empty,
		// while the unowned face at position 3 gets a drawable.
		assertEquals(2, ((com.ixrivex.manager.data.Idols) book.getAdapter().getItem(2)).getFace());
		assertNull(who(book, 2).getDrawable());
		assertNotNull(who(book, 3).getDrawable());
	}

	@Test
	public void aReachedDayIsClaimedInTurnAndACardDayOpensAFreeScout() {
		m.att = 2; // the lobby's first load today counts the third day
		host.launch();
		assertEquals(3, m.att);

		// Claims must go in order, so tapping day 2 first leaves attr at 0.
		tapDay(2); // not yet: day 1 comes first
		assertEquals(0, m.attr);
		tapDay(1);
		assertEquals(1, m.attr);
		// Cash reads 5 after day 1 and 10 after day 2.
		assertEquals(5, m.cash);
		tapDay(2);
		assertEquals(2, m.attr);
		assertEquals(10, m.cash);

		tapDay(3);
		assertEquals(3, m.attr);
		assertTrue(host.top() instanceof Scout);
		assertEquals(7, host.top().getIntent().getIntExtra("cardType", 0));
		assertEquals(1, host.top().getIntent().getIntExtra("chFromAtt", 0));
	}
}
