/* Stand-in for the in-app billing helper: billing is not rebuilt here, and it answers unpaid unless a test's own call says otherwise. */
package com.example.android.trivialdrivesample.util;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class IabHelper {
	public static final int BILLING_RESPONSE_RESULT_OK = 0;
	public static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;

	private static final Set<String> sOwnedProducts = new HashSet<String>();
	private static boolean sPurchasesGoThrough = false;

	private boolean mDisposed = false;

	public interface OnIabSetupFinishedListener {
		void onIabSetupFinished(IabResult result);
	}

	public interface QueryInventoryFinishedListener {
		void onQueryInventoryFinished(IabResult result, Inventory inv);
	}

	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(IabResult result, Purchase info);
	}

	public IabHelper(Context ctx, String base64PublicKey) {
	}

	/** For tests only: the store says this product is owned. */
	public static void addOwnedProduct(String sku) {
		sOwnedProducts.add(sku);
	}

	/** For tests only: whether a launched purchase flow buys the product. */
	public static void setPurchasesGoThrough(boolean goThrough) {
		sPurchasesGoThrough = goThrough;
	}

	/** For tests only: back to nothing owned and nothing bought. */
	public static void reset() {
		sOwnedProducts.clear();
		sPurchasesGoThrough = false;
	}

	public void startSetup(OnIabSetupFinishedListener listener) {
		checkNotDisposed();
		listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Setup successful."));
	}

	public void queryInventoryAsync(QueryInventoryFinishedListener listener) {
		checkNotDisposed();
		// Answers at once on the calling thread, unlike the sample helper, which queries on a
		// background thread and posts the result back.
		listener.onQueryInventoryFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Inventory refresh successful."),
				new Inventory(new HashSet<String>(sOwnedProducts)));
	}

	public void launchPurchaseFlow(Activity act, String sku, int requestCode, OnIabPurchaseFinishedListener listener,
			String extraData) {
		checkNotDisposed();
		// The sample helper opens the store's purchase screen and reports through
		// handleActivityResult; here the listener is called at once.
		if (!sPurchasesGoThrough) {
			listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_USER_CANCELED, "Nothing was bought."), null);
			return;
		}
		sOwnedProducts.add(sku);
		listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Success"),
				new Purchase(sku, UUID.randomUUID().toString()));
	}

	/** No purchase screen is ever opened, so no activity result is this helper's. */
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		return false;
	}

	public void dispose() {
		mDisposed = true;
	}

	private void checkNotDisposed() {
		if (mDisposed) {
			throw new IllegalStateException("IabHelper was disposed of, so it cannot be used.");
		}
	}
}
