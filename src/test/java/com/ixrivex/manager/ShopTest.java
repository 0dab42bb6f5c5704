/*
 * Exercises the main shop reached from the lobby: its three tabs of growth, sponsor and ruby
 * items, their purchase rules, the team-name change and the ruby menu that leads to the other
 * shops. Each test seeds member "u1" with id, password and team name and mirrors them into
 * preferences. open() launches the app and taps the lobby's shop button. press() buys or inspects
 * by finding a row through its tag and clicking one of that row's buttons. The checks then read
 * the shared server record me and the shop's adapters and lists.
 */
package com.ixrivex.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.tnkfactory.ad.OfferwallActivity;
import com.tnkfactory.ad.TnkSession;

import standin.GameServer;

/** 상점(Shop_Main): 성장/사업/루비 탭의 구매, 이적 제의, 팀명 변경, 루비 메뉴, 돌아가기. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {
	Application app = RuntimeEnvironment.getApplication();
	Host host = new Host();
	GameServer.Member me = new GameServer.Member();
	/**
	 * Set by open(). The test that starts the shop by Intent keeps its own reference instead.
	 */
	Shop_Main shop;

	@Before
	public void setUp() {
		host.server.reset();
		me.id = "u1";
		me.pw = "p";
		me.nick = "팀";
		host.server.members.put(me.id, me);
		app.getSharedPreferences("idol", 0).edit().putString("UserID", "u1").putString("Nick", "팀").putString("Me", "매니저").commit();
	}

	/** 로비에서 상점으로 들어간다 */
	void open() {
		host.launch();
		host.tap("shop");
		// The cast fails unless the shop is the top activity after the tap.
		shop = (Shop_Main) host.top();
	}

	/** 탭 position 을 누른다 */
	void tab(int position) {
		((ViewGroup) ((ViewGroup) host.view("tabs")).getChildAt(0)).getChildAt(position).performClick();
		// settle lets the click's queued work finish before the test reads the pager or adapters.
		host.settle();
	}

	/** 목록에서 tag 줄의 단추 id 를 누른다 */
	void press(Shop_Adapter list, String tag, int id) {
		// Rows are built on demand with no parent, so every adapter row is searched, including
		// rows not on screen.
		for (int i = 0; i < list.getCount(); i++) {
			View b = list.getView(i, null, null).findViewById(id);
			// Rows are matched by the tag stored on the button under R.string.shop_tag, not by
			// position.
			if (tag.equals(b.getTag(R.string.shop_tag))) {
				b.performClick();
				host.settle();
				return;
			}
		}
		// Reached only when no row carries the tag, so a missing item fails the test with the tag
		// named.
		fail("no row " + tag);
	}

	GameServer.Item item(String tag) {
		for (GameServer.Item it : me.items)
			if (it.tag.equals(tag)) return it;
		// Null when the member does not own the item, so the tests' item(tag).level throws in that
		// case.
		return null;
	}

	@Test
	public void growthItemBoughtAndLevelStored() {
		open();
		press(shop.adapter, "con", R.id.ok);
		// Buying "con" creates the item at level 1 in category 0. Money falls from 5,000,000 to
		// 4,000,000, so the first level costs 1,000,000.
		assertEquals(1, item("con").level);
		assertEquals(0, item("con").cat);
		assertEquals(4000000, me.money, 0);
		// 4,000,000 is shown in 만 units as "400만".
		assertEquals("400만", host.text("money"));
		host.tap("ok"); // 첫 구매 이야기 두 장
		host.tap("ok");
		assertEquals("공연장 크기 증설 Lv.1", ((TextView) shop.adapter.getView(0, null, null).findViewById(R.id.name)).getText().toString());

		// The ex button opens the item's detail dialog, which shows its level.
		press(shop.adapter, "con", R.id.ex);
		assertEquals("Lv. 1", host.text("name"));
		host.tap("ok");
		host.back(); // 바뀐 것이 있으면 8: 로비가 돈을 새로 읽는다
		assertEquals(8, shadowOf(shop).getResultCode());
		assertEquals("400만", host.text("money"));
	}

	@Test
	public void sponsorBought() {
		open();
		press(shop.adapter_sp, "neo", R.id.ok);
		assertEquals(1, item("neo").level);
		// Sponsor items are stored under category 1, growth items under 0 and ruby items under 2.
		assertEquals(1, item("neo").cat);
		assertEquals(4000000, me.money, 0);
	}

	@Test
	public void rubyItemAndTransferOfferBought() {
		// The rubies go 139 → 39 after fev's 100, and the transfer offer then takes them to 0.
		me.cash = 139;
		// Character 7 is the one the transfer offer's news is expected to name.
		GameServer.Char c = new GameServer.Char();
		c.num = 7;
		c.rank = 2;
		c.name = "하나";
		me.chars.add(c);
		open();
		tab(2);
		press(shop.adapter_ul, "fev", R.id.ok);
		assertEquals(1, item("fev").level);
		assertEquals(2, item("fev").cat);
		assertEquals(39, me.cash);

		host.idleFor(500);
		press(shop.adapter_ul, "tra", R.id.ok);
		assertEquals(0, me.cash);
		assertEquals("누군가 사무실에 찾아왔습니다", host.toast());
		// The transfer offer appends a news entry of type 5 that carries the character number.
		assertEquals(5, me.news.get(me.news.size() - 1).type);
		assertEquals(7, me.news.get(me.news.size() - 1).chnum);
		host.back();
		// Backing out hands the lobby a result intent whose isShopNews flag is true.
		assertTrue(shadowOf(shop).getResultIntent().getBooleanExtra("isShopNews", false));
	}

	@Test
	public void anOwnedRubyItemCostsItsShownPrice() {
		GameServer.Item it = new GameServer.Item();
		it.tag = "fev";
		it.name = "피버타임 마스터리";
		// The price is a string. At level 2 the ruby item costs this shown 100, which uses all 100
		// rubies and raises the level to 3.
		it.price = "100";
		it.level = 2;
		it.cat = 2;
		me.items.add(it);
		me.cash = 100;
		open();
		tab(2);
		press(shop.adapter_ul, "fev", R.id.ok);
		assertEquals(3, it.level);
		assertEquals(0, me.cash);
	}

	@Test
	public void purchasesRefused() {
		me.money = 0;
		open();
		press(shop.adapter, "con", R.id.ok);
		assertEquals("돈이 없습니다!", host.toast());
		press(shop.adapter_sp, "wol", R.id.ok); // 레벨 10 미만: 거절 이야기
		host.tap("ok");
		host.tap("ok");
		assertEquals("적어도 10 레벨 이상 올려야 계약을 맺을 수 있습니다..", host.toast());
		tab(2);
		press(shop.adapter_ul, "pop", R.id.ok);
		// With no rubies, "pop" opens a "루비 부족!" dialog whose ok moves on to PackageShop.
		assertEquals("루비 부족!", host.text("top_txt"));
		host.tap("ok");
		assertEquals(PackageShop.class, host.top().getClass());
		// None of the three refused purchases added an item.
		assertTrue(me.items.isEmpty());
	}

	@Test
	public void itemLevelCappedAtTwicePlayerLevel() {
		GameServer.Item it = new GameServer.Item();
		it.tag = "sla";
		it.name = "노예 계약";
		it.price = "1000000";
		// With the member's level left at its default, level 2 already reaches the cap, so the
		// purchase is refused and the level stays 2.
		it.level = 2;
		me.items.add(it);
		open();
		press(shop.adapter, "sla", R.id.ok);
		assertEquals("플레이어 레벨의 2배 이상 레벨을 올릴 수 없습니다!", host.toast());
		assertEquals(2, it.level);
	}

	@Test
	public void teamNameChangedAndSymbolRefused() {
		me.cash = 60;
		open();
		tab(2);
		press(shop.adapter_ul, "nic", R.id.ok);
		// The symbol makes the field refuse the typed text, so the following ok finds it empty and
		// the name is unchanged.
		host.type("edt", "새팀!");
		assertEquals("한글, 영문, 숫자만 입력할 수 있습니다.", host.toast());
		host.tap("ok");
		assertEquals("팀명을 입력해주세요!", host.toast());
		assertEquals("팀", me.nick);

		host.idleFor(500);
		press(shop.adapter_ul, "nic", R.id.ok);
		host.type("edt", "새팀");
		host.tap("ok");
		assertEquals("새팀", me.nick);
		// The name change costs 50 rubies: 60 → 10, and the coin label follows.
		assertEquals(10, me.cash);
		assertEquals("10", host.text("coin"));
		assertEquals("팀명이 새팀으로 변경되었습니다", host.text("text"));
		host.tap("ok");
		// The new name reaches preferences only after the result dialog's ok.
		assertEquals("새팀", app.getSharedPreferences("idol", 0).getString("Nick", ""));
	}

	@Test
	public void tabsSwitched() {
		open();
		tab(2);
		// Tab 2 moves both the pager and shop.nowPage.
		assertEquals(2, ((ViewPager) host.view("pager")).getCurrentItem());
		assertEquals(2, shop.nowPage);
		// The ruby tab's first row is "파파라치".
		assertEquals("파파라치", ((TextView) shop.adapter_ul.getView(0, null, null).findViewById(R.id.name)).getText().toString());
	}

	@Test
	public void rubyMenuTilesAndReloadAfterResult8() {
		open();
		press(shop.adapter, "con", R.id.ok);
		host.tap("plus");
		host.tap("ruby1");
		Activity ruby = host.top();
		assertEquals(RubyShop.class, ruby.getClass());
		// A result of 8 from RubyShop makes the shop reload: 5 growth, 15 sponsor and 5 ruby
		// items, with 5 rows in the growth adapter.
		ruby.setResult(8);
		ruby.finish();
		host.settle();
		assertEquals(5, shop.lstShop.size());
		assertEquals(15, shop.lstSpon.size());
		assertEquals(5, shop.lstUlti.size());
		assertEquals(5, shop.adapter.getCount());

		host.tap("pack1");
		assertEquals(PackageShop.class, host.top().getClass());
		// finish() on the package shop brings back the shop with the menu, so the next tiles can
		// be tapped without reopening it.
		host.top().finish(); // 메뉴 창은 상점에 열린 채로 남는다
		host.settle();
		host.tap("oper1");
		assertEquals(Alba_App.class, host.top().getClass());
		host.top().finish();
		host.settle();
		host.tap("oper2"); // Tnk 오퍼월: 돌아오면 모은 포인트를 루비로 받는다
		assertEquals(OfferwallActivity.class, host.top().getClass());
		// The points are set before the offerwall finishes. On return the shop turns these 5
		// points into 5 rubies.
		TnkSession.points = 5;
		host.top().finish();
		host.settle();
		assertEquals(5, me.cash);
		assertEquals("5", host.text("coin"));
	}

	@Test
	public void backReturns777WhenShown() {
		// Started directly with isShow true, the shop answers back with 777 rather than 8.
		Activity s = host.start(new Intent(app, Shop_Main.class).putExtra("isShow", true));
		host.back();
		assertEquals(777, shadowOf(s).getResultCode());
	}
}
