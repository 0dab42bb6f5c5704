/*
 * 게임 서버 대역(stand-in). 진짜 게임 서버가 아니다.
 * 게임 서버(PPPMember.php, PPPCharacter.php, PPPInven.php, PPPNews.php, App.php)와 제휴 앱 목록(GetList.php)을
 * 대신하는 작은 HTTP 서버로, 앱이 보낸 값을 메모리에 저장했다가 앱이 읽는 형식 그대로 돌려준다.
 * 모든 요청은 GET, Type 파라미터로 나뉜다. Key 는 보지 않는다. 이 기기(루프백 주소)에서만 듣는다.
 * 출석 보상: PPPMember.php?Type=quest_reward&qType=9&qAttr=<일차>&qMoney=<보상>&qType2=<0 머니/1 루비/3 스타>
 * 출석 수와 마지막 보상 일차는 loaddon 의 [7], [8] 에 실린다.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

public class GameServer {
	static final String A = "◀", V = "▼", W = "◁";
	static final String[] ART = "Ac1 Ac2 Ac3 Ac4 Ac5 Ab1 Ab2 Ab3 Ab4 Ab5 Aa1 Aa2 Aa3 Aa4 Aa5 Aa6 As1 As2 As3 As4 As5".split(" ");
	// 업적 종류 1~11 의 목표치 (카운터 q[0..10] 순서: Qs Qa Qss Qtalk Qboss Qbattle Qfail Qworld Qlegend Q2 Qati)
	static final int[] GOAL = { 10, 30, 2, 10, 3, 30, 30, 3, 10, 10, 11 };
	// 이적 제의 기본가 (등급 1~5)
	static final double[] PRICE = { 100000, 500000, 1000000, 5000000, 50000000 };
	static final Map<Integer, GameServer> running = new HashMap<Integer, GameServer>();

	public static class Member {
		public String id, pw, nick, adid = "0", day = "", attDay = "";
		public double money = 5000000, exp;
		public int cash, point, level = 1, maxCh = 30, userAD, star, mont, monc, monr, pieces, poc, por, growc, growr;
		public int talk, reward, att, attr, limitS, limitA;
		public boolean first;
		public int[] art = new int[21]; // Ac1-5, Ab1-5, Aa1-6, As1-5
		public int[] q = new int[13]; // Qs Qa Qss Qtalk Qboss Qbattle Qfail Qworld Qlegend Q2 Qati Qpro Qprowin
		public final List<Char> chars = new ArrayList<Char>();
		public final List<Item> items = new ArrayList<Item>();
		public final List<News> news = new ArrayList<News>();
		public final List<Offer> apps = new ArrayList<Offer>();
		public final Set<String> done = new HashSet<String>();
	}

	public static class Char {
		public int num, rank, skill, face, sound, step, love, live, place;
		public int[] st = new int[7];
		public String name = "", title = "";
	}

	public static class Item {
		public int num, level, type, cat;
		public String name, tag, price;
	}

	public static class News {
		public int id, type = 1, good = 1, rank = 1, stat, val, chnum;
		public String subject = "", content = "", amount = "0", qa1 = "0", qa2 = "0", btn = "9", btn2 = "9", name = "0", etc = "0", etc2 = "0";
	}

	public static class Offer {
		public String name = "", detail = "0", pack = "", img = "0", reward = "0", web = "0", keyword = "0", featured = "0";
		public int onoff = 1, rewardType, isApp, result = 1;
	}

	public final Map<String, Member> members = new LinkedHashMap<String, Member>();
	public final List<Offer> offers = new ArrayList<Offer>();
	public final List<Offer> partners = new ArrayList<Offer>();
	int seq;
	final int port;
	HttpServer http;

	GameServer(int port) {
		this.port = port;
		// 처음 띄운 대역의 제휴 목록 (테스트는 reset 으로 비우고 제 것을 넣는다): 바로 보상하는 웹 참여,
		// 설치 참여 앱, 파트너 게임 하나씩
		offers.add(offer("팬카페 방문하기", "", 1, "http://127.0.0.1:" + port + "/"));
		offers.add(offer("아이돌 퀴즈 설치하기", "com.example.idolquiz", 0, "0"));
		partners.add(offer("리듬 스테이지", "com.example.rhythmstage", 0, "0"));
		// 배틀 상대가 될 다른 회원 하나: 다섯 자리에 멤버를 세운 팀
		Member rival = new Member();
		rival.id = rival.nick = "라이벌";
		rival.pw = "-";
		for (int place = 1; place <= 5; place++) {
			Char c = new Char();
			c.num = ++seq;
			c.name = "연습생" + place;
			c.rank = 1;
			c.face = place;
			c.place = place;
			Arrays.fill(c.st, 3);
			rival.chars.add(c);
		}
		members.put(rival.id, rival);
	}

	static Offer offer(String name, String pack, int isApp, String web) {
		Offer o = new Offer();
		o.name = name;
		o.pack = pack;
		o.isApp = isApp;
		o.web = web;
		o.reward = "5";
		o.rewardType = 1;
		return o;
	}

	public static synchronized GameServer start(int port) {
		GameServer g = running.get(port);
		if (g != null)
			return g;
		g = new GameServer(port);
		// 다른 클래스 로더(다른 Robolectric 샌드박스)에서 띄운 대역이 이 포트를 쥐고 있으면 먼저 멈춘다.
		Object other = System.getProperties().get("standin.stop." + port);
		if (other instanceof Runnable)
			((Runnable) other).run();
		try {
			g.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		g.http.createContext("/", g::handle);
		g.http.start();
		running.put(port, g);
		System.getProperties().put("standin.stop." + port, (Runnable) g::stop);
		return g;
	}

	public void stop() {
		synchronized (GameServer.class) {
			running.remove(port);
		}
		http.stop(0);
	}

	public synchronized void reset() {
		members.clear();
		offers.clear();
		partners.clear();
	}

	/** 테스트용: 회원 id 에게 새 뉴스 한 줄을 붙이고 돌려준다. */
	public synchronized News addNews(String id) {
		News n = new News();
		n.id = ++seq;
		members.get(id).news.add(n);
		return n;
	}

	public static void main(String[] a) throws InterruptedException {
		start(8765);
		System.out.println("game server stand-in: port 8765 on this machine");
		Thread.currentThread().join();
	}

	void handle(HttpExchange x) throws IOException {
		String body;
		try {
			synchronized (this) {
				body = route(x.getRequestURI().getPath(), query(x.getRequestURI().getRawQuery()));
			}
		} catch (Exception e) {
			body = "-1";
		}
		byte[] b = body.getBytes(StandardCharsets.UTF_8);
		x.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
		x.sendResponseHeaders(200, b.length == 0 ? -1 : b.length);
		try (OutputStream o = x.getResponseBody()) {
			o.write(b);
		}
	}

	static Map<String, String> query(String raw) {
		Map<String, String> q = new HashMap<String, String>();
		if (raw == null)
			return q;
		for (String p : raw.split("&")) {
			int e = p.indexOf('=');
			if (p.isEmpty() || e < 1)
				continue;
			String k = p.substring(0, e), v = p.substring(e + 1);
			if (!k.equals("qPack") && !k.equals("qWeb")) {
				try {
					v = URLDecoder.decode(v, StandardCharsets.UTF_8);
				} catch (IllegalArgumentException ignored) {
				}
			}
			q.put(k, v);
		}
		return q;
	}

	String route(String path, Map<String, String> q) {
		String t = s(q, "Type");
		String id = path.equals("/GetList.php") ? s(q, "User") : s(q, "qID");
		Member m = members.get(id);
		boolean fresh = m != null && !today().equals(m.day);
		if (m != null)
			daily(m);
		switch (path) {
		case "/PPPMember.php":
			return member(t, q, m, fresh);
		case "/PPPCharacter.php":
			return character(t, q, m);
		case "/PPPInven.php":
			return inven(t, q, m);
		case "/PPPNews.php":
			return news(t, q, m);
		case "/App.php":
			return app(t, q, m);
		case "/GetList.php":
			return getList(t, q, m);
		}
		return "-1";
	}

	// ---------------------------------------------------------------- PPPMember.php

	String member(String t, Map<String, String> q, Member m, boolean fresh) {
		switch (t) {
		case "join": {
			String id = s(q, "qID"), pw = s(q, "qPW"), nick = clean(s(q, "qNICK"));
			if (id.isEmpty() || pw.isEmpty())
				return "333";
			if (members.containsKey(id))
				return "111";
			if (nick.isEmpty() || byNick(nick) != null)
				return "222";
			m = new Member();
			m.id = id;
			m.pw = pw;
			m.nick = nick;
			m.adid = s(q, "qADID");
			m.day = today();
			members.put(id, m);
			firstNews(m);
			return "ok";
		}
		case "applogin2":
			if (m == null)
				return "222";
			if (!m.pw.equals(s(q, "qPW")))
				return "333";
			return (fresh ? "update" : "ok") + A + m.nick;
		case "loaddon":
			if (!today().equals(m.attDay)) {
				m.attDay = today();
				m.att++;
			}
			return don(m);
		case "loaddonmem":
			return mem(m);
		case "loadpo":
			return j(A, "ok", m.point, m.nick, m.level, m.exp, m.mont, m.art);
		case "load_grow":
			return grow(m);
		case "quest_reward":
			switch (i(q, "qType")) {
			case 8:
				m.cash += i(q, "qMoney");
				if (++m.growr > 12)
					m.growc = 2;
				return grow(m);
			case 3:
				// 30일 정액제 화면은 25개를 보여주므로 그에 맞춘다 (앱은 언제나 20을 보냄)
				m.cash += m.mont > 1 ? 25 : i(q, "qMoney");
				m.monr = m.monc;
				return re(m);
			case 9: // 출석 보상: 보낸 일차를 기록하고 보낸 보상을 지급
				m.attr = i(q, "qAttr");
				add(m, i(q, "qType2"), d(q, "qMoney"));
				return don(m);
			}
			return "-1";
		case "load_produce":
			return j(A, "ok", m.money, m.poc, m.por, m.mont);
		case "reward_produce2":
			m.poc = i(q, "qTower");
			switch (m.poc) {
			case 1: m.money += 5e7; break;
			case 2: m.cash += 20; break;
			case 4: case 5: m.pieces += 20; break;
			case 6: m.money += 1e8; break;
			case 7: case 12: m.cash += 30; break;
			case 10: m.pieces += 30; break;
			case 11: m.money += 5e9; break;
			case 14: m.money += 1e10; break;
			case 16: case 17: m.cash += 40; break;
			case 18: case 19: m.pieces += 40; break;
			}
			m.q[11]++;
			m.q[12]++;
			return "ok";
		case "load_rank":
			return j(A, "ok", m.cash, m.point, m.reward, ranked(x -> (double) x.point).indexOf(m));
		case "get_rank":
			return ranked(x -> (double) x.point).stream().map(x -> j(V, x.point, x.nick)).collect(Collectors.joining(A));
		case "get_rank2":
			return ranked(x -> (double) x.level).stream().map(x -> j(V, x.level, x.nick)).collect(Collectors.joining(A));
		case "reset_rank3":
			m.cash += i(q, "qMoney");
			m.star += i(q, "qStar");
			m.reward = 0;
			return "ok";
		case "load_lobby_trophy":
			return trophy(m);
		case "update_trophy0502": {
			int k = i(q, "qType") - 1;
			m.cash += i(q, "qMoney");
			m.q[k] = Math.max(0, m.q[k] - GOAL[k]);
			if (k == 0)
				m.limitS++;
			if (k == 1)
				m.limitA++;
			return trophy(m);
		}
		case "load_re":
			return re(m);
		case "get_star":
			return j(A, "ok", m.star);
		case "update_talk":
			m.q[3]++;
			return j(A, "ok", ++m.talk);
		case "update_maxch":
			m.maxCh += 5;
			m.cash -= 5;
			return mem(m);
		case "update_money":
			add(m, i(q, "qType"), (i(q, "qMinor") == 1 ? -1 : 1) * d(q, "qMoney"));
			if (q.containsKey("qLevel"))
				m.level = i(q, "qLevel");
			if (q.containsKey("qExp"))
				m.exp = d(q, "qExp");
			return don(m);
		case "update_money_boss":
			add(m, i(q, "qType"), d(q, "qMoney"));
			return don(m);
		case "update_money_new":
			add(m, i(q, "qType"), (i(q, "qMinor") == 1 ? -1 : 1) * d(q, "qMoney"));
			m.level = i(q, "qLevel");
			m.exp = d(q, "qExp");
			return don(m);
		case "reward_boss": // 보스전 스킬 값 (번개, 회복, 포츈, 사랑의 힘)
			add(m, i(q, "qType"), -d(q, "qMoney"));
			m.q[4]++;
			return don(m);
		case "nickch": {
			String nick = clean(s(q, "qNICKCH"));
			Member o = byNick(nick);
			if (nick.isEmpty() || (o != null && o != m))
				return "er";
			m.nick = nick;
			m.cash -= 50;
			return j(A, "ok", m.cash);
		}
		case "load_atifact":
			return atifact(m);
		case "save_atifact": {
			for (int k = 0; k < 21; k++)
				if (q.containsKey("q" + ART[k]))
					m.art[k] = i(q, "q" + ART[k]);
			int type = i(q, "qSummonType");
			if (type < 2)
				m.cash -= type == 0 ? 24 : 240;
			else
				m.pieces -= type == 2 ? 15 : 150;
			m.q[10] += type % 2 == 0 ? 1 : 11;
			return atifact(m);
		}
		}
		return "-1";
	}

	// ---------------------------------------------------------------- PPPCharacter.php

	String character(String t, Map<String, String> q, Member m) {
		switch (t) {
		case "load_ch":
			return chars(m);
		case "load_ch_rank":
			return chars(byNick(s(q, "qNick")));
		case "load_battle0317":
		case "load_battle_tm0317": {
			int p = i(q, "qPoint");
			Member o = members.values().stream().filter(x -> x != m && placed(x) > 0)
					.min(Comparator.comparingInt((Member x) -> -Math.min(5, placed(x))).thenComparingInt(x -> Math.abs(x.point - p)))
					.orElse(null);
			return o == null ? "" : j(W, o.id, o.art, chars(o));
		}
		case "create_ch_scout_0502":
			born(m, q);
			add(m, i(q, "qType"), -d(q, "qMoney"));
			return "ok";
		case "create_ch_0611":
			born(m, q);
			return "ok";
		case "create_ch_produce2":
			born(m, q);
			m.poc = i(q, "qPoc") + 1;
			m.q[11]++;
			m.q[12]++;
			return "ok";
		case "delete_ch": {
			Char c = find(m, i(q, "qNum"));
			if (c == null)
				return "already";
			m.chars.remove(c);
			m.money += d(q, "qPoint");
			m.level = i(q, "qLevel");
			m.exp = d(q, "qExp");
			return don(m);
		}
		case "delete_ch_muti2":
			m.chars.remove(find(m, i(q, "qNum")));
			return "ok";
		case "delete_ch_muti_update":
			m.money += (i(q, "qMinor") == 1 ? -1 : 1) * d(q, "qPoint");
			return mem(m);
		case "sell_amem":
		case "sell_smem": {
			int max = t.equals("sell_amem") ? 3 : 4;
			m.chars.removeIf(c -> c.rank <= max && c.sound == 0 && c.place == 0);
			m.money += d(q, "qMoney");
			return mem(m);
		}
		case "delete_ss2":
			m.chars.remove(find(m, i(q, "qNum")));
			if (i(q, "qRank") == 5) {
				m.star += 20;
				m.pieces += 20;
			} else
				m.money += d(q, "qPoint");
			return mem(m);
		case "update_place": {
			Char c = find(m, i(q, "qNum"));
			int p = i(q, "qPlace");
			c.place = 0; // 없는 멤버면 여기서 실패(-1)
			for (Char o : m.chars)
				if (o.place == p)
					o.place = 0;
			c.place = p;
			return "ok";
		}
		case "clear_place":
			find(m, i(q, "qNum")).place = 0;
			return "ok";
		case "update_ch_lock": // qSound 은 "0<qID>" / "1<qID>" 로 오므로 첫 글자만 읽는다
			find(m, i(q, "qNum")).sound = s(q, "qSound").charAt(0) - '0';
			return mem(m);
		case "change_ch_name":
			find(m, i(q, "qNum")).name = clean(s(q, "qName"));
			add(m, i(q, "qType"), -d(q, "qMoney"));
			return mem(m);
		case "update_ch_stat2": {
			Char c = find(m, i(q, "qNum"));
			for (int k = 0; k < 7; k++)
				c.st[k] = i(q, "qStat" + (char) ('A' + k));
			m.money -= d(q, "qMoney");
			return mem(m);
		}
		case "update_ch_skill":
			find(m, i(q, "qNum")).skill = i(q, "qSkill");
			return mem(m);
		case "update_ch_face":
			find(m, i(q, "qNum")).face = i(q, "qFace");
			return mem(m);
		case "update_ch_love0505": {
			Char c = find(m, i(q, "qNum"));
			switch (i(q, "qMinor")) {
			case 0: c.love += 1; break;
			case 4: c.love += 2; break;
			case 1: c.love -= 1; break;
			case 2: c.love += 30; m.star -= 10; break;
			}
			return j(A, "ok", c.love, m.star);
		}
		case "strong_ch3": // 강화 실패(qDefeat=1)는 화면 안내대로 +5 로 떨어진다
			find(m, i(q, "qNum")).step = i(q, "qDefeat") == 1 ? 5 : i(q, "qStep");
			return "ok";
		case "get_step":
		case "get_stepf":
			return j(A, "ok", find(m, i(q, "qNum")).step);
		case "cho_ch3": {
			Char c = find(m, i(q, "qNum"));
			c.live = Math.min(12, i(q, "qLive") + 1);
			m.chars.remove(find(m, i(q, "qMar")));
			m.money -= d(q, "qPrice");
			return j(A, "ok", c.live);
		}
		}
		return "-1";
	}

	// ---------------------------------------------------------------- PPPInven.php

	String inven(String t, Map<String, String> q, Member m) {
		switch (t) {
		case "load_item":
			return m.items.stream().map(x -> j(V, "ok", x.num, x.name, x.level, x.tag, x.price, x.type, x.cat)).collect(Collectors.joining(A));
		case "create_item": {
			String tag = s(q, "qTag");
			Item it = m.items.stream().filter(x -> x.tag.equals(tag)).findFirst().orElse(null);
			if (it == null) {
				it = new Item();
				it.num = ++seq;
				it.name = clean(s(q, "qName"));
				it.tag = tag;
				it.price = clean(s(q, "qPrice"));
				it.type = i(q, "qType");
				it.cat = i(q, "qCategory");
				m.items.add(it);
			}
			return String.valueOf(++it.level);
		}
		}
		return "-1";
	}

	// ---------------------------------------------------------------- PPPNews.php

	String news(String t, Map<String, String> q, Member m) {
		switch (t) {
		case "get_news_first":
			return String.valueOf(firstNews(m));
		case "get_news": {
			int n = i(q, "qCount");
			// 뉴스 화면이 다루는 종류를 돌아가며 만든다: 돈, 루비, 경험치, 오디션 신청(영입), 도전장(배틀), 공연장 증설(상점)
			for (int k = 0; k < n; k++) {
				News x;
				switch (seq % 6) {
				case 0:
					row(m, 1, "mm 행사 수익", "지역 행사에 나간 mm 멤버들이 행사비 money을 받아 왔습니다.", "3000000", "9");
					break;
				case 1:
					row(m, 2, "팬들의 응원", "팬클럽이 mm 앞으로 루비 ruby개를 보내 왔습니다.", "5", "9");
					break;
				case 2:
					row(m, 3, "mm 합숙", "mm 멤버들이 합숙을 떠나 팀 경험치 val을 얻었습니다.", "0", "9");
					break;
				case 3:
					x = row(m, 6, "오디션 신청", "rank급 연습생 cheg mm에 오디션을 신청했습니다. 영입금은 money입니다.", "0", "영입");
					x.rank = 1 + seq % 4;
					x.amount = fmt(PRICE[x.rank - 1]);
					x.name = "하늘 나래 소라 보미".split(" ")[seq % 4];
					x.btn2 = "거절";
					break;
				case 4:
					x = row(m, 14, "eeh의 도전장", "eehen mm에게 대결을 신청했습니다.", "0", "도전 수락");
					x.btn2 = "거절";
					break;
				default:
					row(m, 11, "공연장 크기 변경", "mm의 인기가 오르자 공연장이 좁아졌습니다.", "0", "증설 하러 가기");
				}
			}
			return String.valueOf(n);
		}
		case "get_my_news":
			return m.news.stream().map(x -> j(V, x.id, x.subject, x.content, x.type, x.amount, x.good, x.qa1, x.qa2, x.btn, x.btn2,
					x.name, x.rank, x.stat, x.val, x.chnum, x.etc, x.etc2)).collect(Collectors.joining(A));
		case "delete_news":
			m.news.removeIf(x -> x.id == i(q, "qNum"));
			return "ok";
		case "create_news": {
			Char c = m.chars.stream().filter(x -> x.place == 0).findFirst().orElse(null);
			if (c != null) {
				News n = row(m, 5, "이적 제의", "ch에게 이적 제의가 들어왔습니다. 제시 금액은 money입니다.", fmt(PRICE[c.rank - 1] * 2), "이적");
				n.btn2 = "거절";
				n.name = c.name;
				n.rank = c.rank;
				n.chnum = c.num;
			}
			return "ok";
		}
		case "battles2":
			if (i(q, "qMinor") == 0) {
				m.money += d(q, "qMoney");
				m.point += i(q, "qPoint");
				m.exp = d(q, "qExp");
				m.q[5]++;
			} else {
				m.point = Math.max(0, m.point - i(q, "qPoint"));
				m.q[6]++;
			}
			m.level = i(q, "qLevel");
			return "ok";
		}
		return "-1";
	}

	// ---------------------------------------------------------------- App.php / GetList.php

	String app(String t, Map<String, String> q, Member m) {
		switch (t) {
		case "load_app2":
			return offers.stream().map(o -> j(V, o.name, o.detail, o.pack, o.img, o.onoff, o.reward, o.rewardType, o.isApp, o.web, o.keyword))
					.collect(Collectors.joining(A));
		case "load_app_mine2":
			return m.apps.stream().map(o -> j(V, o.name, o.pack, o.isApp)).collect(Collectors.joining(A));
		case "click_apps2": {
			Offer o = new Offer();
			o.name = clean(s(q, "qName"));
			o.pack = clean(s(q, "qPack"));
			o.isApp = i(q, "qIsApp");
			m.apps.add(o);
			return "ok";
		}
		}
		return "-1";
	}

	String getList(String t, Map<String, String> q, Member m) {
		switch (t) {
		case "GetList_V2":
			return "{\"list\":[" + partners.stream().map(o -> "{\"AppName\":\"" + esc(o.name) + "\",\"Package\":\"" + esc(o.pack)
					+ "\",\"Icon\":\"" + esc(o.img) + "\",\"Featured\":\"" + esc(o.featured) + "\",\"Result\":\""
					+ (m != null && m.done.contains(o.pack) ? 0 : o.result) + "\"}").collect(Collectors.joining(",")) + "]}";
		case "SetPoint":
			if (m != null)
				m.done.add(s(q, "Package"));
			return "ok";
		}
		return "-1";
	}

	// ---------------------------------------------------------------- 모델 도우미

	static String today() {
		return LocalDate.now().toString();
	}

	/** 하루의 첫 요청: 면담 횟수, 랭킹 보상, 업적 일일 한도를 새로 하고 정액제 일수를 센다. */
	static void daily(Member m) {
		if (today().equals(m.day))
			return;
		m.day = today();
		m.talk = 0;
		m.reward = 1;
		m.limitS = m.limitA = 0;
		if (m.mont > 0)
			m.monc++;
	}

	/** 첫 뉴스 묶음 (한 번만 만든다): 취임 소식, 그 다음 첫 스카웃. 그 수를 돌려준다. */
	public int firstNews(Member m) {
		if (!m.first) {
			m.first = true;
			row(m, 1, "cc, mm 대표로 취임", "신생 기획사 mm의 대표로 cc님이 취임했습니다. 첫 운영 자금으로 money을 지원받았습니다.", "10000000", "9");
			row(m, 1, "첫 멤버를 찾아라", "mm의 첫 멤버를 뽑을 차례입니다. 오디션을 열어 멤버를 스카웃해 보세요.", "0", "스카웃 하러 가기");
		}
		return 2;
	}

	News row(Member m, int type, String subject, String content, String amount, String btn) {
		News n = new News();
		n.id = ++seq;
		n.type = type;
		n.subject = subject;
		n.content = content;
		n.amount = amount;
		n.btn = btn;
		n.val = 10;
		m.news.add(n);
		return n;
	}

	void born(Member m, Map<String, String> q) {
		Char c = new Char();
		c.num = ++seq;
		c.name = clean(s(q, "qName"));
		c.rank = i(q, "qRank");
		for (int k = 0; k < 7; k++)
			c.st[k] = i(q, "qStat" + (char) ('A' + k));
		c.skill = i(q, "qSkill");
		c.face = i(q, "qFace");
		c.sound = i(q, "qSound");
		c.title = clean(s(q, "qTitle"));
		m.chars.add(c);
		if (c.rank >= 3)
			m.q[c.rank == 4 ? 0 : c.rank == 3 ? 1 : 2]++;
	}

	/** 재화 종류: 0 머니, 1 루비, 2 랭킹 포인트, 3 스타 포인트, 그 밖은 무료. */
	static void add(Member m, int type, double v) {
		switch (type) {
		case 0: m.money += v; break;
		case 1: m.cash += (int) v; break;
		case 2: m.point += (int) v; break;
		case 3: m.star += (int) v; break;
		}
	}

	Member byNick(String nick) {
		return members.values().stream().filter(x -> x.nick.equals(nick)).findFirst().orElse(null);
	}

	static Char find(Member m, int num) {
		return m.chars.stream().filter(c -> c.num == num).findFirst().orElse(null);
	}

	static int placed(Member m) {
		return (int) m.chars.stream().filter(c -> c.place >= 1 && c.place <= 5).count();
	}

	List<Member> ranked(Function<Member, Double> by) {
		List<Member> l = new ArrayList<Member>(members.values());
		l.sort(Comparator.comparing(by).reversed());
		return l;
	}

	// ---------------------------------------------------------------- 응답 형식 (protocol 1절)

	static String don(Member m) {
		return j(A, "ok", m.money, m.cash, m.point, m.level, m.exp, m.maxCh, m.att, m.attr, new int[7], m.mont, new int[6], m.art);
	}

	static String mem(Member m) {
		return j(A, "ok", m.money, m.cash, m.point, m.level, m.exp, m.maxCh, m.userAD, m.chars.size(), m.star, m.mont, m.art);
	}

	static String grow(Member m) {
		return j(A, "ok", m.money, m.cash, m.level, m.growc, m.growr);
	}

	static String re(Member m) {
		return j(A, "ok", m.money, m.cash, m.mont, m.monc, m.monr);
	}

	static String trophy(Member m) {
		return j(A, "ok", m.money, m.cash, new int[29], m.q, new int[2], m.limitS, m.limitA);
	}

	static String atifact(Member m) {
		return j(A, "ok", m.cash, m.pieces, m.art);
	}

	static String chars(Member m) {
		return m.chars.stream().map(c -> j(V, "ok", c.num, c.name, c.rank, c.st, c.skill, c.face, c.sound, c.step, c.love, c.live,
				c.place, c.title)).collect(Collectors.joining(A));
	}

	/** 필드를 구분자로 잇는다. int[] 는 칸마다 한 필드, double 은 정수면 소수점 없이. */
	static String j(String sep, Object... f) {
		StringBuilder b = new StringBuilder();
		for (Object o : f) {
			if (o instanceof int[]) {
				for (int v : (int[]) o)
					b.append(sep).append(v);
				continue;
			}
			b.append(sep).append(o instanceof Double ? fmt((Double) o) : String.valueOf(o));
		}
		return b.substring(sep.length());
	}

	static String fmt(double v) {
		return v == Math.rint(v) && Math.abs(v) < 1e18 ? Long.toString((long) v) : BigDecimal.valueOf(v).toPlainString();
	}

	static String s(Map<String, String> q, String k) {
		String v = q.get(k);
		return v == null ? "" : v;
	}

	static double d(Map<String, String> q, String k) {
		String v = s(q, k).trim().replace(',', '.');
		return v.isEmpty() ? 0 : Double.parseDouble(v);
	}

	static int i(Map<String, String> q, String k) {
		return (int) d(q, k);
	}

	static String clean(String v) {
		return v.replaceAll("[◀▼◁\\r\\n]", "");
	}

	static String esc(String v) {
		return v.replace("\\", "\\\\").replace("\"", "\\\"");
	}
}
