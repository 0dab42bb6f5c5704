/*
 * Static lookups and formatting used by the game's screens. One table, CH, maps each face number
 * to a label and two drawable ids; the image and name getters search it through findCh and fall
 * back to the first entry's images or to an empty string for a face that is not listed. Money goes
 * through numToHan for Korean unit grouping or format for comma grouping, and md5 turns a string
 * into a hex digest. Team titles, skills and team buffs map an int to a fixed Korean string, with
 * a fallback for any value they do not list. The two arrays are only read after class loading.
 */
package com.ixrivex.manager.utils;

import android.text.Html;
import android.text.Spanned;

import com.ixrivex.manager.R;

import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.util.Random;

/**
 * 문자열 도우미: 요청 서명(md5), 금액 표기, 캐릭터 이름과 그림, 팀 칭호, 스킬과 팀 버프 설명.
 */
public class StringUtil {

	/**
	 * 캐릭터 한 명: face 번호, 도감 표기("특징 이름" 또는 이름만), 전신 그림과 작은 아이콘.
	 */
	private static class Ch {
		/**
		 * Lookup key; each value appears once in CH.
		 */
		final int face;
		/**
		 * Optional trait, one space, then the name; setChTitle and setChName split it at the first
		 * space.
		 */
		final String label;
		/**
		 * Drawable resource ids of the full picture and of the small icon.
		 */
		final int sd;
		final int icon;

		Ch(int face, String label, int sd, int icon) {
			this.face = face;
			this.label = label;
			this.sd = sd;
			this.icon = icon;
		}
	}

