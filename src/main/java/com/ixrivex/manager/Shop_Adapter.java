/*
 * Fills a list of shop items from a List of Shop rows, with each row showing a name, an icon, a
 * formatted price line and an action button. getView reuses inflated rows through a ViewHolder
 * kept in the view tag and computes a displayed price from the item's price string and level. It
 * picks the icon and button state from the item's category and tag, then renders the price with
 * inline currency icons drawn by the inner ImageGetter at the adapter's width and height. The
 * row's fields are copied into keyed tags on both buttons so that one shared click listener can
 * tell which item and action was chosen. loadData swaps the list and refreshes the view.
 */
package com.ixrivex.manager;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrivex.manager.data.Shop;
import com.ixrivex.manager.utils.StringUtil;

import java.util.List;

public class Shop_Adapter extends BaseAdapter {
	/**
	 * Built once from the context passed to the constructor and reused for every row inflation.
	 */
	private LayoutInflater mInflater;
	/**
	 * Null until loadData is called; getCount treats null as an empty list.
	 */
	private List<Shop> data = null;
	Context context;
	Typeface typeFace;
	/**
	 * Width and height, in pixels, applied as bounds to the inline currency icons in ImageGetter.
	 */
	int width;
	int height;
	
	/**
	 * Shared by every row's two buttons; when null, no tags or listeners are attached.
	 */
	private View.OnClickListener mOnClickListener = null;	
		
	public Shop_Adapter(Context context, int width, int height, View.OnClickListener clickListener, 
			Typeface typeFace) {
		
		this.mOnClickListener = clickListener;
		mInflater = LayoutInflater.from(context);
		this.context = context;
		this.typeFace = typeFace;
		this.width = width;
		this.height = height;
	}

