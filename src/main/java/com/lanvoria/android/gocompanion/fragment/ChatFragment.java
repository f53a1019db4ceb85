package com.lanvoria.android.gocompanion.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import butterknife.ButterKnife;

import com.google.firebase.database.FirebaseDatabase;
import com.lanvoria.android.gocompanion.R;
import com.lanvoria.android.gocompanion.data.AppPreferences;
import com.lanvoria.android.gocompanion.entity.SurveyAnswers;
import com.lanvoria.android.gocompanion.util.AppUtils;

/**
 * The chat tab: a short survey whose answers are added to the shared tally, and a rate-us button
 * that shows once the survey is answered.
 */
public class ChatFragment extends Fragment {

    View layoutSurvey;
    View buttonTakeSurvey;
    View layoutQuestions;
    CheckBox answer1;
    CheckBox answer2;
    CheckBox answer3;
    CheckBox answer4;
    View buttonRateUs;

    ProgressDialog progressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chat, container, false);
        ButterKnife.bind(this, view);
        // A player who already answered sees only the rate-us button.
        boolean answered = AppPreferences.getInstance().isSurveyAnswered();
        layoutSurvey.setVisibility(answered ? View.GONE : View.VISIBLE);
        buttonRateUs.setVisibility(answered ? View.VISIBLE : View.GONE);
        return view;
    }

    void onSurvey() {
        buttonTakeSurvey.setVisibility(View.GONE);
        layoutQuestions.setVisibility(View.VISIBLE);
    }

    /**
     * Adds the checked answers to the tally at "survey"; SurveyUploadListener updates this tab and
     * dismisses the dialog.
     */
    void onSubmit() {
        SurveyAnswers answers = new SurveyAnswers();
        answers.a1 = answer1.isChecked();
        answers.a2 = answer2.isChecked();
        answers.a3 = answer3.isChecked();
        answers.a4 = answer4.isChecked();

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.just_a_moment));
        progressDialog.setCancelable(false);
        progressDialog.show();
        FirebaseDatabase.getInstance().getReference("survey")
                .runTransaction(new SurveyUploadListener(this, answers));
    }

    void rate() {
        AppUtils.openPlayStore(getActivity(), getActivity().getPackageName());
    }
}
