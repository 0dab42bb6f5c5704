/*
 * Binds a list of Attends rows to list rows inflated from i_attend, one row per entry. The caller
 * hands the list in through loadData, and until then getCount reports zero rows. getView reuses a
 * recycled row through its ViewHolder tag. It clears any earlier Glide requests, images and text
 * on that row, then draws it from the row's values: a sparkle overlay when the spark condition
 * holds, the day number taken from getType, and a switch on that type. For each type the switch
 * chooses either the stamp image (claimed) or the day's reward image, and sets the reward label.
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
import com.ixrivex.manager.data.Attends;
import com.ixrivex.manager.utils.AnimatedImageView;
import com.ixrivex.manager.utils.AutoScaleTextView;

import java.util.List;

public class Attend_Adapter extends BaseAdapter {
	/**
	 * Used only as the Glide request owner in getView; the constructor stores whatever Context it
	 * is given.
	 */
	Context context;
	private LayoutInflater mInflater;

	/**
	 * Stays null until loadData runs; getCount returns 0 while it is null, so a ListView asks for
	 * no rows before data arrives.
	 */
	private List<Attends> data = null;
	/**
	 * Applied to both text views on every bind, so recycled rows always carry this typeface.
	 */
	Typeface typeFace;
	/**
	 * Takes no data; rows appear only after loadData is called.
	 */
	public Attend_Adapter(Context context, Typeface tf) {
		// Cache the LayoutInflate to avoid asking for a new one each time.
		mInflater = LayoutInflater.from(context);
		this.context = context;
		this.typeFace = tf;
	}
	
	/**
	 * Keeps the caller's list reference itself, so later edits to that list show up only after
	 * another notifyDataSetChanged.
	 */
	public void loadData(List<Attends> lst) {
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
		return data.get(position);
	}

	/**
	 * Use the array index as a unique id.
	 * 
	 * @see android.widget.ListAdapter#getItemId(int)
	 */
	public long getItemId(int position) {
		// Ids follow positions, so an item's id changes if the list is reordered or items are
		// inserted before it.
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
			convertView = mInflater.inflate(R.layout.i_attend, null);

			// Creates a ViewHolder and store references to the children
			// views
			// we want to bind data to.
			holder = new ViewHolder();
			// Each lookup runs once per inflated row; reused rows get these views back from the
			// tag.
			holder.stamp = (ImageView) convertView
					.findViewById(R.id.stamp);
			holder.spark = (AnimatedImageView) convertView
					.findViewById(R.id.spark);
			holder.img = (ImageView) convertView
					.findViewById(R.id.img);
			// The label view is the layout's R.id.name view, declared as an AutoScaleTextView.
			holder.txt = (AutoScaleTextView) convertView.findViewById(R.id.name);
			holder.day = (TextView) convertView.findViewById(R.id.day);
			

			// Bind the data efficiently with the holder.
			convertView.setTag(holder);
		} else {
			// Get the ViewHolder back to get fast access to the views.
			holder = (ViewHolder) convertView.getTag();
		}
		// The row is read before the views are reset so the whole bind below works from one entry.
		Attends row = data.get(position);
		// Recycled rows may still have requests pending from the entry they showed before;
		// clearing them stops an old image from landing on this row later.
		Glide.clear(holder.stamp);
		Glide.clear(holder.spark);
		Glide.clear(holder.img);
		// Every image and text is blanked because each case below fills only one of stamp or img,
		// and the spark is set only under a condition; without this a reused row would keep the
		// other image from its previous entry.
		holder.stamp.setImageDrawable(null);
		holder.img.setImageDrawable(null);
		holder.spark.setImageDrawable(null);
		holder.txt.setText(null);
		holder.day.setText(null);
		
		// Typeface is reapplied on each bind because setTypeface is called here rather than during
		// inflation.
		holder.txt.setTypeface(typeFace);
		holder.day.setTypeface(typeFace);
		// Sparkle on days that are reached but not yet claimed
		if (row.getAttc() >= row.getType() && row.getType() > row.getAttr()) {
			// Example: getAttc 5, getType 3, getAttr 2 gives 5 >= 3 and 3 > 2, so the spark is
			// drawn; with getAttr 3 the second test fails and no spark appears.
			Glide.with(context).load("").fitCenter().placeholder(R.drawable.f_ani_grid)
			.diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.spark);
		}
		// The day label is the row's type number itself, for example "7" for type 7.
		holder.day.setText(String.valueOf(row.getType()));
		// Cases cover types 1 through 20; any other type leaves both images and the reward label
		// empty and shows only the day number.
		switch(row.getType()) 
		{	
			case 1:
				// Each case compares getAttr with its own day number: when it is at least that day
				// the stamp goes into the stamp view, otherwise the reward picture goes into img.
				// Example: type 4 with getAttr 4 shows the stamp, while getAttr 3 shows the ruby
				// picture.
				if (row.getAttr() >= 1) {
					Glide.with(context).load("").fitCenter().placeholder(R.drawable.stamp_good)
					.diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.stamp);
				} else {
					Glide.with(context).load("").fitCenter().placeholder(R.drawable.ruby_top)
					.diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.img);
				}
			// The label is set after the if/else, so it shows whether the day is stamped or not.
			holder.txt.setText("5개");
			break;
		case 2:
			if (row.getAttr() >= 2) {
				Glide.with(context).load("").fitCenter().placeholder(R.drawable.stamp_good)
				.diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.stamp);
			} else {
				Glide.with(context).load("").fitCenter().placeholder(R.drawable.ruby_top)
				.diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.img);
			}
			holder.txt.setText("5개");
			break;
		case 3:
			if (row.getAttr() >= 3) {
				Glide.with(context).load("").fitCenter().placeholder(R.drawable.stamp_good)
				.diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.stamp);
			} else {
				// Days 3, 10, 15 and 20 use the card picture instead of ruby, money or star.
				Glide.with(context).load("").fitCenter().placeholder(R.drawable.card_top)
				.diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.img);
			}
			holder.txt.setText("S~SS급 스카웃");
			break;
		case 4:
			if (row.getAttr() >= 4) {
				Glide.with(context).load("").fitCenter().placeholder(R.drawable.stamp_good)
				.diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.stamp);
			} else {
				Glide.with(context).load("").fitCenter().placeholder(R.drawable.ruby_top)
				.diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.img);
			}
			holder.txt.setText("5개");
			break;
		case 5:
			if (row.getAttr() >= 5) {
				Glide.with(context).load("").fitCenter().placeholder(R.drawable.stamp_good)
				.diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.stamp);
			} else {
				Glide.with(context).load("").fitCenter().placeholder(R.drawable.money_top)
				.diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.img);
			}
			holder.txt.setText("5000만원");
			break;
		case 6:
			if (row.getAttr() >= 6) {
				Glide.with(context).load("").fitCenter().placeholder(R.drawable.stamp_good)
				.diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.stamp);
			} else {
				Glide.with(context).load("").fitCenter().placeholder(R.drawable.ruby_top)
				.diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.img);
			}
			holder.txt.setText("5개");
			break;
		case 7:
			if (row.getAttr() >= 7) {
				Glide.with(context).load("").fitCenter().placeholder(R.drawable.stamp_good)
				.diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.stamp);
			} else {
				// Days 7 and 18 use the star picture, the only cases that do.
				Glide.with(context).load("").fitCenter().placeholder(R.drawable.star)
				.diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.img);
			}
			holder.txt.setText("10개");
			break;
		case 8:
			if (row.getAttr() >= 8) {
				Glide.with(context).load("").fitCenter().placeholder(R.drawable.stamp_good)
				.diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.stamp);
			} else {
				// Days 5, 8, 14 and 17 use the money picture, each with its own amount label.
				Glide.with(context).load("").fitCenter().placeholder(R.drawable.money_top)
				.diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.img);
			}
			holder.txt.setText("1억원");
			break;
		case 9:
			if (row.getAttr() >= 9) {
				Glide.with(context).load("").fitCenter().placeholder(R.drawable.stamp_good)
				.diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.stamp);
			} else {
				Glide.with(context).load("").fitCenter().placeholder(R.drawable.ruby_top)
				.diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.img);
			}
			holder.txt.setText("10개");
			break;	
		case 10:
			if (row.getAttr() >= 10) {
				Glide.with(context).load("").fitCenter().placeholder(R.drawable.stamp_good)
				.diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.stamp);
			} else {
				Glide.with(context).load("").fitCenter().placeholder(R.drawable.card_top)
				.diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.img);
			}
			holder.txt.setText("S~SS급 스카웃");
			break;	
		case 11:
			if (row.getAttr() >= 11) {
				Glide.with(context).load("").fitCenter().placeholder(R.drawable.stamp_good)
				.diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.stamp);
			} else {
				Glide.with(context).load("").fitCenter().placeholder(R.drawable.ruby_top)
				.diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.img);
			}
			holder.txt.setText("10개");
			break;
		case 12:
			if (row.getAttr() >= 12) {
				Glide.with(context).load("").fitCenter().placeholder(R.drawable.stamp_good)
				.diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.stamp);
			} else {
				Glide.with(context).load("").fitCenter().placeholder(R.drawable.ruby_top)
				.diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.img);
			}
			holder.txt.setText("10개");
			break;
		case 13:
			if (row.getAttr() >= 13) {
				Glide.with(context).load("").fitCenter().placeholder(R.drawable.stamp_good)
				.diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.stamp);
			} else {
				Glide.with(context).load("").fitCenter().placeholder(R.drawable.ruby_top)
				.diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.img);
			}
			holder.txt.setText("15개");
			break;
		case 14:
			if (row.getAttr() >= 14) {
				Glide.with(context).load("").fitCenter().placeholder(R.drawable.stamp_good)
				.diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.stamp);
			} else {
				Glide.with(context).load("").fitCenter().placeholder(R.drawable.money_top)
				.diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.img);
			}
			holder.txt.setText("5억원");
			break;
		case 15:
			if (row.getAttr() >= 15) {
				Glide.with(context).load("").fitCenter().placeholder(R.drawable.stamp_good)
				.diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.stamp);
			} else {
				Glide.with(context).load("").fitCenter().placeholder(R.drawable.card_top)
				.diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.img);
			}
			holder.txt.setText("S~SS급 스카웃");
			break;
		case 16:
			if (row.getAttr() >= 16) {
				Glide.with(context).load("").fitCenter().placeholder(R.drawable.stamp_good)
				.diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.stamp);
			} else {
				Glide.with(context).load("").fitCenter().placeholder(R.drawable.ruby_top)
				.diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.img);
			}
			holder.txt.setText("15개");
			break;
		case 17:
			if (row.getAttr() >= 17) {
				Glide.with(context).load("").fitCenter().placeholder(R.drawable.stamp_good)
				.diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.stamp);
			} else {
				Glide.with(context).load("").fitCenter().placeholder(R.drawable.money_top)
				.diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.img);
			}
			holder.txt.setText("10억원");
			break;
		case 18:
			if (row.getAttr() >= 18) {
				Glide.with(context).load("").fitCenter().placeholder(R.drawable.stamp_good)
				.diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.stamp);
			} else {
				Glide.with(context).load("").fitCenter().placeholder(R.drawable.star)
				.diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.img);
			}
			holder.txt.setText("20개");
			break;
		case 19:
			if (row.getAttr() >= 19) {
				Glide.with(context).load("").fitCenter().placeholder(R.drawable.stamp_good)
				.diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.stamp);
			} else {
				Glide.with(context).load("").fitCenter().placeholder(R.drawable.ruby_top)
				.diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.img);
			}
			holder.txt.setText("50개");
			break;
		case 20:
			// Day 20 is the highest case; a getAttr of 20 or more marks every day in the list as
			// stamped.
			if (row.getAttr() >= 20) {
				Glide.with(context).load("").fitCenter().placeholder(R.drawable.stamp_good)
				.diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.stamp);
			} else {
				Glide.with(context).load("").fitCenter().placeholder(R.drawable.card_top)
				.diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.img);
			}
			holder.txt.setText("스페셜 아이돌");
			break;
		}
		// The same view is returned whether newly inflated or recycled, so its ViewHolder tag
		// stays attached for the next reuse.
		return convertView;
	}

	/**
	 * One holder is created per inflated row and stored as that row's tag, so findViewById runs
	 * only when a new row is inflated.
	 */
	static class ViewHolder {
		TextView day;
		ImageView stamp;
		ImageView img;
		AutoScaleTextView txt;
		/**
		 * Target of the sparkle request; the earlier clearing step leaves it empty on rows where
		 * the spark condition fails.
		 */
		AnimatedImageView spark;
	}	
}
