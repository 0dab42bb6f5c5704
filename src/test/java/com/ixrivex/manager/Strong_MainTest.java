/*
 * Tests the enhancement screen, opened by Intent with the target idol's number, step, face, rank
 * and name, where one material idol is spent to try to raise the target's step. ch() adds a
 * character to the member, and open() starts the screen for a target. enhanceWith() picks a grid
 * position and taps ok twice. order() reads the grid as a string of idol numbers, which is how
 * filtering and sorting are checked.
 */
package com.ixrivex.manager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.GridView;

import com.ixrivex.manager.data.Idols;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.GameServer;

/** 강화: 재료 멤버를 골라 확률만큼 강화한다. 멤버 화면이 넘기는 값으로 연다. */
@RunWith(RobolectricTestRunner.class)
public class Strong_MainTest {
	Application app = RuntimeEnvironment.getApplication();
	Host host = new Host();
	GameServer.Member me = new GameServer.Member();
	Strong_Main screen;

	@Before
	public void setUp() {
		host.server.reset();
		me.id = "u1";
		host.server.members.put(me.id, me);
		app.getSharedPreferences("idol", 0).edit().putString("UserID", "u1").commit();
	}

	/**
	 * st[0] = 10 × num gives each character a distinct first stat.
	 */
	GameServer.Char ch(int num, int rank, int step) {
		GameServer.Char c = new GameServer.Char();
		c.num = num;
		c.name = "멤버" + num;
		c.rank = rank;
		c.step = step;
		c.st[0] = 10 * num;
		me.chars.add(c);
		return c;
	}

	void open(GameServer.Char c) {
		// The title "신인" is fixed here. The name line then reads "+step title name", e.g. "+4 신인
		// 멤버1".
		screen = (Strong_Main) host.start(new Intent(app, Strong_Main.class).putExtra("getChNum", c.num).putExtra("getChStep", c.step)
				.putExtra("getChFace", c.face).putExtra("getChRank", c.rank).putExtra("getChName", c.name).putExtra("getChTitle", "신인"));
	}

	GridView grid() {
		return (GridView) host.view("bottom");
	}

	/** 재료 하나를 골라 강화를 확인한다. */
	void enhanceWith(int position) {
		// The click passes a null view and uses the position as the id.
		grid().performItemClick(null, position, position);
		host.tap("ok");
		// With an SS material chosen, the dialog left open after both oks is the extra SS
		// question, not the result.
		host.tap("ok");
	}

	String order() {
		String s = "";
		for (int i = 0; i < grid().getCount(); i++)
			s += ((Idols) grid().getItemAtPosition(i)).getNum();
		// Numbers are concatenated, so tests keep them single-digit for the string to be
		// unambiguous.
		return s;
	}

	@Test
	public void sureEnhancementRaisesTheStepAndSpendsTheMaterial() {
		GameServer.Char c = ch(1, 1, 3);
		ch(2, 4, 0); // C급 대상에 S급 재료: 100%
		ch(3, 2, 0).place = 1; // 팀에 있는 멤버와
		ch(4, 3, 0).sound = 1; // 잠긴 멤버는 재료 목록에 없다
		open(c);
		// Only character 2 is listed: the target itself, the member in the team and the locked
		// member are all left out.
		assertEquals("2", order());
		enhanceWith(0);
		assertEquals(4, c.step);
		// Only the spent material, 2, is removed from the member's characters.
		assertEquals("[1, 3, 4]", me.chars.stream().map(x -> x.num).toList().toString());
		// An S-rank material (rank 4) costs 2,100,000 out of the starting 5,000,000.
		assertEquals(5000000 - 2100000, me.money, 0);
		assertEquals("강 화 성 공 !", host.text("enhance"));
		assertEquals("+4 신인 멤버1", host.text("ch_name"));
		// The grid is empty once its only material is spent.
		assertEquals(0, grid().getCount());
		host.back(); // 결과 창을 닫고
		host.back();
		assertEquals(7, shadowOf(screen).getResultCode());
	}

	@Test
	public void failedEnhancementKeepsTheStepButSpendsMaterialAndMoney() {
		me.art[11] = -40; // 여신의 깃털 -40개(-2%)가 S급 대상에 C급 재료의 2%를 지운다: 확률 0%
		GameServer.Char c = ch(1, 4, 3);
		ch(2, 1, 0);
		open(c);
		enhanceWith(0);
		assertEquals(3, c.step);
		assertEquals(1, me.chars.size());
		// A failed attempt still takes the C-rank material's 200,000.
		assertEquals(5000000 - 200000, me.money, 0);
		assertEquals("+3 신인 멤버1", host.text("ch_name"));
		host.tap("cancel");
		assertEquals(7, shadowOf(screen).getResultCode());
	}

	@Test
	public void anSSMaterialIsAskedTwiceAndMoneyMustCoverTheCost() {
		// 2,200,000 covers the SS material alone. The first pick stays chosen after cancel, so
		// adding the S material's 2,100,000 exceeds it.
		me.money = 2200000;
		GameServer.Char c = ch(1, 1, 3);
		ch(2, 4, 0);
		ch(3, 5, 0);
		open(c);
		enhanceWith(0); // SS급 220만: 다시 묻는다
		assertEquals("강화 재료 목록에 SS급 아이돌이 끼어있습니다. 정말 강화하시겠습니까?", host.text("text"));
		host.tap("cancel");
		enhanceWith(1); // S급 210만을 더하면 모자란다
		assertEquals("돈이 모자라!", host.toast());
		assertEquals(3, me.chars.size());
		assertEquals(3, c.step);
	}

	@Test
	public void listSortsByTheChosenValueAndFlipsItsOrder() {
		GameServer.Char c = ch(1, 1, 0);
		ch(2, 1, 0);
		ch(3, 3, 0);
		ch(4, 2, 0);
		open(c);
		assertEquals("342", order()); // 등급 내림차순
		host.tap("asc");
		assertEquals("△", host.text("asc"));
		// Ascending by rank lists 2 (rank 1), 4 (rank 2), 3 (rank 3). The target, 1, is never
		// listed.
		assertEquals("243", order());
		host.tap("array");
		((ViewGroup) host.view("dialog_layout")).getChildAt(2).findViewById(R.id.ct_item).performClick(); // 외모
		host.idleFor(200);
		assertEquals("외모", host.text("array"));
		assertEquals("234", order());
	}
}
