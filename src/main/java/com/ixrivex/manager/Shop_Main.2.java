package com.ixrivex.manager;
import android.app.Activity;
import com.ixrivex.manager.data.Shop;
import java.util.ArrayList;

/**
 * Shop activity holding three item lists filled by dataSetting(): lstShop for category 0, lstSpon
 * for category 1 and lstUlti for category 2.
 */
public class Shop_Main extends Activity
{
	// declaring
		ArrayList<Shop> getList;
	
	/**
	 * Read only to choose the price string for the "tra" item: "5" when non-zero, "39" when left
	 * at its default of 0. The same rule applies whether the item was loaded or added as a
	 * default.
	 */
	int mont = 0;
	
	/**
	 * After dataSetting(), each list gets one setItems call per known tag, provided getList holds
	 * each tag at most once. A repeated tag calls setItems again with the same index and list.
	 */
	ArrayList<Shop> lstShop, lstSpon, lstUlti;
	/**
	 * Concatenated into the "neo" description. A null value shows as the text "null", because Java
	 * string concatenation does not throw on null.
	 */
	String userNick;

		/***********************************************************
		 * 기능 -> 아이템 설정 1) 아이템 정보를 세팅합니다.
		 * 불러온 아이템은 그 레벨로, 없는 아이템은 레벨 0으로 추가합니다.
		  ***********************************************************/
		void dataSetting() {
			// declaring
			boolean isCon = false;
			// One flag per known tag. A flag becomes true only when its tag is found in getList
			// under the matching category. The blocks after the loop add a level-0 entry only for
			// tags whose flag is still false.
			boolean isAlb = false;
			boolean isSla = false;
			boolean isSev = false;
			boolean isExp = false;

			boolean isNeo = false;
			boolean isMys = false;
			boolean isSne = false;
			boolean isWol = false;
			boolean isAnt = false;
			boolean isFan = false;
			boolean isJus = false;
			boolean isIll = false;
			boolean isRoe = false;

			boolean isJip = false;
			boolean isYze = false;
			boolean isKnt = false;
			boolean isSbc = false;
			boolean isKbz = false;
			boolean isMbs = false;

			boolean isPop = false;
			boolean isFev = false;
			boolean isBla = false;
			boolean isTra = false;
			boolean isNic = false;
			
			// getList must be non-null. If it is empty, no flag is set and every item is added
			// once at level 0. The size is read once, so the list must not change while the loop
			// runs.
			int getSize = getList.size();

			double money;
			int i;
			for (i = 0; i < getSize; i++) {
				// A category other than 0, 1 or 2 matches no case and its entry is dropped. A
				// known tag saved under the wrong category is also skipped here, and is then added
				// below at level 0.
				switch (getList.get(i).getCategory()) {
				// 시스템 아이템
				case 0:
					// Tags are compared case-sensitively with equals, and a null tag throws
					// NullPointerException. An unknown tag within a known category sets no flag
					// and adds nothing.
					if (getList.get(i).getTag().equals("con")) {
						isCon = true;
						money = (double)1000000;
						setItems(0, "공연장 크기 증설", "공연장 크기를 증설하여 관객을 늘린다.\n"
								+ "클릭당 금액이 멤버들의 스탯합의 lv배가 된다.",
								"클릭당 금액 증가", "con", formatD2(money),
								0,
								0, getList.get(i).getLevel(), "1",
								lstShop);
					} else if (getList.get(i).getTag().equals("alb")) {
						isAlb = true;
						money = (double)1000000;
						setItems(1, "앨범 판매", "공연이 끝나고 앨범 판매로 부가적인 수입을 얻는다.\n\n"
								+ "클릭 횟수 당 mn의 수익을 올린다.",
								"공연 종료 후 금액 증가", "alb", formatD2(money),
								0,
								0, getList.get(i).getLevel(), "5000",
								lstShop);
					} else if (getList.get(i).getTag().equals("sla")) {
						isSla = true;
						setItems(2, "노예 계약", "계약서를 위조하여 멤버 방출 시 얻는 금액이 mn 만큼 증가한다. ",
								"멤버 방출 시 추가금 획득", "sla", "1000000",
								0,
								0, getList.get(i).getLevel(), "20000",
								lstShop);
					} else if (getList.get(i).getTag().equals("sev")) {
						isSev = true;
						setItems(3, "럭키 세븐", "공연 시 클릭 횟수에 7이 포함된 경우 수익금이 mn 증가한다.",
								"클릭 시 7이 포함되면 돈 증가", "sev",
								"1000000", 0,
								0, getList.get(i).getLevel(), "7000",
								lstShop);
					} else if (getList.get(i).getTag().equals("exp")) {
						isExp = true;
						setItems(4, "경험치 마스터리", "공연 시 클릭 당 얻는 경험치가 lv 증가한다.",
								"클릭 당 경험치 상승량 증가", "exp",
								"10000000000", 0,
								0, getList.get(i).getLevel(), "1",
								lstShop);
					}
					// Without this break, a category 0 entry would fall through and be tested
					// against the sponsor tags as well.
					break;

				// The first argument is fixed per tag, so the order of entries in getList never
				// changes which index a tag is given.
				case 1:
					if (getList.get(i).getTag().equals("neo")) {
						isNeo = true;
						setItems(0, "네오 엔터테인먼트", userNick + "의 전속 스폰서.\n"
								+ "공연 시 초당 금액이 mn 만큼 증가한다.",
								"공연 시 금액 자동 증가", "neo", "1000000",
								0,
								1, getList.get(i).getLevel(), "10000",
								lstSpon);
					} else if (getList.get(i).getTag().equals("wol")) {
						isWol = true;
						setItems(1, "울렁 엔터테인먼트",
								"무대울렁증을 극복하고 싶은 아이돌들을 위한 매니지먼트 소속사.\n\n"
										+ "공연 시 초당 금액이 mn 만큼 증가한다.",
								"공연 시 금액 자동 증가", "wol",
								"10000000", 0,
								1, getList.get(i).getLevel(), "20000",
								lstSpon);
					} else if (getList.get(i).getTag().equals("mys")) {
						isMys = true;
						setItems(2, "미스테리 엔터테인먼트", "언제 설립됐는지 알 수 없는 미스테리한 매니지먼트 소속사. "
								+ "유명한 싱어송 라이터가 사장으로 있다.\n\n" + "공연 시 초당 금액이 mn 만큼 증가한다.",
								"공연 시 금액 자동 증가", "mys",
								"50000000", 0,
								1, getList.get(i).getLevel(), "30000",
								lstSpon);
					} else if (getList.get(i).getTag().equals("ant")) {
						isAnt = true;
						setItems(3, "안털어 뮤직", "꽤나 유명한 프로듀서가 설립한 매니지먼트 소속사. 팬들의 돈을 털지 않고 마음을 터는게 설립 취지라고 한다.\n\n공연 시 초당 금액이 mn 만큼 증가한다.",
								"공연 시 금액 자동 증가", "ant",
								"100000000", 0,
								1, getList.get(i).getLevel(), "40000",
								lstSpon);
					} else if (getList.get(i).getTag().equals("fan")) {
						isFan = true;
						setItems(4, "뮤직팡 엔터테인먼트", "소속 아이돌의 돈을 팡팡 불려주겠다는 매니지먼트 소속사.\n\n공연 시 초당 금액이 mn 만큼 증가한다.",
								"공연 시 금액 자동 증가", "fan",
								"500000000", 0,
								1, getList.get(i).getLevel(), "50000",
								lstSpon);
					} else if (getList.get(i).getTag().equals("jus")) {
						isJus = true;
						setItems(5, "그냥 뮤직", "말 그대로 그냥 음악만 하고 싶어하는 아이돌들을 위해 생겨난 소속사. 래퍼들이 많이 소속되어 있다.\n\n"
								+ "공연 시 초당 금액이 mn 만큼 증가한다.",
								"공연 시 금액 자동 증가", "jus",
								"10000000000", 0,
								1, getList.get(i).getLevel(), "60000", lstSpon);
					} else if (getList.get(i).getTag().equals("ill")) {
						isIll = true;
						setItems(6, "일있네어 레코드", "유명한 아이돌 래퍼들이 소속되어 있는 매니지먼트사. 항상 일을 갈구한다.\n\n"
								+ "공연 시 초당 금액이 mn 만큼 증가한다.",
								"공연 시 금액 자동 증가", "ill",
								"10000000000", 0,
								1, getList.get(i).getLevel(), "100000", lstSpon);
					} else if (getList.get(i).getTag().equals("roe")) {
						isRoe = true;
						setItems(7, "로엠 엔터테인먼트", "이름만 들어도 알 수 있는 아이돌들이 많이 소속되어 있는 매니지먼트 소속사.\n\n"
								+ "공연 시 초당 금액이 mn 만큼 증가한다.",
								"공연 시 금액 자동 증가", "roe",
								"500000000000", 0,
								1, getList.get(i).getLevel(), "120000", lstSpon);
					} else if (getList.get(i).getTag().equals("sne")) {
						isSne = true;
						setItems(8, "S.N 엔터테인먼트", "수많은 아이돌들을 데뷔시킨 특급 매니지먼트 소속사.\n\n"
								+ "공연 시 초당 금액이 mn 만큼 증가한다.",
								"공연 시 금액 자동 증가", "sne",
								"1000000000000", 0,
								1, getList.get(i).getLevel(), "150000", lstSpon);
					} else if (getList.get(i).getTag().equals("jip")) {
						isJip = true;
						setItems(9, "JIP 엔터테인먼트", "해외에서까지 명성을 떨치는 아이돌들이 소속되어 있는 매니지먼트사.\n\n"
								+ "공연 시 초당 금액이 mn 만큼 증가한다.",
								"공연 시 금액 자동 증가", "jip",
								"5000000000000", 0,
								1, getList.get(i).getLevel(), "200000", lstSpon);
					} else if (getList.get(i).getTag().equals("yze")) {
						isYze = true;
						setItems(10, "YZ 엔터테인먼트", "실력파 아이돌들이 소속된 국내 최대의 소속사.\n\n"
								+ "공연 시 초당 금액이 mn 만큼 증가한다.",
								"공연 시 금액 자동 증가", "yze",
								"10000000000000", 0,
								1, getList.get(i).getLevel(), "500000", lstSpon);
					} else if (getList.get(i).getTag().equals("knt")) {
						isKnt = true;
						setItems(11, "K-Net", "K-카운트다운이 방송되는 음악 전문 케이블 방송국. 이곳을 접수하면 소속 아이돌의 분량과 무대가 부쩍 뛸 것이다.\n\n"
								+ "공연 시 초당 금액이 mn 만큼 증가한다.",
								"공연 시 금액 자동 증가", "knt",
								"50000000000000", 0,
								1, getList.get(i).getLevel(), "1000000", lstSpon);
					} else if (getList.get(i).getTag().equals("sbc")) {
						isSbc = true;
						setItems(12, "SBC", "지상파 방송국중 하나. 아이돌의 무대가 되는 '페이머스뮤직' 프로그램을 방송하고 있다.\n\n"
								+ "공연 시 초당 금액이 mn 만큼 증가한다.",
								"공연 시 금액 자동 증가", "sbc",
								"100000000000000", 0,
								1, getList.get(i).getLevel(), "2000000", lstSpon);
					} else if (getList.get(i).getTag().equals("kbz")) {
						isKbz = true;
						setItems(13, "KBZ", "지상파 방송국중 하나. 아이돌의 무대가 되는 '음악은행' 프로그램을 방송하고 있다.\n\n"
								+ "공연 시 초당 금액이 mn 만큼 증가한다.",
								"공연 시 금액 자동 증가", "kbz",
								"100000000000000", 0,
								1, getList.get(i).getLevel(), "2000000", lstSpon);
					} else if (getList.get(i).getTag().equals("mbs")) {
						isMbs = true;
						setItems(14, "MBS", "지상파 방송국중 하나. 아이돌의 무대가 되는 '쇼! 뮤직센터' 프로그램을 방송하고 있다.\n\n"
								+ "공연 시 초당 금액이 mn 만큼 증가한다.",
								"공연 시 금액 자동 증가", "mbs",
								"100000000000000", 0,
								1, getList.get(i).getLevel(), "2000000", lstSpon);
					}
					break;

				// 각종 아이템
				case 2:
					if (getList.get(i).getTag().equals("pop")) {
						isPop = true;
						setItems(0, "파파라치",
								"공연에서 10클릭만 해도 뉴스가 뜬다.",
								"10클릭으로 뉴스 획득", "pop", "500",
								1, 2, getList.get(i).getLevel(),
								"1", lstUlti);
					} else if (getList.get(i).getTag().equals("fev")) {
						isFev = true;
						setItems(1, "피버타임 마스터리",
								"피버타임이 lv초 증가한다.",
								"피버타임 시간 증가", "fev", "100",
								1, 2, getList.get(i).getLevel(),
								"1", lstUlti);
					} else if (getList.get(i).getTag().equals("bla")) {
						isBla = true;
						setItems(2, "강화 마스터리",
								"재료 멤버 하나당 강화 확률이 lv% 증가한다.", "멤버 강화 확률 증가",
								"bla", "200", 1,
								2, getList.get(i).getLevel(),
								"0.5", lstUlti);
					} else if (getList.get(i).getTag().equals("tra")) {
						isTra = true;
						// Price depends on mont in the same way as the default "tra" entry further
						// down, so loading a saved level does not change the price rule.
						if (mont != 0) {
							setItems(3, "이적 제의",
									"멤버 중 한명을 여러 엔터테인먼트에 제의한다. 운이 좋다면 좋은 금액에 멤버를 이적시킬 수 있을 것이다.\n\n구매 후 뉴스를 확인하면 이적 제의가 와있을 것이다.",
									"이적 제의 뉴스를 얻는다",
									"tra", "5", 1,
									2, getList.get(i).getLevel(),
									"1", lstUlti);
						} else {
							setItems(3, "이적 제의",
									"멤버 중 한명을 여러 엔터테인먼트에 제의한다. 운이 좋다면 좋은 금액에 멤버를 이적시킬 수 있을 것이다.\n\n구매 후 뉴스를 확인하면 이적 제의가 와있을 것이다.",
									"이적 제의 뉴스를 얻는다",
									"tra", "39", 1,
									2, getList.get(i).getLevel(),
									"1", lstUlti);
						}
					} else if (getList.get(i).getTag().equals("nic")) {
						isNic = true;
						setItems(4, "닉네임 변경", "루비 50개를 사용하여 우리 팀의 팀명을 변경한다.\n\n* 팀명 변경 전에 카페에서 이벤트에 참여하여 이전 팀명으로 응모했다면 보상 수령이 불가능합니다.",
								"팀명을 변경한다.", "nic", "50",
								1, 2, getList.get(i).getLevel(),
								"1", lstUlti);
					}
					break;
				}
			}

			// 시스템 아이템 세팅
			if (!isCon)

			{
				// Runs only after the whole loop, because a flag is final only once every saved
				// entry has been seen. money has no initializer and is assigned only inside loop
				// branches, so it must be set here before formatD2 reads it. Default entries pass
				// 0 where loaded ones pass getLevel().
				money = (double)1000000;
				setItems(0, "공연장 크기 증설", "공연장 크기를 증설하여 관객을 늘린다.\n"
						+ "공연에서 클릭 당 얻는 금액이 멤버 스탯합의 lv배가 된다.",
						"클릭당 금액 증가", "con", formatD2(money),
						0, 0,
						0, "1", lstShop);
			}
			if (!isAlb) {
				money = (double)1000000;
				setItems(1, "앨범 판매", "공연이 끝나고 앨범 판매로 부가적인 수입을 얻는다.\n\n"
						+ "공연에서 클릭 횟수 당 mn의 수익을 올린다. 공연이 종료되면 수익금을 얻을 수 있다.",
						"공연 종료 후 금액 증가", "alb",
						formatD2(money), 0,
						0, 0, "5000", lstShop);
			}
			if (!isSla)
				setItems(2, "노예 계약",
						"계약서를 위조하여 멤버 방출 시 얻는 금액이 mn 만큼 증가한다. ",
						"멤버 방출 시 추가금 획득", "sla", "1000000",
						0, 0, 0,
						"20000", lstShop);
			if (!isSev)
				setItems(3, "럭키 세븐", "공연 시 클릭 횟수에 7이 포함된 경우 수익금이 mn 증가한다.",
						"클릭 시 7이 포함되면 돈 증가", "sev", "1000000",
						0, 0, 0,
						"7000", lstShop);
			if (!isExp)
				setItems(4, "경험치 마스터리", "공연 시 클릭 당 얻는 경험치가 lv 증가한다.",
						"클릭 당 경험치 상승량 증가", "exp", "10000000000",
						0, 0, 0,
						"1", lstShop);
			
			// 스폰서 아이템 세팅
			if (!isNeo) {
				// The sponsor defaults follow the same pattern as the loop branches, with level 0
				// in place of the saved level.
				setItems(0, "네오 엔터테인먼트", userNick + "의 전속 스폰서.\n"
						+ "공연 시 초당 금액이 mn 만큼 증가한다.",
						"공연 시 금액 자동 증가", "neo", "1000000",
						0, 1, 0,
						"10000", lstSpon);
			}
			if (!isWol) {
				setItems(1, "울렁 엔터테인먼트",
						"무대울렁증을 극복하고 싶은 아이돌들을 위한 매니지먼트 소속사.\n\n"
								+ "공연 시 초당 금액이 mn 만큼 증가한다.",
						"공연 시 금액 자동 증가", "wol", "10000000",
						0, 1, 0,
						"20000", lstSpon);
			}
			if (!isMys) {
				setItems(2, "미스테리 엔터테인먼트", "언제 설립됐는지 알 수 없는 미스테리한 매니지먼트 소속사. "
						+ "유명한 싱어송 라이터가 사장으로 있다.\n\n" + "공연 시 초당 금액이 mn 만큼 증가한다.",
						"공연 시 금액 자동 증가", "mys",
						"50000000", 0,
						1, 0, "30000", lstSpon);
			}
			if (!isAnt) {
				setItems(3, "안털어 뮤직", "꽤나 유명한 프로듀서가 설립한 매니지먼트 소속사. 팬들의 돈을 털지 않고 마음을 터는게 설립 취지라고 한다.\n\n공연 시 초당 금액이 mn 만큼 증가한다.",
						"공연 시 금액 자동 증가", "ant",
						"100000000", 0,
						1, 0, "40000", lstSpon);
			}
			if (!isFan) {
				setItems(4, "뮤직팡 엔터테인먼트", "소속 아이돌의 돈을 팡팡 불려주겠다는 매니지먼트 소속사.\n\n공연 시 초당 금액이 mn 만큼 증가한다.",
						"공연 시 금액 자동 증가", "fan", "500000000",
						0, 1, 0,
						"50000", lstSpon);
			}
			if (!isJus) {
				setItems(5, "그냥 뮤직", "말 그대로 그냥 음악만 하고 싶어하는 아이돌들을 위해 생겨난 소속사. 래퍼들이 "
						+ "많이 소속되어 있다." + "\n\n공연 시 초당 금액이 mn 만큼 증가한다.",
						"공연 시 금액 자동 증가", "jus",
						"1000000000", 0,
						1, 0, "60000", lstSpon);
			}
			if (!isIll) {
				setItems(6, "일있네어 레코드", "유명한 아이돌 래퍼들이 소속되어 있는 매니지먼트사. 항상 일을 갈구한다.\n\n"
						+ "공연 시 초당 금액이 mn 만큼 증가한다.",
						"공연 시 금액 자동 증가", "ill",
						"10000000000", 0,
						1, 0, "100000", lstSpon);
			}
			if (!isRoe) {
				setItems(7, "로엠 엔터테인먼트", "이름만 들어도 알 수 있는 아이돌들이 많이 소속되어 있는 매니지먼트 소속사.\n\n"
						+ "공연 시 초당 금액이 mn 만큼 증가한다.",
						"공연 시 금액 자동 증가", "roe",
						"50000000000", 0,
						1, 0, "120000", lstSpon);
			}
			if (!isSne) {
				setItems(8, "S.N 엔터테인먼트", "수많은 아이돌들을 데뷔시킨 특급 매니지먼트 소속사.\n\n"
						+ "공연 시 초당 금액이 mn 만큼 증가한다.",
						"공연 시 금액 자동 증가", "sne",
						"100000000000", 0,
						1, 0, "150000", lstSpon);
			}
			if (!isJip) {
				setItems(9, "JIP 엔터테인먼트", "해외에서까지 명성을 떨치는 아이돌들이 소속되어 있는 매니지먼트사.\n\n"
						+ "공연 시 초당 금액이 mn 만큼 증가한다.",
						"공연 시 금액 자동 증가", "jip",
						"500000000000", 0,
						1, 0, "200000", lstSpon);
			}
			if (!isYze) {
				setItems(10, "YZ 엔터테인먼트", "실력파 아이돌들이 소속된 국내 최대의 소속사.\n\n"
						+ "공연 시 초당 금액이 mn 만큼 증가한다.",
						"공연 시 금액 자동 증가", "yze",
						"1000000000000", 0,
						1, 0, "500000", lstSpon);
			}
			if (!isKnt) {
				setItems(11, "K-Net", "K-카운트다운이 방송되는 음악 전문 케이블 방송국. 이곳을 접수하면 소속 아이돌의 분량과 무대가 부쩍 뛸 것이다.\n\n"
						+ "공연 시 초당 금액이 mn 만큼 증가한다.",
						"공연 시 금액 자동 증가", "knt",
						"5000000000000", 0,
						1, 0, "1000000", lstSpon);
			}
			if (!isSbc) {
				setItems(12, "SBC", "지상파 방송국중 하나. 아이돌의 무대가 되는 '페이머스뮤직' 프로그램을 방송하고 있다.\n\n"
						+ "공연 시 초당 금액이 mn 만큼 증가한다.",
						"공연 시 금액 자동 증가", "sbc",
						"100000000000000", 0,
						1, 0, "2000000", lstSpon);
			}
			if (!isKbz) {
				setItems(13, "KBZ", "지상파 방송국중 하나. 아이돌의 무대가 되는 '음악은행' 프로그램을 방송하고 있다.\n\n"
						+ "공연 시 초당 금액이 mn 만큼 증가한다.",
						"공연 시 금액 자동 증가", "kbz",
						"100000000000000", 0,
						1, 0, "2000000", lstSpon);
			}
			if (!isMbs) {
				setItems(14, "MBS", "지상파 방송국중 하나. 아이돌의 무대가 되는 '쇼! 뮤직센터' 프로그램을 방송하고 있다.\n\n"
						+ "공연 시 초당 금액이 mn 만큼 증가한다.",
						"공연 시 금액 자동 증가", "mbs",
						"100000000000000", 0,
						1, 0, "2000000", lstSpon);
			}

			// 각종아이템 세팅
			if (!isPop)
				setItems(0, "파파라치", "공연에서 10클릭만 해도 뉴스가 뜬다.",
						"10클릭으로 뉴스 획득", "pop", "500",
						1, 2, 0,
						"1", lstUlti);
			if (!isFev)
				setItems(1, "피버타임 마스터리", "공연 시 피버타임이 lv초 증가한다.",
						"피버타임 시간 증가", "fev", "100",
						1, 2, 0,
						"1", lstUlti);
			if (!isBla)
				setItems(2, "강화 마스터리", "구매 시 재료 멤버 하나당 강화 확률이 lv% 증가한다.",
						"멤버 강화 확률 증가", "bla", "200",
						1, 2, 0,
						"0.5", lstUlti);
			
			// With mont at its default of 0, the unsaved "tra" entry gets the price string "39".
			// Any non-zero value gives "5".
			if (mont != 0) {
				if (!isTra)
					setItems(
							3,
							"이적 제의",
							"멤버 중 한명을 여러 엔터테인먼트에 제의한다. 운이 좋다면 좋은 금액에 멤버를 이적시킬 수 "
									+ "있을 것이다.\n\n구매 후 뉴스를 확인하면 이적 제의가 와있을 것이다.",
							"이적 제의 뉴스를 얻는다", "tra",
							"5", 1, 2, 0,
							"1", lstUlti);
			} else {
				if (!isTra)
					setItems(3, "이적 제의",
							"멤버 중 한명을 여러 엔터테인먼트에 제의한다. 운이 좋다면 좋은 금액에 멤버를 이적시킬 수 "
									+ "있을 것이다.\n\n구매 후 뉴스를 확인하면 이적 제의가 와있을 것이다.",
							"이적 제의 뉴스를 얻는다", "tra",
							"39", 1, 2, 0,
							"1", lstUlti);
			}
			
			if (!isNic) {
				setItems(3, "닉네임 변경", "루비 50개를 사용하여 우리 팀의 팀명을 변경한다.\n\n* 팀명 변경 전에 카페에서 이벤트에 참여하여 이전 팀명으로 응모했다면 보상 수령이 불가능합니다.",
						"팀명을 변경한다.", "nic", "50",
						1, 2, 0,
						"1", lstUlti);
			}
		}
}
