package com.lanvoria.android.gocompanion.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvoria.android.gocompanion.R;
import com.lanvoria.android.gocompanion.data.Sighting;
import com.lanvoria.android.gocompanion.model.NamedCount;
import com.lanvoria.android.gocompanion.util.AppUtils;
import com.e.a.ak;

import io.realm.Realm;
import io.realm.ap;

/**
 * Bottom sheet that shows one Sighting found by the id in its arguments and lets the user vote on
 * it.
 */
public class PokeSpotBottomSheet extends android.support.design.widget.p {

    static {
        android.support.v7.a.ag.a(true);
    }

    @BindView
    ImageView imageUser;

    @BindView
    ImageView imagePokemon;

    @BindView
    TextView titlePokemon;

    @BindView
    TextView reportTime;

    @BindView
    TextView upVote;

    @BindView
    TextView downVote;

    @BindView
    TextView userName;

    @BindView
    ImageView upVoteImage;

    @BindView
    ImageView downVoteImage;

    @BindView
    LinearLayout layoutUser;

    Sighting sighting;

    private String spotId;

    private com.google.firebase.database.e spotRef;

    private android.support.design.widget.j bottomSheetCallback =
            new BottomSheetHideListener(this);
    private ap<Sighting> sightingListener = new SpotReloadListener(this);
    Realm realm;
    int pendingCount;
    boolean hasVoted;

    /**
     * Does nothing when no sighting was found. A getDownvotes value of 1 shows the green up icon
     * and 2 the red down icon; either sets hasVoted.
     */
    void populateViews() {

        if (sighting != null) {
            upVote.setText(sighting.getVotes() + "");
            downVote.setText(sighting.getUpvotes() + "");

            if (sighting.getDownvotes() == 1) {
                hasVoted = true;
                upVoteImage.setImageDrawable(
                        android.support.v4.b.c_2.a(l(), R.drawable.ic_thumb_up_green_24dp));
            } else if (sighting.getDownvotes() == 2) {
                hasVoted = true;
                downVoteImage.setImageDrawable(
                        android.support.v4.b.c_2.a(l(), R.drawable.ic_thumb_down_red_24dp));
            }

            // The user row appears only with a non-empty category name; its image loads only with
            // a non-empty URL.
            if (sighting.getCategory() != null && !TextUtils.isEmpty(sighting.getCategory().getName())) {
                layoutUser.setVisibility(View.VISIBLE);
                userName.setText(sighting.getCategory().getName());
                if (!TextUtils.isEmpty(sighting.getCategory().getImageUrl())) {
                    ak.a(l())
                            .a(sighting.getCategory().getImageUrl())
                            .a(imageUser);
                }
            }

        }
    }

    /**
     * Attaches one listener to the "up" child and one to the "down" child of spotRef, so spotRef
     * must already be set by a(Bundle).
     */
    private void listenToVotes() {
        spotRef.a("up")
                .a(new UpVoteCountListener(this));

        spotRef.a("down")
                .a(new DownVoteCountListener(this));
    }

    /**
     * The id travels in the arguments under "id", the key a(Bundle) reads back.
     */
    public static PokeSpotBottomSheet newInstance(String spotId) {
        PokeSpotBottomSheet fragment = new PokeSpotBottomSheet();
        Bundle args = new Bundle();
        args.putString("id", spotId);
        fragment.g(args);

        return fragment;
    }

    /**
     * Reads the id, opens realm and builds spotRef before the dialog exists; with an empty or
     * missing id, sighting is not looked up.
     */
    @Override
    public Dialog a(Bundle savedInstanceState) {
        Bundle args = j();
        if (args != null) {
            spotId = args.getString("id");
        }

        // Closed again in g().
        realm = Realm.n();

        spotRef = com.google.firebase.database.k.a().a("pokeSpot").a(spotId);

        if (!TextUtils.isEmpty(spotId)) {
            sighting = realm.b(Sighting.class)
                    .a("id", spotId)
                    .c();
        }
        return super.a(savedInstanceState);
    }

    @Override
    public void a(Dialog dialog, int style) {
        super.a(dialog, style);
        final View contentView = View.inflate(k(), R.layout.bottom_sheet_pokespot, null);
        dialog.setContentView(contentView);
        // Fields are bound before the lookup below, whose results are written into them.
        ButterKnife.a(PokeSpotBottomSheet.this, contentView);

        if (!TextUtils.isEmpty(spotId)) {

            sighting = realm.b(Sighting.class)
                    .a("id", spotId)
                    .c();

            // Only with a match are the change listener, images, texts and vote listeners set up;
            // otherwise the inflated layout is shown unchanged.
            if (sighting != null) {
                sighting.a(sightingListener);
                ak.a(l())
                        .a(sighting.getPlace().getImageUrl())
                        .a(imagePokemon);
                reportTime.setText(AppUtils.formatTimestamp(sighting.getTimestamp()));
                titlePokemon.setText(sighting.getPlace().getName());
                populateViews();
                listenToVotes();
            }
        }

        // Attach the callback to the bottom sheet behavior.
        android.support.design.widget.y layoutParams =
                ((android.support.design.widget.ab) ((View) contentView.getParent()).getLayoutParams()).b();
        if (layoutParams != null && layoutParams instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) layoutParams).a(bottomSheetCallback);
        }
    }

    @Override
    public void g() {
        // realm stays null if a(Bundle) never ran, hence the check.
        if (realm != null) {
            realm.b();
            realm.close();
        }
        super.g();
    }

    @OnClick
    public void onChat() {
        b().dismiss();
    }

    @OnClick
    public void onClose() {
        b().dismiss();
    }

    /**
     * Posts a NamedCount only with a known id and a non-zero pendingCount, before the parent
     * handles the dismissal.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        if (!TextUtils.isEmpty(spotId) && pendingCount != 0) {
            org.greenrobot.eventbus.c_2.a().c(new NamedCount(spotId, pendingCount));
        }
        super.onDismiss(dialog);
    }

    /**
     * Skipped when the sighting already holds the down state 2; otherwise both icons switch to
     * down before DownVoteTransaction is handed to realm.
     */
    @OnClick
    public void onDownVote() {

        if (sighting != null && sighting.getDownvotes() != 2) {
            upVoteImage.setImageDrawable(
                    android.support.v4.b.c_2.a(l(), R.drawable.ic_thumb_up_black_24dp));
            downVoteImage.setImageDrawable(
                    android.support.v4.b.c_2.a(l(), R.drawable.ic_thumb_down_red_24dp));
            realm.a(new DownVoteTransaction(this));
        }
    }

    /**
     * Skipped when the sighting already holds the up state 1; otherwise both icons switch to up
     * before UpVoteTransaction is handed to realm.
     */
    @OnClick
    public void onUpVote() {
        if (sighting != null && sighting.getDownvotes() != 1) {
            downVoteImage.setImageDrawable(
                    android.support.v4.b.c_2.a(l(), R.drawable.ic_thumb_down_black_24dp));
            upVoteImage.setImageDrawable(
                    android.support.v4.b.c_2.a(l(), R.drawable.ic_thumb_up_green_24dp));
            realm.a(new UpVoteTransaction(this));
        }
    }

    /**
     * Only shows a short toast with the chat_implementation_desc text.
     */
    @OnClick
    public void onUser() {
        Toast.makeText(l(), a(R.string.chat_implementation_desc), Toast.LENGTH_SHORT).show();
    }
}
