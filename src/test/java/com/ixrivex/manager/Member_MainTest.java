/*
 * Exercises the member screen opened from the lobby. setUp registers a member with four idols,
 * places 가나 in team slot 1 and saves the login in preferences. Each test opens the screen, picks
 * grid entries and taps dialog buttons. It then checks the server's member record and the
 * refreshed labels. Every step that changes data is followed by done(), because reloads and detail
 * dialogs arrive through a background thread.
 */
package com.ixrivex.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.GridView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.ixrivex.manager.data.Idols;
import com.unity3d.ads.AdActivity;

import standin.GameServer;

/** 멤버 화면 (Member_Main): 로비에서 들어가 목록, 팀 배치, 방출, 잠금, 주사위, 멤버 제한, 면담/강화/초월. */
@RunWith(RobolectricTestRunner.class)
public class Member_MainTest {
	Application app = RuntimeEnvironment.getApplication();
	Host host = new Host();
	GameServer.Member me = new GameServer.Member();
	// 격자 순서 (등급 내림차순): 사아 SS, 마바 S, 다라 C.  가나는 팀 1번 자리
	GameServer.Char a, b, s, ss;

	@Before
	public void setUp() {
		host.server.reset();
		me.id = "u1";
		me.pw = "p";
		me.nick = "팀";
		host.server.members.put(me.id, me);
		app.getSharedPreferences("idol", 0).edit().putString("UserID", "u1").putString("Nick", "팀").putString("Me", "매니저").commit();
		a = ch(1, "가나", 3, 1);
		a.place = 1;
		b = ch(2, "다라", 1, 2);
		s = ch(3, "마바", 4, 3);
		ss = ch(4, "사아", 5, 4);
	}

	/**
	 * Adds the idol to me.chars with every stat at 10, so the server already holds it when the
	 * screen loads; tests may add more before open().
	 */
	GameServer.Char ch(int num, String name, int rank, int face) {
		GameServer.Char c = new GameServer.Char();
		c.num = num;
		c.name = name;
		c.rank = rank;
		c.face = face;
		java.util.Arrays.fill(c.st, 10);
		me.chars.add(c);
		return c;
	}

	Member_Main open() {
		host.launch();
		host.tap("member");
		return (Member_Main) host.top();
	}

	/** 다시 불러오기와 상세 창은 스레드를 거쳐 화면에 온다: 그것과 애니메이션을 기다린다. */
	void done() throws Exception {
		// Thread.sleep gives the worker thread real time, while idleFor only advances the looper,
		// so each round needs both.
		for (int i = 0; i < 2; i++) {
			Thread.sleep(100);
			host.idleFor(400);
		}
	}

	void pick(int position) throws Exception {
		((GridView) host.view("bottom")).performItemClick(null, position, 0);
		done();
	}

	int count() {
		// The grid lists only idols outside the team. Its count falls from 3 to 2 when 다라 is
		// placed and rises back when 가나 is removed.
		return ((GridView) host.view("bottom")).getCount();
	}

	@Test
	public void rosterPlaceAndTakeOff() throws Exception {
		// Giving 마바 the same face as the placed 가나 sets up the duplicate-face refusal below. Love
		// 50 makes it first when the grid is sorted by affection.
		s.face = a.face;
		s.love = 50;
		open();
		assertEquals("멤버 4 / 30", host.text("maxCh"));
		assertEquals("가나", host.text("idol1_txt"));
		assertEquals(3, count());
		pick(2);
		assertEquals("+0  다라", host.text("name_mem"));
		assertEquals("팀 배치", host.text("ok"));
		host.tap("ok");
		host.tap("idol2");
		done();
		assertEquals(2, b.place);
		assertEquals("다라", host.text("idol2_txt"));
		assertEquals(2, count());
		// 팀에 있는 아이돌과 같은 얼굴은 둘 수 없다
		pick(1);
		host.tap("ok");
		host.tap("idol3");
		assertEquals("같은 아이돌을 배치할 수는 없어!", host.toast());
		assertEquals(0, s.place);
		// 자리를 누르면 그 멤버의 창: 팀 해제
		host.tap("idol1");
		done();
		assertEquals("팀 해제", host.text("ok"));
		host.tap("ok");
		done();
		assertEquals(0, a.place);
		assertEquals("", host.text("idol1_txt"));
		assertEquals(3, count());
		// 정렬: 호감도 순 (▽ 높은 쪽부터, △ 낮은 쪽부터)
		host.tap("array");
		((ViewGroup) host.view("dialog_layout")).getChildAt(9).performClick();
		host.idleFor(200);
		assertEquals("호감도", host.text("array"));
		assertEquals("마바", name(0));
		host.tap("asc");
		assertEquals("마바", name(2));
	}

