/*
 * Binds a list of Quests rows to quest list items, with one inflated row per entry, and turns each
 * row's numbers into label text, a reward amount and the state of a reward button. loadData swaps
 * in the list and triggers a redraw, and getCount, getItem and getView then read that same list by
 * position. getView reuses recycled rows through a ViewHolder kept in the row's tag. It wipes
 * their old text, image and listener, then picks the button state from getAttendance, from cur
 * compared with getRandomQuest, and from the getRandomReward counter compared with the row's type.
 * Only rows whose button shows "보상 받기" get the shared click listener and carry reward tags for it.
 */
package com.ixrivex.manager;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixrivex.manager.data.Quests;

import java.util.List;

public class Grow_Adapter extends BaseAdapter {
	/**
	 * Context kept for the Glide requests made in getView.
	 */
	Context context;
	/**
	 * Typeface applied to every text view and to the button on each bind.
	 */
	Typeface typeFace;
	/**
	 * Backing list, null until loadData runs; getCount treats null as empty, so the list shows no
	 * rows before data arrives.
	 */
	private List<Quests> data = null;
	private LayoutInflater mInflater;
	/**
	 * One listener shared by every claimable reward button; it can tell rows apart only through
	 * the tags set in getView.
	 */
	private View.OnClickListener mOnClickListener = null;

	/**
	 * Takes the inflater from the given context once, so getView does not look it up for each row.
	 */
	public Grow_Adapter(Context c, Typeface f,
			View.OnClickListener onClickListener) {
		mOnClickListener = onClickListener;
		mInflater = LayoutInflater.from(c);
		context = c;
		typeFace = f;
	}

	/**
	 * Stores the caller's list itself, not a copy, so later changes to that list reach the screen
	 * only after another loadData or notifyDataSetChanged call.
	 */
	public void loadData(List<Quests> d) {
		data = d;
		notifyDataSetChanged();
	}

	public int getCount() {
		return data == null ? 0 : data.size();
	}

	/**
	 * Assumes loadData has run with a list that covers the position; the list view only asks for
	 * positions below getCount.
	 */
	public Object getItem(int position) {
		return data.get(position);
	}

	/**
	 * The position doubles as the id, so ids shift whenever the list is replaced or reordered.
	 */
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Builds or refreshes one row in a fixed order: reuse or inflate, reset, typeface, base text,
	 * a state branch chosen by attendance and progress, and finally the subtitle.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;

		// Inflating and finding views happens only for new rows; recycled rows get their cached
		// holder back from the tag, which saves findViewById calls while scrolling.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.i_quest, null);
			viewHolder = new ViewHolder();
			viewHolder.sub = (TextView) convertView.findViewById(R.id.sub);
			viewHolder.content = (TextView) convertView
					.findViewById(R.id.content);
			viewHolder.cur = (TextView) convertView.findViewById(R.id.cur);
			viewHolder.reward = (Button) convertView.findViewById(R.id.reward);
			viewHolder.reward_txt = (TextView) convertView
					.findViewById(R.id.reward_txt);
			viewHolder.juel = (ImageView) convertView.findViewById(R.id.juel);

			// The tag is how a recycled row finds its holder again in the else branch; getView
			// assumes every convertView it receives was built here.
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		Quests row = data.get(position);
		// A recycled row still holds the previous entry's text, icon and click listener; clearing
		// them first keeps one row's state, above all a live reward button, from leaking into
		// another. Background, gravity and tags are not cleared here and are left to the branches
		// below.
		viewHolder.sub.setText(null);
		viewHolder.content.setText(null);
		viewHolder.cur.setText(null);
		viewHolder.reward_txt.setText(null);
		viewHolder.reward.setText(null);
		viewHolder.juel.setImageDrawable(null);
		viewHolder.reward.setOnClickListener(null);

		// Reapplied on every bind so recycled rows get it too; juel is an image and needs none.
		viewHolder.sub.setTypeface(typeFace);
		viewHolder.content.setTypeface(typeFace);
		viewHolder.cur.setTypeface(typeFace);
		viewHolder.reward_txt.setTypeface(typeFace);
		viewHolder.reward.setTypeface(typeFace);
		

