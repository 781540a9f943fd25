/*
 * Shows one catch-up day as a list of channels, and tapping a channel hands a timeshift stream URL
 * to whatever app handles it. newInstance packs the day title, the channel list and the login into
 * the arguments bundle. onCreateView reads them back, so the fragment works only when it is built
 * through newInstance.
 */
package com.nortedor.tevisiptvbox.view.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.data.ChannelItem;
import app.live.category.ChannelListAdapter;

/** A day of catch-up: the channels with catch-up; a tap plays that channel's whole day. */
public class SubTVArchiveFragment extends Fragment {

    /**
     * The values go into the arguments Bundle, which the fragment keeps when it is recreated,
     * rather than into fields.
     */
    public static SubTVArchiveFragment newInstance(String title, ArrayList<ChannelItem> channels, String seriesId, String categoryId,
                                                   String userName, String secret, String host, String epgUrl) {
        Bundle args = new Bundle();
        args.putString("title", title);
        // The list is stored as a Serializable and read back later with an unchecked cast.
        args.putSerializable("channels", channels);
        args.putString("series_id", seriesId);
        args.putString("category_id", categoryId);
        args.putString("user_name", userName);
        args.putString("secret", secret);
        args.putString("host", host);
        args.putString("epg_url", epgUrl);
        SubTVArchiveFragment fragment = new SubTVArchiveFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        ChannelListAdapter adapter = new ChannelListAdapter(getContext());
        // args is non-null only when the fragment came from newInstance.
        adapter.replaceItems((ArrayList<ChannelItem>) args.getSerializable("channels"));
        adapter.setItemListener((success, channel) -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                args.getString("host") + "/timeshift/" + args.getString("user_name") + "/" + args.getString("secret")
                        + "/1440/" + args.getString("title") + ":00-00/" + channel.id + ".ts"))));
        // The RecyclerView is the fragment's root view, so getView returns the list itself, and
        // the catch-up test relies on this.
        RecyclerView list = new RecyclerView(getContext());
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        return list;
    }
}
