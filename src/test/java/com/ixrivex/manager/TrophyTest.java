/*
 * Tests the trophy screen opened from the lobby. Its rows show each quest counter against a goal,
 * a reached goal pays rubies, scout trophies obey a daily limit, and a failed load leaves the
 * lobby in place. setUp seeds member "u1" with 500 rubies and today's date and launches into the
 * lobby. row() builds a list row from the adapter so that tests can read its text views directly.
 */
package com.ixrivex.manager;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.time.LocalDate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.GameServer;

/** 업적: 진행 상황과 보상 받기. */
@RunWith(RobolectricTestRunner.class)
public class TrophyTest {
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
		me.day = LocalDate.now().toString(); // 오늘의 한도를 그대로 둔다
		host.server.members.put("u1", me);
		app.getSharedPreferences("idol", 0).edit().putString("UserID", "u1").putString("Nick", "팀").putString("Me", "매니저").commit();
		host.launch();
	}

	View row(int position) {
		ListView lv = (ListView) host.view("listView");
		// A new row with no recycled view, so its text follows the adapter's current data.
		return lv.getAdapter().getView(position, null, lv);
	}

	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void showsProgress() {
		me.q[3] = 12; // 면담 12회
		host.tap("trophy");
		// The list holds 11 trophies.
		assertEquals(11, ((ListView) host.view("listView")).getAdapter().getCount());
		assertEquals("0/10", text(row(0), R.id.cur));
		assertEquals("진행중!", text(row(0), R.id.reward));
		assertEquals("고민 상담사", text(row(3), R.id.sub));
		// 12 against a goal of 10 turns the button into "보상 받기".
		assertEquals("12/10", text(row(3), R.id.cur));
		assertEquals("보상 받기", text(row(3), R.id.reward));
	}

	@Test
	public void claimsReward() {
		me.q[3] = 12;
		host.tap("trophy");
		row(3).findViewById(R.id.reward).performClick();
		host.settle();
		assertEquals("업적 달성 보상으로 루비를 받았습니다!", host.toast());
		assertEquals(502, me.cash);
		// The claim pays 2 rubies and takes 10 off the counter, so the 2 left over carry on toward
		// the next claim.
		assertEquals(2, me.q[3]);
		host.back(); // 8 → 로비가 다시 읽는다
		assertEquals("502", host.text("ruby"));
	}

	@Test
	public void scoutTrophiesStopAtFiveADay() {
		me.q[0] = 10;
		// limitS 5 with today's date counts as today's five scout claims already used.
		me.limitS = 5;
		host.tap("trophy");
		assertEquals("프로 스카우터 (5/5)", text(row(0), R.id.sub));
		assertEquals("일일 회수 초과!", text(row(0), R.id.reward));
		row(0).findViewById(R.id.reward).performClick();
		host.settle();
		assertEquals("오늘 가능한 업적 횟수를 모두 채웠습니다.", host.toast());
		// The refused claim leaves the rubies at 500.
		assertEquals(500, me.cash);
	}

	@Test
	public void failedLoadLeavesTheScreen() {
		// The lobby has already loaded, so emptying the server makes only the trophy load fail.
		// That screen closes, and Main is back on top.
		host.server.members.clear();
		host.tap("trophy");
		assertEquals("네트워크 상태를 확인해주세요!", host.toast());
		assertEquals(Main.class, host.top().getClass());
	}
}
