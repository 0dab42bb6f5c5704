/*
 * Fills a list with one row per trophy entry, showing its title, goal text, progress as
 * current/goal, ruby reward and a reward button whose look and state depend on that progress. Rows
 * come from loadData, which replaces the list and notifies the view. getCount reports zero until
 * then, so getView is only reached once a list is loaded. Each row view is inflated once, and its
 * child views are cached in a ViewHolder kept as the view's tag. Facts the click handler needs are
 * stored on the button as keyed tags, and one shared listener reads them back on click.
 */
package com.ixrivex.manager;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.ixrivex.manager.data.Trophys;

import java.util.ArrayList;
import java.util.List;

public class Trophy_Adapter extends BaseAdapter
{

	private LayoutInflater mInflater;
	/**
	 * Holds the caller's list reference itself, not a copy, and stays null until loadData is
	 * called.
	 */
	private List<Trophys> data = null;
	Context context;
	/**
	 * Attached to every reward button. When it is null, buttons get no handler and none of the
	 * type, limit or item tags.
	 */
	private View.OnClickListener mOnClickListener = null;
	Typeface typeFace;
	/**
	 * max is written by the switch in getView and read right after it for the progress text, so it
	 * only carries meaning within a single getView call.
	 */
	int width,height, max;
	/**
	 * Rows are not taken from the constructor arguments; loadData must be called before anything
	 * is shown.
	 */
	public Trophy_Adapter(Context context, Typeface font, int mWidth,int mHeight, View.OnClickListener listener, ArrayList<Trophys> listContents) 
	{
		mInflater = LayoutInflater.from(context);
		this.context = context;
		typeFace = font;
		width= mWidth;
		height= mHeight;
		mOnClickListener = listener;
	}

