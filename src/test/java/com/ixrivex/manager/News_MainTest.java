/*
 * Drives the news screen reached from the lobby. Each test queues items for u1 through news(),
 * opens the list, presses row buttons and checks three things: the member record, the labels and
 * the copies kept locally. Accepted or declined news leaves the server list and is saved through
 * NewsMineDAOFactory, which local() reads back.
 */
package com.ixrivex.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.ListView;

import com.ixrivex.manager.data.News;
import com.ixrivex.manager.data.NewsMineDAOFactory;
import com.unity3d.ads.AdActivity;

import java.net.URL;
import java.util.List;
import java.util.Scanner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.GameServer;

/** 뉴스 화면: 돈/루비 뉴스 받기와 레벨업, 거절과 로컬 보관, 도전장(배틀), 이적(광고 뒤), 영입, 첫 실행의 스카웃 링크. */
@RunWith(RobolectricTestRunner.class)
public class News_MainTest {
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
		app.getSharedPreferences("idol", 0).edit().putString("UserID", "u1").putString("Nick", "팀").putString("Me", "매니저").commit();
	}

	GameServer.News news(int type, String subject, String amount, String btn, String btn2) {
		// Each item is added to u1's server list; subject and content share the same text.
		GameServer.News n = host.server.addNews("u1");
		n.type = type;
		n.subject = subject;
		n.content = subject;
		n.amount = amount;
		n.btn = btn;
		n.btn2 = btn2;
		return n;
	}

	/** 목록은 스레드를 거쳐 불러온다: 잠깐 기다리며 루퍼를 돌린다. */
	void pass() throws Exception {
		// Three rounds of real sleep and looper idling give the loading thread time to post the
		// list.
		for (int k = 0; k < 3; k++) {
			Thread.sleep(100);
			host.idleFor(300);
		}
	}

	void open() throws Exception {
		host.launch();
		host.tap("news");
		pass();
	}

	/** 목록 row 번째 줄 (화면 밖이어도 어댑터가 만든 그 줄)의 버튼 */
	View row(int row, int id) {
		ListView list = (ListView) host.view("listView");
		return list.getAdapter().getView(row, null, list).findViewById(id);
	}

	void press(int row, int id) throws Exception {
		row(row, id).performClick();
		// settle runs the click's immediate UI work, and pass then waits for any reload the click
		// started.
		host.settle();
		pass();
	}

	List<News> local() {
		return NewsMineDAOFactory.create(app).readAll();
	}

	@Test
	public void moneyAndRubyNewsAreStoredWithTheLevelUp() throws Exception {
		news(1, "mm 행사 수익", "3000000", "9", "9");
		news(2, "팬들의 응원", "5", "9", "9");
		news(1, "mm, 과징금을 물다", "1000000", "9", "9").good = 2;
		open();
		assertEquals("500만", host.text("money"));
		press(0, R.id.ok);
		// The starting 5,000,000, shown as "500만", plus the 3,000,000 income makes 8,000,000. The
		// claimed row then hides its accept button.
		assertEquals(8e6, me.money, 0);
		assertEquals(2, me.level); // 경험치 10 이 1레벨의 2 를 넘는다
		assertEquals("800만", host.text("money"));
		assertTrue(host.text("lv").startsWith("Lv. 2 "));
		assertEquals(View.GONE, row(0, R.id.ok).getVisibility());
		press(1, R.id.ok);
		assertEquals(5, me.cash);
		press(2, R.id.ok);
		// The third item is marked with good = 2, so its 1,000,000 is taken away: 8,000,000 drops
		// to 7,000,000.
		assertEquals(7e6, me.money, 0);
		assertEquals(0, me.news.size());
		assertEquals(3, local().size());
		host.back(); // 바뀐 것이 있으면 7 을 돌려주고, 로비가 다시 불러온다
		assertTrue(host.top() instanceof Main);
		assertEquals("700만", host.text("money"));
	}

	@Test
	public void dismissedNewsStaysGreyInTheLocalStore() throws Exception {
		news(6, "오디션 신청", "1000000", "영입", "거절").name = "다라";
		open();
		press(0, R.id.cancel);
		assertEquals(0, me.news.size());
		assertEquals(5e6, me.money, 0);
		// The declined audition leaves money at 5,000,000 and is stored with a template subject
		// and an etc of "1". Reopening the list fills in the team nick and idol name and hides the
		// accept button.
		assertEquals("mm, ch에 불합격 통지", local().get(0).getSubject());
		assertEquals("1", local().get(0).getEtc());
		host.back();
		host.tap("news");
		pass();
		assertEquals(1, ((ListView) host.view("listView")).getCount());
		assertEquals(View.GONE, row(0, R.id.ok).getVisibility());
		assertEquals("팀, 다라에 불합격 통지", host.text("subject"));
	}

	@Test
	public void battleChallengeOpensBattle() throws Exception {
		for (String id : new String[] { "u1", "u2" }) {
			GameServer.Member m = id.equals("u1") ? me : new GameServer.Member();
			m.id = m.nick = id;
			for (int p = 1; p <= 5; p++) {
				GameServer.Char c = new GameServer.Char();
				// The opponent's idols are numbered 11 to 15, so they never clash with u1's 1 to
				// 5. Every idol takes a slot from 1 to 5, which fields a full team on both sides.
				c.num = p + (m == me ? 0 : 10);
				c.name = id + p;
				c.rank = c.face = 1;
				c.place = p;
				m.chars.add(c);
			}
			host.server.members.put(id, m);
		}
		news(14, "eeh의 도전장", "0", "도전 수락", "거절");
		open();
		press(0, R.id.ok);
		assertTrue(host.top() instanceof Battle);
		assertEquals(14, host.top().getIntent().getIntExtra("temType", 0));
		assertEquals("u1", host.top().getIntent().getStringExtra("UserID"));
		// The speaker flag is expected to be false, not the true default passed to the lookup.
		assertEquals(false, host.top().getIntent().getBooleanExtra("isSpeakerOff", true));
		assertEquals(0, me.news.size());
		assertEquals("<b>상대 팀</b>의 도전장", local().get(0).getSubject());
	}

	@Test
	public void idolIsSoldAfterTheVideoAndOnlyOnce() throws Exception {
		GameServer.Char c = new GameServer.Char();
		c.num = 7;
		c.name = "가나";
		c.rank = 2;
		me.chars.add(c);
		news(5, "이적 제의", "1000000", "이적", "거절").chnum = 7;
		news(5, "이적 제의", "1000000", "이적", "거절").chnum = 7;
		// Only the second offer, marked as a prepayment by its content, skips the ad.
		me.news.get(1).content = "선입금 제의"; // 선입금이면 광고 없이
		open();
		press(0, R.id.ok);
		assertEquals("이적 확인", host.text("top_txt"));
		host.tap("ok");
		assertTrue(host.top() instanceof AdActivity);
		assertEquals(1, me.chars.size());
		host.idleFor(5000);
		assertTrue(host.top() instanceof News_Main);
		// The idol leaves and 1,000,000 arrives only after the ad activity has finished and the
		// news screen is on top again, so 5,000,000 becomes 6,000,000.
		assertEquals(0, me.chars.size());
		assertEquals(6e6, me.money, 0);
		press(1, R.id.ok);
		host.tap("ok");
		assertTrue(host.top() instanceof News_Main);
		// Both offers name idol 7, so the second finds it already sold and pays nothing.
		assertEquals("이미 팔린 멤버입니다.", host.toast());
		assertEquals(6e6, me.money, 0);
	}

	@Test
	public void idolIsRecruitedAndListed() throws Exception {
		news(6, "오디션 신청", "100000000", "영입", "거절").name = "비싼";
		GameServer.News n = news(6, "오디션 신청", "1000000", "영입", "거절");
		n.name = "다라";
		n.rank = 2;
		open();
		press(0, R.id.ok);
		assertEquals("돈이 없습니다!", host.toast());
		// The 100,000,000 offer exceeds the 5,000,000 balance, so no confirmation dialog opens.
		assertNull(host.dialog());
		press(1, R.id.ok);
		assertEquals("영입 확인", host.text("top_txt"));
		host.tap("ok");
		pass();
		assertEquals(4e6, me.money, 0);
		// Paying 1,000,000 leaves 4,000,000, and the refused offer stays as the one remaining
		// item.
		assertEquals(1, me.news.size());
		GameServer.Char c = me.chars.get(0);
		assertEquals(2, c.rank);
		assertEquals(View.VISIBLE, host.view("d_scout").getVisibility());
		assertEquals(c.title + " " + c.name, host.text("name"));
		// Reads the server's character list directly and looks for the new idol's number, name and
		// rank 2 between ▼ separators.
		String list = new Scanner(new URL(app.getString(R.string.server_url) + "PPPCharacter.php?Type=load_ch&qID=u1").openStream(), "UTF-8")
				.useDelimiter("\\A").next();
		assertTrue(list.contains("▼" + c.num + "▼" + c.name + "▼2▼"));
		host.back(); // 카드를 닫는다
		assertEquals(View.GONE, host.view("d_scout").getVisibility());
	}

	@Test
	public void firstRunGoesToScoutAfterTheStory() throws Exception {
		// Emptying the server and the preferences makes the lobby start a sign-up: an id and two
		// matching passwords, then a team nick, then a manager name.
		host.server.members.clear();
		app.getSharedPreferences("idol", 0).edit().clear().commit();
		host.launch();
		host.tap("join");
		host.type("userId", "hana");
		host.type("pass", "pw12");
		host.type("pass2", "pw12");
		host.tap("ok");
		host.type("edt", "하나팀");
		host.tap("ok");
		host.type("edt", "김하나");
		host.tap("ok");
		host.tap("ok");
		pass();
		assertTrue(host.top() instanceof News_Main);
		assertEquals("스카웃 하러 가기", ((android.widget.Button) row(1, R.id.ok)).getText().toString());
		press(1, R.id.ok);
		assertEquals("다른 뉴스들을 먼저 확인해주세요!", host.toast());
		press(0, R.id.ok); // 취임 소식: 9쪽짜리 이야기
		for (int k = 0; k < 9; k++)
			host.tap("ok");
		assertNull(host.dialog());
		// Finishing the nine-page story pays out, leaving the new member with 15,000,000.
		assertEquals(1.5e7, host.server.members.get("hana").money, 0);
		press(1, R.id.ok);
		assertTrue(host.top() instanceof Scout);
		assertTrue(host.top().getIntent().getBooleanExtra("isFirst", false));
		assertTrue(host.top().getIntent().getBooleanExtra("isChanged", false));
		assertTrue(host.stack.get(host.stack.size() - 2).get() instanceof Main);
	}
}
