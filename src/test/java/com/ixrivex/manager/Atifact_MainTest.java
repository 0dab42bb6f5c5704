/*
 * Robolectric tests that drive the artifact screen through Host by view id names and check both
 * what it shows and how the GameServer member record changed. setUp clears the server, registers
 * member u1 with 500 rubies (cash), 200 pieces and one artifact at level 3, writes the login
 * preferences, launches the app and opens the artifact screen, so every test starts there with art
 * summing to 3.
 */
package com.ixrivex.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.GridView;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.GameServer;

/** 아티팩트: 21개와 효과, 도움말, 루비/조각으로 1회·11회 소환과 공개 연출. */
@RunWith(RobolectricTestRunner.class)
public class Atifact_MainTest {
	Application app = RuntimeEnvironment.getApplication();
	Host host = new Host();
	GameServer.Member me = new GameServer.Member();

	@Before
	public void setUp() {
		host.server.reset();
		me.id = "u1";
		me.pw = "p";
		me.nick = "팀";
		me.cash = 500;
		me.pieces = 200;
		me.art[5] = 3; // Ab1 명품백
		host.server.members.put("u1", me);
		// Written with commit before launch so the values are stored when the app starts.
		app.getSharedPreferences("idol", 0).edit().putString("UserID", "u1").putString("Nick", "팀").putString("Me", "매니저").commit();
		host.launch();
		host.tap("atifact");
	}

	int count(String grid) {
		return ((GridView) host.view(grid)).getAdapter().getCount();
	}

	/** 소환 메뉴에서 tile 을 골라 확인한다. */
	void summon(String tile) {
		host.tap("summon");
		host.tap(tile);
		host.tap("ok");
	}

	/** 상자를 눌러 하나씩 연다. 결과 창이 뜰 때까지 연 수를 돌려준다. */
	int reveal() {
		int taps = 0;
		// At most 20 taps, so a reveal that never ends fails the count instead of hanging; the
		// 2000 ms idle after each tap lets the reveal finish.
		while (host.dialog() == null && taps < 20) {
			host.tap("summon_layout");
			host.idleFor(2000);
			taps++;
		}
		return taps;
	}

	@Test
	public void showsTheArtifactsAndTheirEffects() {
		assertEquals("500", host.text("coin"));
		assertEquals(21, count("grid_view_c") + count("grid_view_b") + count("grid_view_a") + count("grid_view_s"));
		GridView b = (GridView) host.view("grid_view_b");
		b.performItemClick(null, 0, 0);
		host.settle();
		assertEquals("명품백", host.text("top_txt"));
		assertEquals("(Lv. 3 / 200)", host.text("level"));
		assertEquals("면담 시 호감도가 추가로 오를 확률 +1.5%", host.text("text"));
	}

	@Test
	public void showsHelp() {
		host.tap("buff");
		assertEquals("아티팩트란?", host.text("top_txt"));
	}

	@Test
	public void summonsOneWithRubies() {
		summon("ruby1");
		// 500 - 476 = 24 rubies for one summon, and the artifact levels rise by one, from 3 to 4.
		assertEquals(476, me.cash);
		assertEquals(4, Arrays.stream(me.art).sum());
		assertEquals(View.VISIBLE, host.view("summon_layout").getVisibility());
		assertEquals(2, reveal()); // 공개, 그리고 닫기
		assertTrue(host.text("text").startsWith("아래의 아티팩트를 얻었습니다!"));
		host.tap("ok");
		host.back(); // 7 → 로비가 다시 읽는다
		assertEquals("476", host.text("ruby"));
	}

	@Test
	public void summonsElevenWithPieces() {
		summon("oper2");
		// 200 - 50 = 150 pieces for eleven summons; eleven reveal taps plus one to close give 12.
		assertEquals(50, me.pieces);
		assertEquals(14, Arrays.stream(me.art).sum());
		assertEquals(12, reveal());
		assertEquals(13, host.text("text").split("\n").length); // 머리말, 빈 줄, 11개
	}

	@Test
	public void refusesWithoutEnoughRubies() {
		me.cash = 20;
		// Leaves and reopens the screen so it is entered again after the ruby count is lowered.
		host.back();
		host.tap("atifact");
		summon("ruby1");
		assertEquals("루비가 부족합니다!", host.toast());
		assertEquals(3, Arrays.stream(me.art).sum());
	}
}
