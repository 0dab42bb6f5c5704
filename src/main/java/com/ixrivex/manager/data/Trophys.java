package com.ixrivex.manager.data;

/**
 * Plain holder for one achievement row.
 */
public class Trophys {

	private int	num;	// 번호
	private int	type;	// 업적 종류
	private int	cur;	// 진행
	private int	rubycount;	// 보상 루비
	private int	limitS;	// 오늘 S급 보상 횟수
	private int	limitA;	// 오늘 A급 보상 횟수

	public Trophys() {
		num = 0;
		type = 0;
		cur = 0;
		rubycount = 0;
		limitS = 0;
		limitA = 0;
	}

	public int getNum() {	return num;	}
	public void setNum(int num) {	this.num = num;	}

	public int getType() {	return type;	}
	public void setType(int type) {	this.type = type;	}

	public int getCur() {	return cur;	}
	public void setCur(int cur) {	this.cur = cur;	}

	public int getRubycount() {	return rubycount;	}
	public void setRubycount(int rubycount) {	this.rubycount = rubycount;	}

	public int getLimitS() {	return limitS;	}
	public void setLimitS(int limitS) {	this.limitS = limitS;	}

	public int getLimitA() {	return limitA;	}
	public void setLimitA(int limitA) {	this.limitA = limitA;	}

}
