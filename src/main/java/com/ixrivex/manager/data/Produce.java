package com.ixrivex.manager.data;

/**
 * Plain holder for one audition round of the produce screen.
 */
public class Produce {

	private int	floor;	// 차수
	private int	total;	// 통과한 차수

	public Produce() {
		floor = 0;
		total = 0;
	}

	public int getFloor() {	return floor;	}
	public void setFloor(int floor) {	this.floor = floor;	}

	public int getTotal() {	return total;	}
	public void setTotal(int total) {	this.total = total;	}

}
