/*
 * Opens the subscription screen from the lobby for u1. It checks the labels and the daily ruby
 * claim against the mont, monc and monr values set before the tap.
 */
package com.ixrivex.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import java.time.LocalDate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.GameServer;

/** 정액제: 상태와 일일 루비. */
@RunWith(RobolectricTestRunner.class)
public class Re15Test {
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
		me.day = LocalDate.now().toString(); // 오늘의 일차를 그대로 둔다
		host.server.members.put("u1", me);
		app.getSharedPreferences("idol", 0).edit().putString("UserID", "u1").putString("Nick", "팀").putString("Me", "매니저").commit();
		host.launch();
	}

	@Test
	public void showsSubscriptionStatus() {
		me.mont = 2;
		me.monc = 3;
		// With monr equal to monc, today's reward shows as already taken.
		me.monr = 3;
		host.tap("re15");
		assertEquals("30일 정액제", host.text("title"));
		assertEquals("25", host.text("reward_txt"));
		assertEquals("3일차 보상 완료", host.text("ing"));
	}

	@Test
	public void claimsDailyRubies() {
		me.mont = 1;
		me.monc = 3;
		me.monr = 2;
		host.tap("re15");
		assertEquals("3일차 루비 보너스", host.text("ing"));
		host.tap("reward");
		assertEquals(520, me.cash);
		// Claiming under plan 1 adds 20 rubies, taking 500 to 520, and raises monr to match monc.
		assertEquals(3, me.monr);
		assertEquals("보상 받음", host.text("reward"));
		assertFalse(host.view("reward").isEnabled());
		host.tap("close"); // 7 → 로비가 다시 읽는다
		assertEquals("520", host.text("ruby"));
	}

	@Test
	public void noPlanOffersNoReward() {
		// With mont left at its default, the screen shows no plan and a disabled button.
		host.tap("re15");
		assertEquals("정액제 없음", host.text("title"));
		assertEquals("보상 없음", host.text("reward"));
		assertFalse(host.view("reward").isEnabled());
	}
}
