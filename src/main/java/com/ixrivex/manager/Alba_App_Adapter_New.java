/*
 * Binds a list of Apps_We rows to recycled list item views, showing a numbered name, an icon
 * loaded through Glide, a participation label, a star text and badge images. loadData swaps in a
 * new list and asks the ListView to redraw. getView inflates each item view once and caches its
 * children in a ViewHolder. It then clears the badge images before rebinding, so a reused view
 * does not keep the previous row's badges.
 */
package com.ixrivex.manager;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixrivex.manager.data.Apps_We;

import java.util.List;
import java.util.Random;

public class Alba_App_Adapter_New extends BaseAdapter  {

	private LayoutInflater mInflater;
	private List<Apps_We> data = null;
	Context context;
	Typeface typeFace;

	public Alba_App_Adapter_New(Context context,Typeface typeFace) {
		this.mInflater = LayoutInflater.from(context);
		this.context = context;
		this.typeFace = typeFace;
	}

	/**
	 * Keeps the given list reference and notifies the ListView, which then calls getCount and
	 * getView again.
	 */
	public void loadData(List<Apps_We> lst) {
		data = lst;
		notifyDataSetChanged();
	}

	public int getCount() {
		// data stays null until loadData is called, so the list shows zero rows instead of
		// throwing.
		return data == null ? 0 : data.size();
	}

	public Object getItem(int position) {
		return data.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// Only fresh views are inflated; recycled views carry their ViewHolder in the tag, which
		// skips the findViewById lookups.
		if(convertView == null){
			convertView = mInflater.inflate(R.layout.i_app2, null);
			holder = new ViewHolder();
			holder.name = (TextView) convertView.findViewById(R.id.name);
			holder.ruby = (TextView) convertView.findViewById(R.id.ruby);
			holder.star = (TextView) convertView.findViewById(R.id.star);
			holder.result = (TextView) convertView.findViewById(R.id.result);
			holder.ins = (ImageView) convertView.findViewById(R.id.ins);
			holder.featured = (ImageView) convertView.findViewById(R.id.featured);
			holder.img = (ImageView) convertView.findViewById(R.id.img);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		final Apps_We row = data.get(position);

		// Glide.clear cancels any pending load aimed at the badge views, so a slow load started
		// for an earlier row cannot land on this one.
		holder.name.setText(null);
		holder.img.setImageDrawable(null);
		Glide.clear(holder.featured);
		Glide.clear(holder.ins);
		holder.featured.setImageDrawable(null);
		holder.ins.setImageDrawable(null);

		// For num 3 and name "Foo", the text is "3. Foo".
		holder.name.setText(row.getNum()+". "+row.getName());
		holder.name.setTypeface(typeFace);
		holder.ruby.setTypeface(typeFace);
		holder.star.setTypeface(typeFace);
		holder.result.setTypeface(typeFace);

		Glide.with(context).load(row.getIcon()).fitCenter().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(holder.img);

		// Result 0 shows the completed label with the ic_market_c drawable in ins, 1 shows the
		// available label with no badge, and 2 adds the ic_market_f drawable in featured. The
		// badge comes from the placeholder, since the model is an empty string.
		if(row.getResult()==0) {
			holder.result.setText("참여 완료");
			Glide.with(context).load("").fitCenter().placeholder(R.drawable.ic_market_c).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.ins);
		}else{
			if(row.getResult()==1) {
				holder.result.setText("참여 가능");
			}else {
				if(row.getResult()==2) {
					holder.result.setText("참여 가능");
					Glide.with(context).load("").fitCenter().placeholder(R.drawable.ic_market_f).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.featured);
				}
			}
		}

		// A new random value is drawn on every bind, so the same row can show a different star
		// text after it scrolls back into view.
		int position3 = new Random().nextInt(3);
		switch (position3){
		case 0:
			holder.star.setText("4.7★");
			break;
		case 1:
			holder.star.setText("4.8★");
			break;
		case 2:
			holder.star.setText("4.9★");
			break;
		}
		// Row number 1 overrides the random star text with 5.0 and always gets the featured badge
		// and the accent ruby colour.
		if(row.getNum()==1){
			holder.star.setText("5.0★");
			Glide.with(context).load("").fitCenter().placeholder(R.drawable.ic_market_f).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.featured);
			holder.ruby.setTextColor(Color.parseColor("#45b6c7"));
		}else{
			holder.ruby.setTextColor(Color.parseColor("#636363"));
		}

		return convertView;
	}

	static class ViewHolder {
		TextView name;
		TextView ruby;
		TextView star;
		TextView result;
		ImageView ins;
		ImageView featured;
		ImageView img;
	}
}
