/* Stand-in for the Google mobile ads SDK, which is not served here: no ad is ever fetched or shown. */
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

/** An ad request. */
public class b_2 {
	private final List<String> testDevices;

	b_2(List<String> testDevices) {
		this.testDevices = new ArrayList<String>(testDevices);
	}
}
