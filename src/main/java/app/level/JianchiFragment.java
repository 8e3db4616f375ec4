/*
 * Shows a counting grid: column 0 holds the range values and every other cell holds a count. A tap
 * adds or removes one depending on the mode, with vibration and sound feedback. onCreate_try reads
 * the options and JcConfig settings from the fragment arguments and loads the sounds. initView
 * then builds a LevelPanel backed by a LevelListAdapter and gives it the settings. The sound pool
 * is released in onDestroy_try.
 */
package app.level;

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

import cell.CellClickListener;
import cell.CellPosition;

import java.io.Serializable;

/**
 * 径阶计数界面
 */
public class JianchiFragment extends BaseFragment2 {
    private JcConfig settings;
    /**
     * 0 adds one per tap, 2 disables counting taps, and any other value subtracts one.
     */
    private int mode;
    private MzListView listView;
    private int[] colors;
    private SoundPool soundPool;
    private Vibrator vibrator;
    private int[] soundIds;
    private LevelPanel panel;
    /**
     * Read from the "jcConfig" argument and handed to both the panel and the adapter.
     */
    private app.titlebar.ConfigBase options;

    private CellClickListener listener = new CellClickListener() {
        @Override
        public void onHeaderClick(View view, int column) {

        }

        @Override
        public boolean onCellEdited(CellPosition cell, String value) {
            return false;
        }

        @Override
        public int onCellClick(View view, CellPosition cell) {
            try {
                // 径阶列不可编辑
                if (cell.getColumn() == 0) {
                    Toast.makeText(view.getContext(), "径阶不可编辑", Toast.LENGTH_LONG).show();
                    // Returns distinct codes: 1 for the locked first column, 0 for the blocked
                    // mode, and 2 for a handled tap.
                    return 1;
                }

                // 验证模式是否支持点击操作
                if (mode == 2) {
                    return 0;
                }

                // 点击反馈（震动）
                vibrator.vibrate(40L);

                // 获取当前cell的文本值并转换为数字
                String cellText = listView.getItemText(cell);
                // Empty or non-numeric text counts as 0, so a blank cell becomes "1" on its first
                // add.
                int numValue = parseCount(cellText);

                if (mode == 0) {
                    // 加1模式
                    numValue++;
                    // Plays soundIds[0], the plus sound, because the mode value doubles as the
                    // sound index.
                    playSound(mode);
                } else {
                    // 减1模式
                    if (numValue > 0) {
                        // A sound plays only when the count really drops. For example, "3" becomes
                        // "2" with a sound, while "0" stays "0" silently.
                        playSound(mode);
                    }
                    numValue--;
                    numValue = Math.max(numValue, 0);
                }

                String updatedValue = Integer.toString(numValue);
                listView.setItemValue(cell, updatedValue);
                // Selects the tapped cell so the changed count is highlighted.
                listView.selectItem(cell);


            } catch (Exception e) {
                e.printStackTrace();

            }
            // A failure is printed and still returns 2, the same code as a handled tap.
            return 2;
        }
    };

    /**
     * 安全地解析字符串为数字，失败则返回0
     */
    private int parseCount(String text) {
        if (!TextUtils.isEmpty(text)) {
            try {
                return Integer.parseInt(text);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    private void loadSounds()
    {
      this.vibrator = ((Vibrator)getActivity().getSystemService(Context.VIBRATOR_SERVICE));
      this.soundIds = new int[2];
      AudioAttributes audioAttributes = new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION).build();
      // At most two sounds can play at once.
      this.soundPool = new SoundPool.Builder().setMaxStreams(2).setAudioAttributes(audioAttributes).build();
      // Index 0 is the plus sound and index 1 the minus sound, matching modes 0 and 1 in
      // playSound.
      this.soundIds[0] = this.soundPool.load(getContext(), R.raw.plus, 1);
      this.soundIds[1] = this.soundPool.load(getContext(), R.raw.minus, 1);
    }

    private void playSound(int soundIndex)
    {
      // Mode 2 has no sound.
      if (soundIndex == 2)
        return;
      // A silent ringer suppresses the sound, but the vibration in the tap handler still happens.
      if (((AudioManager)getActivity().getSystemService(Context.AUDIO_SERVICE)).getRingerMode() == AudioManager.RINGER_MODE_SILENT)
        return;
      if (this.soundPool != null)
        this.soundPool.play(this.soundIds[soundIndex], 0.5F, 0.5F, 0, 0, 1.1F);
    }

    protected void initView(View rootView)
    {
      this.listView = ((MzListView)rootView.findViewById(R.id.lv_children_list_list_activity));
      this.panel = new LevelPanel(getActivity(), this.options);
      LevelListAdapter levelAdapter = new LevelListAdapter(getContext(), this.options);
      // The adapter built here becomes the panel's data handler in place of the one the panel
      // created.
      this.panel.setDataHandler(levelAdapter);
      // Requires settings from the "jcSettings" argument. applyConfig ignores invalid settings,
      // leaving the grid empty.
      this.panel.applyConfig(this.settings);
      this.panel.setListener(null);
      this.listView.setListViewListen(this.listener);
      this.panel.setColors(this.colors);
      this.listView.setAdapter(this.panel);
      // The list is only filled when the settings are valid.
      if (!this.settings.isInvalid())
        this.listView.refresh();
    }

    public void refreshList()
    {
      this.listView.refresh();
    }

    public void setSettings(JcConfig settings)
    {
      this.settings = settings;
      // Invalid settings are stored but not applied. Before the view exists the panel is null, and
      // initView applies the stored settings later.
      if (this.settings.isInvalid())
        return;
      if (this.panel != null)
    	this.panel.applyConfig(this.settings);
    }

    public void setMode(int mode)
    {
    	this.mode = mode;
    }

    @Override
    public View onCreateView_try(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
      View view = inflater.inflate(R.layout.fragment_meimu_jianchi, container, false);
      initView(view);
      return view;
    }

    @Override
    public void onCreate_try(Bundle savedInstanceState)
    {
      Bundle arguments = getArguments();
      if (arguments != null)
      {
        Serializable configSerializable = arguments.getSerializable("jcConfig");
        if (configSerializable != null)
          this.options = (app.titlebar.ConfigBase) configSerializable;
        Serializable settingsSerializable = arguments.getSerializable("jcSettings");
        if (settingsSerializable != null)
          this.settings = ((JcConfig)settingsSerializable);
      }
      // Four row colours passed to the panel in initView.
      this.colors = new int[] { -1, -460552, -1052689, -1513240 };
      loadSounds();
    }

    @Override
    public void onDestroy_try()
    {
      // Pauses any playing sound and unloads both samples before releasing the pool.
      if (this.soundPool != null)
      {
        this.soundPool.autoPause();
        this.soundPool.unload(this.soundIds[0]);
        this.soundPool.unload(this.soundIds[1]);
        this.soundPool.release();
      }
    }
  }
