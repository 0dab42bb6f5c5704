package com.ixrivex.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.GameServer;

/** The start: Intro, sign-up and log-in through Join against the stand-in, and the lobby. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	/**
	 * Made anew in setUp, so each test has its own activity stack.
	 */
	Host host;

	@Before
	public void setUp() {
		host = new Host();
		host.server.reset();
	}

	SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("idol", 0);
	}

	GameServer.Member member(String id, String pw) {
		GameServer.Member m = new GameServer.Member();
		m.id = id;
		m.pw = pw;
		// Every member made here gets team name "하나팀", which the log-in test expects to find
		// copied into preferences.
		m.nick = "하나팀";
		host.server.members.put(id, m);
		return m;
	}

	void logIn(String id, String pw) {
		host.launch();
		host.tap("login");
		host.type("userId", id);
		host.type("pass", pw);
		// Ends on the form's ok. Callers check whether the log-in was refused or went on.
		host.tap("ok");
	}

	@Test
	public void introOffersSignUpAndLogIn() {
		host.launch();
		assertTrue(host.top() instanceof Intro);
		host.tap("join");
		// The default of true makes this fail if join omits the extra, so it proves isLogin is
		// false for sign-up.
		assertFalse(host.top().getIntent().getBooleanExtra("isLogin", true));
		host.back();
		host.tap("login");
		assertTrue(host.top().getIntent().getBooleanExtra("isLogin", false));
		assertEquals("로그인", host.text("top_txt"));
	}

	@Test
	public void signUpReachesTheLobbyWithTheFirstNews() {
		host.launch();
		host.tap("join");
		host.type("userId", "hana");
		host.type("pass", "pw12");
		host.type("pass2", "pw12");
		// After the account form come the team-name input, the manager-name input and one more ok.
		host.tap("ok");
		host.type("edt", "하나팀");
		host.tap("ok");
		host.type("edt", "김하나");
		host.tap("ok");
		host.tap("ok");

		GameServer.Member m = host.server.members.get("hana");
		assertEquals("하나팀", m.nick);
		assertEquals("김하나", prefs().getString("Me", ""));
		// The lobby hands the first news on to the news screen, over the lobby, which keeps the
		// player there until every first news is read.
		assertTrue(host.top() instanceof News_Main);
		assertTrue(host.top().getIntent().getBooleanExtra("isFirst", false));
		// Sign-up leaves two first news items, counted in the extra.
		assertEquals(2, host.top().getIntent().getIntExtra("newsCount", 0));
		host.back();
		assertEquals("모든 뉴스를 확인하지 않았습니다!", host.toast());
		assertTrue(host.stack.get(0).get() instanceof Main);
		// Only the lobby and the news screen remain, so the intro and Join screens have closed.
		assertEquals(2, host.stack.size());
	}

	@Test
	public void logInReachesTheLobbyAndAWrongPasswordIsRefused() {
		member("hana", "pw12");
		logIn("hana", "nope");
		// A wrong password keeps Intro on top, with a toast about the password.
		assertTrue(host.toast().contains("비밀번호"));
		assertTrue(host.top() instanceof Intro);

		host.tap("login");
		host.type("userId", "hana");
		host.type("pass", "pw12");
		host.tap("ok");
		// A new phone asks for the manager's name, then goes to the lobby.
		host.type("edt", "김하나");
		host.tap("ok");
		host.tap("ok");
		assertTrue(host.top() instanceof Main);
		assertEquals("hana", prefs().getString("UserID", ""));
		assertEquals("하나팀", prefs().getString("Nick", ""));
	}

	@Test
	public void lobbyShowsTheMembersRecordAndStartsAScreenWithItsExtras() {
		GameServer.Member m = member("hana", "pw12");
		m.money = 123456789;
		m.cash = 42;
		m.level = 7;
		// With an id already stored, launch goes straight to the lobby without the intro.
		prefs().edit().putString("UserID", "hana").putString("Nick", "하나팀").putString("Me", "김하나").commit();

		host.launch();
		assertTrue(host.top() instanceof Main);
		assertTrue(host.text("level").startsWith("Lv.7 "));
		// 123456789 is written in 억 and 만 units: 1억, 2345만, 6789.
		assertEquals("1억 2345만 6789", host.text("money"));
		assertEquals("42", host.text("ruby"));

		host.tap("trophy");
		assertTrue(host.top() instanceof Trophy);
		assertEquals("hana", host.top().getIntent().getStringExtra("userId"));
		// The trophy screen receives the stored id and mpStop 1 as extras.
		assertEquals(1, host.top().getIntent().getIntExtra("mpStop", 0));
	}
}
