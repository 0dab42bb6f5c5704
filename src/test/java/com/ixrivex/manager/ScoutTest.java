/*
 * Tests the scout screen, reached from lobby entries or started directly with card extras. setUp
 * gives u1 150 rubies. A refused scout must leave money, rubies and roster unchanged. A successful
 * one is checked on the member record, on the labels and in the server's character list.
 */
package com.ixrivex.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.tnkfactory.ad.OfferwallActivity;
import com.tnkfactory.ad.TnkSession;

import java.net.URL;
import java.util.Scanner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.GameServer;

/** 스카웃: 비용과 빈 자리를 확인하고, 비용을 치르고, 새 멤버를 뽑아 서버에 저장한다. */
@RunWith(RobolectricTestRunner.class)
public class ScoutTest {
	Application app = RuntimeEnvironment.getApplication();
	Host host = new Host();
	GameServer.Member me = new GameServer.Member();

	@Before
	public void setUp() {
		host.server.reset();
		me.id = "u1";
		me.pw = "p";
		me.nick = "팀";
		me.cash = 150;
		host.server.members.put(me.id, me);
		app.getSharedPreferences("idol", 0).edit().putString("UserID", "u1").putString("Nick", "팀").putString("Me", "매니저").commit();
	}

	/** 스카웃 화면은 스레드를 거쳐 버튼을 달고 카드를 보여 준다: 잠깐 기다리며 루퍼를 돌린다. */
	void pass() throws Exception {
		for (int k = 0; k < 5; k++) {
			Thread.sleep(100);
			host.idleFor(300);
		}
	}

	/** 로비의 스카웃 입구로 들어간다. */
	void open(String entry) throws Exception {
		// Launching is skipped when the lobby is already on top, so a loop can re-enter after
		// backing out of a refused scout.
		if (!(host.top() instanceof Main))
			host.launch();
		host.tap(entry);
		pass();
	}

	void scout() throws Exception {
		host.tap("search");
		pass();
	}

	/** 위에 뜬 화면을 뒤로 닫는다 (아래 화면의 다이얼로그는 그대로 둔다). */
	void leave() {
		host.top().onBackPressed();
		host.settle();
	}

	@Test
	public void rubyScoutStoresTheIdolAndDeductsRubies() throws Exception {
		open("scout0");
		scout();
		assertEquals(1, me.chars.size());
		GameServer.Char c = me.chars.get(0);
		assertTrue(c.rank >= 4);
		// The ruby scout costs 99 here: 150 becomes 51, shown on this screen and, after leaving,
		// in the lobby.
		assertEquals(51, me.cash);
		assertEquals("51", host.text("coin"));
		assertEquals(c.title + " " + c.name, host.text("name"));
		String list = new Scanner(new URL(app.getString(R.string.server_url) + "PPPCharacter.php?Type=load_ch&qID=u1").openStream(), "UTF-8")
				.useDelimiter("\\A").next();
		assertTrue(list.contains("▼" + c.num + "▼" + c.name + "▼" + c.rank + "▼"));
		host.back(); // 카드를 닫고
		host.back(); // 나가면 8 로 로비가 재화를 다시 읽는다
		assertTrue(host.top() instanceof Main);
		assertEquals("51", host.text("ruby"));
	}

	@Test
	public void moneyScoutRefusedForWantOfMoney() throws Exception {
		// A balance of 4,999,999 is not enough, and the refusal charges nothing.
		me.money = 4999999;
		open("scout3");
		scout();
		assertTrue(host.toast().startsWith("영입비가 부족해!"));
		assertEquals(0, me.chars.size());
		assertEquals(4999999, me.money, 0);
	}

