/*
 * Forwards a debounced tap on ChatFragment's take-survey view to ChatFragment.onSurvey();
 * ChatFragment_ViewBinding supplies itself and the fragment.
 */
package com.lanvoria.android.gocompanion.fragment;

import android.view.View;

class TakeSurveyClickListener extends butterknife.internal.DebouncingOnClickListener {
    final ChatFragment fragment;

    final ChatFragment_ViewBinding binding;

    TakeSurveyClickListener(ChatFragment_ViewBinding binding, ChatFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onSurvey();
    }
}
