/*
 * Feeds a list view with Produce rows, each an image tile with an optional label, styled by
 * comparing the row's floor, and the row's list position, with its total. loadData swaps the
 * backing list and asks the view to redraw. getView reuses rows through a ViewHolder stored in the
 * view tag and resets every widget before styling it.
 */
package com.ixrivex.manager;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixrivex.manager.data.Produce;

import java.util.ArrayList;
import java.util.List;

public class B_Produce_Adapter extends BaseAdapter {

	/**
	 * Backing rows; getCount treats null as empty, so no rows are drawn while it is null.
	 */
	private List<Produce> data = null;
	Context context;
	Typeface typeFace;
	private LayoutInflater mInflater;

	public B_Produce_Adapter(Context context, Typeface typeFace,
			ArrayList<Produce> listContents) {
		mInflater = LayoutInflater.from(context);
		this.context = context;
		this.typeFace = typeFace;
		this.data = listContents;

	}

	/**
	 * Keeps the given list itself rather than a copy, then notifies the view so it asks again for
	 * count and rows.
	 */
	public void loadData(List<Produce> lst) {
		data = lst;
		notifyDataSetChanged();

	}

	public int getCount() {
		return data == null ? 0 : data.size();
	}

	public Object getItem(int position) {
		return data.get(position);
	}

	/**
	 * Row ids are just positions, so the same id can point at a different row after loadData.
	 */
	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {

		ViewHolder holder;

		if (convertView == null) {

			convertView = mInflater.inflate(R.layout.i_produce, null);
			holder = new ViewHolder();
			holder.text = (TextView) convertView.findViewById(R.id.text);
			holder.img = (ImageView) convertView.findViewById(R.id.img);
			holder.crown=(ImageView) convertView.findViewById(R.id.crown);
			convertView.setTag(holder);
		} else {

			holder = (ViewHolder) convertView.getTag();
		}
		Produce row = data.get(position);
		// A reused view still carries the last row's state, so text, image and crown go back to
		// defaults before any branch runs.
		holder.text.setText(null);
		holder.text.setVisibility(View.GONE);
		holder.img.setImageDrawable(null);
		holder.img.setVisibility(View.VISIBLE);
		holder.crown.setVisibility(View.GONE);
		
		holder.text.setTypeface(typeFace);
		// Dark grey default; the two labelled branches switch it to opaque white.
		holder.text.setTextColor(0xff434343);
		
		// This test uses the position, not the floor, and runs first. With total 5, the row at
		// position 8 hides its image whatever its floor. Otherwise floor 8 or floor 7 keeps the
		// image's space but hides it, floor 6 shows the crown and a white label, and any other
		// floor shows only the label.
		if(position==3+row.getTotal()) {
			Glide.with(context).load("")
			.fitCenter()
			.placeholder(R.drawable.f_corner_produce)
			.diskCacheStrategy(DiskCacheStrategy.ALL)
			.into(holder.img);
			holder.img.setVisibility(View.GONE);
		}else if(row.getFloor()==3+row.getTotal()) {
			Glide.with(context).load("")
			.fitCenter()
			.placeholder(R.drawable.f_corner_produce)
			.diskCacheStrategy(DiskCacheStrategy.ALL)
			.into(holder.img);
			holder.img.setVisibility(View.INVISIBLE);
		} else if(row.getFloor()==2+row.getTotal())
		{
			holder.img.setVisibility(View.INVISIBLE);
			Glide.with(context).load("")
				.fitCenter()
				.placeholder(R.drawable.f_corner_produce)
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.into(holder.img);
		}else if(row.getFloor()==1+row.getTotal()){
			holder.crown.setVisibility(View.VISIBLE);
			holder.text.setVisibility(View.VISIBLE);
			holder.text.setText(row.getFloor()+"차 오디션");
			holder.text.setTextColor(0xffffffff);
			Glide.with(context).load("")
			.fitCenter()
			.placeholder(R.drawable.f_corner_produce)
			.diskCacheStrategy(DiskCacheStrategy.ALL)
			.into(holder.img);
		} else 
		{
			holder.text.setVisibility(View.VISIBLE);
			holder.text.setText(row.getFloor()+"차 오디션");
			holder.text.setTextColor(0xffffffff);
			Glide.with(context).load("")
			.fitCenter()
			.placeholder(R.drawable.f_corner_produce)
			.diskCacheStrategy(DiskCacheStrategy.ALL)
			.into(holder.img);
		}
		return convertView;
	}

	/**
	 * Caches the three child views looked up once per inflated row.
	 */
	static class ViewHolder {
		TextView text;
		ImageView img;
		ImageView crown;

	}

}
