/*
 * Hosts one fragment that lists key mappings through a KeyMapAdapter. Clicks on rows, on the add
 * button and on the show-all switch go to listener objects that receive the fragment. The list is
 * reloaded on every resume with the switch's current state, so returning from the key editor shows
 * its changes.
 */
package com.telvovia.stbemu.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;

import com.telvovia.stbemu.R;

import unnamed.KeyMapAdapter;
import unnamed.KeymapAddClickListener;
import unnamed.KeymapCheckedListener;
import unnamed.KeymapItemClickListener;

/**
 * The key map: the keys of each remote control that are bound to portal buttons or app actions.
 * A row opens the key in NewKeymapActivity; the add button opens an empty one.
 */
public class KeymapActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.keymap);
        setContentView(R.layout.fragment_host);
        // After a recreation the fragment manager restores the fragment itself; adding it again
        // would stack a second copy in fragment_host.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_host, new KeymapFragment())
                    .commit();
        }
    }

    /** The list of key mappings, with the add button and the show-all switch. */
    public static class KeymapFragment extends Fragment {
        /** Its adapter is the KeyMapAdapter the show-all switch reloads. */
        public ListView listView;
        /**
         * Read on every resume: its checked state is the argument of reload, so hidden entries
         * stay hidden, or shown, across visits.
         */
        private CheckBox showAll;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.keymap_fragment, container, false);
            listView = view.findViewById(R.id.keymap_list);
            KeyMapAdapter adapter = new KeyMapAdapter(getActivity());
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new KeymapItemClickListener(this, adapter));
            view.findViewById(R.id.keymap_add).setOnClickListener(new KeymapAddClickListener(this));
            showAll = view.findViewById(R.id.keymap_show_all);
            showAll.setOnCheckedChangeListener(new KeymapCheckedListener(this));
            return view;
        }

        /** Back from the key editor, the list shows what was saved or deleted there. */
        @Override
        public void onResume() {
            // onResume follows onCreateView, so listView and showAll are set by then. The cast
            // holds because onCreateView installs only a KeyMapAdapter.
            super.onResume();
            ((KeyMapAdapter) listView.getAdapter()).reload(showAll.isChecked());
        }
    }
}
