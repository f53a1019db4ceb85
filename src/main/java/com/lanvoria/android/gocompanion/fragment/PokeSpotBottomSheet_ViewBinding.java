/*
 * Connects PokeSpotBottomSheet's view fields and click handlers to its inflated layout, and later
 * disconnects them. The constructor fills ten fields from source and installs five debounced
 * listeners. The two thumb images and the user row serve as both field and click target. The chat
 * and close views are kept only here, to carry their listeners. unbind() reverses all of it once
 * and throws if called again.
 */
package com.lanvoria.android.gocompanion.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvoria.android.gocompanion.R;

public class PokeSpotBottomSheet_ViewBinding<T extends PokeSpotBottomSheet>
        implements Unbinder {
    /**
     * Set by the constructor and nulled at the end of unbind(), which uses null to detect a repeat
     * call.
     */
    protected T target;

    private View upVoteView;

    private View downVoteView;

    private View userView;

    private View chatView;

    private View closeView;

    public PokeSpotBottomSheet_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each lookup throws IllegalStateException, naming the quoted field, when the layout lacks
        // the id or the view has another type, so the layout must contain all of them.
        target.imagePokemon = Utils.findRequiredViewAsType(source, R.id.image_pokemon, "field 'imagePokemon'", ImageView.class);
        target.titlePokemon = Utils.findRequiredViewAsType(source, R.id.title_pokemon, "field 'titlePokemon'", TextView.class);
        target.imageUser = Utils.findRequiredViewAsType(source, R.id.image_user, "field 'imageUser'", ImageView.class);
        target.reportTime = Utils.findRequiredViewAsType(source, R.id.report_time, "field 'reportTime'", TextView.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
        target.upVote = Utils.findRequiredViewAsType(source, R.id.up_vote, "field 'upVote'", TextView.class);
        target.downVote = Utils.findRequiredViewAsType(source, R.id.down_vote, "field 'downVote'", TextView.class);
        // Fetched once and cast, so the view stored in upVoteImage is the one that gets
        // UpVoteClickListener and is remembered for unbind().
        view = Utils.findRequiredView(source, R.id.up_vote_image, "field 'upVoteImage' and method 'onUpVote'");
        target.upVoteImage = Utils.castView(view, R.id.up_vote_image, "field 'upVoteImage'", ImageView.class);
        upVoteView = view;
        view.setOnClickListener(new UpVoteClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.down_vote_image, "field 'downVoteImage' and method 'onDownVote'");
        target.downVoteImage = Utils.castView(view, R.id.down_vote_image, "field 'downVoteImage'", ImageView.class);
        downVoteView = view;
        view.setOnClickListener(new DownVoteClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.layout_user, "field 'layoutUser' and method 'onUser'");
        target.layoutUser = Utils.castView(view, R.id.layout_user, "field 'layoutUser'", LinearLayout.class);
        userView = view;
        view.setOnClickListener(new UserClickListener(this, target));

        // Chat and close need only their click methods, so no fragment field is assigned.
        view = Utils.findRequiredView(source, R.id.chat, "method 'onChat'");
        chatView = view;
        view.setOnClickListener(new ChatClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.button_close, "method 'onClose'");
        closeView = view;
        view.setOnClickListener(new CloseClickListener(this, target));
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.imagePokemon = null;
        target.titlePokemon = null;
        target.imageUser = null;
        target.reportTime = null;
        target.userName = null;
        target.upVote = null;
        target.downVote = null;
        target.upVoteImage = null;
        target.downVoteImage = null;
        target.layoutUser = null;

        // Clearing the listeners stops the retained views from calling into a fragment that has
        // been unbound.
        upVoteView.setOnClickListener(null);
        upVoteView = null;
        downVoteView.setOnClickListener(null);
        downVoteView = null;
        userView.setOnClickListener(null);
        userView = null;
        chatView.setOnClickListener(null);
        chatView = null;
        closeView.setOnClickListener(null);
        closeView = null;

        this.target = null;
    }
}
