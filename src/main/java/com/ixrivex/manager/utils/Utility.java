package com.ixrivex.manager.utils;

/**
 * 조사 선택 도우미. Each method returns only the particle that fits the last syllable of the
 * word; the caller puts it right after the word.
 */
public class Utility {

	private static final int NONE = 0;		// 받침 없음
	private static final int FINAL = 1;		// 받침 있음
	private static final int RIEUL = 2;		// ㄹ 받침

	/**
	 * 마지막 글자의 받침. A Hangul syllable is read from its code; a digit or Latin letter by how
	 * it is read aloud (일, 삼, 엘, 알 ...). Anything else counts as no final consonant.
	 */
	private static int lastSound(String word) {
		if (word == null || word.length() == 0)
			return NONE;
		char c = word.charAt(word.length() - 1);
		if (c >= 0xAC00 && c <= 0xD7A3) {
			int jong = (c - 0xAC00) % 28;
			if (jong == 0)
				return NONE;
			return jong == 8 ? RIEUL : FINAL;
		}
		switch (Character.toLowerCase(c)) {
		case '1': case '7': case '8':			// 일, 칠, 팔
		case 'l': case 'r':						// 엘, 알
			return RIEUL;
		case '0': case '3': case '6':			// 영, 삼, 육
		case 'm': case 'n':						// 엠, 엔
			return FINAL;
		default:
			return NONE;
		}
	}

	// 이/가
	public static String getEga(String word) {
		return lastSound(word) == NONE ? "가" : "이";
	}

	// 을/를
	public static String getEulrl(String word) {
		return lastSound(word) == NONE ? "를" : "을";
	}

	// 은/는
	public static String getEunnn(String word) {
		return lastSound(word) == NONE ? "는" : "은";
	}

	// 과/와
	public static String getEwg(String word) {
		return lastSound(word) == NONE ? "와" : "과";
	}

	// 으로/로 (ㄹ 받침은 로)
	public static String getElo(String word) {
		return lastSound(word) == FINAL ? "으로" : "로";
	}
}
