/* Stand-in for the Google mobile ads SDK, which is not served here: no ad is ever fetched or shown. */
package com.google.android.gms.ads;

import android.content.Context;

/** A full-screen ad: a(request) loads, a() tells whether one is loaded (never here), b() shows it. */
public class InterstitialAd {
	private b_2 request;

	public InterstitialAd(Context context) {
	}

	public void a(b_2 request) {
		this.request = request;
	}

	public boolean a() {
		return false;
	}

	public void b() {
	}

	public b_2 getRequest() {
		return request;
	}
}
