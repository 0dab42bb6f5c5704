// Stand-in for the Tnk offerwall SDK's list page (com.tnkfactory.ad), which can't be had here: a plain page with
// the list's title and no offers; back closes it.
package com.tnkfactory.ad;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class OfferwallActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView page = new TextView(this);
		page.setGravity(Gravity.CENTER);
		page.setText(getIntent().getStringExtra("title") + "\n\n참여할 수 있는 광고가 없습니다.");
		setContentView(page);
	}
}
