/*
 * Binds FitDetailsActivity to its layout. The constructor looks up every required view in source
 * by id, casts it to the field's type and stores it on the activity. It then gives the refresh and
 * delete buttons click-listener objects built from this binding and the target. unbind later nulls
 * each of those fields and detaches both listeners.
 */
package com.lanvoria.android.gocompanion.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lanvoria.android.gocompanion.R;

/**
 * Fills the activity's bound fields from source and wires both buttons. unbind undoes this and may
 * succeed only once.
 */
public class FitDetailsActivity_ViewBinding<T extends FitDetailsActivity>
  implements butterknife.Unbinder {
    /**
     * The activity being bound. unbind sets it to null last, which makes any second unbind throw.
     */
    protected T target;

    /**
     * The button views are kept apart from target so that unbind can remove their listeners.
     */
    private View refreshView;
    private View deleteView;

    public FitDetailsActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field when the id is missing from source
        // or the view has another type, so a layout mismatch surfaces at bind time.
        target.mMapContainer = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.map_container, "field 'mMapContainer'", FrameLayout.class);
        target.toolbar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.layoutAds = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.layout_ads, "field 'layoutAds'", FrameLayout.class);
        target.duration = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.duration, "field 'duration'", TextView.class);
        target.distance = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.distance, "field 'distance'", TextView.class);
        target.steps = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.steps, "field 'steps'", TextView.class);
        target.calories = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.calories, "field 'calories'", TextView.class);
        View view;
        // Buttons are fetched as plain views first, because the same view both fills the field and
        // receives the listener.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.button_refresh, "field 'buttonRefresh' and method 'onRefresh'");
        target.buttonRefresh = butterknife.internal.Utils.castView(view, R.id.button_refresh, "field 'buttonRefresh'", Button.class);
        refreshView = view;
        view.setOnClickListener(new FitDetailsRefreshClickListener(this, target));
        view = butterknife.internal.Utils.findRequiredView(source, R.id.button_delete, "field 'buttonDelete' and " + "method 'onDelete'");
        target.buttonDelete = butterknife.internal.Utils.castView(view, R.id.button_delete, "field 'buttonDelete'", Button.class);
        deleteView = view;
        view.setOnClickListener(new FitDetailsDeleteClickListener(this, target));
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mMapContainer = null;
        target.toolbar = null;
        target.layoutAds = null;
        target.duration = null;
        target.distance = null;
        target.steps = null;
        target.calories = null;
        target.buttonRefresh = null;
        target.buttonDelete = null;

        // Listeners are detached so the buttons stop calling into the activity after unbind.
        refreshView.setOnClickListener(null);
        refreshView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;

        this.target = null;
    }
}