		viewHolder.content.setText(row.getContent());
		// Progress text; for example, cur 3 with getRandomQuest 10 gives "3 / 10". Some completed
		// branches overwrite it.
		viewHolder.cur.setText(row.getCur() + " / " +row.getRandomQuest());
		Glide.with(context).load("").fitCenter().placeholder(R.drawable.ruby)
				.diskCacheStrategy(DiskCacheStrategy.ALL).into(viewHolder.juel);

		// Attendance 1 is the only state that can produce a claimable button; 2 and every other
		// value show a fixed label.
		if (row.getAttendance() == 1) {
			// A quest counts as done once cur reaches the target, for example cur 10 with target
			// 10, or cur 12 with target 10.
			if (row.getCur() >= row.getRandomQuest()) {// 완료가 된 경우
				// Each type shows a fixed amount: types 0 and 1 show 30, 2 and 3 show 60, 4 and 5
				// show 100, 6 and 7 show 180, 8 and 9 show 240, 10 and 11 show 300, and 12 shows
				// 520. Types outside 0 to 12 match no case and keep the cleared text. Within a
				// case, getRandomReward is compared with the type: equal makes the button
				// claimable, lower shows "보상대기", and higher shows "달성!" and replaces the progress
				// text. For example, with getRandomReward 3, a done type 3 row is claimable, done
				// types 0 to 2 show as claimed, and done types 4 and up wait.
				switch (row.getType()) {// 퀘스트 Type
				case 0:
					// Centre gravity marks the claim look; the non-claim branches below override
					// it with right alignment.
					viewHolder.reward.setGravity(Gravity.CENTER);
					viewHolder.reward_txt.setText("30");
					// Type 0 has no waiting state: any getRandomReward other than 0, negative
					// values included, falls through to the claimed look.
					if (row.getRandomReward() == 0) {
						viewHolder.reward
								.setBackgroundResource(R.drawable.b_orange_selector);
						viewHolder.reward.setText("보상 받기");
						// The tags hand three things to the shared listener: the reward amount as
						// a String, the constant "8" under quest_type, and the row position as an
						// Integer. Every claimable case sets the same three keys.
						viewHolder.reward.setTag(R.string.quest_reward, "30");
						viewHolder.reward.setTag(R.string.quest_type, "8");
						viewHolder.reward.setTag(R.string.list_position,position);
						// Set last, after the tags, and only in claim branches; the reset above
						// leaves every other button with no listener, so taps on non-claimable
						// rows do nothing.
						viewHolder.reward.setOnClickListener(mOnClickListener);
					} else {
						// Clearing the background drops the orange selector that a recycled
						// claimable row may still carry, and right alignment sets this plain label
						// apart from the centred claim button.
						viewHolder.reward.setBackgroundDrawable(null);
						viewHolder.reward.setText("달성!");
						viewHolder.cur.setText("보상을 받았습니다");
						viewHolder.reward.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
					}
					break;

				case 1:
					viewHolder.reward.setGravity(Gravity.CENTER);
					viewHolder.reward_txt.setText("30");
					// From type 1 onward there are three outcomes; this case and the cases for
					// types 2 to 12 differ only in the compared number and the amount.
					if (row.getRandomReward() == 1) {
						viewHolder.reward
								.setBackgroundResource(R.drawable.b_orange_selector);
						viewHolder.reward.setText("보상 받기");
						viewHolder.reward.setTag(R.string.quest_reward, "30");
						viewHolder.reward.setTag(R.string.quest_type, "8");
						viewHolder.reward.setTag(R.string.list_position,position);
						viewHolder.reward.setOnClickListener(mOnClickListener);
					} else if (row.getRandomReward() < 1) {
						viewHolder.reward.setBackgroundDrawable(null);
						viewHolder.reward.setText("보상대기");
						viewHolder.reward.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
					} else {
						viewHolder.reward.setBackgroundDrawable(null);
						viewHolder.reward.setText("달성!");
						viewHolder.cur.setText("보상을 받았습니다");
						viewHolder.reward.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
					}
					break;

				case 2:
					viewHolder.reward.setGravity(Gravity.CENTER);
					viewHolder.reward_txt.setText("60");
					if (row.getRandomReward() == 2) {
						viewHolder.reward
								.setBackgroundResource(R.drawable.b_orange_selector);
						viewHolder.reward.setText("보상 받기");
						viewHolder.reward.setTag(R.string.quest_reward, "60");
						viewHolder.reward.setTag(R.string.quest_type, "8");
						viewHolder.reward.setTag(R.string.list_position,position);
						viewHolder.reward.setOnClickListener(mOnClickListener);
					} else if (row.getRandomReward() < 2) {
						viewHolder.reward.setBackgroundDrawable(null);
						viewHolder.reward.setText("보상대기");
						viewHolder.reward.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
					} else {
						viewHolder.reward.setBackgroundDrawable(null);
						viewHolder.reward.setText("달성!");
						viewHolder.cur.setText("보상을 받았습니다");
						viewHolder.reward.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
					}
					break;

				case 3:
					viewHolder.reward.setGravity(Gravity.CENTER);
					viewHolder.reward_txt.setText("60");
					if (row.getRandomReward() == 3) {
						viewHolder.reward
								.setBackgroundResource(R.drawable.b_orange_selector);
						viewHolder.reward.setText("보상 받기");
						viewHolder.reward.setTag(R.string.quest_reward, "60");
						// Tag keys are distinct, so the order of these setTag calls does not
						// matter.
						viewHolder.reward.setTag(R.string.list_position,position);
						viewHolder.reward.setTag(R.string.quest_type, "8");
						viewHolder.reward.setOnClickListener(mOnClickListener);
					} else if (row.getRandomReward() < 3) {
						viewHolder.reward.setBackgroundDrawable(null);
						viewHolder.reward.setText("보상대기");
						viewHolder.reward.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
					} else {
						viewHolder.reward.setBackgroundDrawable(null);
						viewHolder.reward.setText("달성!");
						viewHolder.cur.setText("보상을 받았습니다");
						viewHolder.reward.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
					}
					break;

				case 4:
					viewHolder.reward.setGravity(Gravity.CENTER);
					viewHolder.reward_txt.setText("100");
					if (row.getRandomReward() == 4) {
						viewHolder.reward
								.setBackgroundResource(R.drawable.b_orange_selector);
						viewHolder.reward.setText("보상 받기");
						viewHolder.reward.setTag(R.string.quest_reward, "100");
						viewHolder.reward.setTag(R.string.quest_type, "8");
						viewHolder.reward.setTag(R.string.list_position,position);
						viewHolder.reward.setOnClickListener(mOnClickListener);
					} else if (row.getRandomReward() < 4) {
						viewHolder.reward.setBackgroundDrawable(null);
						viewHolder.reward.setText("보상대기");
						viewHolder.reward.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
					} else {
						viewHolder.reward.setBackgroundDrawable(null);
						viewHolder.reward.setText("달성!");
						viewHolder.cur.setText("보상을 받았습니다");
						viewHolder.reward.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
					}
					break;

				case 5:
					viewHolder.reward.setGravity(Gravity.CENTER);
					viewHolder.reward_txt.setText("100");
					if (row.getRandomReward() == 5) {
						viewHolder.reward
								.setBackgroundResource(R.drawable.b_orange_selector);
						viewHolder.reward.setText("보상 받기");
						viewHolder.reward.setTag(R.string.quest_reward, "100");
						viewHolder.reward.setTag(R.string.quest_type, "8");
						viewHolder.reward.setTag(R.string.list_position,position);
						viewHolder.reward.setOnClickListener(mOnClickListener);
					} else if (row.getRandomReward() < 5) {
						viewHolder.reward.setBackgroundDrawable(null);
						viewHolder.reward.setText("보상대기");
						viewHolder.reward.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
					} else {
						viewHolder.reward.setBackgroundDrawable(null);
						viewHolder.reward.setText("달성!");
						viewHolder.cur.setText("보상을 받았습니다");
						viewHolder.reward.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
					}
					break;

				case 6:
					viewHolder.reward.setGravity(Gravity.CENTER);
					viewHolder.reward_txt.setText("180");
					if (row.getRandomReward() == 6) {
						viewHolder.reward
								.setBackgroundResource(R.drawable.b_orange_selector);
						viewHolder.reward.setText("보상 받기");
						viewHolder.reward.setTag(R.string.quest_reward, "180");
						viewHolder.reward.setTag(R.string.quest_type, "8");
						viewHolder.reward.setTag(R.string.list_position,position);
						viewHolder.reward.setOnClickListener(mOnClickListener);
					} else if (row.getRandomReward() < 6) {
						viewHolder.reward.setBackgroundDrawable(null);
						viewHolder.reward.setText("보상대기");
						viewHolder.reward.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
					} else {
						viewHolder.reward.setBackgroundDrawable(null);
						viewHolder.reward.setText("달성!");
						viewHolder.cur.setText("보상을 받았습니다");
						viewHolder.reward.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
					}
					break;

				case 7:
					viewHolder.reward.setGravity(Gravity.CENTER);
					viewHolder.reward_txt.setText("180");
					if (row.getRandomReward() == 7) {
						viewHolder.reward
								.setBackgroundResource(R.drawable.b_orange_selector);
						viewHolder.reward.setText("보상 받기");
						viewHolder.reward.setTag(R.string.quest_reward, "180");
						viewHolder.reward.setTag(R.string.quest_type, "8");
						viewHolder.reward.setTag(R.string.list_position,position);
						viewHolder.reward.setOnClickListener(mOnClickListener);
					} else if (row.getRandomReward() < 7) {
						viewHolder.reward.setBackgroundDrawable(null);
						viewHolder.reward.setText("보상대기");
						viewHolder.reward.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
					} else {
						viewHolder.reward.setBackgroundDrawable(null);
						viewHolder.reward.setText("달성!");
						viewHolder.cur.setText("보상을 받았습니다");
						viewHolder.reward.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
					}
					break;

				case 8:
					viewHolder.reward.setGravity(Gravity.CENTER);
					viewHolder.reward_txt.setText("240");
					if (row.getRandomReward() == 8) {
						viewHolder.reward
								.setBackgroundResource(R.drawable.b_orange_selector);
						viewHolder.reward.setText("보상 받기");
						viewHolder.reward.setTag(R.string.quest_reward, "240");
						viewHolder.reward.setTag(R.string.list_position,position);
						viewHolder.reward.setTag(R.string.quest_type, "8");
						viewHolder.reward.setOnClickListener(mOnClickListener);
					} else if (row.getRandomReward() < 8) {
						viewHolder.reward.setBackgroundDrawable(null);
						viewHolder.reward.setText("보상대기");
						viewHolder.reward.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
					} else {
						viewHolder.reward.setBackgroundDrawable(null);
						viewHolder.reward.setText("달성!");
						viewHolder.cur.setText("보상을 받았습니다");
						viewHolder.reward.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
					}
					break;

				case 9:
					viewHolder.reward.setGravity(Gravity.CENTER);
					viewHolder.reward_txt.setText("240");
					if (row.getRandomReward() == 9) {
						viewHolder.reward
								.setBackgroundResource(R.drawable.b_orange_selector);
						viewHolder.reward.setText("보상 받기");
						viewHolder.reward.setTag(R.string.quest_reward, "240");
						viewHolder.reward.setTag(R.string.quest_type, "8");
						viewHolder.reward.setTag(R.string.list_position,position);
						viewHolder.reward.setOnClickListener(mOnClickListener);
					} else if (row.getRandomReward() < 9) {
						viewHolder.reward.setBackgroundDrawable(null);
						viewHolder.reward.setText("보상대기");
						viewHolder.reward.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
					} else {
						viewHolder.reward.setBackgroundDrawable(null);
						viewHolder.reward.setText("달성!");
						viewHolder.cur.setText("보상을 받았습니다");
						viewHolder.reward.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
					}
					break;

				case 10:
					viewHolder.reward.setGravity(Gravity.CENTER);
					viewHolder.reward_txt.setText("300");
					if (row.getRandomReward() == 10) {
						viewHolder.reward
								.setBackgroundResource(R.drawable.b_orange_selector);
						viewHolder.reward.setText("보상 받기");
						viewHolder.reward.setTag(R.string.quest_reward, "300");
						viewHolder.reward.setTag(R.string.list_position,position);
						viewHolder.reward.setTag(R.string.quest_type, "8");
						viewHolder.reward.setOnClickListener(mOnClickListener);
					} else if (row.getRandomReward() < 10) {
						viewHolder.reward.setBackgroundDrawable(null);
						viewHolder.reward.setText("보상대기");
						viewHolder.reward.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
					} else {
						viewHolder.reward.setBackgroundDrawable(null);
						viewHolder.reward.setText("달성!");
						viewHolder.cur.setText("보상을 받았습니다");
						viewHolder.reward.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
					}
					break;

				case 11:
					viewHolder.reward.setGravity(Gravity.CENTER);
					viewHolder.reward_txt.setText("300");
					if (row.getRandomReward() == 11) {
						viewHolder.reward
								.setBackgroundResource(R.drawable.b_orange_selector);
						viewHolder.reward.setText("보상 받기");
						viewHolder.reward.setTag(R.string.quest_reward, "300");
						viewHolder.reward.setTag(R.string.list_position,position);
						viewHolder.reward.setTag(R.string.quest_type, "8");
						viewHolder.reward.setOnClickListener(mOnClickListener);
					} else if (row.getRandomReward() < 11) {
						viewHolder.reward.setBackgroundDrawable(null);
						viewHolder.reward.setText("보상대기");
						viewHolder.reward.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
					} else {
						viewHolder.reward.setBackgroundDrawable(null);
						viewHolder.reward.setText("달성!");
						viewHolder.cur.setText("보상을 받았습니다");
						viewHolder.reward.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
					}
					break;

				// Type 12 is the last handled case and carries the largest amount, 520.
				case 12:
					viewHolder.reward.setGravity(Gravity.CENTER);
					viewHolder.reward_txt.setText("520");
					if (row.getRandomReward() == 12) {
						viewHolder.reward
								.setBackgroundResource(R.drawable.b_orange_selector);
						viewHolder.reward.setText("보상 받기");
						viewHolder.reward.setTag(R.string.quest_reward, "520");
						viewHolder.reward.setTag(R.string.quest_type, "8");
						viewHolder.reward.setTag(R.string.list_position,position);
						viewHolder.reward.setOnClickListener(mOnClickListener);
					} else if (row.getRandomReward() < 12) {
						viewHolder.reward.setBackgroundDrawable(null);
						viewHolder.reward.setText("보상대기");
						viewHolder.reward.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
					} else {
						viewHolder.reward.setBackgroundDrawable(null);
						viewHolder.reward.setText("달성!");
						viewHolder.cur.setText("보상을 받았습니다");
						viewHolder.reward.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
					}
					break;

				}
			} else {//진행중
				// Not yet done: only the amount is shown, using the same type-to-amount table as
				// the completed branch. The button becomes a plain right-aligned "진행중" label with
				// no listener.
				switch (row.getType()) {
				case 0:
					viewHolder.reward_txt.setText("30");
					break;

				case 1:
					viewHolder.reward_txt.setText("30");
					break;
				case 2:
					viewHolder.reward_txt.setText("60");
					break;
				case 3:
					viewHolder.reward_txt.setText("60");
					break;
				case 4:
					viewHolder.reward_txt.setText("100");
					break;

				case 5:
					viewHolder.reward_txt.setText("100");
					break;

				case 6:
					viewHolder.reward_txt.setText("180");
					break;

				case 7:
					viewHolder.reward_txt.setText("180");
					break;

				case 8:
					viewHolder.reward_txt.setText("240");
					break;

				case 9:
					viewHolder.reward_txt.setText("240");
					break;

				case 10:
					viewHolder.reward_txt.setText("300");
					break;

				case 11:
					viewHolder.reward_txt.setText("300");
					break;

				case 12:
					viewHolder.reward_txt.setText("520");
					break;

				}
				// Applied to every type, including types outside 0 to 12, which keep an empty
				// amount.
				viewHolder.reward.setBackgroundDrawable(null);
				viewHolder.reward.setText("진행중");
				viewHolder.reward.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
			}
		} else if (row.getAttendance() == 2) {//올 클리어
			// Same amount table as above; nothing in this branch overwrites cur, so the progress
			// text set earlier stays in place.
			switch (row.getType()) {
			case 0:
				viewHolder.reward_txt.setText("30");
				break;

			case 1:
				viewHolder.reward_txt.setText("30");
				break;
			case 2:
				viewHolder.reward_txt.setText("60");
				break;
			case 3:
				viewHolder.reward_txt.setText("60");
				break;
			case 4:
				viewHolder.reward_txt.setText("100");
				break;

			case 5:
				viewHolder.reward_txt.setText("100");
				break;

			case 6:
				viewHolder.reward_txt.setText("180");
				break;

			case 7:
				viewHolder.reward_txt.setText("180");
				break;

			case 8:
				viewHolder.reward_txt.setText("240");
				break;

			case 9:
				viewHolder.reward_txt.setText("240");
				break;

			case 10:
				viewHolder.reward_txt.setText("300");
				break;

			case 11:
				viewHolder.reward_txt.setText("300");
				break;

			case 12:
				viewHolder.reward_txt.setText("520");
				break;

			}
			// A fixed label with no background and no listener, whatever cur and getRandomReward
			// hold.
			viewHolder.reward.setBackgroundDrawable(null);
			viewHolder.reward.setText("올 클리어!");
			viewHolder.reward.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		} else {//미구매
			// Every attendance value other than 1 and 2, such as 0 or a negative number, ends here
			// with the amount and a plain "미구매" label.
			switch (row.getType()) {
			case 0:
				viewHolder.reward_txt.setText("30");
				break;

			case 1:
				viewHolder.reward_txt.setText("30");
				break;
			case 2:
				viewHolder.reward_txt.setText("60");
				break;
			case 3:
				viewHolder.reward_txt.setText("60");
				break;
			case 4:
				viewHolder.reward_txt.setText("100");
				break;

			case 5:
				viewHolder.reward_txt.setText("100");
				break;

			case 6:
				viewHolder.reward_txt.setText("180");
				break;

			case 7:
				viewHolder.reward_txt.setText("180");
				break;

			case 8:
				viewHolder.reward_txt.setText("240");
				break;

			case 9:
				viewHolder.reward_txt.setText("240");
				break;

			case 10:
				viewHolder.reward_txt.setText("300");
				break;

			case 11:
				viewHolder.reward_txt.setText("300");
				break;

			case 12:
				viewHolder.reward_txt.setText("520");
				break;

			}
			// These rows never reach the completion check, so cur and getRandomQuest only affect
			// the progress text here.
			viewHolder.reward.setBackgroundDrawable(null);
			viewHolder.reward.setText("미구매");
			viewHolder.reward.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		}
		// Set after the branches and for every state; no branch touches sub, so setting it earlier
		// would give the same result.
		viewHolder.sub.setText(row.getSub());

		// The returned view may come back later as convertView, still tagged with its holder.
		return convertView;
	}

	/**
	 * Holds a row's looked-up views so a recycled row can skip findViewById; getView stores it in
	 * the row's tag. sub, content and cur carry text, reward_txt carries the amount, reward is the
	 * button or state label, and juel is the image.
	 */
	class ViewHolder {
		TextView sub, content, cur, reward_txt;

		Button reward;

		ImageView juel;

	}

}