	@Test
	public void otherShortCostsAreRefused() throws Exception {
		String[][] cases = { { "scout1000", "영입비가 부족해!" }, { "scout4", "랭킹 포인트가 부족해!" }, { "scout5", "별 포인트가 부족해!" } };
		// Each balance is set so that its own entry is refused, even money as large as
		// 9,999,999,999 for scout1000.
		me.money = 9999999999.0;
		me.point = 199;
		me.star = 399;
		for (String[] k : cases) {
			open(k[0]);
			scout();
			assertTrue(k[0], host.toast().startsWith(k[1]));
			host.back();
		}
		me.cash = 26;
		open("scout1");
		scout();
		// When rubies run short, the screen offers the package shop instead of a toast, and going
		// there charges nothing.
		assertEquals("루비 부족!", host.text("top_txt"));
		host.tap("ok");
		assertTrue(host.top() instanceof PackageShop);
		assertEquals(0, me.chars.size());
		assertEquals(26, me.cash);
	}

	@Test
	public void scoutRefusedForAFullRoster() throws Exception {
		me.maxCh = 1;
		// A blank idol fills the only slot, so the scout is refused and the 150 rubies stay.
		me.chars.add(new GameServer.Char());
		open("scout0");
		scout();
		assertTrue(host.toast().startsWith("더 이상 영입할 수 없어!"));
		assertEquals(1, me.chars.size());
		assertEquals(150, me.cash);
	}

	@Test
	public void tutorialEndsInMemberMain() throws Exception {
		// 뉴스의 "스카웃 하러 가기"가 넘기는 값으로 연다
		host.start(new Intent(app, Scout.class).putExtra("isFirst", true).putExtra("isChanged", true).putExtra("cardType", 0));
		pass();
		host.tap("back");
		assertTrue(host.toast().startsWith("일단 오른쪽 밑에 있는"));
		scout();
		assertEquals(1, me.chars.size());
		// Rubies stay at 150 while the money is spent.
		assertEquals(0, me.money, 0); // 첫 스카웃은 언제나 500만원 (모드 3)
		assertEquals(150, me.cash);
		host.tap("back");
		assertEquals("흠.. 이 멤버로 성공할 수 있을까..", host.text("bubble_txt1"));
		host.tap("ok2");
		host.tap("ok2");
		assertTrue(host.top() instanceof Member_Main);
		// The two bubbles end the tutorial on the member screen as the only activity on the stack.
		assertEquals(1, host.stack.size());
	}

	@Test
	public void rubyMenuOpensEachDestination() throws Exception {
		open("scout0");
		host.tap("plus");
		host.tap("ruby1");
		assertTrue(host.top().getClass() == RubyShop.class);
		leave();
		host.tap("pack1");
		assertTrue(host.top() instanceof PackageShop);
		leave();
		host.tap("oper1");
		assertTrue(host.top() instanceof Alba_App);
		leave();
		host.tap("oper2");
		assertTrue(host.top() instanceof OfferwallActivity);
		// Points are set while the offerwall is on top. Leaving turns them into rubies one for
		// one, so 150 becomes 180.
		TnkSession.points = 30;
		leave(); // 돌아오면 모은 포인트를 루비로 받는다
		assertTrue(host.top() instanceof Scout);
		assertEquals(180, me.cash);
		assertEquals("180", host.text("coin"));
	}

	@Test
	public void freeCardsCostNothing() throws Exception {
		me.money = 0;
		me.cash = 0;
		for (int type = 6; type <= 8; type++) {
			Activity scout = host.start(new Intent(app, Scout.class).putExtra("cardType", type));
			pass();
			scout();
			// Each card type adds one idol of rank 4 or higher, so there are three after type 8.
			assertEquals(type - 5, me.chars.size());
			assertTrue(me.chars.get(type - 6).rank >= 4);
			host.tap("scout_all");
			if (type == 6) // 확정 SS 카드는 보여 준 뒤 8 로 닫힌다
				assertEquals(8, shadowOf(scout).getResultCode());
			// Only type 6 finishes after scout_all; types 7 and 8 stay open.
			assertEquals(type == 6, scout.isFinishing());
		}
		assertEquals(5, me.chars.get(0).rank);
		// Rubies started at 0 and stay there, so none of the three cards charged any.
		assertEquals(0, me.cash);
	}
}
