/* Stand-in for the Google mobile ads SDK, which is not served here: no ad is ever fetched or shown. */
package com.google.android.gms.ads;

import java.util.ArrayList;

/** Builds an ad request: b(id) adds a test device, a() returns the request. */
public class d_2 {
	private final ArrayList<String> testDevices = new ArrayList<String>();

	public d_2 b(String deviceId) {
		testDevices.add(deviceId);
		return this;
	}

	public b_2 a() {
		return new b_2(testDevices);
	}
}
