/*
 * Fills ChatFragment's view fields from an inflated layout and connects three buttons to the
 * fragment's onSurvey, onSubmit and rate through small listener classes. The constructor must run
 * after the layout is inflated. unbind reverses it by nulling every field it set and removing each
 * listener.
 */
package com.lanvoria.android.gocompanion.fragment;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvoria.android.gocompanion.R;

/**
 * Binds ChatFragment's views and wires its three click handlers, keeping each clicked view so its
 * listener can be detached when cleared.
 */
public class ChatFragment_ViewBinding<T extends ChatFragment> implements Unbinder {
    protected T target;

    private View takeSurveyView;

    private View submitView;

    private View rateUsView;

    public ChatFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an IllegalStateException naming the field when the id is missing
        // from the layout, so dropping any of these views fails here at bind time.
        target.layoutSurvey = Utils.findRequiredView(source, R.id.layout_survey, "field 'layoutSurvey'");
        target.layoutQuestions = Utils.findRequiredView(source, R.id.layout_questions, "field 'layoutQuestions'");
        target.answer1 = Utils.findRequiredViewAsType(source, R.id.answer_1, "field 'answer1'", CheckBox.class);
        target.answer2 = Utils.findRequiredViewAsType(source, R.id.answer_2, "field 'answer2'", CheckBox.class);
        target.answer3 = Utils.findRequiredViewAsType(source, R.id.answer_3, "field 'answer3'", CheckBox.class);
        target.answer4 = Utils.findRequiredViewAsType(source, R.id.answer_4, "field 'answer4'", CheckBox.class);

        view = Utils.findRequiredView(source, R.id.button_take_survey, "field 'buttonTakeSurvey' and method 'onSurvey'");
        target.buttonTakeSurvey = view;
        takeSurveyView = view;
        view.setOnClickListener(new TakeSurveyClickListener(this, target));

        // The submit button has no field in the fragment, so this binding keeps the only reference
        // to it, which unbind uses to clear its listener.
        view = Utils.findRequiredView(source, R.id.button_submit_survey, "method 'onSubmit'");
        submitView = view;
        view.setOnClickListener(new SubmitClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.button_rate_us, "field 'buttonRateUs' and method 'rate'");
        target.buttonRateUs = view;
        rateUsView = view;
        view.setOnClickListener(new RateUsClickListener(this, target));
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target null and throws, so callers must unbind exactly once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.layoutSurvey = null;
        target.layoutQuestions = null;
        target.answer1 = null;
        target.answer2 = null;
        target.answer3 = null;
        target.answer4 = null;
        target.buttonTakeSurvey = null;
        target.buttonRateUs = null;

        // Removing the listeners drops their references to the fragment, so the views no longer
        // call into it after unbind.
        takeSurveyView.setOnClickListener(null);
        takeSurveyView = null;
        submitView.setOnClickListener(null);
        submitView = null;
        rateUsView.setOnClickListener(null);
        rateUsView = null;

        // Clearing target last is what makes the check at the top reject a repeated call.
        this.target = null;
    }
}
