// Stand-in for the ad service's banner view: an empty view of the banner's size that loads no ads.
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View {

	private final AdSize m_adSize;

	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
		m_adSize = adSize;
	}

	public void loadAd(AdRequest adRequest) {
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float fDensity = getResources().getDisplayMetrics().density;
		setMeasuredDimension(resolveSize((int) (m_adSize.m_nWidth * fDensity), widthMeasureSpec),
				resolveSize((int) (m_adSize.m_nHeight * fDensity), heightMeasureSpec));
	}
}
