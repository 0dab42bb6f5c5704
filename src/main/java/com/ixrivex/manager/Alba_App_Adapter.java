/*
 * Binds each reward offer to a grid cell that shows its name, icon and an action button, reusing
 * cells through a ViewHolder. The button carries the offer's reward, type, package, isApp flag,
 * name, keyword and web address as tags for the shared click listener to read. Joined offers get a
 * disabled gray button; the others get an enabled button labelled as an install or a join
 * depending on isApp.
 */
package com.ixrivex.manager;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixrivex.manager.data.Apps;

import java.util.List;

public class Alba_App_Adapter extends BaseAdapter {
	private LayoutInflater mInflater;
	private List<Apps> data = null;
	Context context;
	Typeface typeFace;
	private View.OnClickListener mOnClickListener = null;

	public Alba_App_Adapter(Context context, View.OnClickListener mOnClickListener, Typeface typeFace) {
		mInflater = LayoutInflater.from(context);
		this.context = context;
		this.typeFace = typeFace;
		this.mOnClickListener = mOnClickListener;
	}

	/**
	 * Replaces the list reference and redraws; a null list gives zero cells.
	 */
	public void loadData(List<Apps> lst) {
		this.data = lst;
		notifyDataSetChanged();
	}

	public int getCount() {
		return data == null ? 0 : data.size();
	}
	public Object getItem(int position) {
		return data.get(position);
	}
	public long getItemId(int position) {
		return position;
	}
	public View getView(int position, View convertView, ViewGroup parent) {		
		final ViewHolder holder;
		
		// Cells are inflated once and their views are cached in the holder stored as the cell's
		// tag; recycled cells reuse that holder.
		if(convertView == null) {
			convertView = mInflater.inflate(R.layout.i_app, null);
			holder = new ViewHolder();
			
			holder.name = (TextView)convertView.findViewById(R.id.name);
			holder.img = (ImageView)convertView.findViewById(R.id.img);
			holder.ok = (Button) convertView.findViewById(R.id.ok);
						
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder)convertView.getTag();
		}
		
		Apps row = data.get(position);
		holder.name.setText(null);
		holder.img.setImageDrawable(null);
		
		holder.name.setText(row.getName());
		holder.name.setTypeface(typeFace);
		holder.ok.setTypeface(typeFace);
		Glide.with(context).load(row.getImgurl()).fitCenter().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(holder.img);
		
		// The tags are set on every bind, so a recycled button always carries the current row's
		// values. With a null listener the button gets neither tags nor a listener.
		if(mOnClickListener != null) {
			holder.ok.setTag(R.string.apps_reward, String.valueOf(row.getReward()));
			holder.ok.setTag(R.string.apps_rewardType, String.valueOf(row.getRewardType()));
			holder.ok.setTag(R.string.apps_package, String.valueOf(row.getPack()));
			holder.ok.setTag(R.string.apps_isapp, String.valueOf(row.getIsApp()));
			holder.ok.setTag(R.string.apps_name, String.valueOf(row.getName()));
			holder.ok.setTag(R.string.apps_keyword, String.valueOf(row.getKeyword()));
			holder.ok.setTag(R.string.apps_web, String.valueOf(row.getWeb()));
			
			holder.ok.setOnClickListener(mOnClickListener);
		}

		// Both branches set text, background and enabled state, so a recycled cell never keeps the
		// previous row's joined look.
		if(row.getJoin()) {
			holder.ok.setText("완료");
			holder.ok.setBackgroundResource(R.drawable.f_corner_gray);
			holder.ok.setEnabled(false);
		} else {
			if(row.getIsApp()==0)
				holder.ok.setText("설치 (루비+" + row.getReward() + ")");
			else
				holder.ok.setText("참여 (루비+" + row.getReward() + ")");
			holder.ok.setBackgroundResource(R.drawable.f_selecter_news);
			holder.ok.setEnabled(true);
		}

		return convertView;
	}
	
	static class ViewHolder {
		TextView name;
		ImageView img;
		Button ok;
	}

}
