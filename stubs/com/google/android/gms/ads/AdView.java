/* Stand-in for the Google mobile ads SDK, which is not served here: no ad is ever fetched or shown. */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A banner view; a(request) keeps the request it was given. */
public class AdView extends View {
	private b_2 request;

	public AdView(Context context) {
		super(context);
	}

	public AdView(Context context, AttributeSet attributes) {
		super(context, attributes);
	}

	public void a(b_2 request) {
		this.request = request;
	}

	public b_2 getRequest() {
		return request;
	}
}
