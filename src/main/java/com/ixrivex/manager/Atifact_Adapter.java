package com.ixrivex.manager;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixrivex.manager.data.Atifact;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds each Atifact row to an i_atifact layout, showing its name, icon and level in the shared
 * typeface.
 */
public class Atifact_Adapter extends BaseAdapter {
	Context context;
	private LayoutInflater mInflater;

	/**
	 * Rows come only from loadData; until it is called this stays null and getCount reports zero.
	 */
	private List<Atifact> data = null;
	Typeface typeFace;
	public Atifact_Adapter(Context context, Typeface tf, ArrayList<Atifact> ListContents) {
		// Cache the LayoutInflate to avoid asking for a new one each time.
		mInflater = LayoutInflater.from(context);
		this.context = context;
		this.typeFace = tf;
	}
	
	/**
	 * The list is kept by reference, so later changes to lst appear only after another
	 * notifyDataSetChanged.
	 */
	public void loadData(List<Atifact> lst) {
        this.data = lst;
        notifyDataSetChanged();
    }

	/**
	 * The number of items is the size of the loaded list.
	 * 
	 * @see android.widget.ListAdapter#getCount()
	 */
	public int getCount() {
		return (data==null) ? 0 : data.size();
	}

	/**
	 * Returns the row object at the given position.
	 * 
	 * @see android.widget.ListAdapter#getItem(int)
	 */
	public Object getItem(int position) {
		// Expects loadData to have supplied a list and a position from 0 to getCount() - 1;
		// otherwise this throws.
		return data.get(position);
	}
	
	/**
	 * Has the same bounds as getItem.
	 */
	public int getNum(int position) {
		return data.get(position).getNum();
	}

	/**
	 * Use the array index as a unique id.
	 * 
	 * @see android.widget.ListAdapter#getItemId(int)
	 */
	public long getItemId(int position) {
		// Ids follow list order, so a row gets a different id once loadData reorders or replaces
		// the list.
		return position;
	}

