/*
 * Tests the ranking screen opened from the lobby. setUp puts three members on the server: u1 with
 * 30 points, u2 with 50 and u3 with 40. It gives u2 five placed idols and u3 one of them, then
 * launches the lobby. Each pager page holds a ListView whose Rank_Adapter type separates the
 * battle list from the level list.
 */
package com.ixrivex.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.GameServer;

/** 랭킹: 내 순위·점수·루비, 팀 배틀/레벨/설명 탭, 일일 보상, 다른 팀 보기. */
@RunWith(RobolectricTestRunner.class)
public class Rank_MainTest {
	Application app = RuntimeEnvironment.getApplication();
	Host host = new Host();
	GameServer.Member me, top, second;

	@Before
	public void setUp() {
		host.server.reset();
		me = member("u1", "팀", 30, 1);
		me.cash = 500;
		top = member("u2", "상대", 50, 7);
		second = member("u3", "둘째", 40, 5);
		for (int k = 1; k <= 5; k++) {
			GameServer.Char c = new GameServer.Char();
			c.name = "멤버" + k;
			c.step = k;
			c.place = k;
			top.chars.add(c);
		}
		// u3 shares u2's first idol, so its team is a single member in slot 1 at step 1.
		second.chars.add(top.chars.get(0));
		app.getSharedPreferences("idol", 0).edit().putString("UserID", "u1").putString("Nick", "팀").putString("Me", "매니저").commit();
		host.launch();
	}

	GameServer.Member member(String id, String nick, int point, int level) {
		GameServer.Member m = new GameServer.Member();
		m.id = id;
		m.pw = "p";
		m.nick = nick;
		m.point = point;
		m.level = level;
		host.server.members.put(id, m);
		return m;
	}

	/** 탭 type 의 목록 (0 팀 배틀, 1 레벨) */
	ListView list(int type) {
		// Pages are matched by adapter type, not by index, so the lookup does not depend on the
		// order the pager keeps its children in.
		ViewGroup pager = (ViewGroup) host.view("pager");
		for (int i = 0; i < pager.getChildCount(); i++) {
			ListView lv = pager.getChildAt(i).findViewById(R.id.listView);
			if (lv != null && ((Rank_Adapter) lv.getAdapter()).type == type) return lv;
		}
		return null;
	}

	static String cell(ListView lv, int position, int id) {
		return ((TextView) lv.getAdapter().getView(position, null, lv).findViewById(id)).getText().toString();
	}

	@Test
	public void myRankScoreAndRubies() {
		host.tap("rank");
		assertEquals("500", host.text("coin"));
		assertEquals("팀\n내 점수 : 30점", host.text("text"));
		// With 30 points u1 is third behind 50 and 40, so the rank text is hidden and the
		// third-place ribbon shows.
		assertEquals(View.GONE, host.view("rank").getVisibility()); // 3위까지는 리본만
		assertEquals(R.drawable.rank_3, shadowOf(((ImageView) host.view("ribbon")).getDrawable()).getCreatedFromResId());

		me.point = 0;
		host.back();
		// Going back and reopening makes the screen read the new 0 points, which give no rank.
		host.tap("rank");
		assertEquals("순위없음", host.text("rank"));
	}

	@Test
	public void battleAndLevelTabsAndRules() {
		host.tap("rank");
		assertEquals("상대", cell(list(0), 0, R.id.text));
		assertEquals("50점", cell(list(0), 0, R.id.point));
		assertEquals("Lv. 7", cell(list(1), 0, R.id.point));

		((ViewGroup) ((ViewGroup) host.view("tabs")).getChildAt(0)).getChildAt(2).performClick();
		host.settle();
		assertTrue(host.text("text_ex").contains("4~10위 : 루비 10개, 별 10개"));
	}

	@Test
	public void aTieWithTheLeaderSharesFirstPlace() {
		second.point = 50;
		second.level = 7;
		host.tap("rank");
		for (int type = 0; type < 2; type++) {
			ImageView ribbon = (ImageView) list(type).getAdapter().getView(1, null, list(type)).findViewById(R.id.ribbon);
			// Row 1 is u3, tied with u2 on points and level, and it gets the first-place ribbon on
			// both tabs.
			assertEquals(R.drawable.rank_1, shadowOf(ribbon.getDrawable()).getCreatedFromResId());
		}
	}

	@Test
	public void dailyRewardFollowsTheRulesTable() {
		for (int k = 0; k < 8; k++) // 나는 11위
			member("x" + k, "위" + k, 100 + k, 1);
		host.tap("rank");
		assertEquals("11위", host.text("rank"));
		host.tap("reward");
		assertEquals("팀 배틀 보상으로 루비 9개와 별 8개를 받았습니다!", host.toast());
		// Eleventh place pays 9 rubies and 8 stars, so 500 becomes 509. The button is then
		// disabled.
		assertEquals(509, me.cash);
		assertEquals(8, me.star);
		assertEquals("수령 완료", host.text("reward"));
		assertFalse(host.view("reward").isEnabled());

		host.back(); // 8 → 로비가 다시 읽는다
		assertEquals("509", host.text("ruby"));
	}

	@Test
	public void rowShowsThatTeamsFive() {
		host.tap("rank");
		list(0).performItemClick(null, 0, 0);
		host.settle();
		assertEquals(View.VISIBLE, host.view("ranker").getVisibility());
		assertEquals("상대", host.text("ranker_name"));
		assertEquals("+1 멤버1", host.text("idol1_txt"));
		assertEquals("+5 멤버5", host.text("idol5_txt"));
		host.tap("ok");
		assertEquals(View.GONE, host.view("ranker").getVisibility());

		list(0).performItemClick(null, 1, 1); // 한 명뿐인 팀: 앞 팀의 멤버가 남지 않는다
		host.settle();
		assertEquals("+1 멤버1", host.text("idol1_txt"));
		// Slot 2 is emptied, so nothing from u2's five-member team is left showing.
		assertEquals("", host.text("idol2_txt"));

		second.nick = "떠난팀"; // 목록의 팀명으로 찾을 수 없으면
		// After the rename, the row's nick no longer matches any member on the server.
		list(0).performItemClick(null, 1, 1);
		host.settle();
		assertEquals("네트워크를 확인해주세요!", host.toast());
	}
}