	/**
	 * Order here is the order getFaces returns. Face numbers are not contiguous (33, 131 and 186
	 * to 190 are absent), so from face 34 on an entry's array index differs from its face and
	 * lookups must go through findCh.
	 */
	private static final Ch[] CH = {
		new Ch(0, "꿈나무 수아", R.drawable.ch_sd_0, R.drawable.ch_icon_0),
		new Ch(1, "시아나", R.drawable.ch_sd_1, R.drawable.ch_icon_1),
		new Ch(2, "수영복 여진", R.drawable.ch_sd_2, R.drawable.ch_icon_2),
		new Ch(3, "평범한 준희", R.drawable.ch_sd_3, R.drawable.ch_icon_3),
		new Ch(4, "중학생 미나", R.drawable.ch_sd_4, R.drawable.ch_icon_4),
		new Ch(5, "스쿨걸 민주", R.drawable.ch_sd_5, R.drawable.ch_icon_5),
		new Ch(6, "귀부인 희영", R.drawable.ch_sd_6, R.drawable.ch_icon_6),
		new Ch(7, "스쿨걸 민주", R.drawable.ch_sd_7, R.drawable.ch_icon_7),
		new Ch(8, "슈미", R.drawable.ch_sd_8, R.drawable.ch_icon_8),
		new Ch(9, "군인 명훈", R.drawable.ch_sd_9, R.drawable.ch_icon_9),
		new Ch(10, "귀부인 희영", R.drawable.ch_sd_10, R.drawable.ch_icon_10),
		new Ch(11, "할미넴", R.drawable.ch_sd_11, R.drawable.ch_icon_11),
		new Ch(12, "지망생", R.drawable.ch_sd_12, R.drawable.ch_icon_12),
		new Ch(13, "아이돌 준희", R.drawable.ch_sd_13, R.drawable.ch_icon_13),
		new Ch(14, "세진", R.drawable.ch_sd_14, R.drawable.ch_icon_14),
		new Ch(15, "간호사 연희", R.drawable.ch_sd_15, R.drawable.ch_icon_15),
		new Ch(16, "팜므파탈", R.drawable.ch_sd_16, R.drawable.ch_icon_16),
		new Ch(17, "분식집 삼촌", R.drawable.ch_sd_17, R.drawable.ch_icon_17),
		new Ch(18, "오타쿠 덕환", R.drawable.ch_sd_18, R.drawable.ch_icon_18),
		new Ch(19, "아이돌", R.drawable.ch_sd_19, R.drawable.ch_icon_19),
		new Ch(20, "아이돌", R.drawable.ch_sd_20, R.drawable.ch_icon_20),
		new Ch(21, "아이돌", R.drawable.ch_sd_21, R.drawable.ch_icon_21),
		new Ch(22, "아이돌", R.drawable.ch_sd_22, R.drawable.ch_icon_22),
		new Ch(23, "아이돌", R.drawable.ch_sd_23, R.drawable.ch_icon_23),
		new Ch(24, "나나", R.drawable.ch_sd_24, R.drawable.ch_icon_24),
		new Ch(25, "회사원 지민", R.drawable.ch_sd_25, R.drawable.ch_icon_25),
		new Ch(26, "천사 메리", R.drawable.ch_sd_26, R.drawable.ch_icon_26),
		new Ch(27, "달달한", R.drawable.ch_sd_27, R.drawable.ch_icon_27),
		new Ch(28, "락커", R.drawable.ch_sd_28, R.drawable.ch_icon_28),
		new Ch(29, "기타리스트", R.drawable.ch_sd_29, R.drawable.ch_icon_29),
		new Ch(30, "각성 시아나", R.drawable.ch_sd_30, R.drawable.ch_icon_30),
		new Ch(31, "수영복", R.drawable.ch_sd_31, R.drawable.ch_icon_31),
		new Ch(32, "교복 루다", R.drawable.ch_sd_32, R.drawable.ch_icon_32),
		new Ch(34, "체조특기생", R.drawable.ch_sd_34, R.drawable.ch_icon_34),
		new Ch(35, "마미", R.drawable.ch_sd_35, R.drawable.ch_icon_35),
		new Ch(36, "교복 마미", R.drawable.ch_sd_36, R.drawable.ch_icon_36),
		new Ch(37, "가연", R.drawable.ch_sd_37, R.drawable.ch_icon_37),
		new Ch(38, "세진", R.drawable.ch_sd_38, R.drawable.ch_icon_38),
		new Ch(39, "좀비", R.drawable.ch_sd_39, R.drawable.ch_icon_39),
		new Ch(40, "고양이", R.drawable.ch_sd_40, R.drawable.ch_icon_40),
		new Ch(41, "유투브 스타", R.drawable.ch_sd_41, R.drawable.ch_icon_41),
		new Ch(42, "곰돌이 소녀", R.drawable.ch_sd_42, R.drawable.ch_icon_42),
		new Ch(43, "사치코", R.drawable.ch_sd_43, R.drawable.ch_icon_43),
		new Ch(44, "신년 아름", R.drawable.ch_sd_44, R.drawable.ch_icon_44),
		new Ch(101, "교복 도레", R.drawable.ch_sd_101, R.drawable.ch_icon_101),
		new Ch(102, "각성 도레", R.drawable.ch_sd_102, R.drawable.ch_icon_102),
		new Ch(103, "교복 아름", R.drawable.ch_sd_103, R.drawable.ch_icon_103),
		new Ch(104, "각성 아름", R.drawable.ch_sd_104, R.drawable.ch_icon_104),
		new Ch(105, "교복 보라", R.drawable.ch_sd_105, R.drawable.ch_icon_105),
		new Ch(106, "각성 보라", R.drawable.ch_sd_106, R.drawable.ch_icon_106),
		new Ch(107, "세구 루다", R.drawable.ch_sd_107, R.drawable.ch_icon_107),
		new Ch(108, "심연", R.drawable.ch_sd_108, R.drawable.ch_icon_108),
		new Ch(109, "각성 마미", R.drawable.ch_sd_109, R.drawable.ch_icon_109),
		new Ch(110, "공허", R.drawable.ch_sd_110, R.drawable.ch_icon_110),
		new Ch(111, "마린룩 루다", R.drawable.ch_sd_111, R.drawable.ch_icon_111),
		new Ch(112, "마린룩 아름", R.drawable.ch_sd_112, R.drawable.ch_icon_112),
		new Ch(113, "마린룩 마미", R.drawable.ch_sd_113, R.drawable.ch_icon_113),
		new Ch(114, "마미냥", R.drawable.ch_sd_114, R.drawable.ch_icon_114),
		new Ch(115, "세구 아름", R.drawable.ch_sd_115, R.drawable.ch_icon_115),
		new Ch(116, "루나", R.drawable.ch_sd_116, R.drawable.ch_icon_116),
		new Ch(117, "세구 도레", R.drawable.ch_sd_117, R.drawable.ch_icon_117),
		new Ch(118, "메이드 보라", R.drawable.ch_sd_118, R.drawable.ch_icon_118),
		new Ch(119, "세구 보라", R.drawable.ch_sd_119, R.drawable.ch_icon_119),
		new Ch(120, "여신 마미", R.drawable.ch_sd_120, R.drawable.ch_icon_120),
		new Ch(121, "각성 루다", R.drawable.ch_sd_121, R.drawable.ch_icon_121),
		new Ch(122, "달래", R.drawable.ch_sd_122, R.drawable.ch_icon_122),
		new Ch(123, "샤리", R.drawable.ch_sd_123, R.drawable.ch_icon_123),
		new Ch(124, "할로윈 소미", R.drawable.ch_sd_124, R.drawable.ch_icon_124),
		new Ch(125, "할로윈 루나", R.drawable.ch_sd_125, R.drawable.ch_icon_125),
		new Ch(126, "각성 달래", R.drawable.ch_sd_126, R.drawable.ch_icon_126),
		new Ch(127, "셀리야", R.drawable.ch_sd_127, R.drawable.ch_icon_127),
		new Ch(128, "샤나", R.drawable.ch_sd_128, R.drawable.ch_icon_128),
		new Ch(129, "초아", R.drawable.ch_sd_129, R.drawable.ch_icon_129),
		new Ch(130, "달래", R.drawable.ch_sd_130, R.drawable.ch_icon_130),
		new Ch(132, "아리", R.drawable.ch_sd_132, R.drawable.ch_icon_132),
		new Ch(133, "레나", R.drawable.ch_sd_133, R.drawable.ch_icon_133),
		new Ch(134, "오필리아", R.drawable.ch_sd_134, R.drawable.ch_icon_134),
		new Ch(135, "하니", R.drawable.ch_sd_135, R.drawable.ch_icon_135),
		new Ch(136, "앨리스", R.drawable.ch_sd_136, R.drawable.ch_icon_136),
		new Ch(137, "미나", R.drawable.ch_sd_137, R.drawable.ch_icon_137),
		new Ch(138, "메리", R.drawable.ch_sd_138, R.drawable.ch_icon_138),
		new Ch(139, "엘레오노르", R.drawable.ch_sd_139, R.drawable.ch_icon_139),
		new Ch(140, "리더 마미", R.drawable.ch_sd_140, R.drawable.ch_icon_140),
		new Ch(141, "민하", R.drawable.ch_sd_141, R.drawable.ch_icon_141),
		new Ch(142, "지윤", R.drawable.ch_sd_142, R.drawable.ch_icon_142),
		new Ch(143, "하늘", R.drawable.ch_sd_143, R.drawable.ch_icon_143),
		new Ch(144, "민지", R.drawable.ch_sd_144, R.drawable.ch_icon_144),
		new Ch(145, "수아", R.drawable.ch_sd_145, R.drawable.ch_icon_145),
		new Ch(146, "지나", R.drawable.ch_sd_146, R.drawable.ch_icon_146),
		new Ch(147, "지민", R.drawable.ch_sd_147, R.drawable.ch_icon_147),
		new Ch(148, "지혜", R.drawable.ch_sd_148, R.drawable.ch_icon_148),
		new Ch(149, "지희", R.drawable.ch_sd_149, R.drawable.ch_icon_149),
		new Ch(150, "지우", R.drawable.ch_sd_150, R.drawable.ch_icon_150),
		new Ch(151, "마미", R.drawable.ch_sd_151, R.drawable.ch_icon_151),
		new Ch(152, "루다", R.drawable.ch_sd_152, R.drawable.ch_icon_152),
		new Ch(153, "보라", R.drawable.ch_sd_153, R.drawable.ch_icon_153),
		new Ch(154, "아름", R.drawable.ch_sd_154, R.drawable.ch_icon_154),
		new Ch(155, "도레", R.drawable.ch_sd_155, R.drawable.ch_icon_155),
		new Ch(156, "세라", R.drawable.ch_sd_156, R.drawable.ch_icon_156),
		new Ch(157, "세리", R.drawable.ch_sd_157, R.drawable.ch_icon_157),
		new Ch(158, "설희", R.drawable.ch_sd_158, R.drawable.ch_icon_158),
		new Ch(159, "아리나", R.drawable.ch_sd_159, R.drawable.ch_icon_159),
		new Ch(160, "미니", R.drawable.ch_sd_160, R.drawable.ch_icon_160),
		new Ch(161, "예나", R.drawable.ch_sd_161, R.drawable.ch_icon_161),
		new Ch(162, "아서", R.drawable.ch_sd_162, R.drawable.ch_icon_162),
		new Ch(163, "미나미", R.drawable.ch_sd_163, R.drawable.ch_icon_163),
		new Ch(164, "은하", R.drawable.ch_sd_164, R.drawable.ch_icon_164),
		new Ch(165, "모모", R.drawable.ch_sd_165, R.drawable.ch_icon_165),
		new Ch(166, "우희", R.drawable.ch_sd_166, R.drawable.ch_icon_166),
		new Ch(167, "알바생 희경", R.drawable.ch_sd_167, R.drawable.ch_icon_167),
		new Ch(168, "가영", R.drawable.ch_sd_168, R.drawable.ch_icon_168),
		new Ch(169, "린", R.drawable.ch_sd_169, R.drawable.ch_icon_169),
		new Ch(170, "니아", R.drawable.ch_sd_170, R.drawable.ch_icon_170),
		new Ch(171, "카나", R.drawable.ch_sd_171, R.drawable.ch_icon_171),
		new Ch(172, "나연", R.drawable.ch_sd_172, R.drawable.ch_icon_172),
		new Ch(173, "에실라", R.drawable.ch_sd_173, R.drawable.ch_icon_173),
		new Ch(174, "지유", R.drawable.ch_sd_174, R.drawable.ch_icon_174),
		new Ch(175, "희경", R.drawable.ch_sd_175, R.drawable.ch_icon_175),
		new Ch(176, "루나", R.drawable.ch_sd_176, R.drawable.ch_icon_176),
		new Ch(177, "미경", R.drawable.ch_sd_177, R.drawable.ch_icon_177),
		new Ch(178, "신디", R.drawable.ch_sd_178, R.drawable.ch_icon_178),
		new Ch(179, "시나", R.drawable.ch_sd_179, R.drawable.ch_icon_179),
		new Ch(180, "슈", R.drawable.ch_sd_180, R.drawable.ch_icon_180),
		new Ch(181, "새롬", R.drawable.ch_sd_181, R.drawable.ch_icon_181),
		new Ch(182, "수지", R.drawable.ch_sd_182, R.drawable.ch_icon_182),
		new Ch(183, "각성 초월캣", R.drawable.ch_sd_183, R.drawable.ch_icon_183),
		new Ch(184, "초월캣", R.drawable.ch_sd_184, R.drawable.ch_icon_184),
		new Ch(185, "아미", R.drawable.ch_sd_185, R.drawable.ch_icon_185),
		new Ch(191, "재현", R.drawable.ch_sd_191, R.drawable.ch_icon_191),
	};

