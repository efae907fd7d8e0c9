/* Stand-in for Google Mobile Ads, an ad service that is not rebuilt here: it loads and shows no ad. */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** A plain banner view that loads nothing. */
public class AdView extends View {
	private String mAdUnitId;
	private AdSize mAdSize;

	public AdView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
		mAdUnitId = adUnitId;
	}

	public void setAdSize(AdSize adSize) {
		mAdSize = adSize;
	}

	/**
	 * Requests nothing, unlike the Mobile Ads view, which fetches and shows an ad.
	 */
	public void loadAd(AdRequest adRequest) {
	}

	// A banner's height, 50dp, across the width it is given.
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int height = (int) (50 * getResources().getDisplayMetrics().density);
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				resolveSize(height, heightMeasureSpec));
	}
}
