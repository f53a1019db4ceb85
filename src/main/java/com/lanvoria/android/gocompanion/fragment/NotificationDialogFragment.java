/*
 * Takes a Bundle of strings as its arguments and shows TITLE and MESSAGE in a dialog. On Yes it
 * builds an AppNotification from TYPE and DATA and passes it to the host activity, which must
 * implement MessageListener.
 */
package com.lanvoria.android.gocompanion.fragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvoria.android.gocompanion.R;
import com.lanvoria.android.gocompanion.entity.AppNotification;

/**
 * Shows a push notification's title and message. Yes hands its TYPE and DATA to the host
 * activity's MessageListener; both buttons close the dialog.
 */
public class NotificationDialogFragment extends DialogFragment {

    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.text_message)
    TextView textMessage;

    /**
     * The extras become the fragment's arguments, which survive recreation, so every key read
     * later must be in this Bundle.
     */
    public static NotificationDialogFragment newInstance(Bundle extras) {
        NotificationDialogFragment fragment = new NotificationDialogFragment();
        fragment.setArguments(extras);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_notification, container, false);
        ButterKnife.bind(this, view);
        // A missing key yields null, and setText then shows empty text.
        textTitle.setText(getArguments().getString("TITLE"));
        textMessage.setText(getArguments().getString("MESSAGE"));
        return view;
    }

    @OnClick(R.id.button_yes)
    void onYes() {
        // The cast below throws ClassCastException if the host activity does not implement
        // MessageListener.
        Bundle extras = getArguments();
        ((MessageListener) getActivity()).onMessage(
                new AppNotification(extras.getString("TYPE"), extras.getString("DATA")));
        // Dismissing after the callback means the activity gets the notification before the dialog
        // closes.
        dismiss();
    }

    @OnClick(R.id.button_no)
    void onNo() {
        dismiss();
    }
}