	/**
	 * Keeps the caller's list by reference and asks the attached view to redraw.
	 */
	public void loadData(List<Shop> lst) {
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
		// The position serves as the id, so ids are not stable if the list order changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		
		// New rows inflate i_shop and cache their child views in a ViewHolder; recycled rows reuse
		// the cached holder and skip findViewById.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.i_shop, null);
			holder = new ViewHolder();
			holder.text = (TextView) convertView.findViewById(R.id.name);
			holder.explain = (TextView) convertView.findViewById(R.id.explain);
			holder.img = (ImageView) convertView.findViewById(R.id.img);
			holder.btn = (Button) convertView.findViewById(R.id.ok);
			holder.btn2 = (Button) convertView.findViewById(R.id.ex);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		Shop row = data.get(position);
		// Clears the fields a recycled row may still show from its previous item before this
		// item's values are applied.
		holder.text.setText(null);
		holder.btn.setText(null);
		holder.img.setImageDrawable(null);
		
		holder.text.setTypeface(typeFace);
		holder.explain.setTypeface(typeFace);
		holder.btn.setTypeface(typeFace);
		holder.btn2.setTypeface(typeFace);
		
		
		String resultString = "";
		
		// Price is stored as a string, and parseDouble throws NumberFormatException if it is not
		// numeric. The default price is price times level, so price "100" at level 3 gives 300.
		double rPrice = Double.parseDouble(row.getPrice()) * row.getLevel();
		
		/* 콘서트, 음반 가격 체크 */
		if((row.getTag().equals("con")) || (row.getTag().equals("alb"))){
			// At level 0 the price is the base price alone, since multiplying by level would give
			// 0.
			if(row.getLevel() == 0){
				rPrice = Double.parseDouble(row.getPrice());
			}else{
				// For concert and album items, higher levels add a multiplier. For example, price
				// 100 at level 150 gives 100*150*2 = 30000, and at level 1000 gives 100*1000*10 =
				// 1000000. Levels from 1 to 99 keep the plain price*level.
				if((row.getLevel() >= 100) && (row.getLevel() < 200)){
					rPrice = Double.parseDouble(row.getPrice()) * row.getLevel() * 2;
				}else if((row.getLevel() >= 200) && (row.getLevel() < 400)){
					rPrice = Double.parseDouble(row.getPrice()) * row.getLevel() * 4;
				}else if((row.getLevel() >= 400) && (row.getLevel() < 600)){
					rPrice = Double.parseDouble(row.getPrice()) * row.getLevel() * 5;
				}else if((row.getLevel() >= 600) && (row.getLevel() < 800)){
					rPrice = Double.parseDouble(row.getPrice()) * row.getLevel() * 6;
				}else if((row.getLevel() >= 600) && (row.getLevel() < 800)){
					rPrice = Double.parseDouble(row.getPrice()) * row.getLevel() * 7;
				}else if((row.getLevel() >= 800) && (row.getLevel() < 1000)){
					rPrice = Double.parseDouble(row.getPrice()) * row.getLevel() * 8;
				}else if(row.getLevel() >= 1000){
					rPrice = Double.parseDouble(row.getPrice()) * row.getLevel() * 10;
				}
			}
		} else {
			if(row.getLevel() == 0){
				rPrice = Double.parseDouble(row.getPrice());
			}
		}
		
		// Category 0 holds gold items, 1 holds gold contracts capped at level 10, and 2 holds ruby
		// items; any other category leaves the description empty.
		switch (row.getCategory()) {
		case 0:
			// The word 골드 in this string is later swapped for the gold icon; the price is
			// converted to text by StringUtil.numToHan.
			resultString = "<font color=#434343>"+row.getSkill()+"</font>"+"<br>"+"골드 "+StringUtil.numToHan(rPrice);
			holder.img.setImageResource(R.drawable.money2);
			holder.btn.setText("구매");
			holder.btn.setBackgroundResource(R.drawable.f_selecter_news);
			holder.btn.setEnabled(true);
			if(row.getTag().equals("con")){
				holder.img.setImageResource(R.drawable.ic_shop_concert);
			}else if(row.getTag().equals("alb")){
				holder.img.setImageResource(R.drawable.ic_shop_cd);
			}else if(row.getTag().equals("sla")){
				holder.img.setImageResource(R.drawable.ic_shop_slave);
			}else if(row.getTag().equals("exp")){
				holder.img.setImageResource(R.drawable.ic_shop_exp);
				// Experience items max out at level 10, and the button is then greyed and
				// disabled.
				if(row.getLevel() >= 10){
					holder.btn.setText("만렙");
					holder.btn.setBackgroundResource(R.drawable.f_corner_gray);
					holder.btn.setEnabled(false);
				}else{
					holder.btn.setText("구매");
					holder.btn.setBackgroundResource(R.drawable.f_selecter_news);
					holder.btn.setEnabled(true);
				}
			}else if(row.getTag().equals("sev")){
				holder.img.setImageResource(R.drawable.ic_shop_7);
			}
			break;
		case 1:
			resultString = "<font color=#434343>"+row.getSkill()+"</font>"+"<br>"+"골드 "+StringUtil.numToHan(rPrice);
			holder.img.setImageResource(R.drawable.money2);
			if(row.getTag().equals("neo")){
				holder.img.setImageResource(R.drawable.ic_shop_neo);
			}else if(row.getTag().equals("wol")){
				holder.img.setImageResource(R.drawable.ic_shop_wol);
			}else if(row.getTag().equals("mys")){
				holder.img.setImageResource(R.drawable.ic_shop_mt);
			}else if(row.getTag().equals("ant")){
				holder.img.setImageResource(R.drawable.ic_shop_ant);
			}else if(row.getTag().equals("fan")){
				holder.img.setImageResource(R.drawable.ic_shop_fang);
			}else if(row.getTag().equals("jus")){
				holder.img.setImageResource(R.drawable.ic_shop_j);
			}else if(row.getTag().equals("ill")){
				holder.img.setImageResource(R.drawable.ic_shop_1not);
			}else if(row.getTag().equals("roe")){
				holder.img.setImageResource(R.drawable.ic_shop_roem);
			}else if(row.getTag().equals("sne")){
				holder.img.setImageResource(R.drawable.ic_shop_sn);
			}else if(row.getTag().equals("jip")){
				holder.img.setImageResource(R.drawable.ic_shop_jip);
			}else if(row.getTag().equals("yze")){
				holder.img.setImageResource(R.drawable.ic_shop_yz);
			}else if(row.getTag().equals("knt")){
				holder.img.setImageResource(R.drawable.ic_shop_knet);
			}else if(row.getTag().equals("sbc")){
				holder.img.setImageResource(R.drawable.ic_shop_sbc);
			}else if(row.getTag().equals("kbz")){
				holder.img.setImageResource(R.drawable.ic_shop_kbz);
			}else if(row.getTag().equals("mbs")){
				holder.img.setImageResource(R.drawable.ic_shop_mbs);
			}
			// Contracts can be raised only up to level 10; from then on the button is disabled.
			if(row.getLevel() >= 10){
				holder.btn.setText("인수");
				holder.btn.setBackgroundResource(R.drawable.f_corner_gray);
				holder.btn.setEnabled(false);
			}else{
				holder.btn.setText("계약");
				holder.btn.setBackgroundResource(R.drawable.f_selecter_news);
				holder.btn.setEnabled(true);
			}
			break;
		case 2:
			// Ruby prices show the raw price string as a count; the level-based rPrice is not used
			// here.
			resultString = "<font color=#434343>"+row.getSkill()+"</font>"+"<br>"+"루비 "+row.getPrice()+"개";
			holder.img.setImageResource(R.drawable.ruby);
			if(row.getTag().equals("pop")){
				holder.img.setImageResource(R.drawable.ic_shop_papa);
				// This item can be bought once: any level above 0 disables it.
				if(row.getLevel() == 0){
					holder.btn.setText("구매");
					holder.btn.setBackgroundResource(R.drawable.f_selecter_news);
					holder.btn.setEnabled(true);
				}else{
					holder.btn.setText("완료");
					holder.btn.setBackgroundResource(R.drawable.f_corner_gray);
					holder.btn.setEnabled(false);
				}
			}else if(row.getTag().equals("fev")){
				holder.img.setImageResource(R.drawable.ic_shop_fev);
				if(row.getLevel() >= 5){
					holder.btn.setText("완료");
					holder.btn.setBackgroundResource(R.drawable.f_corner_gray);
					holder.btn.setEnabled(false);
				}else{
					holder.btn.setText("구매");
					holder.btn.setBackgroundResource(R.drawable.f_selecter_news);
					holder.btn.setEnabled(true);
				}
			}else if(row.getTag().equals("bla")){
				holder.img.setImageResource(R.drawable.ic_shop_bla);
				if(row.getLevel() >= 10){
					holder.btn.setText("완료");
					holder.btn.setBackgroundResource(R.drawable.f_corner_gray);
					holder.btn.setEnabled(false);
				}else{
					holder.btn.setText("구매");
					holder.btn.setBackgroundResource(R.drawable.f_selecter_news);
					holder.btn.setEnabled(true);
				}
			}else if(row.getTag().equals("tra")){
				holder.img.setImageResource(R.drawable.ic_shop_tra);
				holder.btn.setText("구매");
				holder.btn.setBackgroundResource(R.drawable.f_selecter_news);
				holder.btn.setEnabled(true);
			}
			else if(row.getTag().equals("nic")){
				holder.img.setImageResource(R.drawable.ic_shop_nic);
				holder.btn.setText("변경");
				holder.btn.setBackgroundResource(R.drawable.f_selecter_news);
				holder.btn.setEnabled(true);
			}
			break;
		default:
			break;
		}
		
		// Each currency word becomes an img tag whose src is the same word, which ImageGetter maps
		// to a drawable. The word is replaced wherever it appears, including inside the skill
		// text.
		resultString = resultString.replace("골드", "<img src=\"골드\" />").replace("루비", "<img src=\"루비\" />");
		holder.explain.setText(Html.fromHtml(resultString, new ImageGetter(), null));
		
		// Shows a " Lv.N" suffix only for items that have a level; level 0 shows the bare name.
		if(row.getLevel() != 0){
			holder.text.setText(row.getName() + " Lv."+row.getLevel());
		}else{
			holder.text.setText(row.getName());
		}
		
		if (mOnClickListener != null) {
			// Keys are string resource ids, as setTag(int, Object) requires app resource ids.
			// Every value is stored as a String except the position, which is stored as an
			// Integer.
			holder.btn.setTag(R.string.shop_name, String.valueOf(row.getName()));
			holder.btn.setTag(R.string.shop_explain, String.valueOf(row.getExplain()));
			holder.btn.setTag(R.string.shop_skill, String.valueOf(row.getSkill()));
			holder.btn.setTag(R.string.shop_level, String.valueOf(row.getLevel()));
			holder.btn.setTag(R.string.shop_tag, String.valueOf(row.getTag()));
			holder.btn.setTag(R.string.shop_price, String.valueOf(row.getPrice()));
			holder.btn.setTag(R.string.shop_type, String.valueOf(row.getType()));
			holder.btn.setTag(R.string.shop_category, String.valueOf(row.getCategory()));
			holder.btn.setTag(R.string.shop_standard, String.valueOf(row.getStandard()));
			holder.btn.setTag(R.string.news_position, position);
			
			// The second button carries the same tags so the shared listener can read the item
			// from either button.
			holder.btn2.setTag(R.string.shop_name, String.valueOf(row.getName()));
			holder.btn2.setTag(R.string.shop_explain, String.valueOf(row.getExplain()));
			holder.btn2.setTag(R.string.shop_skill, String.valueOf(row.getSkill()));
			holder.btn2.setTag(R.string.shop_level, String.valueOf(row.getLevel()));
			holder.btn2.setTag(R.string.shop_tag, String.valueOf(row.getTag()));
			holder.btn2.setTag(R.string.shop_price, String.valueOf(row.getPrice()));
			holder.btn2.setTag(R.string.shop_type, String.valueOf(row.getType()));
			holder.btn2.setTag(R.string.shop_category, String.valueOf(row.getCategory()));
			holder.btn2.setTag(R.string.shop_standard, String.valueOf(row.getStandard()));
			holder.btn2.setTag(R.string.news_position, position);
			
			holder.btn.setOnClickListener(mOnClickListener);
			holder.btn2.setOnClickListener(mOnClickListener);
		}
		
		return convertView;
	}
	
	//HTML 글자에 삽입 (TextView에서만)
	public class ImageGetter implements Html.ImageGetter {

	    @Override
	    public Drawable getDrawable(String source) {
	    	int id = 0;
	    	// Maps the img src back to a drawable: 골드 gives money2 and 루비 gives ruby.
	    	if (source.equals("골드")) {
	    		id = R.drawable.money2;
	    	} 
	        if (source.equals("루비")) {
	        	id = R.drawable.ruby;
	    	}

	        Drawable d = context.getResources().getDrawable(id);
	        // Bounds must be set or Html would draw the drawable with zero size; every icon uses
	        // the adapter's width and height.
	        d.setBounds(0, 0, width, height);
	        return d;
	    }
	};

	/**
	 * Caches the row's child views on the convertView tag so recycled rows skip repeated lookups.
	 */
	class ViewHolder {
		TextView text;
		TextView explain;
		ImageView img;
		Button btn;
		Button btn2;
	}
}