	String name(int position) {
		return ((Idols) ((GridView) host.view("bottom")).getItemAtPosition(position)).getName();
	}

	@Test
	public void releaseOneAndRetireSs() throws Exception {
		s.sound = 1;
		open();
		pick(2);
		host.tap("cancel");
		host.tap("ok");
		done();
		// The detail dialog's cancel button starts the release and ok confirms it. Releasing 다라
		// removes it and brings money to 5,100,000.
		assertNull(find(2));
		assertEquals(5100000, me.money, 0);
		// 잠근 멤버는 방출되지 않는다
		pick(1);
		host.tap("cancel");
		host.tap("ok");
		// A sound of 1 marks the idol as locked, as lockAndUnlock shows, so the release is refused
		// and 마바 stays.
		assertTrue(host.toast().startsWith("잠궈놓은 멤버입니다!"));
		assertEquals(s, find(3));
		host.tap("cancel");
		// SS급은 은퇴: 별 포인트와 아티팩트 조각 20개씩
		pick(0);
		assertEquals("은퇴", host.text("cancel"));
		host.tap("cancel");
		host.tap("ok");
		done();
		assertNull(find(4));
		assertEquals(20, me.star);
		assertEquals(20, me.pieces);
		// Retiring pays stars and pieces, not money, so the balance stays where the first release
		// left it.
		assertEquals(5100000, me.money, 0);
	}

	GameServer.Char find(int num) {
		for (GameServer.Char c : me.chars)
			if (c.num == num)
				return c;
		return null;
	}

	@Test
	public void releasePickedThenByRank() throws Exception {
		ch(5, "자차", 2, 5);
		ch(6, "카타", 1, 6).sound = 1;
		open(); // 격자: 사아, 마바, 자차, 다라, 카타(잠금)
		host.tap("sell");
		host.tap("lst1");
		pick(0);
		// In pick mode the SS idol and the locked 카타 are refused with a toast, so only 다라 at
		// position 3 is selected.
		assertEquals("SS급 멤버는 선택할 수 없습니다!", host.toast());
		pick(4);
		assertEquals("카타는 잠금 상태입니다.", host.toast());
		pick(3);
		host.tap("sell");
		assertTrue(host.text("text").contains("방출 멤버 : 1명"));
		host.tap("ok");
		done();
		assertNull(find(2));
		assertEquals(5100000, me.money, 0);
		// A급 이하: 팀의 가나와 잠근 카타는 남는다
		host.tap("sell");
		host.tap("lst2");
		assertTrue(host.text("text").contains("방출 멤버 : 1명"));
		host.tap("ok");
		done();
		assertNull(find(5));
		// S급 이하
		host.tap("sell");
		host.tap("lst3");
		host.tap("ok");
		done();
		assertNull(find(3));
		// From the 5,100,000 left after 다라, 500,000 comes for the rank 2 idol and 5,000,000 for
		// the rank 4 idol. Only 가나, 카타 and the SS 사아 remain.
		assertEquals(5100000 + 500000 + 5000000, me.money, 0);
		assertEquals(3, me.chars.size());
		assertEquals("멤버 3 / 30", host.text("maxCh"));
	}

	@Test
	public void lockAndUnlock() throws Exception {
		open();
		pick(2);
		host.tap("lock");
		assertEquals("잠금", host.text("ok"));
		host.tap("ok");
		done();
		assertEquals(1, b.sound);
		pick(2);
		host.tap("lock");
		assertEquals("잠금 해제", host.text("ok"));
		host.tap("ok");
		done();
		assertEquals(0, b.sound);
	}