	/** 아는 얼굴 번호 전부 (도감 순서). */
	public static int[] getFaces() {
		// A fresh array on every call, so the caller may change it without touching CH.
		int[] faces = new int[CH.length];
		for (int i = 0; i < CH.length; i++)
			faces[i] = CH[i].face;
		return faces;
	}

	private static Ch findCh(int face) {
		// Linear scan over the whole table; null when no entry has this face, which each caller
		// turns into its own fallback.
		for (Ch ch : CH) {
			if (ch.face == face)
				return ch;
		}
		return null;
	}

	// 요청 서명: UTF-8 바이트의 MD5, 소문자 16진수 32자
	public static String md5(String str) {
		try {
			// getBytes with a charset name declares a checked UnsupportedEncodingException and
			// MessageDigest.getInstance a checked NoSuchAlgorithmException; both land in the catch
			// below.
			byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest)
				sb.append(String.format("%02x", b & 0xff));
			return sb.toString();
		} catch (Exception e) {
			// Rethrown unchecked so callers need no try block.
			throw new RuntimeException(e);
		}
	}

	/**
	 * 골드를 만/억/조/경 단위로 적는다. 소수점 아래는 버리고 0인 단위는 뺀다:
	 * 123456789 → "1억 2345만 6789", 100000000 → "1억", 0 → "0".
	 */
	public static String numToHan(double money) {
		// The cast drops the fraction toward zero: 1.9 gives 1, and -0.5 gives 0 and so "0".
		long n = (long) money;
		if (n == 0)
			return "0";
		String sign = n < 0 ? "-" : "";
		// Groups are worked out on the magnitude and the sign is put back once in front: -50003
		// gives "-5만 3".
		n = Math.abs(n);
		String[] units = { "", "만", "억", "조", "경" };
		String result = "";
		// Each pass takes the lowest four decimal digits as the group for units[i] and then
		// removes them; the loop stops early once nothing is left.
		for (int i = 0; i < units.length && n > 0; i++) {
			// The last unit, 경, takes all that remains instead of four digits, so nothing above it
			// is lost; for a long that part stays below 1000.
			long part = (i == units.length - 1) ? n : n % 10000;
			if (part > 0)
				result = part + units[i] + (result.length() > 0 ? " " + result : "");
			n = n / 10000;
		}
		return sign + result;
	}

	// 세 자리마다 쉼표를 넣은 정수 표기: 1234567 → "1,234,567"
	public static String format(double number) {
		// A new DecimalFormat per call with its default half-even rounding: 1234.5 gives "1,234"
		// and 1235.5 gives "1,236".
		return new DecimalFormat("#,##0").format(number);
	}

	@SuppressWarnings("deprecation")
	public static Spanned fromHtml(String html) {
		// The one-argument Html.fromHtml is deprecated, hence the suppression; it turns markup
		// such as teamBuff's output into styled text.
		return Html.fromHtml(html);
	}

	// 전신 그림 (모르는 face는 첫 캐릭터의 그림)
	public static int setChSd(int face) {
		Ch ch = findCh(face);
		// An unknown face gets the first entry's picture instead of 0, so a resource id is
		// returned even for a face missing from CH.
		return ch != null ? ch.sd : CH[0].sd;
	}

	// 목록용 작은 아이콘
	public static int setChIcon(int face) {
		Ch ch = findCh(face);
		// Same fallback to the first entry as setChSd.
		return ch != null ? ch.icon : CH[0].icon;
	}

	// 도감 표기의 이름 부분 ("꿈나무 수아" → "수아", "시아나" → "시아나")
	public static String setChName(int face) {
		// An unknown face gives an empty string, with no fallback name, unlike the image getters.
		Ch ch = findCh(face);
		if (ch == null)
			return "";
		// Only the first space counts: "유투브 스타" gives "스타" here, and a label without a space is
		// returned whole.
		int space = ch.label.indexOf(' ');
		return space < 0 ? ch.label : ch.label.substring(space + 1);
	}

	// 도감 표기의 특징 부분 ("꿈나무 수아" → "꿈나무", 특징이 없으면 "")
	public static String setChTitle(int face) {
		Ch ch = findCh(face);
		if (ch == null)
			return "";
		int space = ch.label.indexOf(' ');
		// For "각성 시아나" this is "각성"; unknown faces and labels with no space both give an empty
		// string.
		return space < 0 ? "" : ch.label.substring(0, space);
	}

	// 팀 레벨별 칭호 (성장 목표의 레벨과 같다)
	public static String setTeamTitle(int level) {
		// Checked from the highest threshold down, so the first match is the highest title
		// reached: level 57 fails the 70 and 60 tests and stops at 55 with 아이돌 헌터; anything below
		// 5, zero and negatives included, is 연습생.
		if (level >= 70) return "아이돌 마스터";
		if (level >= 60) return "연예인";
		if (level >= 55) return "아이돌 헌터";
		if (level >= 50) return "월드 클래스";
		if (level >= 45) return "프로페셔널";
		if (level >= 40) return "핫이슈";
		if (level >= 35) return "세미 프로";
		if (level >= 30) return "다크호스";
		if (level >= 25) return "슈퍼 루키";
		if (level >= 20) return "루키";
		if (level >= 15) return "아마추어";
		if (level >= 10) return "유망주";
		if (level >= 5) return "신입";
		return "연습생";
	}

	/**
	 * 스킬 이름과 효과. 효과는 멤버 화면이 스탯에 곱하는 배수, 팀 버프와 상대 팀 디버프,
	 * 보스전 효과 그대로다. 외모/춤/보컬/체력/끼/도덕심/팀워크 = statA..statG.
	 */
	public static String getSkillString(int skill) {
		// Skill numbers are sparse; codes 1 and 2 share one text and some texts repeat under other
		// numbers, such as 154 and 155, so a string cannot be mapped back to a single code.
		switch (skill) {
		case 1: case 2: return "연기왕(외모 2배)";
		case 3: return "여신의미소(춤 2배)";
		case 4: return "엔젤보이스(보컬 2배)";
		case 5: return "엣지작법(팀워크 2배)";
		case 6: return "무대장악(체력 2배)";
		case 7: return "넌 내아이돌(팀워크 3배)";
		case 8: return "도원결의(춤 3배)";
		case 9: return "혈교회심(외모 3배)";
		case 10: return "근음신공(보컬 3배)";
		case 11: return "무대장악(춤 4배)";
		case 12: return "복용신공(외모 4배)";
		case 13: return "바람의 노래(보컬 4배)";
		case 14: return "즉석애교(팀워크 4배)";
		case 15: return "즉석애교(도덕심 4배)";
		case 16: return "즉석애교(체력 4배)";
		case 17: return "교태만점(외모 5배)";
		case 18: return "현란한 골반(춤 5배)";
		case 19: return "넌 내아이돌(보컬 5배)";
		case 20: return "넌 내아이돌(팀워크 5배)";
		case 21: return "교태방어(체력 5배)";
		case 50: return "아프로디테(팀 외모 2배)";
		case 51: return "춤의 여신(팀 춤 2배)";
		case 52: return "보컬 트레이너(팀 보컬 2배)";
		case 53: return "전장의 여신(팀 팀워크 2배)";
		case 54: return "오징어 만들기(상대 팀 외모 40% 감소)";
		case 55: return "귀여워(상대 팀 스탯 20% 감소, 보스 공격력 20% 감소)";
		case 56: return "시선을 뺏는 몸동작(상대 팀 춤 40% 감소)";
		case 57: return "스턴(상대 팀 마지막 공연 수익 차단)";
		case 58: return "사차원아이돌(상대 팀 도덕심 1)";
		case 59: return "구원의 빛(보스 체력 30% 감소)";
		case 60: return "기술 지원(보스전 스킬 사용 횟수 1회 증가)";
		case 61: return "정화의 빛(보스 공격력 50% 감소)";
		case 62: return "회복의 빛(팀 체력 3배)";
		case 121: return "즉석배우(모든 스탯 + 화보 스탯 2배)";
		case 122: return "무대의 여신(외모, 팀워크 7배)";
		case 123: return "잉여력(상대 팀 팀워크 50% 감소)";
		case 124: return "나의 지형(도덕심 8배)";
		case 125: return "일탈주의보(보컬, 팀워크 5배)";
		case 126: return "중2병의 숲(춤, 팀워크 15배)";
		case 127: return "장래촉망(외모 20배)";
		case 128: return "아스트라페(팀 외모 10배)";
		case 129: return "만찢아(춤, 도덕심 20배)";
		case 132: return "사뿐사뿐(팀 춤 10배)";
		case 133: return "나는야 복서(춤, 체력 20배)";
		case 134: return "나는야 전사(외모, 춤 15배)";
		case 135: return "사기꾼(춤 20배)";
		case 136: return "불장난(상대 팀 스탯 30% 감소)";
		case 137: return "전략치마(보컬 30배)";
		case 138: return "여신의 울림(팀 보컬 15배)";
		case 139: return "벅터치마(춤, 보컬 15배)";
		case 140: return "팔랑치마(춤 15배)";
		case 141: return "카와우 대장님(팀워크 10배)";
		case 142: return "카와우 대장님(외모 10배)";
		case 143: return "대장님의 승리공식(보컬 25배)";
		case 144: return "대장님의 빽(팀워크 15배)";
		case 145: return "테스트 카오루스(춤 10배)";
		case 146: return "섹시와 스피드와 잉여력(춤, 보컬, 체력 20배)";
		case 147: return "얼짱시대 2저츠(외모 25배)";
		case 148: return "중2병 회장님의 승리공식(보컬 10배, 팀 외모, 춤, 보컬 7배)";
		case 149: return "나의 지형2(외모, 도덕심 20배)";
		case 150: return "흰색치마(춤 24배)";
		case 151: return "치어팀장의 무대매너(팀워크 30배)";
		case 152: return "시그널(보컬 5000 증가, 팀 팀워크 12배)";
		case 153: return "마오의 가창력(춤 2000 증가)";
		case 154: return "연습생의 명미(팀워크 25배, 외모 1000 증가)";
		case 155: return "연습생의 소질(팀워크 25배, 외모 1000 증가)";
		case 156: return "썸머 타임(팀 외모 12배, 멘토와 함께면 보컬 5000 증가)";
		case 157: return "멘토(외모 23배, 멘티와 함께면 외모 3000 증가)";
		case 158: return "분발하는 미녀(외모 23배)";
		case 159: return "근성과 멘탈(외모 20배)";
		case 160: return "미니미(외모 18배, 상대 팀 춤 50% 감소)";
		case 164: return "복근요정(춤, 체력 20배)";
		case 165: return "전략치마+1(보컬 38배)";
		case 168: return "루시드 드림(외모 15배, 팀 춤 12배)";
		case 169: return "비장의 카드(춤 25배, 팀워크 5배)";
		case 170: return "무녀위대한(춤 24배)";
		case 171: return "무대장악(춤 24배, 상대 팀 보컬 40% 감소)";
		case 172: return "유혹의 검은색치마(춤 24배)";
		case 175: return "텐션폭발 행복(외모, 춤, 보컬 8배)";
		case 176: return "타츠야의 혈기세열(춤 15배)";
		case 178: return "프린세스(끼 24배, 체력 2배)";
		case 179: return "마오의 순수미소(끼 24배, 팀워크 2배)";
		case 180: return "연습생(끼 24배, 도덕심 2배)";
		case 181: return "마오의 인식개선활동(끼 24배, 외모 2배)";
		case 182: return "타츠야의 순수함(끼 15배, 보컬 2배, 팀 끼 12배)";
		case 184: return "누나(체력 + 초월 단계 x 50)";
		case 185: return "외모 + 초월 단계 x 50";
		case 186: return "팀워크 + 초월 단계 x 50";
		case 187: return "보컬 7배";
		case 188: return "춤 7배";
		case 189: return "춤, 보컬 5배";
		case 190: return "쇼미더루비(보컬 7배, 팀 보컬 17배)";
		case 555: return "히츠지의 굽이치는 치마(체력 15배)";
		case 665: return "케미버프(팀 팀워크 7배)";
		case 666: return "경국지색(상대 팀 팀워크 40% 감소)";
		case 667: return "에이나의 리더(팀 팀워크 3배)";
		case 668: return "고양이 춤(팀 춤 4배)";
		case 888: return "GOD!(팀워크 7배)";
		case 999: return "체력 10배";
		case 1751: return "춤 17배";
		case 1752: return "외모 5배";
		case 1761: return "외모, 춤, 보컬 17배";
		// Covers 0, negatives and every code between the listed ones.
		default: return "스킬 없음";
		}
	}

	/**
	 * 같은 팀 다섯 명을 배치했을 때의 팀 버프 (HTML). team: 0 레이디, 1 썸머, 2 아미즈, 3 알로하,
	 * 4 스쿨, 5 핑크, 6 에이나, 7 루시드, 8 슈가.
	 */
	public static String getTeamBuffString(int team) {
		// Each case passes the team name, its five members in the order shown and the effect
		// lines, already joined with <br>, to teamBuff.
		switch (team) {
		case 0: return teamBuff("레이디", "지나, 지민, 지혜, 지희, 지우", "스탯합 50000 증가");
		case 1: return teamBuff("썸머", "마미, 루다, 보라, 아름, 도레", "스탯합 30000 증가<br>배틀 클릭 횟수 20 증가");
		case 2: return teamBuff("아미즈", "세라, 세리, 설희, 아리나, 미니", "스탯합 10000 증가<br>배틀 상대 팀 스탯 20% 감소");
		case 3: return teamBuff("알로하", "아리, 레나, 오필리아, 하니, 앨리스", "스탯합 30000 증가");
		case 4: return teamBuff("스쿨", "리더 마미, 교복 루다, 교복 도레, 교복 아름, 교복 보라", "배틀 클릭 횟수 50 증가");
		case 5: return teamBuff("핑크", "민하, 지윤, 하늘, 민지, 수아", "스탯합 5000 증가");
		case 6: return teamBuff("에이나", "각성 루다, 각성 마미, 각성 도레, 각성 아름, 각성 보라", "스탯합 5000 증가");
		case 7: return teamBuff("루시드", "가영, 린, 니아, 카나, 나연", "스탯합 40000 증가<br>배틀 상대 팀 스탯 10% 감소");
		case 8: return teamBuff("슈가", "신디, 시나, 슈, 새롬, 수지", "스탯합 50000 증가");
		// Plain text, not HTML, for any other team number.
		default: return "팀 버프가 없습니다";
		}
	}

	private static String teamBuff(String team, String members, String effect) {
		// Bold team heading, a blank line, the members, another blank line, then the effect inside
		// a font colour tag; the tags show up literally unless the text is rendered as HTML, for
		// example through fromHtml.
		return "<b>" + team + " 팀</b><br><br>" + members + "<br><br><font color=#e91e63>" + effect + "</font>";
	}

	/**
	 * Each name appears once; getRandomFemaleNameList picks from this array.
	 */
	private static final String[] FEMALE_NAMES = { "수아", "여진", "준희", "미나", "민주", "희영", "연희", "지민",
			"나나", "가연", "아름", "보라", "루다", "소미", "루나", "초아", "하니", "민하", "지윤", "하늘", "민지",
			"지혜", "지우", "세라", "설희", "예나", "은하", "가영", "나연", "지유", "미경", "새롬", "수지" };

	// 무작위 여자 이름 하나
	public static String getRandomFemaleNameList() {
		// Builds a new Random on each call and picks uniformly among the names; it returns one
		// name, not a list.
		return FEMALE_NAMES[new Random().nextInt(FEMALE_NAMES.length)];
	}
}
