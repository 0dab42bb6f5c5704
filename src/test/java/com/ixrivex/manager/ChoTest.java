/*
 * Tests the transcendence screen Cho, opened directly with the target member's extras: a material
 * of the same face and rank is spent, money is charged and the target's live step rises, or else
 * the request is refused. open() starts the screen and waits for its threaded list load, and
 * transcendWith() picks a grid cell and confirms twice.
 */
package com.ixrivex.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.GridView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.GameServer;

/** 초월: 같은 얼굴의 같은 등급 멤버 하나를 재료로 S/SS 멤버의 초월 단계를 올린다. */
@RunWith(RobolectricTestRunner.class)
public class ChoTest {
	Application app = RuntimeEnvironment.getApplication();
	Host host = new Host();
	GameServer.Member me = new GameServer.Member();

	@Before
	public void setUp() {
		host.server.reset();
		me.id = "u1";
		host.server.members.put(me.id, me);
		app.getSharedPreferences("idol", 0).edit().putString("UserID", "u1").commit();
	}

	GameServer.Char ch(int num, int rank, int face) {
		GameServer.Char c = new GameServer.Char();
		c.num = num;
		c.name = "멤버" + num;
		c.rank = rank;
		c.face = face;
		me.chars.add(c);
		return c;
	}

	Cho open(GameServer.Char t) throws InterruptedException {
		Cho cho = (Cho) host.start(new Intent(app, Cho.class).putExtra("getChNum", t.num).putExtra("getChLive", t.live).putExtra("getChStep", 2)
				.putExtra("getChFace", t.face).putExtra("getChRank", t.rank).putExtra("getChName", t.name).putExtra("getChTitle", "신인"));
		loaded();
		return cho;
	}

	/** reload() 는 스레드를 거쳐 목록을 부른다. */
	void loaded() throws InterruptedException {
		// A real sleep gives the loader thread time to post before the looper runs.
		Thread.sleep(100);
		host.settle();
	}

	void transcendWith(int position) {
		((GridView) host.view("bottom")).performItemClick(null, position, position);
		host.tap("ok");
		host.tap("ok");
	}

	@Test
	public void transcendingSpendsOneMaterialOfTheSameFace() throws Exception {
		GameServer.Char t = ch(1, 4, 7);
		ch(2, 4, 7);
		ch(3, 4, 8); // 다른 얼굴
		ch(4, 3, 7); // 다른 등급
		ch(5, 4, 7).sound = 1; // 잠금
		ch(6, 4, 184); // S급에는 초월캣도 재료가 된다
		Cho cho = open(t);
		assertEquals("선택한 멤버 : 0 / 2", host.text("choose"));
		transcendWith(0);
		host.back(); // 연출 중에는 닫히지 않는다
		assertFalse(cho.isFinishing());
		assertEquals(1, t.live);
		// Only member 2 was consumed; the members with another face or rank, the locked one and
		// 184 all stay.
		assertEquals("[1, 3, 4, 5, 6]", me.chars.stream().map(x -> x.num).toList().toString());
		// 2,100,000 was charged, leaving 2,900,000.
		assertEquals(5000000 - 2100000, me.money, 0);
		host.idleFor(1300); // 연출 뒤 결과 창, 목록을 다시 부른다
		loaded();
		assertEquals("초 월 성 공 !", host.text("enhance"));
		assertEquals("1단계! (기본 스탯 +2)", host.text("name_mem"));
		assertEquals("선택한 멤버 : 0 / 1", host.text("choose"));
		host.back(); // 결과 창을 닫고
		host.back();
		// Closing after a transcendence returns result code 7.
		assertEquals(7, shadowOf(cho).getResultCode());
	}

	@Test
	public void refusedAtTheLastStageOrWithoutMoney() throws Exception {
		GameServer.Char t = ch(1, 5, 7);
		// live 12 is the last stage, so the request is refused before anything is spent.
		t.live = 12;
		ch(2, 5, 183); // SS급에는 183 이 재료가 된다
		open(t);
		transcendWith(0);
		assertEquals("더 이상 초월할 수 없습니다!", host.toast());
		t.live = 0;
		me.money = 2199999; // SS급 재료는 200만 + 레벨×20만
		// One below 2,200,000.
		open(t);
		transcendWith(0);
		assertEquals("돈이 모자라!", host.toast());
		// Both refusals leave the material and the target's step untouched.
		assertEquals(2, me.chars.size());
		assertEquals(0, t.live);
	}
}
