/*
 * Fills each row of a ranking list from Rank items, showing a name, a placing and a score. Rows
 * come in through loadData, and each getView call fills a recycled row. The type chosen in the
 * constructor decides whether the score reads as a level or as points.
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

import com.ixrivex.manager.data.Rank;

import java.util.List;

public class Rank_Adapter extends BaseAdapter {

	private List<Rank> data = null;
	private LayoutInflater mInflater;
	Typeface typeFace; 
	int type = 0;

	public Rank_Adapter(Context context, Typeface typeFace, int type) {
		super();
		this.mInflater = LayoutInflater.from(context);
		this.typeFace = typeFace;
		this.type = type;
	}

	public void loadData(List<Rank> lst) {
		data = lst;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return data == null ? 0 : data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.i_rank, null);

			holder = new ViewHolder();
			holder.text = (TextView) convertView.findViewById(R.id.text);
			holder.rank = (TextView) convertView.findViewById(R.id.rank);
			holder.point = (TextView) convertView.findViewById(R.id.point);
			holder.ribbon = (ImageView) convertView.findViewById(R.id.ribbon);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		Rank row = data.get(position);
		// A reused row may hold a placing number or ribbon from another item. Clearing both means
		// the top three rows show only their ribbon.
		holder.text.setText(null);
		holder.rank.setText(null);
		holder.point.setText(null);
		holder.ribbon.setImageDrawable(null);
		
		
		holder.text.setText(row.getName());
		holder.text.setTypeface(typeFace);
		holder.rank.setTypeface(typeFace);
		holder.point.setTypeface(typeFace);

		// num is zero-based: 0, 1 and 2 get ribbon images and no text, and any other value is
		// shown one higher. For example, num 3 shows 4위.
		switch (row.getNum()) {
		case 0:
			holder.ribbon.setImageResource(R.drawable.rank_1);
			break;
		case 1:
			holder.ribbon.setImageResource(R.drawable.rank_2);
			break;
		case 2:
			holder.ribbon.setImageResource(R.drawable.rank_3);
			break;
		default:

			holder.rank.setText((row.getNum() + 1) + "위");
			break;
		}
		// A type of 1 shows the point as Lv. N; any other type shows N점.
		switch(type){
		case 1:
			holder.point.setText("Lv. "+row.getPoint());
			break;
		default:
			holder.point.setText(row.getPoint() + "점");
			break;
		}

		return convertView;
	}

	class ViewHolder {
		TextView text, rank, point;
		ImageView ribbon;
	}

}
