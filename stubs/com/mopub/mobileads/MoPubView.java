// Stand-in for MoPub's banner view MoPubView (MoPub ads SDK, not served here): no ad server, so
// loadAd with an ad unit id shows a plain placeholder (a grey strip with the word "Ad"); destroy
// takes it away for good.
package com.mopub.mobileads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class MoPubView extends FrameLayout {

    private String adUnitId;
    private boolean destroyed;

    public MoPubView(Context context) {
        this(context, null);
    }

    public MoPubView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd() {
        if (destroyed || adUnitId == null || adUnitId.isEmpty() || getChildCount() > 0) {
            return;
        }
        TextView placeholder = new TextView(getContext());
        placeholder.setText("Ad");
        placeholder.setTextColor(Color.rgb(33, 33, 33));
        placeholder.setBackgroundColor(Color.rgb(224, 224, 224));
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setPadding(0, 16, 0, 16);
        addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
