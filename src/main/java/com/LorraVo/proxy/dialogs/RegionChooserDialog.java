/*
 * Builds the chooser's list in code and asks the app's API client for servers as the view is made.
 * A successful answer appends each server to the servers field and its country name to the
 * adapter, in the same order, so a tapped row's position indexes servers. A failed answer closes
 * the dialog with no choice passed on.
 */
package com.LorraVo.proxy.dialogs;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.LorraVo.proxy.MainApplication;
import com.northghost.caketube.ApiException;
import com.northghost.caketube.ResponseCallback;
import com.northghost.caketube.pojo.ServerItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Lists the backend's servers by country; a pick is handed to the activity, which must implement
 * OnServerSelectedListener.
 */
public class RegionChooserDialog extends DialogFragment {
    public static final String TAG = RegionChooserDialog.class.getSimpleName();

    /**
     * Kept index for index with the adapter's rows; holds the ServerItems behind the names shown.
     */
    private final List<ServerItem> servers = new ArrayList<>();

    public interface OnServerSelectedListener {
        void onServerSelected(ServerItem item);
    }

    public static RegionChooserDialog newInstance() {
        return new RegionChooserDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(getContext());
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        // The cast throws ClassCastException if the host activity lacks the listener; rows are
        // added only after servers is filled, so position falls within it.
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ((OnServerSelectedListener) getActivity()).onServerSelected(servers.get(position));
                dismiss();
            }
        });

        //noinspection ConstantConditions
        ((MainApplication) getActivity().getApplication()).getApiClient().getServers(new ResponseCallback<List<ServerItem>>() {
            @Override
            public void success(List<ServerItem> serverItems) {
                servers.addAll(serverItems);
                for (ServerItem item : serverItems) {
                    // A Locale with no language and the code as region names the country in the
                    // device's language: "de" gives "Germany" under English.
                    adapter.add(new Locale("", item.getCountry()).getDisplayCountry());
                }
            }

            @Override
            public void failure(ApiException e) {
                // Closes without a pick, for example when there is no session.
                dismiss();
            }
        });
        return list;
    }
}
