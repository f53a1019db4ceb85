/*
 * Builds a list from every stored Session, sorted by startTime with the latest first, and hands it
 * to FitSessionAdapter together with the hosting MainActivity. A Realm instance is opened in
 * onCreateView and closed in onDestroyView, so the two must stay paired across view recreation.
 */
package com.lanvoria.android.gocompanion.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvoria.android.gocompanion.R;
import com.lanvoria.android.gocompanion.activity.MainActivity;
import com.lanvoria.android.gocompanion.adapter.FitSessionAdapter;
import com.lanvoria.android.gocompanion.data.Session;
import com.lanvoria.android.gocompanion.view.ListDividerDecoration;

import io.realm.Realm;
import io.realm.Sort;

/**
 * The fit tab: the recorded sessions, newest first. A row opens the session's details.
 */
public class FitFragment extends Fragment {
    private Realm realm;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fit, container, false);
        // The results shown in the list come from this instance, so it must stay open for as long
        // as the list is displayed.
        realm = Realm.getDefaultInstance();
        RecyclerView list = (RecyclerView) view.findViewById(R.id.list_fit_sessions);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.addItemDecoration(new ListDividerDecoration(getActivity()));
        // The cast assumes the fragment is hosted by MainActivity; any other host throws
        // ClassCastException.
        list.setAdapter(new FitSessionAdapter((MainActivity) getActivity(),
                realm.where(Session.class).findAll().sort("startTime", Sort.DESCENDING)));
        return view;
    }

    @Override
    public void onDestroyView() {
        // Closing here matches the open in onCreateView; each recreated view opens a fresh
        // instance.
        realm.close();
        super.onDestroyView();
    }
}
