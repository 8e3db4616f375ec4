/*
 * Shows a tally grid in which each tap on a count cell raises or lowers its number, with a
 * vibration and a click sound. onCreate_try reads the table and tally settings from the arguments
 * and prepares the sounds and row colours. onCreateView_try then builds a TitleBar2 adapter from
 * them and hands it to the list view. The click listener reads a cell's text, changes it according
 * to clickMode and writes it back, and refuses the first column with a message. onDestroy_try
 * frees the sound pool.
 */
package app.titlebar;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.draderio.R;
import com.draderio.mapzone.mzlistview_new.MzListView;
import com.calvira.dradavo.base.BaseFragment2;

import java.io.Serializable;

import app.level.JcConfig;
import cell.CellClickListener;
import cell.CellPosition;

public class ClickFeedbackFragment extends BaseFragment2 {
    private MzListView listView;
    private TitleBar2 titleBar;
    // 0 increments, 1 decrements, 2 leaves the value unchanged
    private int clickMode;
    private JcConfig settings;
    private ConfigBase tableConfig;

    private SoundPool soundPool;
    private int[] soundIds;

    private int[] colors;
    private ValueListener listener;
    private Vibrator vibrator;

    /**
     * Turns a cell's text into a count; empty or unparsable text counts as 0, so tapping a cell
     * that reads "abc" in increment mode writes 1.
     */
    private int parseValue(String text) {
        int value = 0;
        if (!TextUtils.isEmpty(text)) {
            try {
                value = Integer.parseInt(text);
            } catch (Exception ee) {
                ee.printStackTrace();
            }
        }
        return value;
    }


    private CellClickListener clickListener = new CellClickListener() {
        @Override
        public int onCellClick(View view, CellPosition cell) {
            try {
                // Column 0 holds the row labels, so a tap there shows a toast and returns 1
                // without touching any value.
                if (cell.getColumn() == 0) {
                    Toast.makeText(view.getContext(), "\u5f84\u9636\u4e0d\u53ef\u7f16\u8f91", Toast.LENGTH_LONG).show();
                    return 1;
                }
                // In mode 2 the tap is ignored entirely: no vibration, no sound and no write.
                if (clickMode == 2) {
                    return 0;
                }
                vibrator.vibrate(40);
                String valueText = listView.getItemText(cell);
                int count = parseValue(valueText);
                if (clickMode == 0) {
                    count++;
                    playSound(clickMode);
                } else {
                    // The minus sound plays only when there is something to take away. From "0"
                    // the count goes to -1 and is clamped back to 0 without a sound; from "3" the
                    // sound plays and the count becomes 2.
                    if (count > 0) {
                        playSound(clickMode);
                    }
                    count--;
                    if (count < 0) {
                        count = 0;
                    }
                }
                listView.setItemValue(cell, Integer.toString(count));
                listView.selectItem(cell);
                return 2;
            } catch (Exception ee) {
                // Exceptions are only printed; the listener then falls through and still returns
                // 2.
                ee.printStackTrace();
            }
            return 2;
        }

        @Override
        public boolean onCellEdited(CellPosition cell, String value) {
            return false;
        }

        @Override
        public void onHeaderClick(View view, int column) {
        }
    };

    private void initSound() {
        // The vibrator is fetched during onCreate_try, so it exists before any tap reaches
        // onCellClick.
        vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
        soundIds = new int[2];
        AudioAttributes attributes = new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
                .build();
        soundPool = new SoundPool.Builder()
                .setMaxStreams(2)
                .setAudioAttributes(attributes)
                .build();
        // Index 0 holds the plus sound and index 1 the minus sound, matching clickMode 0 and 1 so
        // that playSound can index by mode.
        int soundId = soundPool.load(getContext(), R.raw.plus, 1);
        soundIds[0] = soundId;

        soundId = soundPool.load(getContext(), R.raw.minus, 1);
        soundIds[1] = soundId;
    }

    private void playSound(int clickMode) {
        // Mode 2 has no sound slot, so it returns before indexing soundIds.
        if (clickMode == 2) {
            return;
        }
        AudioManager audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
        int ringerMode = audioManager.getRingerMode();
        // A silenced ringer suppresses the click sound only; the vibration in onCellClick still
        // happens.
        if (ringerMode == AudioManager.RINGER_MODE_SILENT) {
            return;
        }
        if (soundPool != null) {
            soundPool.play(soundIds[clickMode], 0.5f, 0.5f, 0, 0, 1.1f);
        }
    }


    protected void initView(View view) {
        listView = view.findViewById(R.id.lv_children_list_list_activity);

        // tableConfig and settings are set in onCreate_try, which runs before the view is built,
        // so the adapter starts with the stored configuration.
        titleBar = new TitleBar2(getActivity(), tableConfig);
        titleBar.loadData(settings);
        titleBar.setValueListener(listener);

        // The click listener and colours are attached before setAdapter and refresh, so the first
        // draw already uses them.
        listView.setListViewListen(clickListener);
        titleBar.setColors(colors);
        listView.setAdapter(titleBar);
        listView.refresh();

    }

    public void refresh() {
        listView.refresh();
    }


    public void setSettings(JcConfig config) {
        this.settings = config;
        // An invalid config is still stored, but nothing is reloaded. Before the view exists
        // titleBar is null, and initView applies the stored settings later.
        if (this.settings.isInvalid()) {
            return;
        }
        if (titleBar != null) {
            titleBar.loadData(config);
        }
    }

    public void setClickMode(int clickMode) {
        this.clickMode = clickMode;
    }

    @Override
    public View onCreateView_try(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_meimu_jianchi, container, false);
        initView(root);
        return root;
    }

    @Override
    public void onCreate_try(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            Serializable config = bundle.getSerializable("jcConfig");
            if (config != null) {
                tableConfig = (ConfigBase) config;
            }

            Serializable setting = bundle.getSerializable("jcSettings");
            if (setting != null) {
                settings = (JcConfig) setting;
            }
        }
        colors = new int[]{
                0xffffffff,
                0xfff8f8f8,
                0xffefefef,
                0xffe8e8e8
        };

        initSound();
    }

    @Override
    public void onDestroy_try() {
        if (soundPool != null) {
            // The pool is paused, both sample ids are unloaded and the pool is then released; it
            // must not be used after this.
            soundPool.autoPause();
            soundPool.unload(soundIds[0]);
            soundPool.unload(soundIds[1]);
            soundPool.release();
        }
    }
}
