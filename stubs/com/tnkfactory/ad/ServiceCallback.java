// Stand-in for the Tnk offerwall SDK's callback (com.tnkfactory.ad), which can't be had here.
package com.tnkfactory.ad;

import android.content.Context;

public abstract class ServiceCallback {
	public abstract void onReturn(Context context, Object result);
}
