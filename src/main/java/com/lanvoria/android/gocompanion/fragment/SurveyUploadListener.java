/*
 * Adds one survey submission to a shared tally inside a Firebase transaction and updates
 * ChatFragment once the write finishes.
 */
package com.lanvoria.android.gocompanion.fragment;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.lanvoria.android.gocompanion.R;
import com.lanvoria.android.gocompanion.data.AppPreferences;
import com.lanvoria.android.gocompanion.entity.SurveyAnswers;
import com.lanvoria.android.gocompanion.entity.SurveyTally;

class SurveyUploadListener implements com.google.firebase.database.Transaction.Handler {

    final SurveyAnswers answers;

    final ChatFragment fragment;

    SurveyUploadListener(ChatFragment fragment, SurveyAnswers answers) {
        this.fragment = fragment;
        this.answers = answers;
    }

    /**
     * Firebase may run this more than once when the node changes concurrently, so the counts
     * always come from the data handed in. Example: with a1 and a3 true, a tally of 5, 2, 0, 1
     * becomes 6, 2, 1, 1.
     */
    @Override
    public com.google.firebase.database.Transaction.Result doTransaction(com.google.firebase.database.MutableData data) {
        SurveyTally tally = data.getValue(SurveyTally.class);
        // A null tally, as when the node holds no data, is written back as null.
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
        data.setValue(tally);
        return com.google.firebase.database.Transaction.success(data);
    }

    @Override
    public void onComplete(com.google.firebase.database.DatabaseError error, boolean committed, com.google.firebase.database.DataSnapshot ref) {
        if (error == null) {
            Log.d("DataMap", "onComplete ");
            AppPreferences.getInstance().setSurveyAnswered(true);
            fragment.layoutSurvey.setVisibility(View.GONE);
            fragment.buttonRateUs.setVisibility(View.VISIBLE);

        } else if (fragment.isAdded()) {
            Toast.makeText(fragment.getActivity(), fragment.getString(R.string.network_error), Toast.LENGTH_SHORT)
                    .show();
        }
        // The progress dialog closes whether the upload succeeded or failed.
        if (fragment.progressDialog != null && fragment.progressDialog.isShowing()) {
            fragment.progressDialog.dismiss();
        }
    }
}
