package com.ixrivex.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.SharedPreferences;
import android.view.View;

import com.ixrivex.manager.data.News;
import com.ixrivex.manager.data.NewsMineDAO;
import com.ixrivex.manager.data.NewsMineDAOFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.GameServer;

/** 설정: 사운드, 개발자 정보, 계정 초기화. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {
	Application app = RuntimeEnvironment.getApplication();
	/**
	 * The same preferences file the app reads and writes: tests seed it before launch and then
	 * inspect what the screen stores.
	 */
	SharedPreferences prefs = app.getSharedPreferences("idol", 0);
	Host host = new Host();

	@Before
	public void setUp() {
		host.server.reset();
		GameServer.Member me = new GameServer.Member();
		me.id = "u1";
		me.pw = "p";
		me.nick = "팀";
		host.server.members.put("u1", me);
		// commit() stores the values synchronously, so they are in place before launch() reads
		// them.
		prefs.edit().putString("UserID", "u1").putString("Nick", "팀").putString("Me", "매니저").commit();
		host.launch();
		host.tap("setting");
	}

	@Test
	public void turnsSoundOffAndOn() {
		// The id line joins the stored id and the team name with a newline.
		assertEquals("아이디 : u1\n팀명 : 팀", host.text("myid"));
		host.tap("speaker");
		assertEquals("사운드가 꺼졌습니다", host.toast());
		assertTrue(prefs.getBoolean("isSpeakerOff", false));
		host.tap("speaker");
		assertEquals("사운드가 켜졌습니다", host.toast());
		// The default of true makes this pass only if the key was written as false, not merely
		// missing.
		assertFalse(prefs.getBoolean("isSpeakerOff", true));
	}

	@Test
	public void showsCredits() {
		host.tap("dev");
		assertTrue(host.toast().startsWith("Director : "));
	}

	@Test
	public void resetClearsTheAccountAndGoesBackToTheStart() {
		// The news row is created through the app's own DAO, so the test can see that reset also
		// empties the local news store.
		NewsMineDAO news = NewsMineDAOFactory.create(app);
		news.create(new News());
		assertEquals(1, news.readAll().size());
		host.tap("reset");
		host.tap("cancel"); // 아니오: 그대로
		assertEquals("u1", prefs.getString("UserID", ""));

		host.tap("reset");
		// Reset asks twice, first this "초기화" dialog and then a final confirmation; the account is
		// cleared only after the second ok.
		assertEquals("초기화", host.text("top_txt"));
		host.tap("ok");
		assertEquals("마지막 확인", host.text("top_txt"));
		host.tap("ok");
		// Reset leaves empty strings rather than removing the keys; the null default tells the two
		// apart.
		assertEquals("", prefs.getString("UserID", null));
		assertEquals("", prefs.getString("Me", null));
		assertEquals(0, news.readAll().size());
		assertEquals(Intro.class, host.top().getClass()); // 888 → 시작 화면
		assertEquals(View.VISIBLE, host.view("join").getVisibility());
		assertEquals(View.VISIBLE, host.view("login").getVisibility());
	}
}