	@Test
	public void diceRenameStatsAndSkillAfterVideo() throws Exception {
		// The balances cover every paid option: a random name costs 100,000,000, a chosen name 10
		// rubies and random stats 1,000,000. Stats are zeroed first, so the range check proves
		// each one was rewritten.
		me.money = 2e8;
		me.cash = 20;
		java.util.Arrays.fill(b.st, 0);
		open();
		pick(2);
		host.tap("dice");
		host.tap("btn1");
		done();
		assertTrue(!b.name.equals("다라") && !b.name.isEmpty());
		assertEquals(1e8, me.money, 0);
		host.tap("dice");
		host.tap("btn2");
		host.type("edt", "새봄");
		host.tap("ok");
		done();
		assertEquals("새봄", b.name);
		assertEquals(10, me.cash);
		assertEquals("+0  새봄", host.text("name_mem"));
		// 랜덤 스탯 (C급: 1~30, 아티팩트 보너스 +5)
		host.tap("dice");
		host.tap("btn3");
		done();
		for (int v : b.st)
			assertTrue(v >= 1 && v <= 35);
		assertEquals(1e8 - 1e6, me.money, 0);
		// 랜덤 스킬: 광고를 끝까지 본 뒤 돌아오면 저장된다
		host.tap("dice");
		host.tap("btn4");
		done();
		assertTrue(host.top() instanceof AdActivity);
		assertEquals(0, b.skill);
		// The skill is saved only once the ad activity has finished and this screen is back on
		// top. Idling five seconds lets that happen.
		host.idleFor(5000);
		assertTrue(host.top() instanceof Member_Main);
		assertEquals("랜덤 스킬 변경!", host.toast());
		assertTrue(b.skill >= 1 && b.skill <= 7);
	}

	@Test
	public void raiseLimitAndLeave() throws Exception {
		me.cash = 7;
		Member_Main screen = open();
		host.tap("max");
		host.tap("ok");
		done();
		// Raising the limit costs 5 rubies: cash goes from 7 to 2 and the limit from 30 to 35. The
		// second try, with 2 rubies, is refused and leaves the limit alone.
		assertEquals(35, me.maxCh);
		assertEquals(2, me.cash);
		assertEquals("멤버 4 / 35", host.text("maxCh"));
		host.tap("max");
		host.tap("ok");
		assertEquals("루비가 없습니다!", host.toast());
		assertEquals(35, me.maxCh);
		host.back(); // 창을 닫고
		host.back(); // 로비로: 바뀐 것이 있으면 7
		assertTrue(host.top() instanceof Main);
		assertEquals(7, org.robolectric.Shadows.shadowOf(screen).getResultCode());
		// 첫 튜토리얼에서 온 경우: 로비를 새로 연다
		host.start(new Intent(app, Member_Main.class).putExtra("isFirst", true));
		host.back();
		// When opened from the first tutorial, going back leaves a single lobby flagged
		// isShowFirst as the only activity.
		assertEquals(1, host.stack.size());
		assertTrue(host.top().getIntent().getBooleanExtra("isShowFirst", false));
	}

	@Test
	public void talkEnhanceAndTranscendStart() throws Exception {
		me.star = 15;
		open();
		pick(1);
		host.tap("talk");
		Activity talk = host.top();
		assertTrue(talk instanceof Talk);
		// Opening a talk is counted on the server at once, so me.talk reads 1.
		assertEquals(1, me.talk);
		assertEquals(3, talk.getIntent().getIntExtra("getChNum", 0));
		assertEquals("마바", talk.getIntent().getStringExtra("getChName"));
		// Talk gets the idol's number, its name and the member's star points. Enhance gets the
		// number and rank, and transcend gets the number and face.
		assertEquals(15, talk.getIntent().getIntExtra("getStarPoint", 0));
		talk.finish();
		host.settle();
		pick(1);
		host.tap("strong");
		Activity strong = host.top();
		assertTrue(strong instanceof Strong_Main);
		assertEquals(3, strong.getIntent().getIntExtra("getChNum", 0));
		assertEquals(4, strong.getIntent().getIntExtra("getChRank", 0));
		strong.finish();
		host.settle();
		pick(1);
		host.tap("cho");
		Activity cho = host.top();
		assertTrue(cho instanceof Cho);
		assertEquals(3, cho.getIntent().getIntExtra("getChNum", 0));
		assertEquals(3, cho.getIntent().getIntExtra("getChFace", 0));
		cho.finish();
		host.settle();
		// 하루 면담 횟수는 서버가 센다
		me.talk = 11;
		pick(1);
		host.tap("talk");
		assertEquals("면담은 하루 10회만 가능합니다.", host.toast());
		assertTrue(host.top() instanceof Member_Main);
	}
}
