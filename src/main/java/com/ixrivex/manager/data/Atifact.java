package com.ixrivex.manager.data;

/**
 * Plain holder for one artifact; name is the artifact id (101, 201, ...), level runs 0 to 200.
 */
public class Atifact {

	private int	num;	// 번호
	private int	name;	// 아티팩트 번호
	private int	level;	// 레벨

	public Atifact() {
		num = 0;
		name = 0;
		level = 0;
	}

	public int getNum() {	return num;	}
	public void setNum(int num) {	this.num = num;	}

	public int getName() {	return name;	}
	public void setName(int name) {	this.name = name;	}

	public int getLevel() {	return level;	}
	public void setLevel(int level) {	this.level = level;	}

}
