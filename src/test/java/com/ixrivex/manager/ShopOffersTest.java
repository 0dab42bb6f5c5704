package com.ixrivex.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import billing.Billing;
import standin.GameServer;

/** 루비샵/패키지샵 결제, 쉬운 알바(Alba_App)와 얼라이언스(Alba_App_New)의 보상. */
@RunWith(RobolectricTestRunner.class)
public class ShopOffersTest {
	Application app = RuntimeEnvironment.getApplication();
	Host host = new Host();
	GameServer.Member me = new GameServer.Member();

	@Before
	public void setUp() {
		host.server.reset();
		me.id = "u1";
		me.money = 0;
		host.server.members.put(me.id, me);
		app.getSharedPreferences("idol", 0).edit().putString("UserID", me.id).commit();
	}

	@After
	public void tearDown() {
		Billing.paid = false;
	}

	Activity shop(Class<?> c) {
		return host.start(new Intent(app, c).putExtra("money", 0.0).putExtra("cash", 0));
	}

	/** 목록 position 줄의 id 뷰 글자 */
	static String cell(AdapterView<?> list, int position, int id) {
		// Builds a new row view from the adapter with no recycled view, so the text reflects the
		// adapter's current data and not the rows already laid out.
		return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
	}

	@Test
	public void unpaidPurchaseCreditsNothing() {
		Activity shop = shop(RubyShop.class);
		host.tap("buy1");
		// An unpaid purchase leaves cash at 0, keeps the shop open and explains itself in a toast.
		assertEquals(0, me.cash);
		assertFalse(shop.isFinishing());
		assertEquals("결제가 완료되지 않아 충전되지 않았습니다.", host.toast());
	}

	@Test
	public void paidPurchasesCreditAndReturn8() {
		Billing.paid = true;
		Activity shop = shop(RubyShop.class);
		host.tap("buy2");
		// The ruby shop's buy2 credits 100 rubies. The package shop's buy1 then adds another 100
		// rubies plus one million money, hence 200 and 1000000.
		assertEquals(100, me.cash);
		assertEquals(8, shadowOf(shop).getResultCode());

		shop = shop(PackageShop.class);
		host.tap("buy1");
		assertEquals(200, me.cash);
		assertEquals(1000000, me.money, 0);
		assertEquals(8, shadowOf(shop).getResultCode());
	}

	@Test
	public void albaOfferIsListedJoinedAndRewarded() {
		GameServer.Offer o = new GameServer.Offer();
		o.name = "출석 이벤트";
		o.reward = "5";
		// rewardType 1 with reward "5" is shown on the join button as a ruby reward of 5.
		o.rewardType = 1;
		o.isApp = 1;
		o.web = "http://127.0.0.1/";
		host.server.offers.add(o);
		Activity alba = host.start(new Intent(app, Alba_App.class));
		AdapterView<?> list = alba.findViewById(R.id.listView);
		assertEquals("참여 (루비+5)", cell(list, 0, R.id.ok));

		// The test clicks the ok button of a newly built row, and settle lets the queued work
		// finish before cash is checked.
		list.getAdapter().getView(0, null, list).findViewById(R.id.ok).performClick();
		host.settle();
		assertEquals(5, me.cash);
		// The list is looked up again because the screen may rebuild it once the reward is paid.
		assertEquals("완료", cell((AdapterView<?>) alba.findViewById(R.id.listView), 0, R.id.ok));
		host.back(); // 참여한 웹 페이지에서 돌아온다
		host.back();
		assertEquals(8, shadowOf(alba).getResultCode());
	}

	@Test
	public void partnerListIsShownAndItsRewardPaid() {
		GameServer.Offer p = new GameServer.Offer();
		p.name = "파트너 게임";
		p.pack = "com.partner.game";
		host.server.partners.add(p);
		// The partner's package is installed on the host before the screen opens, the state in
		// which its row is expected to read as joinable.
		host.install(p.pack);

		Activity alliance = host.start(new Intent(app, Alba_App_New.class));
		AdapterView<?> list = alliance.findViewById(R.id.listView);
		// The first partner sits at position 1, numbered "1."; row 0 is not read here.
		assertEquals("1. 파트너 게임", cell(list, 1, R.id.name));
		assertEquals("참여 가능", cell(list, 1, R.id.result));

		// The click passes a null view with position 1 and id 1 to the list's item listener, as a
		// tap on that row would.
		list.performItemClick(null, 1, 1);
		host.settle();
		host.back(); // 스토어에서 돌아온다
		// The partner row pays 4 rubies, although the offer object sets no reward field.
		assertEquals(4, me.cash);
		assertEquals("참여 완료", cell((AdapterView<?>) alliance.findViewById(R.id.listView), 1, R.id.result));
		host.back();
		assertEquals(8, shadowOf(alliance).getResultCode());
	}
}
