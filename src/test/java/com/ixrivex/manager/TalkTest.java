/*
 * Tests the talk screen, opened by Intent with the idol's number, affection, face and name plus
 * the values Ab1 and Ab2, and checks affection changes on the shared server record. open() waits
 * past the greeting delay. answer() reopens the screen until the wanted answer kind appears among
 * the two random choices. The gift tests spend star points and check both the record and the
 * labels. Each completed talk is expected to finish with result code 7.
 */
package com.ixrivex.manager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.GameServer;

/** 면담: 인사, 대답 고르기와 호감도, 명품백 선물. 멤버 화면이 넘기는 값으로 연다. */
@RunWith(RobolectricTestRunner.class)
public class TalkTest {
	Application app = RuntimeEnvironment.getApplication();
	Host host = new Host();
	GameServer.Member me = new GameServer.Member();
	GameServer.Char idol = new GameServer.Char();
	Talk talk;
	/**
	 * Passed as Ab2. It stays 0 unless a test sets it before open().
	 */
	int maxLove;

	@Before
	public void setUp() {
		host.server.reset();
		me.id = "u1";
		host.server.members.put(me.id, me);
		idol.num = 5;
		idol.name = "하나";
		idol.love = 10;
		me.chars.add(idol);
		app.getSharedPreferences("idol", 0).edit().putString("UserID", "u1").putString("Me", "매니저").commit();
	}

	void open(int ab1) {
		// getStarPoint is me.star at the moment open() runs.
		talk = (Talk) host.start(new Intent(app, Talk.class).putExtra("Ab1", ab1).putExtra("Ab2", maxLove).putExtra("getStarPoint", me.star)
				.putExtra("getChNum", idol.num).putExtra("getChLove", idol.love).putExtra("getChFace", 0).putExtra("getChName", idol.name));
		host.idleFor(600); // 0.5초 뒤 인사
	}

	/** 대답 두 개는 무작위로 나오므로, 그 종류(1 좋은 말, 2 나쁜 말)가 나올 때까지 면담을 다시 열고 그 대답을 누른다. */
	void answer(int ab1, String kind) {
		for (;;) {
			open(ab1);
			host.tap("txt");
			// The first element of each answer holds its kind as a string. id stays null when
			// neither answer matches.
			String id = talk.ans1[0].equals(kind) ? "answer1" : talk.ans2[0].equals(kind) ? "answer2" : null;
			if (id != null) {
				host.tap(id);
				return;
			}
			// Neither answer is the wanted kind, so the test leaves the screen and tries again
			// with a new random pair.
			host.back();
		}
	}

	@Test
	public void goodAnswerRaisesAffectionAndReturns7() {
		answer(0, "1");
		// A good answer at Ab1 0 raises affection from 10 to 11.
		assertEquals(11, idol.love);
		host.tap("txt");
		host.tap("txt");
		host.tap("txt");
		assertEquals("호감도가 1 증가하였습니다", host.text("txt"));
		host.tap("txt");
		assertEquals(7, shadowOf(talk).getResultCode());
		assertEquals(true, talk.isFinishing());
	}

	@Test
	public void abilityDoublesAGoodAnswerAndABadOneLowersIt() {
		answer(200, "1"); // Ab1 200: 1000 중 1000 이하, 언제나 +2
		assertEquals(12, idol.love);
		for (int i = 0; i < 3; i++)
			host.tap("txt");
		assertEquals("호감도가 2 증가하였습니다", host.text("txt"));
		assertEquals("12", host.text("money"));
		idol.love = 10;
		answer(200, "2");
		// A bad answer lowers affection from 10 to 9, even at Ab1 200.
		assertEquals(9, idol.love);
	}

	@Test
	public void maxLoveAbilityRaisesTheCapOfAGoodAnswer() {
		maxLove = 100; // 최대치는 500 + Ab2
		// The cap is 500 + 100 = 600, so affection 500 is below it and rises to 501.
		idol.love = 500;
		answer(0, "1");
		assertEquals(501, idol.love);
	}

	@Test
	public void greetingFollowsAffectionAndFace() {
		open(0);
		assertEquals("앙녕하세용!", host.text("txt")); // 얼굴 0, 호감도 0~29
		idol.love = -25;
		open(0);
		assertEquals("흥, 저한테 관심이라도 생겼나요?", host.text("txt"));
		// The affection label shows the value together with its mood word.
		assertEquals("호감도 -25 (삐짐)", host.text("money"));
	}

	@Test
	public void giftCostsTenStarsForThirtyAffection() {
		me.star = 15;
		open(0);
		host.tap("bag1");
		host.tap("ok");
		// The bag costs 10 stars (15 → 5) and adds 30 affection (10 → 40).
		assertEquals(40, idol.love);
		assertEquals(5, me.star);
		assertEquals("호감도 40 (매우 호감)", host.text("money"));
		assertEquals("5", host.text("starCount"));
		assertEquals("어머! 고마워요 대표님♥", host.text("txt"));
		host.tap("txt");
		assertEquals("호감도가 30 증가하였습니다", host.text("txt"));
		host.tap("txt");
		assertEquals(7, shadowOf(talk).getResultCode());
	}

	@Test
	public void giftRefusedWithoutStarsOrAtMaximum() {
		me.star = 15;
		open(0);
		me.star = 9; // 화면이 받은 값이 아니라 get_star 가 정한다
		host.tap("bag1");
		host.tap("ok");
		assertEquals("별 포인트가 부족합니다!", host.toast());
		assertEquals(10, idol.love);
		assertEquals(9, me.star);
		idol.love = 500;
		open(0);
		host.tap("bag1");
		assertEquals("호감도가 이미 최대치입니다!", host.toast());
		// At 500, the cap with Ab2 0, the bag is refused with a toast before any dialog opens.
		assertEquals(null, host.dialog());
	}
}
