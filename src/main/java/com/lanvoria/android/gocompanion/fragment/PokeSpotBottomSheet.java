/*
 * Shows one stored sighting in a bottom-sheet dialog, with its place, report time, category name,
 * category image and vote counts, and lets the user vote on it. The spot id from the arguments
 * drives two sources. The first is a Realm Sighting looked up by that id and watched for local
 * changes. The second is a Firebase node under pokeSpot whose up and down children are observed.
 * onCreateDialog must run before setupDialog because it opens realm and builds spotRef, which
 * setupDialog uses, and onDestroyView tears both down.
 */
package com.lanvoria.android.gocompanion.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.content.ContextCompat;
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
import com.squareup.picasso.Picasso;

import io.realm.Realm;
import io.realm.RealmChangeListener;

public class PokeSpotBottomSheet extends android.support.design.widget.BottomSheetDialogFragment {

    static {
        // Lets AppCompat inflate vector drawables referenced from resources on older platform
        // versions; this runs once, when the class loads.
        android.support.v7.app.AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @BindView(R.id.image_user)
    ImageView imageUser;

    @BindView(R.id.image_pokemon)
    ImageView imagePokemon;

    @BindView(R.id.title_pokemon)
    TextView titlePokemon;

    @BindView(R.id.report_time)
    TextView reportTime;

    @BindView(R.id.up_vote)
    TextView upVote;

    @BindView(R.id.down_vote)
    TextView downVote;

    @BindView(R.id.user_name)
    TextView userName;

    @BindView(R.id.up_vote_image)
    ImageView upVoteImage;

    @BindView(R.id.down_vote_image)
    ImageView downVoteImage;

    @BindView(R.id.layout_user)
    LinearLayout layoutUser;

    /**
     * The Realm-managed row for spotId, or null when the id is empty or no row matches;
     * populateViews, setupDialog and both vote handlers check it before use.
     */
    Sighting sighting;

    private String spotId;

    private com.google.firebase.database.DatabaseReference spotRef;

    /**
     * The listeners are created once per fragment and hold it, so the very same Firebase instances
     * can be passed to removeEventListener in onDestroyView.
     */
    private BottomSheetBehavior.BottomSheetCallback bottomSheetCallback =
            new BottomSheetHideListener(this);
    private RealmChangeListener<Sighting> sightingListener = new SpotReloadListener(this);
    private com.google.firebase.database.ValueEventListener upVoteListener =
            new UpVoteCountListener(this);
    private com.google.firebase.database.ValueEventListener downVoteListener =
            new DownVoteCountListener(this);
    Realm realm;
    int pendingCount;
    boolean hasVoted;

    /**
     * getDownvotes() acts as a state here: 1 sets hasVoted and turns the up thumb green, 2 sets
     * hasVoted and turns the down thumb red, and any other value leaves both icons and hasVoted as
     * they were.
     */
    void populateViews() {

        if (sighting != null) {
            upVote.setText(sighting.getVotes() + "");
            downVote.setText(sighting.getUpvotes() + "");

            if (sighting.getDownvotes() == 1) {
                hasVoted = true;
                upVoteImage.setImageDrawable(
                        ContextCompat.getDrawable(getActivity(), R.drawable.ic_thumb_up_green_24dp));
            } else if (sighting.getDownvotes() == 2) {
                hasVoted = true;
                downVoteImage.setImageDrawable(
                        ContextCompat.getDrawable(getActivity(), R.drawable.ic_thumb_down_red_24dp));
            }

            // The user row is filled only for a category with a non-empty name, and the image
            // loads only when an image URL is also present.
            if (sighting.getCategory() != null && !TextUtils.isEmpty(sighting.getCategory().getName())) {
                layoutUser.setVisibility(View.VISIBLE);
                userName.setText(sighting.getCategory().getName());
                if (!TextUtils.isEmpty(sighting.getCategory().getImageUrl())) {
                    Picasso.with(getActivity())
                            .load(sighting.getCategory().getImageUrl())
                            .into(imageUser);
                }
            }

        }
    }

    /**
     * Attaches one listener to the "up" child and one to the "down" child of spotRef, so spotRef
     * must already be set by onCreateDialog. onDestroyView removes both.
     */
    private void listenToVotes() {
        spotRef.child("up")
                .addValueEventListener(upVoteListener);

        spotRef.child("down")
                .addValueEventListener(downVoteListener);
    }

    /**
     * The id travels in the arguments under "id", the key onCreateDialog reads back.
     */
    public static PokeSpotBottomSheet newInstance(String spotId) {
        PokeSpotBottomSheet fragment = new PokeSpotBottomSheet();
        Bundle args = new Bundle();
        args.putString("id", spotId);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            spotId = args.getString("id");
        }

        // Closed again in onDestroyView().
        realm = Realm.getDefaultInstance();

        // Points at pokeSpot/<spotId>; listenToVotes and onDestroyView both work through this
        // reference.
        spotRef = com.google.firebase.database.FirebaseDatabase.getInstance().getReference("pokeSpot").child(spotId);

        if (!TextUtils.isEmpty(spotId)) {
            // findFirst() yields null when no row has this id.
            sighting = realm.where(Sighting.class)
                    .equalTo("id", spotId)
                    .findFirst();
        }
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        final View contentView = View.inflate(getContext(), R.layout.bottom_sheet_pokespot, null);
        dialog.setContentView(contentView);
        // Binding must come before any view field is used below; it also installs the click
        // listeners through PokeSpotBottomSheet_ViewBinding.
        ButterKnife.bind(PokeSpotBottomSheet.this, contentView);

        if (!TextUtils.isEmpty(spotId)) {

            // Looked up again here, so setupDialog works from its own query rather than relying on
            // the one in onCreateDialog.
            sighting = realm.where(Sighting.class)
                    .equalTo("id", spotId)
                    .findFirst();

            if (sighting != null) {
                // Local changes to this row are delivered to sightingListener.
                sighting.addChangeListener(sightingListener);
                Picasso.with(getActivity())
                        .load(sighting.getPlace().getImageResource())
                        .into(imagePokemon);
                reportTime.setText(AppUtils.formatTimestamp(sighting.getTimestamp()));
                titlePokemon.setText(sighting.getPlace().getName());
                populateViews();
                listenToVotes();
            }
        }

        // Attach the callback to the bottom sheet behavior.
        android.support.design.widget.CoordinatorLayout.Behavior behavior =
                ((android.support.design.widget.CoordinatorLayout.LayoutParams) ((View) contentView.getParent()).getLayoutParams()).getBehavior();
        // contentView's parent is the dialog's sheet container; when its CoordinatorLayout params
        // carry a BottomSheetBehavior, bottomSheetCallback is attached to follow the sheet's
        // state.
        if (behavior != null && behavior instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) behavior).setBottomSheetCallback(bottomSheetCallback);
        }
    }

    @Override
    public void onDestroyView() {
        // realm and spotRef stay null if onCreateDialog never ran, hence the check.
        if (realm != null) {
            // Each listener is removed from the same child path it was added to in listenToVotes.
            spotRef.child("up").removeEventListener(upVoteListener);
            spotRef.child("down").removeEventListener(downVoteListener);
            realm.removeAllChangeListeners();
            realm.close();
        }
        super.onDestroyView();
    }

    @OnClick
    public void onChat() {
        // Chat only closes the sheet, the same as onClose.
        getDialog().dismiss();
    }

    @OnClick
    public void onClose() {
        getDialog().dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Example: dismissing with spotId "a1" and pendingCount 3 posts NamedCount("a1", 3); with
        // pendingCount 0 or an empty id nothing is posted.
        if (!TextUtils.isEmpty(spotId) && pendingCount != 0) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new NamedCount(spotId, pendingCount));
        }
        super.onDismiss(dialog);
    }

    @OnClick
    public void onDownVote() {

        // Skipped when there is no sighting or getDownvotes() is already 2, so repeating the same
        // vote changes nothing; otherwise the up thumb turns black, the down thumb red, and
        // DownVoteTransaction runs synchronously on realm.
        if (sighting != null && sighting.getDownvotes() != 2) {
            upVoteImage.setImageDrawable(
                    ContextCompat.getDrawable(getActivity(), R.drawable.ic_thumb_up_black_24dp));
            downVoteImage.setImageDrawable(
                    ContextCompat.getDrawable(getActivity(), R.drawable.ic_thumb_down_red_24dp));
            realm.executeTransaction(new DownVoteTransaction(this));
        }
    }

    @OnClick
    public void onUpVote() {
        // Mirror of onDownVote: blocked when getDownvotes() is 1; otherwise the down thumb turns
        // black, the up thumb green, and UpVoteTransaction runs.
        if (sighting != null && sighting.getDownvotes() != 1) {
            downVoteImage.setImageDrawable(
                    ContextCompat.getDrawable(getActivity(), R.drawable.ic_thumb_down_black_24dp));
            upVoteImage.setImageDrawable(
                    ContextCompat.getDrawable(getActivity(), R.drawable.ic_thumb_up_green_24dp));
            realm.executeTransaction(new UpVoteTransaction(this));
        }
    }

    @OnClick
    public void onUser() {
        // Tapping the user row only shows a short toast with chat_implementation_desc.
        Toast.makeText(getActivity(), getString(R.string.chat_implementation_desc), Toast.LENGTH_SHORT).show();
    }
}
