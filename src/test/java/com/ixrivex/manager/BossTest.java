/*
 * Exercises the boss raid screen: entry and countdown, winning and losing by taps, paying for
 * skills, reward boxes, recruiting a won member and quitting. boss() starts Boss directly and
 * waits out the countdown, tapBoss() taps the boss and waits for the result window, and
 * winAndOpenBox() chains them with opening the first box. Box contents vary, so two tests replay
 * the win up to 50 times until the wanted kind of reward comes up.
 */
package com.ixrivex.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.ixrivex.manager.utils.StringUtil;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.GameServer;

/** 보스전: 입장(loaddon, load_ch, 카운트다운), 클릭 승패, 스킬 결제(reward_boss), 보상 상자, 새 멤버 영입, 나가기. */
@RunWith(RobolectricTestRunner.class)
public class BossTest {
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
	}

	/** 자리 place 에 모든 스탯이 stat 인 멤버 */
	void member(int place, int stat) {
		GameServer.Char c = new GameServer.Char();
		c.num = 100 + place;
		c.name = "멤버" + place;
		c.rank = 1;
		c.face = 1;
		c.place = place;
		Arrays.fill(c.st, stat);
		me.chars.add(c);
	}

	/** 보스전을 열고 3-2-1 이 끝나 "클릭"이 될 때까지 기다린다. */
	Boss boss(int type) {
		Boss b = (Boss) host.start(new Intent(app, Boss.class).putExtra("UserID", "u1").putExtra("bossType", type).putExtra("isSpeakerOff", true));
		// The three terms sum to 6036 ms of looper time.
		host.idleFor(2100 + 4 * 934 + 200);
		return b;
	}

	/** 보스를 n 번 누르고 결과 창이 뜰 때까지 기다린다. */
	void tapBoss(int n) {
		View b = host.view("boss");
		for (int k = 0; k < n; k++) {
			long t = SystemClock.uptimeMillis();
			b.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
		}
		// Three seconds let the result window open after the last tap.
		host.idleFor(3000);
	}

	/** 이겨서 보상 상자 하나를 연다. */
	Boss winAndOpenBox() {
		Boss b = boss(0);
		tapBoss(10);
		assertEquals("승리!", host.text("top_txt"));
		host.tap("ok");
		host.tap("box1");
		host.idleFor(1500);
		return b;
	}

	@Test
	public void tapsWinAndTheOpenedBoxIsStored() {
		// Stats of 10000 make ten taps enough to win.
		member(1, 10000);
		Boss b = winAndOpenBox();
		// A shown card means a member was won; back twice and replay until a plain reward comes
		// up.
		for (int k = 0; k < 50 && b.findViewById(R.id.d_scout).getVisibility() == View.VISIBLE; k++) { // 새 멤버 카드는 다음 테스트
			host.back();
			host.back();
			b = winAndOpenBox();
		}
		String t = host.text("reward_txt");
		// Whichever kind came up must match what me now holds: money above the 5,000,000 start, or
		// the ruby or point total.
		assertTrue(t, t.equals(StringUtil.numToHan(me.money - 5000000) + " 획득!") || t.equals("루비 : " + me.cash + "개 획득!")
				|| t.equals("랭킹 포인트 : " + me.point + "점 획득!"));
		host.tap("reward");
		assertTrue(b.isFinishing());
		assertEquals(8, shadowOf(b).getResultCode());
	}

	@Test
	public void wonMemberIsRecruitedAndListedByLoadCh() throws Exception {
		member(1, 10000);
		Boss b = winAndOpenBox();
		for (int k = 0; k < 50 && b.findViewById(R.id.d_scout).getVisibility() != View.VISIBLE; k++) { // 상자 넷 중 하나가 카드
			// Tapping reward leaves the screen before the next try.
			host.tap("reward");
			b = winAndOpenBox();
		}
		Thread.sleep(200); // 카드 내용은 다른 스레드를 거쳐 그려진다
		host.idleFor(1300);
		// The seeded member is index 0, so the recruit is index 1.
		GameServer.Char c = me.chars.get(1);
		assertEquals(4, c.rank);
		assertEquals(c.title + " " + c.name, host.text("name"));
		// The five stats appear one per line.
		assertEquals(c.st[0] + "\n" + c.st[1] + "\n" + c.st[2] + "\n" + c.st[3] + "\n" + c.st[4], host.text("text1v"));
		host.tap("info");
		assertEquals("스탯 설명", host.text("top_txt"));
		host.tap("ok");
		host.tap("all");
		assertEquals("S급 멤버 " + c.name + " 영입!", host.text("reward_txt"));
		host.tap("reward");
		assertEquals(8, shadowOf(b).getResultCode());

		Boss again = (Boss) host.start(new Intent(app, Boss.class).putExtra("UserID", "u1").putExtra("isSpeakerOff", true));
		// A reopened raid lists the recruit first.
		assertEquals(c.name, again.lstIdol.get(0).getName());
	}

	@Test
	public void skillsArePaidWithMoneyThenRubies() {
		// Stat 1 keeps the boss alive while the skills are tried.
		member(1, 1);
		me.money = 1.5e8;
		me.cash = 5;
		Boss b = boss(0);
		int hp = Integer.parseInt(host.text("bossHp"));
		host.tap("bottom_skill");
		host.tap("skill4"); // 10억이 없다: 그대로
		assertEquals(1.5e8, me.money, 0);
		host.tap("skill"); // 번개: 1억
		// Lightning costs 100,000,000, so 150,000,000 becomes 50,000,000.
		assertEquals(5e7, me.money, 0);
		assertEquals(StringUtil.numToHan(5e7), host.text("money"));
		host.idleFor(1100);
		// The skill takes 10% of the hp, cast down to an int: 1,000,000 would become 900,000.
		assertEquals((int) (hp * 0.9), Integer.parseInt(host.text("bossHp")));
		host.tap("bottom_skill");
		assertEquals("번개 (1/1)", host.text("name"));
		host.tap("skill"); // 횟수를 다 쓴 뒤에는 루비 5개
		assertEquals(0, me.cash);
		host.idleFor(1100);

		host.back(); // 싸우는 중에는 묻는다
		assertEquals("정말 끝내시겠습니까?", host.text("top_txt"));
		host.tap("ok");
		assertTrue(b.isFinishing());
		assertEquals(8, shadowOf(b).getResultCode());
	}

	@Test
	public void backAsksFirstAndARefusedPaymentCloses() {
		member(1, 1);
		me.money = 1e9;
		Boss b = boss(0);
		host.back();
		host.tap("cancel"); // 계속 싸운다
		assertFalse(b.isFinishing());
		// With no members the server refuses the payment.
		host.server.members.clear(); // 서버가 결제를 받지 않는다
		host.tap("bottom_skill");
		host.tap("skill");
		assertEquals("네트워크 상태를 확인해주세요!", host.toast());
		assertTrue(b.isFinishing());
		// A refused payment closes with RESULT_CANCELED, not 8.
		assertEquals(Activity.RESULT_CANCELED, shadowOf(b).getResultCode());
	}

	@Test
	public void defeatGivesALossBox() {
		member(1, 1);
		boss(0);
		tapBoss(1);
		assertEquals("패배!", host.text("top_txt"));
		host.tap("ok");
		host.tap("box2");
		host.idleFor(1500);
		// The loss box gives something, bounded by 10,000,000 money, 3 rubies, 10 points or a
		// member of rank 3 at most.
		assertTrue(me.money > 5e6 || me.cash > 0 || me.point > 0 || me.chars.size() == 2);
		assertTrue(me.money <= 5e6 + 1e7 && me.cash <= 3 && me.point <= 10 && me.chars.stream().allMatch(c -> c.rank <= 3));
	}

	@Test
	public void mainOpensTheRaidWithItsExtras() {
		member(1, 100);
		me.art[14] = 500; // Aa5: 보스 체력 0.1% 씩
		me.art[15] = 5; // Aa6: 팀 공격력 0.2% 씩
		app.getSharedPreferences("idol", 0).edit().putString("UserID", "u1").putString("Nick", "팀").putString("Me", "매니저")
				.putBoolean("isSpeakerOff", true).commit();
		host.launch();
		host.tap("boss1");
		Intent i = host.top().getIntent();
		assertEquals("u1", i.getStringExtra("UserID"));
		assertEquals(1, i.getIntExtra("bossType", 0));
		assertEquals(500, i.getIntExtra("Aa5", 0));
		assertTrue(i.getBooleanExtra("isSpeakerOff", false));
		assertEquals("아티팩트 효과로 보스의 체력이 감소합니다!", host.toast());
		assertTrue(Integer.parseInt(host.text("bossHp")) < 900000); // 유형 1 (90만~170만)도 절반으로
		assertTrue(host.text("b_txt1"), host.text("b_txt1").startsWith("팀 공격력 : 1010 / 체력 : " + host.text("myHp") + "\n"));

		host.back();
		// Confirming the quit question returns to the lobby.
		host.tap("ok");
		assertTrue(host.top() instanceof Main);
	}
}
