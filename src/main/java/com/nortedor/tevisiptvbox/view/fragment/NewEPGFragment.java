/*
 * Builds a plain RecyclerView of channels for the category id stored in the fragment's arguments.
 * The channels are queried synchronously in onCreateView: "-6" loads catch-up channels, and any
 * other id loads that live category's channels.
 */
package com.nortedor.tevisiptvbox.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data.db.LiveDatabase;
import app.live.category.ChannelListAdapter;

/** A page of the TV guide: the channels of one live category. */
public class NewEPGFragment extends Fragment {

    /**
     * The arguments bundle is kept when the fragment is recreated, so the id survives; create
     * pages through this method, since onCreateView needs the arguments.
     */
    public static NewEPGFragment newInstance(String categoryId, String title) {
        Bundle args = new Bundle();
        args.putString("category_id", categoryId);
        args.putString("title", title);
        NewEPGFragment fragment = new NewEPGFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        String categoryId = getArguments().getString("category_id");
        LiveDatabase database = new LiveDatabase(getContext());
        ChannelListAdapter adapter = new ChannelListAdapter(getContext());
        // The query runs on the calling thread during view creation, unlike the activities'
        // ListLoadTask loads.
        adapter.replaceItems(categoryId.equals("-6") ? database.getCatchupChannels() : database.getChannels("live", categoryId));
        RecyclerView list = new RecyclerView(getContext());
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        return list;
    }
}
