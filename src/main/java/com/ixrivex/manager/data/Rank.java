package com.ixrivex.manager.data;

/**
 * Plain holder for one ranking row; num is the zero-based place.
 */
public class Rank {

	private int	num;	// 순위
	private String	name;	// 팀명
	private int	point;	// 점수

	public Rank() {
		num = 0;
		name = null;
		point = 0;
	}

	public int getNum() {	return num;	}
	public void setNum(int num) {	this.num = num;	}

	public String getName() {	return name;	}
	public void setName(String name) {	this.name = name;	}

	public int getPoint() {	return point;	}
	public void setPoint(int point) {	this.point = point;	}

}
