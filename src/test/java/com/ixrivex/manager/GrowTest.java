/*
 * Tests the growth reward list Grow, reached from the lobby: its 13 rows' button labels for a
 * given level, and what claiming a row stores. setUp starts u1 with growc and growr at 1 and
 * installs a security manager for the test, which tearDown removes.
 */
package com.ixrivex.manager;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.GameServer;

/** 성장 보상(Grow): 레벨 단계 13개와 보상 받기. */
@RunWith(RobolectricTestRunner.class)
public class GrowTest {
	Application app = RuntimeEnvironment.getApplication();
	Host host = new Host();
	GameServer.Member me = new GameServer.Member();

	@Before
	public void setUp() {
		host.server.reset();
		me.id = "u1";
		me.pw = "p";
		me.nick = "팀";
		me.growc = 1;
		me.growr = 1;
		host.server.members.put(me.id, me);
		app.getSharedPreferences("idol", 0).edit().putString("UserID", "u1").putString("Nick", "팀").putString("Me", "매니저").commit();
		// Grow 는 su 가 실행되면 루팅폰으로 보고 닫힌다. 이 기계에는 su 가 있으므로 루팅되지 않은 폰처럼 막는다.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(java.security.Permission p) {
			}

			@Override
			public void checkExec(String cmd) {
				if (cmd.equals("su"))
					throw new SecurityException(cmd);
			}
		});
	}

	@After
	public void tearDown() {
		// Removed so later tests run without it.
		System.setSecurityManager(null);
	}

	ListView grow() {
		host.launch();
		host.tap("grow");
		return (ListView) host.view("listView");
	}

	static String button(ListView list, int position) {
		// A fresh row per call reflects the adapter's current state.
		return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.reward)).getText().toString();
	}

	@Test
	public void claimingAReachedMilestonePaysAndOffersTheNext() {
		me.level = 20;
		me.cash = 5;
		ListView list = grow();
		assertEquals(13, list.getAdapter().getCount());
		assertEquals("달성!", button(list, 0));
		assertEquals("보상대기", button(list, 2));
		assertEquals("진행중", button(list, 4));
		list.getAdapter().getView(1, null, list).findViewById(R.id.reward).performClick();
		host.settle();
		// The claim adds 30 rubies to the 5 held and moves growr from 1 to 2.
		assertEquals(35, me.cash);
		assertEquals(2, me.growr);
		assertEquals("35", host.text("coin"));
		// The labels move on by one row after the claim.
		assertEquals("달성!", button(list, 1));
		assertEquals("보상 받기", button(list, 2));
		host.back();
		assertEquals("35", host.text("ruby"));
	}

	@Test
	public void aRecycledStatusRowClaimsNothing() {
		me.level = 12;
		ListView list = grow();
		View row = list.getAdapter().getView(1, null, list); // 보상 받기 줄
		row = list.getAdapter().getView(2, row, list); // 같은 뷰가 진행중 줄로 다시 쓰인다
		row.findViewById(R.id.reward).performClick();
		host.settle();
		// The row was last bound to an in-progress entry, so the click pays nothing.
		assertEquals(0, me.cash);
		assertEquals(1, me.growr);
	}
}
