/*
 * Plays the produce ladder and audition screens through Host against a freshly reset GameServer,
 * then checks what the server stored. ladder() opens the lobby and taps into the ladder, pick()
 * clicks a row, and play() confirms, waits out the countdown, taps and waits for the result
 * window. me is the same object placed in the server's map, so the app's changes show up in its
 * fields.
 */
package com.ixrivex.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.GameServer;

/** 프로듀스 오디션: 로비에서 들어가는 층 목록(B_Produce)과 오디션(B_Produce_Audition). */
@RunWith(RobolectricTestRunner.class)
public class B_ProduceTest {
	Application app = RuntimeEnvironment.getApplication();
	Host host = new Host();
	GameServer.Member me = new GameServer.Member();

	@Before
	public void setUp() {
		host.server.reset();
		me.id = "u1";
		me.pw = "p";
		me.nick = "팀";
		host.server.members.put(me.id, me);
		// commit() writes at once, so the login is stored before the lobby is launched.
		app.getSharedPreferences("idol", 0).edit().putString("UserID", "u1").putString("Nick", "팀").putString("Me", "매니저").commit();
	}

	/** 1번 자리의 멤버: 팀 스탯 11000, 한 번 누를 때 110점 */
	void star() {
		GameServer.Char c = new GameServer.Char();
		c.num = 1;
		c.rank = 4;
		c.place = 1;
		c.name = "미나";
		java.util.Arrays.fill(c.st, 1000);
		me.chars.add(c);
	}

	ListView ladder() {
		host.launch();
		host.tap("produce");
		return (ListView) host.view("listView");
	}

	void pick(ListView list, int position) {
		list.performItemClick(null, position, 0);
		host.settle();
	}

	/** 도전: 카운트다운 뒤 taps 번 누르고 결과 창까지 기다린다. */
	void play(int taps) {
		host.tap("ok");
		// Five seconds of looper time carry the countdown past its end before any tap is sent.
		host.idleFor(5000);
		for (int i = 0; i < taps; i++)
			host.view("all").dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		// Eight more seconds let the round end and the result window open.
		host.idleFor(8000);
	}

	static String row(ListView list, int position) {
		// Builds a fresh row from the adapter instead of reading a laid-out child, so rows off
		// screen are read too.
		return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.text)).getText().toString();
	}

	@Test
	public void ladderShowsProgressAndOpensOnlyTheNextAudition() {
		me.poc = 2;
		ListView list = ladder();
		// Rows run from the top stage down: position 4 is the 1st audition and position 2 the 3rd,
		// and with poc at 2, position 3 counts as cleared.
		assertEquals(6, list.getAdapter().getCount());
		assertEquals("3차 오디션", row(list, 2));
		assertEquals("1차 오디션", row(list, 4));
		pick(list, 3);
		assertEquals("이미 클리어한 곳입니다!", host.toast());
		pick(list, 5);
		assertEquals("입장할 수 없습니다.", host.toast());
		pick(list, 2);
		assertEquals("기초 3차 오디션", host.text("top_txt"));
		assertEquals("S급 멤버 영입", host.text("reward_txt"));
		assertTrue(host.text("text").contains("2,000점"));
	}

	@Test
	public void ladderAndAuditionCloseWhenTheirLoadFails() {
		// start() returns the top activity, so null means the screen closed at once and left
		// nothing on the stack; member nobody is not on the server.
		assertNull(host.start(new Intent(app, B_Produce.class).putExtra("UserID", "nobody")));
		assertEquals("네트워크 상태를 확인해주세요!!", host.toast());
		assertNull(host.start(new Intent(app, B_Produce_Audition.class).putExtra("UserID", "nobody")));
		assertEquals("네트워크 상태를 확인해주세요!", host.toast());
	}

	@Test
	public void passedAuditionStoresItsRewardAndReturnsToTheLobby() {
		star();
		pick(ladder(), 2);
		play(10);
		assertEquals("합격!", host.text("top_txt"));
		host.tap("ok");
		host.tap("box1");
		host.idleFor(1000);
		assertEquals("5000만원 획득!", host.text("reward_txt"));
		// The 5,000,000 starting money plus the 50,000,000 box gives 55,000,000.
		assertEquals(5.5e7, me.money, 0);
		assertEquals(1, me.poc);
		host.tap("reward");
		assertTrue(host.top() instanceof Main);
		assertEquals("5500만", host.text("money"));
	}

	@Test
	public void memberAuditionRecruitsAnSMember() {
		me.poc = 2;
		star();
		pick(ladder(), 2);
		// Twenty taps at 110 points each give 2,200, past the 2,000 the 3rd audition asks.
		play(20);
		host.back(); // 결과 창을 닫아도 보상 상자로 간다
		host.tap("box1");
		// The recruit card turns clickable only later, so this waits in both real and looper time.
		host.until(() -> host.view("all2").isShown() && host.view("all2").hasOnClickListeners());
		host.tap("all2");
		// The recruit is appended after the seeded member, so it sits at index 1.
		assertEquals(2, me.chars.size());
		assertEquals(4, me.chars.get(1).rank);
		assertEquals(3, me.poc);
		assertEquals("S급 멤버 " + me.chars.get(1).name + " 영입!", host.text("reward_txt"));
		host.tap("reward");
		assertTrue(host.top() instanceof Main);
	}

	@Test
	public void failedAuditionStoresNothingAndGoesBackToTheLadder() {
		app.getSharedPreferences("idol", 0).edit().putBoolean("isSpeakerOff", true).commit();
		pick(ladder(), 2);
		play(10);
		assertTrue(((B_Produce_Audition) host.top()).isSpeakerOff); // 로비의 소리 끄기가 오디션까지 간다
		assertEquals("탈락!", host.text("top_txt"));
		host.tap("ok");
		assertTrue(host.top() instanceof B_Produce);
		// A failed audition changes neither poc nor money.
		assertEquals(0, me.poc);
		assertEquals(5e6, me.money, 0);
	}
}