	/**
	 * Make a view to hold each row.
	 * 
	 * @see android.widget.ListAdapter#getView(int, android.view.View,
	 *      android.view.ViewGroup)
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		// A ViewHolder keeps references to children views to avoid unneccessary
		// calls
		// to findViewById() on each row.
		ViewHolder holder;

		// When convertView is not null, we can reuse it directly, there is no
		// need
		// to reinflate it. We only inflate a new View when the convertView
		// supplied
		// by ListView is null.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.i_atifact, null);

			// Creates a ViewHolder and store references to the children
			// views
			// we want to bind data to.
			holder = new ViewHolder();
			holder.name = (TextView) convertView
					.findViewById(R.id.name);
			holder.level = (TextView) convertView
					.findViewById(R.id.level);
			holder.img = (ImageView) convertView
					.findViewById(R.id.img);
			

			// Bind the data efficiently with the holder.
			convertView.setTag(holder);
		} else {
			// Get the ViewHolder back to get fast access to the views.
			holder = (ViewHolder) convertView.getTag();
		}
		Atifact row = data.get(position);
		// A recycled row still shows the previous item's text and icon, so all three are cleared
		// before binding. An id the switch below does not list leaves the name and icon empty.
		holder.name.setText(null);
		holder.level.setText(null);
		holder.img.setImageDrawable(null);
		
		holder.name.setTypeface(typeFace);
		holder.level.setTypeface(typeFace);
		// Level 0 shows the not-owned label with a lighter grey name. Any other level shows
		// progress out of 200 with a darker name.
		if (row.getLevel() == 0) {
			holder.level.setText("미보유");
			holder.name.setTextColor(0xFF6B6B6B);
		} else {
			// Only the level number is coloured, so level 37 renders as "Lv. 37/200" with 37 in
			// the highlight colour.
			holder.level.setText(Html.fromHtml ("Lv. <font color=#e9007e>" + row.getLevel() + "</font>/200"));
			holder.name.setTextColor(0xFF434343);
		}
		
		// getName() is an int id here. The ids run 101 to 105, 201 to 205, 301 to 306 and 401 to
		// 405, and each one maps to a single drawable and a single display name.
		switch(row.getName()) 
		{	
		case 101:
			Glide.with(context).load("").fitCenter().placeholder(R.drawable.ac_heart)
			.diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.img);
			holder.name.setText("차가운 심장");
			break;
		case 102:
			Glide.with(context).load("").fitCenter().placeholder(R.drawable.ac_lip)
			.diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.img);
			holder.name.setText("유혹의 립스틱");
			break;
		case 103:
			Glide.with(context).load("").fitCenter().placeholder(R.drawable.ac_odition)
			.diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.img);
			holder.name.setText("위조된 계약서");
			break;
		case 104:
			Glide.with(context).load("").fitCenter().placeholder(R.drawable.ac_seed)
			.diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.img);
			holder.name.setText("행운의 씨앗");
			break;
		case 105:
			Glide.with(context).load("").fitCenter().placeholder(R.drawable.ac_shoes)
			.diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.img);
			holder.name.setText("스니커즈");
			break;
		case 201:
			Glide.with(context).load("").fitCenter().placeholder(R.drawable.ab_bag)
			.diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.img);
			holder.name.setText("명품백");
			break;
		case 202:
			Glide.with(context).load("").fitCenter().placeholder(R.drawable.ab_car)
			.diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.img);
			holder.name.setText("외제차");
			break;
		case 203:
			Glide.with(context).load("").fitCenter().placeholder(R.drawable.ab_cup)
			.diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.img);
			holder.name.setText("성배");
			break;
		case 204:
			Glide.with(context).load("").fitCenter().placeholder(R.drawable.ab_gold)
			.diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.img);
			holder.name.setText("황금 가루");
			break;
		case 205:
			Glide.with(context).load("").fitCenter().placeholder(R.drawable.ab_rubi)
			.diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.img);
			holder.name.setText("루비 반지");
			break;
		case 301:
			Glide.with(context).load("").fitCenter().placeholder(R.drawable.aa_exp)
			.diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.img);
			holder.name.setText("경험의 서");
			break;
		case 302:
			Glide.with(context).load("").fitCenter().placeholder(R.drawable.aa_feather)
			.diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.img);
			holder.name.setText("여신의 깃털");
			break;
		case 303:
			Glide.with(context).load("").fitCenter().placeholder(R.drawable.aa_rogen)
			.diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.img);
			holder.name.setText("로젠리타의 인장");
			break;

		case 304:
			Glide.with(context).load("").fitCenter().placeholder(R.drawable.aa_roll)
			.diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.img);
			holder.name.setText("운명의 주사위");
			break;
		case 305:
			Glide.with(context).load("").fitCenter().placeholder(R.drawable.aa_salt)
			.diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.img);
			holder.name.setText("운명의 모래시계");
			break;
		case 306:
			Glide.with(context).load("").fitCenter().placeholder(R.drawable.aa_space)
			.diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.img);
			holder.name.setText("보스의 증표");
			break;
		case 401:
			Glide.with(context).load("").fitCenter().placeholder(R.drawable.as_cube)
			.diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.img);
			holder.name.setText("미혹의 큐브");
			break;
		case 402:
			Glide.with(context).load("").fitCenter().placeholder(R.drawable.as_heart)
			.diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.img);
			holder.name.setText("에이나의 심장");
			break;
		case 403:
			Glide.with(context).load("").fitCenter().placeholder(R.drawable.as_high)
			.diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.img);
			holder.name.setText("빨간 하이힐");
			break;
		case 404:
			Glide.with(context).load("").fitCenter().placeholder(R.drawable.as_mic)
			.diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.img);
			holder.name.setText("천상의 마이크");
			break;
		case 405:
			Glide.with(context).load("").fitCenter().placeholder(R.drawable.as_ring)
			.diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.img);
			holder.name.setText("다이아 반지");
			break;

		}
		return convertView;
	}

	/**
	 * Holds one row's child views and is stored as the row's tag.
	 */
	static class ViewHolder {
		TextView name;
		TextView level;
		ImageView img;
	}	
}
