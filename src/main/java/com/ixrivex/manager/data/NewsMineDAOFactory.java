/*
 * Hands out the NewsMineDAO implementation, always a new SQLite-backed NewsMineDAOLocal per call.
 */
package com.ixrivex.manager.data;

import android.content.Context;

import com.ixrivex.manager.data.local.NewsMineDAOLocal;

public class NewsMineDAOFactory {

	public static NewsMineDAO create(Context context) {
		return new NewsMineDAOLocal(context);
	}
	
}
