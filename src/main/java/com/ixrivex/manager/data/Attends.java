package com.ixrivex.manager.data;

/**
 * Plain holder for one day of the attendance calendar; the constructor starts every field at zero.
 */
public class Attends {

	private int	type;	// 날짜
	private int	attr;	// 보상 받은 날 수
	private int	attc;	// 출석한 날 수

	public Attends() {
		type = 0;
		attr = 0;
		attc = 0;
	}

	public int getType() {	return type;	}
	public void setType(int type) {	this.type = type;	}

	public int getAttr() {	return attr;	}
	public void setAttr(int attr) {	this.attr = attr;	}

	public int getAttc() {	return attc;	}
	public void setAttc(int attc) {	this.attc = attc;	}

}
