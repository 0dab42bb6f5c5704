/*
 * Bean for one news row: seventeen fields, each exposed by a getter and setter pair with no logic.
 */
package com.ixrivex.manager.data;

/**
 * Plain holder for one news row; the fields are the columns of the news table. Setters store values as given.
 */
public class News {

	private int	_id;	// 번호
	private String	subject;	// 제목
	private String	content;	// 내용
	private int	type;	// 종류
	/**
	 * Held as text, not as a number, so a value keeps any formatting it was stored with.
	 */
	private String	amount;	// 금액
	private int	good;	// 호재
	/**
	 * qa1 and qa2, like btn and btn2 below, come as a pair of separate texts.
	 */
	private String	qa1;	// 선택지1
	private String	qa2;	// 선택지2
	private String	btn;	// 버튼
	private String	btn2;	// 버튼2
	private String	name;	// 이름
	private int	rank;	// 등급
	private int	stat;	// 상태
	/**
	 * rank, stat, val and chnum are plain ints with no range checks here.
	 */
	private int	val;	// 값
	private int	chnum;	// 캐릭터 번호
	private String	etc;	// 기타
	private String	etc2;	// 기타2

	/**
	 * Ints start at 0 and Strings at null, so a row that sets only some columns leaves the rest at
	 * these defaults.
	 */
	public News() {
		_id = 0;
		subject = null;
		content = null;
		type = 0;
		amount = null;
		good = 0;
		qa1 = null;
		qa2 = null;
		btn = null;
		btn2 = null;
		name = null;
		rank = 0;
		stat = 0;
		val = 0;
		chnum = 0;
		etc = null;
		etc2 = null;
	}

	/**
	 * get_id and set_id keep the underscore of the field name.
	 */
	public int get_id() {	return _id;	}
	public void set_id(int _id) {	this._id = _id;	}

	public String getSubject() {	return subject;	}
	public void setSubject(String subject) {	this.subject = subject;	}

	public String getContent() {	return content;	}
	public void setContent(String content) {	this.content = content;	}

	public int getType() {	return type;	}
	public void setType(int type) {	this.type = type;	}

	public String getAmount() {	return amount;	}
	public void setAmount(String amount) {	this.amount = amount;	}

	public int getGood() {	return good;	}
	public void setGood(int good) {	this.good = good;	}

	public String getQa1() {	return qa1;	}
	public void setQa1(String qa1) {	this.qa1 = qa1;	}

	public String getQa2() {	return qa2;	}
	public void setQa2(String qa2) {	this.qa2 = qa2;	}

	public String getBtn() {	return btn;	}
	public void setBtn(String btn) {	this.btn = btn;	}

	public String getBtn2() {	return btn2;	}
	public void setBtn2(String btn2) {	this.btn2 = btn2;	}

	public String getName() {	return name;	}
	public void setName(String name) {	this.name = name;	}

	public int getRank() {	return rank;	}
	public void setRank(int rank) {	this.rank = rank;	}

	public int getStat() {	return stat;	}
	public void setStat(int stat) {	this.stat = stat;	}

	public int getVal() {	return val;	}
	public void setVal(int val) {	this.val = val;	}

	public int getChnum() {	return chnum;	}
	public void setChnum(int chnum) {	this.chnum = chnum;	}

	public String getEtc() {	return etc;	}
	public void setEtc(String etc) {	this.etc = etc;	}

	public String getEtc2() {	return etc2;	}
	public void setEtc2(String etc2) {	this.etc2 = etc2;	}

}
