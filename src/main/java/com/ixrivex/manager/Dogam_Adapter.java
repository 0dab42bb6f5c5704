/*
 * Shows a list of Idols as cards. Rank picks each row's medal and card background, face picks its
 * bordered portrait and its name, and reward together with rank decides the mask over the
 * portrait. loadData sets the rows and triggers a redraw, and getCount reports 0 until then.
 * getView reuses rows through a ViewHolder kept in the view tag. getNum and getRank let callers
 * read a row's fields by position without casting getItem's result.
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
import com.ixrivex.manager.data.Idols;
import com.ixrivex.manager.utils.SelectableRoundedImageView;
import com.ixrivex.manager.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class Dogam_Adapter extends BaseAdapter {

	/**
	 * Stays null until loadData runs; getCount's null check keeps the list empty in the meantime.
	 */
	private List<Idols> data = null;
	Context context;
	Typeface typeFace;
	private LayoutInflater mInflater;

	public Dogam_Adapter(Context context, Typeface typeFace,
			ArrayList<Idols> listContents) {
		mInflater = LayoutInflater.from(context);
		this.context = context;
		this.typeFace = typeFace;

	}

	/**
	 * Stores the given list itself and notifies the view, so it asks again for count and rows.
	 */
	public void loadData(List<Idols> lst) {
		data = lst;
		notifyDataSetChanged();

	}

	public int getCount() {
		return data == null ? 0 : data.size();
	}

	/**
	 * Returns the Idols object typed as Object; callers cast it, or use getNum and getRank
	 * instead.
	 */
	public Object getItem(int position) {
		return data.get(position);
	}

	/**
	 * Both helpers read straight from the current list and throw for a position outside it, just
	 * like getItem.
	 */
	public int getNum(int position) {
		return data.get(position).getNum();
	}

	public int getRank(int position) {
		return data.get(position).getRank();
	}

	/**
	 * Row ids are just positions, so the same id can name a different idol after each loadData.
	 */
	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {

		ViewHolder holder;

		if (convertView == null) {

			// First use of this row view: inflate the item layout and cache its five child views
			// in a new holder.
			convertView = mInflater.inflate(R.layout.i_idol_d, null);
			holder = new ViewHolder();
			holder.text = (TextView) convertView.findViewById(R.id.name);
			holder.img = (SelectableRoundedImageView) convertView
					.findViewById(R.id.img);
			holder.bg = (SelectableRoundedImageView) convertView
					.findViewById(R.id.bg);
			holder.who = (ImageView) convertView.findViewById(R.id.who);
			// The layout's rank view is kept as img_right and receives the medal from the rank
			// switch.
			holder.img_right = (ImageView) convertView.findViewById(R.id.rank);
			convertView.setTag(holder);
		} else {

			// Reused row: the holder set at inflation comes back from the tag, so no lookups are
			// repeated.
			holder = (ViewHolder) convertView.getTag();
		}
		// The view may be recycled. Only text, portrait and medal are cleared here. Background and
		// border colour change only in branches below, so a row matching none of them keeps the
		// previous row's values.
		Idols row = data.get(position);
		holder.text.setText(null);
		holder.img.setImageDrawable(null);
		// Cancels any Glide request still pending on the medal view, so an image meant for the row
		// this view showed before cannot arrive after the new one.
		Glide.clear(holder.img_right);
		holder.img_right.setImageDrawable(null);

		// Default name, kept for any face value that has no case in the switch below, such as 33
		// or 131.
		holder.text.setText("아이돌");
		// The typeface is set on every bind, so a reused row always uses the adapter's typeface.
		holder.text.setTypeface(typeFace);

		// Rank picks both the medal and the card background drawable. Ranks 1 to 3 share a pink
		// portrait border, rank 4 gets orange and rank 5 a deeper pink-red.
		switch (row.getRank()) {
		case 1:
			// Medal and card are each set through a Glide placeholder drawable, and every case
			// repeats the same two calls with only the drawables changed.
			Glide.with(context).load("").fitCenter()
					.placeholder(R.drawable.medal_c_little)
					.diskCacheStrategy(DiskCacheStrategy.ALL)
					.into(holder.img_right);
			Glide.with(context).load("").fitCenter()
					.placeholder(R.drawable.card_little)
					.diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.bg);
			holder.img.setBorderColor(0xffff9fa6);
			break;
		case 2:
			Glide.with(context).load("").fitCenter()
					.placeholder(R.drawable.medal_b_little)
					.diskCacheStrategy(DiskCacheStrategy.ALL)
					.into(holder.img_right);
			Glide.with(context).load("").fitCenter()
					.placeholder(R.drawable.card_little2)
					.diskCacheStrategy(DiskCacheStrategy.ALL)
					.into(holder.bg);
			holder.img.setBorderColor(0xffff9fa6);
			break;
		case 3:
			Glide.with(context).load("").fitCenter()
					.placeholder(R.drawable.medal_a_little)
					.diskCacheStrategy(DiskCacheStrategy.ALL)
					.into(holder.img_right);
			Glide.with(context).load("").fitCenter()
					.placeholder(R.drawable.card_little3)
					.diskCacheStrategy(DiskCacheStrategy.ALL)
					.into(holder.bg);
			holder.img.setBorderColor(0xffff9fa6);
			break;
		case 4:
			Glide.with(context).load("").fitCenter()
					.placeholder(R.drawable.medal_s_little)
					.diskCacheStrategy(DiskCacheStrategy.ALL)
					.into(holder.img_right);
			Glide.with(context).load("").fitCenter()
					.placeholder(R.drawable.card_little4)
					.diskCacheStrategy(DiskCacheStrategy.ALL)
					.into(holder.bg);
			holder.img.setBorderColor(0xfff08300);
			break;
		case 5:
			Glide.with(context).load("").fitCenter()
					.placeholder(R.drawable.medal_ss_little)
					.diskCacheStrategy(DiskCacheStrategy.ALL)
					.into(holder.img_right);

			Glide.with(context).load("").fitCenter()
					.placeholder(R.drawable.card_little5)
					.diskCacheStrategy(DiskCacheStrategy.ALL)
					.into(holder.bg);
			holder.img.setBorderColor(0xffe91e63);
			break;
		}
		// Border width is set again on each bind. The portrait comes through Glide as a
		// placeholder, the drawable that StringUtil.setChIcon returns for the face value.
		holder.img.setBorderWidthDP(1);
		Glide.with(context).load("").fitCenter()
				.placeholder(StringUtil.setChIcon(row.getFace()))
				.diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.img);
		// Maps face to display name. Some faces share a name, for example 5 and 7, or 6 and 10, so
		// the name does not identify a face.
		switch (row.getFace()) {
		case 0 : holder.text.setText("꿈나무 수아");break;
		case 1 : holder.text.setText("시아나");break;
		case 2 : holder.text.setText("수영복 여진");break;
		case 3 : holder.text.setText("평범한 준희");break;
		case 4 : holder.text.setText("중학생 미나");break;
		case 5 : holder.text.setText("스쿨걸 민주");break;
		case 6 : holder.text.setText("귀부인 희영");break;
		case 7 : holder.text.setText("스쿨걸 민주");break;
		case 8 : holder.text.setText("슈미");break;
		case 9 : holder.text.setText("군인 명훈");break;
		case 10 : holder.text.setText("귀부인 희영");break;
		case 11 : holder.text.setText("할미넴");break;
		case 12 : holder.text.setText("지망생");break;
		case 13 : holder.text.setText("아이돌 준희");break;
		case 14 : holder.text.setText("세진");break;
		case 15 : holder.text.setText("간호사 연희");break;
		case 16 : holder.text.setText("팜므파탈");break;
		case 17 : holder.text.setText("분식집 삼촌");break;
		case 18 : holder.text.setText("오타쿠덕환 ");break;
		case 19 : holder.text.setText("아이돌");break;
		case 20 : holder.text.setText("아이돌");break;
		case 21 : holder.text.setText("아이돌");break;
		case 22 : holder.text.setText("아이돌");break;
		case 23 : holder.text.setText("아이돌");break;
		case 24 : holder.text.setText("나나");break;
		case 25 : holder.text.setText("회사원 지민");break;
		case 26 : holder.text.setText("천사 메리");break;
		case 27 : holder.text.setText("달달한");break;
		case 28 : holder.text.setText("락커");break;
		case 29 : holder.text.setText("기타리스트");break;
		case 30 : holder.text.setText("각성 시아나");break;
		case 31 : holder.text.setText("수영복");break;
		case 32 : holder.text.setText("교복 루다");break;
		case 34 : holder.text.setText("체조특기생");break;
		case 35 : holder.text.setText("마미");break;
		case 36 : holder.text.setText("교복 마미");break;
		case 37 : holder.text.setText("가연");break;
		case 38 : holder.text.setText("세진");break;
		case 39 : holder.text.setText("좀비");break;
		case 40 : holder.text.setText("고양이");break;
		case 41 : holder.text.setText("유투브 스타");break;
		case 42 : holder.text.setText("곰돌이 소녀");break;
		case 43 : holder.text.setText("사치코");break;
		case 44 : holder.text.setText("신년 아름");break;
		case 101 : holder.text.setText("교복 도레");break;
		case 102 : holder.text.setText("각성 도레");break;
		case 103 : holder.text.setText("교복 아름");break;
		case 104 : holder.text.setText("각성 아름");break;
		case 105 : holder.text.setText("교복 보라");break;
		case 106 : holder.text.setText("각성 보라");break;
		case 107 : holder.text.setText("세구 루다");break;
		case 108 : holder.text.setText("심연");break;
		case 109 : holder.text.setText("각성 마미");break;
		case 110 : holder.text.setText("공허");break;
		case 111 : holder.text.setText("마린룩 루다");break;
		case 112 : holder.text.setText("마린룩 아름");break;
		case 113 : holder.text.setText("마린룩 마미");break;
		case 114 : holder.text.setText("마미냥");break;
		case 115 : holder.text.setText("세구 아름");break;
		case 116 : holder.text.setText("루나");break;
		case 117 : holder.text.setText("세구 도레");break;
		case 118 : holder.text.setText("메이드 보라");break;
		case 119 : holder.text.setText("세구 보라");break;
		case 120 : holder.text.setText("여신 마미");break;
		case 121 : holder.text.setText("각성 루다");break;
		case 122 : holder.text.setText("달래");break;
		case 123 : holder.text.setText("샤리");break;
		case 124 : holder.text.setText("할로윈 소미");break;
		case 125 : holder.text.setText("할로윈 루나");break;
		case 126 : holder.text.setText("각성 달래");break;
		case 127 : holder.text.setText("셀리야");break;
		case 128 : holder.text.setText("샤나");break;
		case 129 : holder.text.setText("초아");break;
		case 130 : holder.text.setText("달래");break;
		case 132 : holder.text.setText("아리");break;
		case 133 : holder.text.setText("레나");break;
		case 134 : holder.text.setText("오필리아");break;
		case 135 : holder.text.setText("하니");break;
		case 136 : holder.text.setText("앨리스");break;
		case 137 : holder.text.setText("미나");break;
		case 138 : holder.text.setText("메리");break;
		case 139 : holder.text.setText("엘레오노르");break;
		case 140 : holder.text.setText("리더 마미");break;
		case 141 : holder.text.setText("민하");break;
		case 142 : holder.text.setText("지윤");break;
		case 143 : holder.text.setText("하늘");break;
		case 144 : holder.text.setText("민지");break;
		case 145 : holder.text.setText("수아");break;
		case 146 : holder.text.setText("지나");break;
		case 147 : holder.text.setText("지민");break;
		case 148 : holder.text.setText("지혜");break;
		case 149 : holder.text.setText("지희");break;
		case 150 : holder.text.setText("지우");break;
		case 151 : holder.text.setText("마미");break;
		case 152 : holder.text.setText("루다");break;
		case 153 : holder.text.setText("보라");break;
		case 154 : holder.text.setText("아름");break;
		case 155 : holder.text.setText("도레");break;
		case 156 : holder.text.setText("세라");break;
		case 157 : holder.text.setText("세리");break;
		case 158 : holder.text.setText("설희");break;
		case 159 : holder.text.setText("아리나");break;
		case 160 : holder.text.setText("미니");break;
		case 161 : holder.text.setText("예나");break;
		case 162 : holder.text.setText("아서");break;
		case 163 : holder.text.setText("미나미");break;
		case 164 : holder.text.setText("은하");break;
		case 165 : holder.text.setText("모모");break;
		case 166 : holder.text.setText("우희");break;
		case 167 : holder.text.setText("알바생 희경");break;
		case 168 : holder.text.setText("가영");break;
		case 169 : holder.text.setText("린");break;
		case 170 : holder.text.setText("니아");break;
		case 171 : holder.text.setText("카나");break;
		case 172 : holder.text.setText("나연");break;
		case 173 : holder.text.setText("에실라");break;
		case 174 : holder.text.setText("지유");break;
		case 175 : holder.text.setText("희경");break;
		case 176 : holder.text.setText("루나");break;
		case 177 : holder.text.setText("미경");break;
		case 178 : holder.text.setText("신디");break;
		case 179 : holder.text.setText("시나");break;
		case 180 : holder.text.setText("슈");break;
		case 181 : holder.text.setText("새롬");break;
		case 182 : holder.text.setText("수지");break;
		case 183 : holder.text.setText("각성 초월캣");break;
		case 184 : holder.text.setText("초월캣");break;
		case 185 : holder.text.setText("아미");break;
		case 191 : holder.text.setText("재현");break;
		}
		// Reward -1 below rank 5 masks the portrait with opaque black and shows the who image.
		// Reward 0 uses a partly transparent black (alpha 0x70) with the ruby image. Any other
		// case uses a fully transparent filter and clears the who image.
		if (row.getReward()==-1&&row.getRank()<5 ){
			holder.img.setColorFilter(0xff000000);
			Glide.with(context).load("").fitCenter()
					.placeholder(R.drawable.who)
					.diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.who);
		} else if (row.getReward()==0) {
			holder.img.setColorFilter(0x70000000);
			Glide.with(context).load("").fitCenter()
					.placeholder(R.drawable.ruby)
					.diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.who);
		}
		else {holder.img.setColorFilter(0x00000000);Glide.clear(holder.who);holder.who.setImageDrawable(null);}
		return convertView;
	}

	/**
	 * Holder for one inflated row. img and bg are SelectableRoundedImageView, so border colour and
	 * width can be set on them.
	 */
	static class ViewHolder {
		TextView text;
		
		SelectableRoundedImageView img;
		/**
		 * img_right holds the medal chosen by rank; who holds the image chosen by the reward test,
		 * or nothing when that test clears it.
		 */
		ImageView img_right;
		ImageView who;
		SelectableRoundedImageView bg;

	}

}
