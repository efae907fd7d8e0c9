/* Stand-in for the in-app billing helper: billing is not rebuilt here, and it answers unpaid unless a test's own call says otherwise. */
package com.example.android.trivialdrivesample.util;

import java.util.Set;

public class Inventory {
	private final Set<String> mOwnedSkus;

	Inventory(Set<String> ownedSkus) {
		mOwnedSkus = ownedSkus;
	}

	public boolean hasPurchase(String sku) {
		return mOwnedSkus.contains(sku);
	}
}
