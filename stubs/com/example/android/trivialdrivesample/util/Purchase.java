/* Stand-in for the in-app billing helper: billing is not rebuilt here, and it answers unpaid unless a test's own call says otherwise. */
package com.example.android.trivialdrivesample.util;

public class Purchase {
	private final String mSku;
	private final String mOrderId;

	/**
	 * No store JSON or signature is parsed here, unlike the sample's Purchase.
	 */
	Purchase(String sku, String orderId) {
		mSku = sku;
		mOrderId = orderId;
	}

	public String getSku() {
		return mSku;
	}

	public String getOrderId() {
		return mOrderId;
	}
}
