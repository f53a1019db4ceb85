/*
 * Posts a new Token event on the default EventBus when the first tab becomes selected. Other tabs,
 * unselection and reselection post nothing.
 */
package com.lanvoria.android.gocompanion.activity;

import android.support.design.widget.TabLayout;

import com.lanvoria.android.gocompanion.model.Token;

import org.greenrobot.eventbus.EventBus;

class MainTabSelectedListener implements TabLayout.OnTabSelectedListener {

    final MainActivity activity;

    MainTabSelectedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        switch (tab.getPosition()) {
            // Position 0 is the first tab. Reselecting it calls onTabReselected instead, so
            // tapping it again sends no event.
            case 0:
                EventBus.getDefault().post(new Token());
                break;
            default:
                break;
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
