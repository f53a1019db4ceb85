package com.lanvoria.android.gocompanion.fragment;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.lanvoria.android.gocompanion.R;
import com.lanvoria.android.gocompanion.data.AppPreferences;
import com.lanvoria.android.gocompanion.entity.SurveyAnswers;
import com.lanvoria.android.gocompanion.entity.SurveyTally;

/**
 * Adds one set of survey answers to the shared tally, then updates the ChatFragment.
 */
class SurveyUploadListener implements com.google.firebase.database.x {

    final SurveyAnswers answers;

    final ChatFragment fragment;

    SurveyUploadListener(ChatFragment fragment, SurveyAnswers answers) {
        this.fragment = fragment;
        this.answers = answers;
    }

    @Override
    public com.google.firebase.database.y a(com.google.firebase.database.n data) {
        SurveyTally tally = data.a(SurveyTally.class);
        if (tally != null) {
            if (answers.a1) {
                tally.a1++;
            }

            if (answers.a2) {
                tally.a2++;
            }

            if (answers.a3) {
                tally.a3++;
            }

            if (answers.a4) {
                tally.a4++;
            }
        }
        data.a(tally);
        return com.google.firebase.database.v.a(data);
    }

    @Override
    public void a(com.google.firebase.database.c_2 error, boolean committed, com.google.firebase.database.b_2 ref) {
        if (error == null) {
            Log.d("DataMap", "onComplete ");
            AppPreferences.getInstance().setSurveyAnswered(true);
            fragment.layoutSurvey.setVisibility(View.GONE);
            fragment.buttonRateUs.setVisibility(View.VISIBLE);

        } else if (fragment.p()) {
            Toast.makeText(fragment.l(), fragment.a(R.string.network_error), Toast.LENGTH_SHORT)
                    .show();
        }
        if (fragment.progressDialog != null && fragment.progressDialog.isShowing()) {
            fragment.progressDialog.dismiss();
        }
    }
}
