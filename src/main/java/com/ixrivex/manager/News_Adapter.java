/*
 * Fills each row of a news list. Each News item becomes a row with a subject, a content text, a
 * remaining-time label, an image and two buttons. The caller passes two team names, a display
 * name, one shared click listener and a typeface once, then hands over rows through loadData, and
 * getView fills a recycled row for each position. Subject and content are templates: placeholder
 * tokens are swapped for bold names, random picks from fixed word lists, the rank letter and
 * amount figures, and the result is shown as HTML. Both buttons carry the row's fields as keyed
 * tags, so the one listener can act on whichever row was tapped.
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
import com.ixrivex.manager.data.News;
import com.ixrivex.manager.utils.StringUtil;
import com.ixrivex.manager.utils.Utility;

import java.util.Calendar;
import java.util.List;
import java.util.Random;

public class News_Adapter extends BaseAdapter {

	private List<News> data = null;
	private LayoutInflater mInflater;
	Context context;
	String myTeam, me, otherTeam;
	/**
	 * Both indexes are drawn once per adapter, so every row and every refresh shows the same
	 * picks. random is in 0..3 and indexes dm and da, which have 4 entries each; random2 is in
	 * 0..9 and indexes tt, ye and lc, which have 10 entries each.
	 */
	final int random = new Random().nextInt(4);
	final int random2 = new Random().nextInt(10);
	Typeface typeFace;
	String getSub, getCon;
	private View.OnClickListener mOnClickListener = null;
	String[] dm = { "태국", "인도", "필리핀", "배트남" };
	String[] da = { "중국", "일본", "대만", "러시아" };
	String[] tt = { "JIP 엔터테인먼트", "일있네어 레코즈", "SN 엔터테인먼트", "뮤직팡 엔터테인먼트",
			"울렁 엔터테인먼트", "미스테리 엔터테인먼트", "안털어 뮤직", "애플 엔터테인먼트", "로엠 엔터테인먼트",
			"YZ 엔터테인먼트" };
	String[] ye = { "디스펀치", "연예오늘", "아이돌월드", "세상에이런아이돌이", "러브라이버", "생생아이돌정보통",
			"무한아이돌", "아는누나", "아이돌유니티", "뮤직뱅뱅" };
	String[] lc = { "제주도", "부산", "여수", "하와이", "오키나와", "태국", "괌", "워싱턴", "중국",
			"우주정거장" };

	/**
	 * Holds the next local midnight once the constructor has run. The countdown in getView
	 * measures against it, and it is not moved forward while the adapter lives.
	 */
	Calendar endCal = Calendar.getInstance();
	
	public News_Adapter(Context context, String myTeam, String me,
			String otherTeam, View.OnClickListener listener, Typeface typeFace) {
		super();
		this.mInflater = LayoutInflater.from(context);
		this.context = context;
		this.mOnClickListener = listener;
		this.myTeam = myTeam;
		this.typeFace = typeFace;
		this.me = me;
		this.otherTeam = otherTeam;
		// Adding a day and then zeroing hour, minute and second gives the start of tomorrow. For
		// example, a call made at 15:20:10 on one day yields 00:00:00 on the next day.
		endCal = Calendar.getInstance();
		endCal.add(Calendar.DATE, 1);
		
		endCal.set(Calendar.HOUR_OF_DAY, 0);
		endCal.set(Calendar.MINUTE, 0);
		endCal.set(Calendar.SECOND, 0);
	}

	/**
	 * Replaces the list reference rather than copying it, then asks the attached list view to
	 * redraw. Until this is called, getCount reports 0 and getItem must not be used.
	 */
	public void loadData(List<News> lst) {
		data = lst;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return data == null ? 0 : data.size();
	}

	@Override
	public Object getItem(int position) {
		// Throws if data is still null, so this relies on loadData having run first.
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;

		// The holder caches the child views on the row's tag, so findViewById runs only when a new
		// row is inflated and not each time a row is reused.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.i_news, null);
			holder = new ViewHolder();
			holder.subject = (TextView) convertView.findViewById(R.id.subject);
			holder.content = (TextView) convertView.findViewById(R.id.content);
			holder.time = (TextView) convertView.findViewById(R.id.time);
			holder.img = (ImageView) convertView.findViewById(R.id.img);
			holder.ok = (Button) convertView.findViewById(R.id.ok);
			holder.cancel = (Button) convertView.findViewById(R.id.cancel);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final News row = data.get(position);
		// A recycled row still shows the previous item's text, image and pending image load.
		// Clearing them here stops stale content from showing through when a later branch sets
		// nothing, for example the empty time label on rows whose etc is "1".
		holder.subject.setText(null);
		holder.content.setText(null);
		holder.time.setText(null);
		Glide.clear(holder.img);
		holder.img.setImageDrawable(null);

		// Both buttons are made visible again because an earlier item may have hidden them on this
		// recycled row.
		holder.ok.setVisibility(View.VISIBLE);
		holder.cancel.setVisibility(View.VISIBLE);
		holder.subject.setTypeface(typeFace);
		holder.content.setTypeface(typeFace);
		holder.time.setTypeface(typeFace);
		holder.ok.setTypeface(typeFace);
		holder.cancel.setTypeface(typeFace);

		// Maps rank numbers to letters: 2→B, 3→A, 4→S, 5→SS, and any other value keeps C.
		String rank = "C";
		switch (row.getRank()) {
		case 2:
			rank = "B";
			break;
		case 3:
			rank = "A";
			break;
		case 4:
			rank = "S";
			break;
		case 5:
			rank = "SS";
			break;
		}

		// A null name falls back to a default label, so the ch tokens never insert the word null.
		String getCh = row.getName();
		if (getCh == null)
			getCh = "소속 아이돌";

		// Placeholder tokens in the text are replaced with bold names plus the matching particle
		getSub = row
				.getSubject()
				.replace("mmeg",
						"<b>" + myTeam + "</b>" + Utility.getEga(myTeam))
				.replace("mmer",
						"<b>" + myTeam + "</b>" + Utility.getEulrl(myTeam))
				.replace("mmen",
						"<b>" + myTeam + "</b>" + Utility.getEunnn(myTeam))
				.replace("mmew",
						"<b>" + myTeam + "</b>" + Utility.getEwg(myTeam))
				.replace(
						"eeheg",
						"<b>" + otherTeam + "</b>"
								+ Utility.getEga(otherTeam))
				.replace(
						"eeher",
						"<b>" + otherTeam + "</b>"
								+ Utility.getEulrl(otherTeam))
				.replace(
						"eehen",
						"<b>" + otherTeam + "</b>"
								+ Utility.getEunnn(otherTeam))
				.replace(
						"eehew",
						"<b>" + otherTeam + "</b>"
								+ Utility.getEwg(otherTeam))
				.replace("cceg",
						"<b>" + me + "</b>" + Utility.getEga(me))
				.replace("ccer",
						"<b>" + me + "</b>" + Utility.getEulrl(me))
				.replace("ccen",
						"<b>" + me + "</b>" + Utility.getEunnn(me))
				.replace("ccew",
						"<b>" + me + "</b>" + Utility.getEwg(me))
				.replace("cheg",
						"<b>" + getCh + "</b>" + Utility.getEga(getCh))
				.replace(
						"cher",
						"<b>" + getCh + "</b>"
								+ Utility.getEulrl(getCh))
				.replace(
						"chen",
						"<b>" + getCh + "</b>"
								+ Utility.getEunnn(getCh))
				.replace("chew",
						"<b>" + getCh + "</b>" + Utility.getEwg(getCh))
				.replaceAll(
						"dmeg",
						"<b>" + dm[random] + "</b>"
								+ Utility.getEga(dm[random]))
				.replaceAll(
						"dmer",
						"<b>" + dm[random] + "</b>"
								+ Utility.getEulrl(dm[random]))
				.replaceAll(
						"dmen",
						"<b>" + dm[random] + "</b>"
								+ Utility.getEunnn(dm[random]))
				.replaceAll(
						"tteg",
						"<b>" + tt[random2] + "</b>"
								+ Utility.getEga(tt[random2]))
				.replaceAll(
						"tter",
						"<b>" + tt[random2] + "</b>"
								+ Utility.getEulrl(tt[random2]))
				.replaceAll(
						"tten",
						"<b>" + tt[random2] + "</b>"
								+ Utility.getEunnn(tt[random2]))
				.replaceAll(
						"yeeg",
						"<b>" + ye[random2] + "</b>"
								+ Utility.getEga(ye[random2]))
				.replaceAll(
						"yeer",
						"<b>" + ye[random2] + "</b>"
								+ Utility.getEulrl(ye[random2]))
				.replaceAll(
						"yeen",
						"<b>" + ye[random2] + "</b>"
								+ Utility.getEunnn(ye[random2]))
				.replaceAll(
						"lceg",
						"<b>" + lc[random2] + "</b>"
								+ Utility.getEga(lc[random2]))
				.replaceAll(
						"lcer",
						"<b>" + lc[random2] + "</b>"
								+ Utility.getEulrl(lc[random2]))
				.replaceAll(
						"lcen",
						"<b>" + lc[random2] + "</b>"
								+ Utility.getEunnn(lc[random2]))
				.replaceAll(
						"daeg",
						"<b>" + da[random] + "</b>"
								+ Utility.getEga(da[random]))
				.replaceAll(
						"daer",
						"<b>" + da[random] + "</b>"
								+ Utility.getEulrl(da[random]))
				.replaceAll(
						"daen",
						"<b>" + da[random] + "</b>"
								+ Utility.getEunnn(da[random]))
				.replace("mm", "<b>" + myTeam + "</b>")
				.replace("cc", "<b>" + me + "</b>")
				.replace("ch", "<b>" + getCh + "</b>")
				.replace("eeh", "<b>" + otherTeam + "</b>")
				.replaceAll("dm",
						"<b>" + dm[random] + "</b>")
				.replaceAll("da",
						"<b>" + da[random] + "</b>")
				.replaceAll("tt", "<b>" + tt[random2] + "</b>")
				.replaceAll("ye", "<b>" + ye[random2] + "</b>")
				.replaceAll("lc", "<b>" + lc[random2] + "</b>")
				.replaceAll("rank", "<b>" + rank + "</b>")
				.replaceAll("val", "<b>" + row.getVal() + "</b>")
				.replaceAll(
						"money",
						"<b>"
								+ StringUtil.numToHan(Double.parseDouble(row
										.getAmount())) + "</b>")
				.replaceAll(
						"ruby",
						"<b>"
								+ StringUtil.format(Double.parseDouble(row
										.getAmount())) + "</b>");

		// Uses the same chain as the subject. Longer tokens such as mmeg must be replaced before
		// their short prefixes such as mm; otherwise mm would match first and leave a stray eg
		// behind. The amount is parsed for money and ruby even when neither token is present, so
		// each row's amount must hold a parseable number.
		getCon = row
				.getContent()
				.replace("mmeg",
						"<b>" + myTeam + "</b>" + Utility.getEga(myTeam))
				.replace("mmer",
						"<b>" + myTeam + "</b>" + Utility.getEulrl(myTeam))
				.replace("mmen",
						"<b>" + myTeam + "</b>" + Utility.getEunnn(myTeam))
				.replace("mmew",
						"<b>" + myTeam + "</b>" + Utility.getEwg(myTeam))
				.replace(
						"eeheg",
						"<b>" + otherTeam + "</b>"
								+ Utility.getEga(otherTeam))
				.replace(
						"eeher",
						"<b>" + otherTeam + "</b>"
								+ Utility.getEulrl(otherTeam))
				.replace(
						"eehen",
						"<b>" + otherTeam + "</b>"
								+ Utility.getEunnn(otherTeam))
				.replace(
						"eehew",
						"<b>" + otherTeam + "</b>"
								+ Utility.getEwg(otherTeam))
				.replace("cceg",
						"<b>" + me + "</b>" + Utility.getEga(me))
				.replace("ccer",
						"<b>" + me + "</b>" + Utility.getEulrl(me))
				.replace("ccen",
						"<b>" + me + "</b>" + Utility.getEunnn(me))
				.replace("ccew",
						"<b>" + me + "</b>" + Utility.getEwg(me))
				.replace("cheg",
						"<b>" + getCh + "</b>" + Utility.getEga(getCh))
				.replace(
						"cher",
						"<b>" + getCh + "</b>"
								+ Utility.getEulrl(getCh))
				.replace(
						"chen",
						"<b>" + getCh + "</b>"
								+ Utility.getEunnn(getCh))
				.replace("chew",
						"<b>" + getCh + "</b>" + Utility.getEwg(getCh))
				.replaceAll(
						"dmeg",
						"<b>" + dm[random] + "</b>"
								+ Utility.getEga(dm[random]))
				.replaceAll(
						"dmer",
						"<b>" + dm[random] + "</b>"
								+ Utility.getEulrl(dm[random]))
				.replaceAll(
						"dmen",
						"<b>" + dm[random] + "</b>"
								+ Utility.getEunnn(dm[random]))
				.replaceAll(
						"tteg",
						"<b>" + tt[random2] + "</b>"
								+ Utility.getEga(tt[random2]))
				.replaceAll(
						"tter",
						"<b>" + tt[random2] + "</b>"
								+ Utility.getEulrl(tt[random2]))
				.replaceAll(
						"tten",
						"<b>" + tt[random2] + "</b>"
								+ Utility.getEunnn(tt[random2]))
				.replaceAll(
						"yeeg",
						"<b>" + ye[random2] + "</b>"
								+ Utility.getEga(ye[random2]))
				.replaceAll(
						"yeer",
						"<b>" + ye[random2] + "</b>"
								+ Utility.getEulrl(ye[random2]))
				.replaceAll(
						"yeen",
						"<b>" + ye[random2] + "</b>"
								+ Utility.getEunnn(ye[random2]))
				.replaceAll(
						"lceg",
						"<b>" + lc[random2] + "</b>"
								+ Utility.getEga(lc[random2]))
				.replaceAll(
						"lcer",
						"<b>" + lc[random2] + "</b>"
								+ Utility.getEulrl(lc[random2]))
				.replaceAll(
						"lcen",
						"<b>" + lc[random2] + "</b>"
								+ Utility.getEunnn(lc[random2]))
				.replaceAll(
						"daeg",
						"<b>" + da[random] + "</b>"
								+ Utility.getEga(da[random]))
				.replaceAll(
						"daer",
						"<b>" + da[random] + "</b>"
								+ Utility.getEulrl(da[random]))
				.replaceAll(
						"daen",
						"<b>" + da[random] + "</b>"
								+ Utility.getEunnn(da[random]))
				.replace("mm", "<b>" + myTeam + "</b>")
				.replace("cc", "<b>" + me + "</b>")
				.replace("ch", "<b>" + getCh + "</b>")
				.replace("eeh", "<b>" + otherTeam + "</b>")
				.replaceAll("dm",
						"<b>" + dm[random] + "</b>")
				.replaceAll("da",
						"<b>" + da[random] + "</b>")
				.replaceAll("tt", "<b>" + tt[random2] + "</b>")
				.replaceAll("ye", "<b>" + ye[random2] + "</b>")
				.replaceAll("lc", "<b>" + lc[random2] + "</b>")
				.replaceAll("rank", "<b>" + rank + "</b>")
				.replaceAll("val", "<b>" + row.getVal() + "</b>")
				.replaceAll(
						"money",
						"<b>"
								+ StringUtil.numToHan(Double.parseDouble(row
										.getAmount())) + "</b>")
				.replaceAll(
						"ruby",
						"<b>"
								+ StringUtil.format(Double.parseDouble(row
										.getAmount())) + "</b>");

		// Both texts go through HTML parsing so the inserted <b> tags render as bold.
		holder.subject.setText(StringUtil.fromHtml(getSub));
		holder.content.setText(StringUtil.fromHtml(getCon));

		// With no listener, the buttons get no tags and no click handling.
		if (mOnClickListener != null) {
			holder.ok.setTag(R.string.news_id, String.valueOf((row.get_id())));
			holder.ok.setTag(R.string.news_subject,
					String.valueOf((row.getSubject())));
			holder.ok.setTag(R.string.news_content,
					String.valueOf((row.getContent())));
			holder.ok.setTag(R.string.news_good,
					String.valueOf((row.getGood())));
			holder.ok.setTag(R.string.news_amount,
					String.valueOf((row.getAmount())));
			holder.ok.setTag(R.string.news_btn, String.valueOf((row.getBtn())));
			holder.ok.setTag(R.string.news_type,
					String.valueOf((row.getType())));
			holder.ok.setTag(R.string.news_position, position);
			holder.ok.setTag(R.string.news_rank,
					String.valueOf((row.getRank())));
			holder.ok.setTag(R.string.news_name,
					String.valueOf((row.getName())));
			holder.ok.setTag(R.string.news_val, String.valueOf((row.getVal())));
			holder.ok.setTag(R.string.news_chnum,
					String.valueOf((row.getChnum())));
			holder.ok.setOnClickListener(mOnClickListener);

			holder.cancel.setOnClickListener(mOnClickListener);
			holder.cancel.setTag(R.string.news_id,
					String.valueOf((row.get_id())));
			holder.cancel.setTag(R.string.news_subject,
					String.valueOf((row.getSubject())));
			holder.cancel.setTag(R.string.news_content,
					String.valueOf((row.getContent())));
			holder.cancel.setTag(R.string.news_good,
					String.valueOf((row.getGood())));
			holder.cancel.setTag(R.string.news_amount,
					String.valueOf((row.getAmount())));
			holder.cancel.setTag(R.string.news_btn,
					String.valueOf((row.getBtn())));
			holder.cancel.setTag(R.string.news_type,
					String.valueOf((row.getType())));
			holder.cancel.setTag(R.string.news_position, position);
			holder.cancel.setTag(R.string.news_rank,
					String.valueOf((row.getRank())));
			holder.cancel.setTag(R.string.news_name,
					String.valueOf((row.getName())));
			holder.cancel.setTag(R.string.news_val,
					String.valueOf((row.getVal())));
			holder.cancel.setTag(R.string.news_chnum,
					String.valueOf((row.getChnum())));
			// Only the cancel button also carries the picked tt word, so the handler can reuse the
			// same name that was shown in the text.
			holder.cancel.setTag(R.string.news_tt, tt[random2]);

		}

		// The branches are checked in order and only the first match sets an image. Each one loads
		// an empty model, so the image comes from the placeholder resource. Rows that match no
		// branch keep the cleared, empty image.
		if (row.getType() == 10 && row.getGood() == 0) {
			Glide.with(context).load("").fitCenter()
					.placeholder(R.drawable.news_pic)
					.diskCacheStrategy(DiskCacheStrategy.ALL)
					.into(holder.img);
		}

		else if (row.getSubject().contains("오디션")) {
			Glide.with(context).load("").fitCenter()
					.placeholder(R.drawable.news_audition)
					.diskCacheStrategy(DiskCacheStrategy.ALL)
					.into(holder.img);
		}

		else if (row.getSubject().contains("이적 제의")) {
			Glide.with(context).load("").fitCenter()
					.placeholder(R.drawable.news_sell).diskCacheStrategy(
							DiskCacheStrategy.ALL)
					.into(holder.img);
		}

		else if (row.getSubject().contains("대회 출전!") && row.getEtc().equals("1") == false) {
			Glide.with(context).load("").fitCenter()
					.placeholder(R.drawable.news_cup).diskCacheStrategy(
							DiskCacheStrategy.ALL)
					.into(holder.img);
		}

		else if (row.getSubject().contains("주식 판매") && row.getEtc().equals("1") == false) {
			Glide.with(context).load("").fitCenter()
					.placeholder(R.drawable.news_jusad).diskCacheStrategy(
							DiskCacheStrategy.ALL)
					.into(holder.img);
		}

		else if (row.getType() == 44 && row.getEtc().equals("1") == false) {			
			Glide.with(context).load("").fitCenter()
					.placeholder(R.drawable.news_wincup).diskCacheStrategy(
							DiskCacheStrategy.ALL)
					.into(holder.img);
		}

		else if (row.getSubject().contains("패배") && row.getEtc().equals("1") == false) {
			Glide.with(context).load("").fitCenter()
					.placeholder(R.drawable.news_sad3).diskCacheStrategy(
							DiskCacheStrategy.ALL)
					.into(holder.img);
		}

		else if (row.getSubject().contains("환호하는 팬들") && row.getEtc().equals("1") == false) {
			Glide.with(context).load("").fitCenter()
					.placeholder(R.drawable.news_win4).diskCacheStrategy(
							DiskCacheStrategy.ALL)
					.into(holder.img);
		}

		// A button value of "9" means no custom label: ok falls back to a default label. The same
		// value on btn2 hides cancel entirely.
		if (row.getBtn().equals("9") == false) {
			holder.ok.setText(row.getBtn());
		} else {
			holder.ok.setText("확인");
		}

		if (row.getBtn2().equals("9")) {
			holder.cancel.setVisibility(View.GONE);
		} else {
			holder.cancel.setText(row.getBtn2());
		}

		// Rows whose etc is "1" lose both buttons and any image chosen above, and their text is
		// drawn in a different opaque color. They also get no countdown, so the time label stays
		// empty from the reset at the top.
		if(row.getEtc().equals("1")){
			holder.ok.setVisibility(View.GONE);
			holder.cancel.setVisibility(View.GONE);
			Glide.clear(holder.img);
			holder.img.setImageDrawable(null);
			holder.subject.setTextColor(0xff636363);
			holder.content.setTextColor(0xff636363);
			
		}
		else{
			holder.subject.setTextColor(0xff434343);
			holder.content.setTextColor(0xff434343);
			
			// Whole seconds left until endCal, never negative. The extra 5 ms is added before the
			// integer division. For example, 3,723,000 ms left gives 3723 s, which splits into
			// h=1, m=2, s=3 and shows 1 hour 2 min; seconds are dropped once h is above 0.
			int time2 = (int) Math.max(0, (endCal.getTimeInMillis()
					- Calendar.getInstance().getTimeInMillis() + 5) / 1000);
			
			int s = time2 % 60;
			int m = (time2 / 60) % 60;
			int h = (time2 / (60 * 60));
			
			// Under an hour, minutes and seconds show together only when both are non-zero. 0 min
			// 40 s shows seconds alone, 5 min 0 s shows minutes alone, and 0 min 0 s shows 0 min.
			switch (h) {
			case 0:
				if(m != 0 && s != 0 )
					holder.time.setText("보관기간\n"+m + "분 "+s+"초");	
				else if(m ==0 && s!= 0)
					holder.time.setText("보관기간\n"+s + "초");			
				else
					holder.time.setText("보관기간\n"+m + "분");			
				break;

			default:
				holder.time.setText("보관기간\n"+h + "시간 " + m + "분");
				break;
			}
		}
		
		return convertView;
	}

	/**
	 * Holds one row's child views; it is stored as the row view's tag.
	 */
	class ViewHolder {
		TextView subject, content;
		TextView time;
		ImageView img;
		Button ok, cancel;
	}

}
