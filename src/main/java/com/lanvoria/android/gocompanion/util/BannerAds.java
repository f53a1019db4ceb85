/*
 * Builds bottom-of-screen ad banners: each call makes a new view, sets its ad unit from a string
 * resource and starts loading before returning it.
 */
package com.lanvoria.android.gocompanion.util;

import android.content.Context;
import android.view.View;

import com.lanvoria.android.gocompanion.R;
import com.mopub.mobileads.MoPubView;

public final class BannerAds {
    private BannerAds() {
    }

    /**
     * A new banner view, loading the app's banner ad unit.
     */
    public static View getBottomBannerAd(Context context) {
        MoPubView adView = new MoPubView(context);
        adView.setAdUnitId(context.getString(R.string.mopub_banner));
        adView.loadAd();
        return adView;
    }
}
