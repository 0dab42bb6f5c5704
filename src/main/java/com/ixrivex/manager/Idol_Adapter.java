/*
 * Shows a list of Idols rows with a name, title, rank colours, a rank medal, a face icon and, in
 * delete mode, a checkbox. The constructor sizes a check-state array from the list it is given,
 * while loadData supplies the rows that getCount and getView actually read, and both are indexed
 * by the same position. The caller toggles rows through setChecked or the setAllChecked methods,
 * then reads the checked positions back through getChecked or getPosition. Checkboxes are
 * display-only, so a row's check state changes only through these methods.
 */
package com.ixrivex.manager;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixrivex.manager.data.Idols;
import com.ixrivex.manager.utils.AutoScaleTextView;
import com.ixrivex.manager.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Idol_Adapter extends BaseAdapter  {
	private LayoutInflater mInflater;
	private List<Idols> data=null;
	Context context;
	int arrayCode=0;
	HashMap<Integer, Integer> map=new HashMap<Integer, Integer>();
	Typeface typeFace;
	boolean isDeleteMode;
	/**
	 * List passed to the constructor; only its size is used here, to size isCheckedConfrim.
	 */
	private ArrayList<Idols> sArrayList = new ArrayList<Idols>();  
	/**
	 * One flag per position, sized once in the constructor; loadData does not resize it, so it
	 * must cover every position of the loaded data.
	 */
	private boolean[] isCheckedConfrim ;
	int choType=0;
	public Idol_Adapter(Context context, Typeface typeFace, ArrayList<Idols> listContents, boolean isDeleteMode, int arrayCode, int choType){
		mInflater = LayoutInflater.from(context);
		this.context=context;
		this.arrayCode=arrayCode;
		this.typeFace=typeFace;
		this.choType=choType;
		this.sArrayList = listContents;
		isCheckedConfrim = new boolean[sArrayList.size()];
		this.isDeleteMode =isDeleteMode;
	}
	public void setAllChecked(boolean ischeked)
	{
		int tempSize=isCheckedConfrim.length;
		for(int a=0;a<tempSize;a++)
		{
			isCheckedConfrim[a]=ischeked;
		}
	}
	
	/**
	 * Has the same effect as setAllChecked(false).
	 */
	public void setAllChecked2()
	{
		int tempSize=isCheckedConfrim.length;
		for(int a=0;a<tempSize;a++)
		{
			isCheckedConfrim[a]=false;
		}
	}
	
	/**
	 * Flips the flag at position and records position in map as both key and value; map is never
	 * cleared here, so getPosition keeps a position even after it is toggled back off.
	 */
	public void setChecked(int position)  {
		map.put(position, position);
		isCheckedConfrim[position]=!isCheckedConfrim[position];
	}
	
	public HashMap<Integer, Integer> getPosition()  {
		return map;
	}
	
	/**
	 * Collects checked positions in ascending order, e.g. flags {true,false,true} give [0,2]; it
	 * returns an empty list when nothing is checked.
	 */
	public ArrayList<Integer> getChecked()  {
		int tempSize=isCheckedConfrim.length;
		ArrayList<Integer> mArrayList=new ArrayList<Integer>();
		for(int b=0;b<tempSize;b++)
		{
			if(isCheckedConfrim[b])
				mArrayList.add(b);
				
		}
		return mArrayList;
	}
	
	/**
	 * Replaces the rows shown and asks the list to redraw; until this is called, getCount reports
	 * zero.
	 */
	public void loadData(List<Idols> lst){
		data=lst;
		notifyDataSetChanged();
	}
	public int getCount() {
		return data==null? 0:data.size();
	}
	
	public Object getItem(int position) {
		return data.get(position);
	}
	
	public int getNum(int position) {
		return data.get(position).getNum();
	}
	
	public int getRank(int position) {
		return data.get(position).getRank();
	}
	
	public int getSkill(int position) {
		return data.get(position).getSkill();
	}
	
	public long getItemId(int position) {
		return position;
	}
	
	/**
	 * Reuses a recycled row view when one is given, refills it from data at position, and then
	 * decides checkbox visibility and icons from the rank, delete mode and sound value.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {  
			convertView = mInflater.inflate(R.layout.i_idol, null);
			holder = new ViewHolder();
			holder.text = (AutoScaleTextView) convertView.findViewById(R.id.name);
			holder.title = (AutoScaleTextView) convertView.findViewById(R.id.title);
			holder.img = (ImageView)convertView.findViewById(R.id.img);
			holder.img_right = (ImageView)convertView.findViewById(R.id.rank);
			holder.check = (CheckBox)convertView.findViewById(R.id.check);
			holder.namer = (RelativeLayout) convertView.findViewById(R.id.namer);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		Idols row=data.get(position);
		// Recycled views keep the previous row's text and images, so they are cleared before the
		// new row is filled in.
		holder.text.setText(null);
		holder.title.setText(null);
		holder.img.setImageDrawable(null);
		holder.img_right.setImageDrawable(null);
		
		// arrayCode picks which stat is shown in brackets after the name, e.g. code 2 with statA
		// 40 gives "Name(40)". Any other code prefixes the step when it is at least 1, so step 2
		// gives "+2 Name".
		switch(this.arrayCode)
		{
		case 1:
			holder.text.setText(row.getName()+"("+row.getAllStat()+")");
			break;
		case 2:
			holder.text.setText(row.getName()+"("+row.getStatA()+")");
			break;
		case 3:
			holder.text.setText(row.getName()+"("+row.getStatB()+")");
			break;
		case 4:
			holder.text.setText(row.getName()+"("+row.getStatC()+")");
			break;
		case 5:
			holder.text.setText(row.getName()+"("+row.getStatD()+")");
			break;
		case 6:
			holder.text.setText(row.getName()+"("+row.getStatE()+")");
			break;
		case 7:
			holder.text.setText(row.getName()+"("+row.getStatF()+")");
			break;
		case 8:
			holder.text.setText(row.getName()+"("+row.getStatG()+")");
			break;
		case 9:
			holder.text.setText(row.getName()+"("+row.getLove()+")");
			break;
		default:
			if(row.getStep()>=1)
			{
				holder.text.setText("+"+row.getStep()+" "+row.getName());
			}
			else
				holder.text.setText(row.getName());
			break;
		}
		// An empty title falls back to a fixed label.
		if (row.getTitle().equals("")) holder.title.setText("아이돌");
		else holder.title.setText(row.getTitle());
		holder.title.setTypeface(typeFace);  
		holder.text.setTypeface(typeFace);
		// Rank 1 to 5 each set a name-bar colour, a medal drawable (passed to Glide as the
		// placeholder for the right-hand image) and a card background; other ranks set none of
		// these.
		switch(row.getRank())
		{
		case 1:
			holder.namer.setBackgroundColor(0xff21AF00);
			Glide.with(context).load("").fitCenter().placeholder(R.drawable.medal_c_little).
			diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.img_right);
			holder.img.setBackgroundResource(R.drawable.card_little);
			break;
		case 2:
			holder.namer.setBackgroundColor(0xff0346C1);
			Glide.with(context).load("").fitCenter().placeholder(R.drawable.medal_b_little).
			diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.img_right);
			holder.img.setBackgroundResource(R.drawable.card_little2);
			break;
		case 3:
			holder.namer.setBackgroundColor(0xff8200E1);
			Glide.with(context).load("").fitCenter().placeholder(R.drawable.medal_a_little).
			diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.img_right);
			holder.img.setBackgroundResource(R.drawable.card_little3);
			break;
		case 4:
			holder.namer.setBackgroundColor(0xffFF7400);
			Glide.with(context).load("").fitCenter().placeholder(R.drawable.medal_s_little).
			diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.img_right);
			holder.img.setBackgroundResource(R.drawable.card_little4);
			break;
		case 5:
			holder.namer.setBackgroundColor(0xffF20035);
			Glide.with(context).load("").fitCenter().placeholder(R.drawable.medal_ss_little).
			diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.img_right);
			holder.img.setBackgroundResource(R.drawable.card_little5);
			break;
			
		}
		if(isDeleteMode)
		{
			// With choType 0, rank 5 rows never get a checkbox.
			if (!(row.getRank()==5 && choType==0))
			{
				switch(row.getSound())
				{
				case 1:
					// locked idol: no checkbox, show the lock icon instead
					holder.check.setVisibility(View.GONE);
					// This replaces the medal drawn earlier into the same right-hand image.
					Glide.with(context).load("").fitCenter().placeholder(R.drawable.ic_lock_little).
					diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.img_right);
					break;
				default:
					try{
						// A non-clickable, non-focusable checkbox leaves taps to the list row, so
						// the flag from isCheckedConfrim is the only thing that sets it.
						holder.check.setClickable(false);
						holder.check.setFocusable(false);
						holder.check.setChecked(isCheckedConfrim[position]);
						holder.check.setVisibility(View.VISIBLE);
					}catch(Exception e){}
					break;
				}
			}
			else holder.check.setVisibility(View.GONE);
		}
		else
		{
			holder.check.setVisibility(View.GONE);
		}
		// The face icon comes from StringUtil.setChIcon for the row's face value and is drawn last
		// into the main image.
		Glide.with(context).load("").fitCenter().placeholder(StringUtil.setChIcon(row.getFace())).
		diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.img);
		return convertView;
	}
	
	class ViewHolder {
		AutoScaleTextView text;
		AutoScaleTextView title;
		ImageView img;
		ImageView img_right;
		CheckBox check;
		RelativeLayout namer;
	} 
	
	
}