	public void loadData(List<Trophys> lst) 
	{
		data = lst;
		// Makes the list re-query getCount and rebuild its visible rows. Without it, the screen
		// keeps showing the old rows.
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() 
	{
		// The null guard lets the list be attached before loadData, showing no rows instead of
		// failing.
		if (data == null)
			return 0;
		else
			return data.size();
	}

	@Override
	public Object getItem(int position) 
	{
		// Fails when called before loadData, because data is still null. Positions must lie in
		// 0..getCount()-1.
		return data.get(position);
	}
	
	/**
	 * Same precondition as getItem: data must be loaded and the position in range.
	 */
	public int getNum(int position) 
	{
		return data.get(position).getNum();
	}
	
	@Override
	public long getItemId(int position) 
	{
		// The id is just the position, so ids do not follow an entry if the list is reloaded in a
		// different order.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) 
	{
		ViewHolder holder;

		// A fresh row is inflated only when the list has no recycled view to offer; otherwise the
		// cached holder is reused and no findViewById lookups repeat.
		if (convertView == null) 
		{
			convertView = mInflater.inflate(R.layout.i_quest, null);

			holder = new ViewHolder();
			holder.name = (TextView) convertView.findViewById(R.id.sub);
			holder.content = (TextView) convertView.findViewById(R.id.content);
			holder.progtxt = (TextView) convertView.findViewById(R.id.cur);
			holder.reward = (Button) convertView.findViewById(R.id.reward);
			holder.reward_txt = (TextView) convertView.findViewById(R.id.reward_txt);
			convertView.setTag(holder);
		}
		else 
		{
			holder = (ViewHolder) convertView.getTag();
		}

		// Same precondition as getItem: data must be loaded.
		Trophys row = data.get(position);
		

			// Title and goal text are cleared first so a recycled row never keeps the previous
			// entry's text when the type matches no case.
			holder.name.setText(null);
			holder.name.setTypeface(typeFace);
			holder.content.setText(null);
			holder.content.setTypeface(typeFace);
			holder.progtxt.setTypeface(typeFace);
			holder.reward.setTypeface(typeFace);
			holder.reward_txt.setTypeface(typeFace);
			// The type picks the title, goal text and target max. An entry counts as reached once
			// getCur() is at least max. Tag trophy_reward is "0" when the reward can be claimed
			// and "1" otherwise.
			switch(row.getType())
			{
			case 1: 
				holder.content.setText("S급 아이돌 획득");
				max = 10;
				// Types 1 and 2 also carry a per-day count shown as count/5 in the title, from
				// getLimitS or getLimitA respectively.
				holder.name.setText("프로 스카우터 ("+row.getLimitS()+"/5)");
				// Example: cur 12 and limitS 5 takes this branch, since 12 >= 10 and 5 >= 5. cur
				// 12 and limitS 3 takes the next branch with tag "0". Any cur below 10 falls to
				// the in-progress branch.
				if(row.getCur() >= max && row.getLimitS() >= 5)
				{
					
					holder.reward.setBackgroundResource(R.drawable.b_redpink_selector);
					holder.reward.setText("일일 회수 초과!");
					// The button stays enabled here with tag "1", so a click still reaches the
					// listener, which has to read the tag to tell this state apart from a
					// claimable one.
					holder.reward.setEnabled(true);
					holder.reward.setTag(R.string.trophy_reward, String.valueOf(1));
				}
				else if(row.getCur() >= max && row.getLimitS() < 5)
				{
					
					holder.reward.setBackgroundResource(R.drawable.b_redpink_selector);
					holder.reward.setText("보상 받기");
					holder.reward.setEnabled(true);
					holder.reward.setTag(R.string.trophy_reward, String.valueOf(0));
					
				}
				else
				{
					// Removing the background and disabling the button marks the entry as still in
					// progress, so the button takes no clicks.
					holder.reward.setBackgroundDrawable(null);
					holder.reward.setText("진행중!");
					holder.reward.setEnabled(false);
					holder.reward.setTag(R.string.trophy_reward, String.valueOf(1));
					
				}
				break;
			case 2: 
				holder.content.setText("A급 아이돌 획득");
				max = 30;
				holder.name.setText("고급 스카우터 ("+row.getLimitA()+"/5)");
				// Same three-way split as type 1, with target 30 and the A-grade count in place of
				// the S-grade one.
				if(row.getCur() >= max && row.getLimitA() >= 5)
				{
					holder.reward.setBackgroundResource(R.drawable.b_redpink_selector);
					holder.reward.setText("일일 회수 초과!");
					holder.reward.setEnabled(true);
					holder.reward.setTag(R.string.trophy_reward, String.valueOf(1));
				}
				else if(row.getCur() >= max && row.getLimitA() < 5)
				{
					holder.reward.setBackgroundResource(R.drawable.b_redpink_selector);
					holder.reward.setText("보상 받기");
					holder.reward.setEnabled(true);
					holder.reward.setTag(R.string.trophy_reward, String.valueOf(0));
					
				}
				else
				{
					holder.reward.setBackgroundDrawable(null);
					holder.reward.setText("진행중!");
					holder.reward.setEnabled(false);
					holder.reward.setTag(R.string.trophy_reward, String.valueOf(1));
					
				}
				break;
			case 3: 
				holder.content.setText("SS급 아이돌 획득");
				max = 2;
				holder.name.setText("아이돌 헌터");
				// Types 3 to 13 have no daily count: there are only two states, reached with tag
				// "0" or in progress with tag "1".
				if(row.getCur() >= max)
				{
					holder.reward.setBackgroundResource(R.drawable.b_redpink_selector);
					holder.reward.setText("보상 받기");
					holder.reward.setEnabled(true);
					holder.reward.setTag(R.string.trophy_reward, String.valueOf(0));
					
				}
				else
				{
					holder.reward.setBackgroundDrawable(null);
					holder.reward.setText("진행중!");
					holder.reward.setEnabled(false);
					holder.reward.setTag(R.string.trophy_reward, String.valueOf(1));
					
				}
				break;
			case 4: 
				holder.content.setText("면담 10회 하기");
				max = 10;
				holder.name.setText("고민 상담사");
				if(row.getCur() >= max)
				{
					holder.reward.setBackgroundResource(R.drawable.b_redpink_selector);
					holder.reward.setText("보상 받기");
					holder.reward.setEnabled(true);
					holder.reward.setTag(R.string.trophy_reward, String.valueOf(0));
					
				}
				else
				{
					holder.reward.setBackgroundDrawable(null);
					holder.reward.setText("진행중!");
					holder.reward.setEnabled(false);
					holder.reward.setTag(R.string.trophy_reward, String.valueOf(1));
					
				}
				break;
			case 5: 
				holder.content.setText("보스전 3회");
				max = 3;
				holder.name.setText("지구방위대");
				if(row.getCur() >= max)
				{
					holder.reward.setBackgroundResource(R.drawable.b_redpink_selector);
					holder.reward.setText("보상 받기");
					holder.reward.setEnabled(true);
					holder.reward.setTag(R.string.trophy_reward, String.valueOf(0));
					
				}
				else
				{
					holder.reward.setBackgroundDrawable(null);
					holder.reward.setText("진행중!");
					holder.reward.setEnabled(false);
					holder.reward.setTag(R.string.trophy_reward, String.valueOf(1));
					
				}
				break;
			case 6: 
				holder.content.setText("팀 배틀 30회 승리");
				max = 30;
				holder.name.setText("경연 승리");
				if(row.getCur() >= max)
				{
					holder.reward.setBackgroundResource(R.drawable.b_redpink_selector);
					holder.reward.setText("보상 받기");
					holder.reward.setEnabled(true);
					holder.reward.setTag(R.string.trophy_reward, String.valueOf(0));
					
				}
				else
				{
					holder.reward.setBackgroundDrawable(null);
					holder.reward.setText("진행중!");
					holder.reward.setEnabled(false);
					holder.reward.setTag(R.string.trophy_reward, String.valueOf(1));
					
				}
				break;
			case 7: 
				holder.content.setText("팀 배틀 30회 패배");
				max = 30;
				holder.name.setText("참혹한 패배");
				if(row.getCur() >= max)
				{
					holder.reward.setBackgroundResource(R.drawable.b_redpink_selector);
					holder.reward.setText("보상 받기");
					holder.reward.setEnabled(true);
					holder.reward.setTag(R.string.trophy_reward, String.valueOf(0));
					
				}
				else
				{
					holder.reward.setBackgroundDrawable(null);
					holder.reward.setText("진행중!");
					holder.reward.setEnabled(false);
					holder.reward.setTag(R.string.trophy_reward, String.valueOf(1));
					
				}
				break;
			case 8: 
				holder.content.setText("월드컵 3회 참가");
				max = 3;
				holder.name.setText("영광의 자리");
				if(row.getCur() >= max)
				{
					holder.reward.setBackgroundResource(R.drawable.b_redpink_selector);
					holder.reward.setText("보상 받기");
					holder.reward.setEnabled(true);
					holder.reward.setTag(R.string.trophy_reward, String.valueOf(0));
					
				}
				else
				{
					holder.reward.setBackgroundDrawable(null);
					holder.reward.setText("진행중!");
					holder.reward.setEnabled(false);
					holder.reward.setTag(R.string.trophy_reward, String.valueOf(1));
					
				}
				break;
			case 9: 
				holder.content.setText("월드컵 10회 우승");
				max = 10;
				holder.name.setText("레전드");
				if(row.getCur() >= max)
				{
					holder.reward.setBackgroundResource(R.drawable.b_redpink_selector);
					holder.reward.setText("보상 받기");
					holder.reward.setEnabled(true);
					holder.reward.setTag(R.string.trophy_reward, String.valueOf(0));
					
				}
				else
				{
					holder.reward.setBackgroundDrawable(null);
					holder.reward.setText("진행중!");
					holder.reward.setEnabled(false);
					holder.reward.setTag(R.string.trophy_reward, String.valueOf(1));
					
				}
				break;
			case 10: 
				holder.content.setText("월드컵 10회 준우승");
				max = 10;
				holder.name.setText("2등이지만 괜찮아");
				if(row.getCur() >= max)
				{
					holder.reward.setBackgroundResource(R.drawable.b_redpink_selector);
					holder.reward.setText("보상 받기");
					holder.reward.setEnabled(true);
					holder.reward.setTag(R.string.trophy_reward, String.valueOf(0));
					
				}
				else
				{
					holder.reward.setBackgroundDrawable(null);
					holder.reward.setText("진행중!");
					holder.reward.setEnabled(false);
					holder.reward.setTag(R.string.trophy_reward, String.valueOf(1));
					
				}
				break;
			case 11: 
				holder.content.setText("아티팩트 11회 뽑기");
				max = 11;
				holder.name.setText("아티팩트 수집가");
				if(row.getCur() >= max)
				{
					holder.reward.setBackgroundResource(R.drawable.b_redpink_selector);
					holder.reward.setText("보상 받기");
					holder.reward.setEnabled(true);
					holder.reward.setTag(R.string.trophy_reward, String.valueOf(0));
					
				}
				else
				{
					holder.reward.setBackgroundDrawable(null);
					holder.reward.setText("진행중!");
					holder.reward.setEnabled(false);
					holder.reward.setTag(R.string.trophy_reward, String.valueOf(1));
					
				}
				break;
			case 12: 
				holder.content.setText("프로듀스707 5회 참여");
				max = 5;
				holder.name.setText("명예로운 도전");
				if(row.getCur() >= max)
				{
					holder.reward.setBackgroundResource(R.drawable.b_redpink_selector);
					holder.reward.setText("보상 받기");
					holder.reward.setEnabled(true);
					holder.reward.setTag(R.string.trophy_reward, String.valueOf(0));
					
				}
				else
				{
					holder.reward.setBackgroundDrawable(null);
					holder.reward.setText("진행중!");
					holder.reward.setEnabled(false);
					holder.reward.setTag(R.string.trophy_reward, String.valueOf(1));
					
				}
				break;
			case 13: 
				holder.content.setText("프로듀스707 우승");
				max = 1;
				holder.name.setText("최고의 아이돌");
				if(row.getCur() >= max)
				{
					holder.reward.setBackgroundResource(R.drawable.b_redpink_selector);
					holder.reward.setText("보상 받기");
					holder.reward.setEnabled(true);
					holder.reward.setTag(R.string.trophy_reward, String.valueOf(0));
					
				}
				else
				{
					holder.reward.setBackgroundDrawable(null);
					holder.reward.setText("진행중!");
					holder.reward.setEnabled(false);
					holder.reward.setTag(R.string.trophy_reward, String.valueOf(1));
					
				}
				break;
			}
			
			
			// Example: type 4 with cur 7 shows "7/10". cur is not capped, so type 1 with cur 12
			// shows "12/10".
			holder.progtxt.setText(row.getCur()+"/"+max);
			holder.reward_txt.setText(String.valueOf(row.getRubycount()));

			
			// These keyed tags use resource ids as keys, as View.setTag(int, Object) requires. All
			// values are stored as strings, so the listener must parse them back to numbers.
			if (mOnClickListener != null)
			{
				holder.reward.setTag(R.string.trophy_type, String.valueOf(row.getType()));
				holder.reward.setTag(R.string.trophy_limitS, String.valueOf(row.getLimitS()));
				holder.reward.setTag(R.string.trophy_limitA, String.valueOf(row.getLimitA()));
				holder.reward.setTag(R.string.trophy_item, String.valueOf(row.getRubycount()));
				// The same listener instance serves every row, so it must work out which entry was
				// clicked from the button's tags rather than from any row index.
				holder.reward.setOnClickListener(mOnClickListener);
			}
		

		return convertView;
	}

	/**
	 * Caches the row's child views so getView only sets their values on recycled rows.
	 */
	static class ViewHolder 
	{
		TextView name, content,progtxt,reward_txt;
		Button reward;
	}
}
