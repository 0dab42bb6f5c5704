/*
 * Runs the battle screen, started directly with a temType or from the lobby, against a second
 * member the server pairs with u1, then checks the result window and the member record. setUp
 * seats five members on each side and gives u1 100 points. fight() waits for the 3-2-1 and the
 * click view, taps, then waits for the result dialog.
 */
package com.ixrivex.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.GameServer;

/** 배틀: 내 팀과 대역이 고른 상대 팀, 3-2-1 뒤 클릭 대결, 결과 창과 battles2, 결과 8로 나가기. */
@RunWith(RobolectricTestRunner.class)
public class BattleTest {
	Application app = RuntimeEnvironment.getApplication();
	Host host = new Host();
	GameServer.Member me, you;

	@Before
	public void setUp() {
		host.server.reset();
		me = member("u1", "팀", 1);
		you = member("u2", "상대팀", 1);
		me.point = 100;
	}

	/** 자리 1..5 에 능력치 stat 인 멤버를 둔 회원 */
	GameServer.Member member(String id, String nick, int stat) {
		GameServer.Member m = new GameServer.Member();
		m.id = id;
		m.pw = "p";
		m.nick = nick;
		for (int p = 1; p <= 5; p++) {
			GameServer.Char c = new GameServer.Char();
			// Numbers run 1..5 for u1 and 11..15 for the other member, since chars.size() is 0..4
			// inside this loop.
			c.num = m.chars.size() + (id.equals("u1") ? 1 : 11);
			c.name = nick + p;
			c.rank = 1;
			c.face = 1;
			c.place = p;
			Arrays.fill(c.st, stat);
			m.chars.add(c);
		}
		host.server.members.put(id, m);
		return m;
	}

	Activity battle(int temType) {
		return host.start(new Intent(app, Battle.class).putExtra("temType", temType).putExtra("UserID", "u1").putExtra("isSpeakerOff", true));
	}

	/** 화면 시계를 흘리며 조건이 설 때까지 기다린다. */
	void until(BooleanSupplier done) {
		// Up to 300 steps of 100 ms, 30 seconds of looper time; unlike Host.until, a condition
		// that is still false fails the test.
		for (int k = 0; k < 300 && !done.getAsBoolean(); k++)
			host.idleFor(100);
		assertTrue(done.getAsBoolean());
	}

	/** 3-2-1 을 지나 클릭 창에서 taps 번 누르고, 결과 창이 뜰 때까지 기다린다. */
	void fight(int taps) {
		until(() -> host.text("count").equals("3"));
		View all = host.view("all");
		// Taps are sent only once the click view is showing.
		until(() -> all.getVisibility() == View.VISIBLE);
		for (int k = 0; k < taps; k++) {
			long t = SystemClock.uptimeMillis();
			all.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
		}
		until(() -> host.dialog() != null);
	}

	@Test
	public void tapsWinAgainstTheStandInsOpponentAndSendBattles2() {
		// Zeroing every opponent stat gives u1 the win asserted below.
		you.chars.forEach(c -> Arrays.fill(c.st, 0));
		battle(14);
		assertEquals("팀", host.text("myNick"));
		assertEquals("상대팀", host.text("yourNick"));
		assertEquals("100  vs  0", host.text("vs"));
		assertEquals("스탯합 : 47(+5)", host.text("myStat")); // 자리 1..5 의 두 배 능력치와 팀워크

		fight(60); // 뉴스 배틀은 50번까지 센다
		assertEquals("승리!", host.text("top_txt"));
		assertEquals("23,500 원", host.text("me"));
		// Fifty counted taps times 47 add 2,350 to the 5,000,000 start.
		assertEquals(5000000 + 50 * 47, me.money, 0);
		// Points rise by 15 to 25 and q[5] records the win; the loss tests check q[6] instead.
		assertTrue(me.point >= 115 && me.point <= 125);
		assertEquals(11, me.level);
		assertEquals(1, me.q[5]);
	}

	@Test
	public void theLobbysBattleEntryPlaysANormalBattleToItsResult() {
		app.getSharedPreferences("idol", 0).edit().putString("UserID", "u1").putString("Me", "김하나").commit();
		host.launch();
		host.tap("battle");
		assertTrue(host.top() instanceof Battle);
		// Zero taps against an equal team ends in defeat.
		fight(0);
		assertEquals("패배!", host.text("top_txt"));
		assertEquals(1, me.q[6]);
		host.tap("ok");
		assertEquals(Main.class, host.top().getClass());
	}

	@Test
	public void defeatSendsTheLostPoints() {
		// A loss takes 15 to 25 of the 100 points.
		battle(18);
		fight(0);
		assertEquals("패배!", host.text("top_txt"));
		assertTrue(me.point >= 75 && me.point <= 85);
		assertEquals(1, me.q[6]);
	}

	@Test
	public void drawSendsNothing() {
		me.chars.forEach(c -> Arrays.fill(c.st, 0));
		you.chars.forEach(c -> Arrays.fill(c.st, 0));
		battle(14);
		fight(5);
		assertEquals("무승부!", host.text("top_txt"));
		// A draw leaves the points and both q counters as they were.
		assertEquals(100, me.point);
		assertEquals(0, me.q[5] + me.q[6]);
	}

	@Test
	public void leavingReturns8WithTheOpponentsName() {
		Activity b = battle(24);
		until(() -> host.view("all").getVisibility() == View.VISIBLE);
		host.back(); // 대결 중에는 나갈 수 없다
		assertFalse(b.isFinishing());
		until(() -> host.dialog() != null);
		host.tap("ok");
		assertTrue(b.isFinishing());
		// The result intent carries the opponent's nick, the temType passed in and temResult 1.
		assertEquals(8, shadowOf(b).getResultCode());
		Intent r = shadowOf(b).getResultIntent();
		assertEquals("상대팀", r.getStringExtra("eeh"));
		assertEquals(24, r.getIntExtra("temType", 0));
		assertEquals(1, r.getIntExtra("temResult", 0));
	}

	@Test
	public void noOpponentEndsTheScreenWithoutAResult() {
		// With no opponent member seated the screen closes with a toast, and a null top() shows
		// nothing remained on the stack.
		you.chars.forEach(c -> c.place = 0);
		battle(14);
		assertEquals("네트워크 상태를 확인해주세요!", host.toast());
		assertEquals(null, host.top()); // 결과 8 없이 닫혔다
		assertEquals(100, me.point);
	}
}
