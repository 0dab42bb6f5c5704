/*
 * Plain holder for three int fields, num, face and reward, which start at zero and change only
 * through their setters, with no checks or other logic.
 */
package com.ixrivex.manager.data;

public class Dogams {

	private int		num;		// 번호
	private int 	face;		// 이미지
	private int 	reward;		// 달성보상
	
	public Dogams() {
		num = 0;
		face = 0;
		reward = 0;
	}
	
	public int getNum() {
		return num;
	}
	public void setNum(int num) {
		this.num = num;
	}
	
	public int getFace()
	{
		return face;
	}

	public void setFace( int face )
	{
		this.face = face;
	}

	public int getReward()
	{
		return reward;
	}

	public void setReward( int reward )
	{
		this.reward = reward;
	}
	
}
