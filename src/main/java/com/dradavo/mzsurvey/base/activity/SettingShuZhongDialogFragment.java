/*
 * Shows a bottom-anchored species picker with its own keypad: each key press edits a typed code,
 * and the species list is refiltered by that code on every change. rvCode hosts the keypad through
 * SettingShuZhongGridAdapter and sends key titles to selectListener, while rvShuZhong lists the
 * filtered species and passes a tap to the PanelListener. Every code edit goes through
 * setFilterData, which keeps inputValue, the hint text and the list in step; the species list is
 * loaded in onResume, after onCreateView has built both adapters.
 */
package com.dradavo.mzsurvey.base.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradavo.mzsurvey.R;
import com.dradavo.mzsurvey.base.bean.KeyBordPanelBean;
import com.dradavo.mzsurvey.base.db.entity.Species;
import com.dradavo.mzsurvey.base.manager.CommonSpeciesManager;
import com.dradavo.mzsurvey.base.view.ChineseCharList;

import java.util.ArrayList;
import java.util.List;

import app.callback2.DebouncedViewClickListener;

public class SettingShuZhongDialogFragment extends DialogFragment {

    /**
     * Passed to the keypad adapter as its input type, whose switches treat 1 as the number pad and
     * 2 as the letter pad.
     */
    public static final int KEYBOARD_TYPE_NUMBER = 1;
    public static final int KEYBOARD_TYPE_LETTER = 2;

    private FrameLayout btnClearPanel;
    private FrameLayout btnClosePanel;
    private TextView tvHintPanel;

    // 键盘
    private SettingShuZhongGridAdapter settingShuZhongGridAdapter;

    //recycler
    private SettingShuZhongDialogAdapter recyViewAdapter;

    //树种集合
    private List<Species> treeList;
    /**
     * The keypad adapter holds this same list object; shuZhongCodeData clears and refills it in
     * place and returns it.
     */
    private List<KeyBordPanelBean> numberList = new ArrayList<>();

    //输入数值
    private String inputValue = "";


    private RecyclerView rvShuZhong, rvCode;

    private SettingShuZhongGridAdapter.UniSelectListener selectListener = new SettingShuZhongGridAdapter.UniSelectListener() {
        @Override
        public boolean onSelectListen(Context context, String title) {
            // "ABC" matches ignoring case, while "123" and the back key need exact matches.
            if (title.equalsIgnoreCase("ABC")) {
                if (null != settingShuZhongGridAdapter) {
                    // Five columns for the letter pad: A to Z sit at positions 0 to 25 with one
                    // span each, so Z starts a sixth row alone; positions 26 and 27, the back key
                    // and 123, take two spans each and fill that row's other four columns.
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 5);
                    gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                        @Override
                        public int getSpanSize(int i) {
                            return i > 25 ? 2 : 1;
                        }
                    });
                    rvCode.setLayoutManager(gridLayoutManager);
                    settingShuZhongGridAdapter.setData(KEYBOARD_TYPE_LETTER, shuZhongCodeData(KEYBOARD_TYPE_LETTER));
                    settingShuZhongGridAdapter.notifyDataSetChanged();
                }
            } else if (title.equals("123")) {
                if (null != settingShuZhongGridAdapter) {
                    // Three columns lay the number pad out in four rows, 1-9 then 0, back and ABC;
                    // no span lookup is set, so each key is one span wide.
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
                    rvCode.setLayoutManager(gridLayoutManager);
                    settingShuZhongGridAdapter.setData(KEYBOARD_TYPE_NUMBER, shuZhongCodeData(KEYBOARD_TYPE_NUMBER));
                    settingShuZhongGridAdapter.notifyDataSetChanged();
                }
            } else if (title.equals("回退")) {
                // The back key drops the last character; on an empty code it does nothing, which
                // also keeps substring from getting a negative end index.
                if (inputValue.length() != 0) {
                    //filterData
                    setFilterData(inputValue.substring(0, inputValue.length() - 1));
                }
            } else {
                setFilterData(inputValue + title);
            }
            return false;
        }

        @Override
        public boolean onSelectDelListen(Context context, String title) {
            return false;
        }
    };

    private void initData() {
    }

    private void initView(View rootView) {
        tvHintPanel = rootView.findViewById(R.id.tv_hint_panel_fragment);
        btnClearPanel = rootView.findViewById(R.id.btn_clear_panel_fragment);
        btnClosePanel = rootView.findViewById(R.id.btn_close_panel_fragment);

        //设置监听器
        btnClearPanel.setOnClickListener(onClickListener);
        btnClosePanel.setOnClickListener(onClickListener);

        rvShuZhong = rootView.findViewById(R.id.rv_shuZhong);
        rvCode = rootView.findViewById(R.id.rv_code);

        rvShuZhong.setLayoutManager(new LinearLayoutManager(getContext()));
        // treeList is not loaded until onResume, which then fills this list through setFilterData.
        recyViewAdapter = new SettingShuZhongDialogAdapter(getContext(), treeList);
        rvShuZhong.setAdapter(recyViewAdapter);
        recyViewAdapter.setSelectListener(selectTreeListener);


        rvCode.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // setData runs before setAdapter so the adapter's input type is already the number pad
        // when the first key views are created.
        settingShuZhongGridAdapter = new SettingShuZhongGridAdapter(getContext(), numberList);
        settingShuZhongGridAdapter.setData(KEYBOARD_TYPE_NUMBER, shuZhongCodeData(KEYBOARD_TYPE_NUMBER));
        rvCode.setAdapter(settingShuZhongGridAdapter);
        settingShuZhongGridAdapter.setSelectListener(selectListener);

    }

    private DebouncedViewClickListener onClickListener = new DebouncedViewClickListener() {
        @Override
        public void onClick_try(View v) {
            // Clearing sets the code to empty, which also clears the hint and refilters the list.
            if (v.getId() == R.id.btn_clear_panel_fragment) {
                    setFilterData("");
            } else if (v.getId() == R.id.btn_close_panel_fragment) {
                    dismiss();
            }
        }
    };


    /**
     * 设置筛选后的数据
     */
    private void setFilterData(String value) {
        this.inputValue = value;
        tvHintPanel.setText(value);
        // The full treeList is filtered each time, not the last result, so removing characters is
        // handled the same way as adding them.
        List<Species> showList = ChineseCharList.filterDictionary(treeList, value);
        recyViewAdapter.setShowList(showList);
        recyViewAdapter.notifyDataSetChanged();
    }

    private List<KeyBordPanelBean> shuZhongCodeData(int inputType) {
        numberList.clear();

        if (inputType == KEYBOARD_TYPE_NUMBER) {
            // i runs 1 to 12: 1-9 are their own digits, 10 becomes 0, 11 the back key and 12 the
            // ABC switch.
            for (int i = 1; i < 13; i++) {
                if (i == 10) {
                    numberList.add(new KeyBordPanelBean("0"));
                } else if (i == 11) {
                    numberList.add(new KeyBordPanelBean("回退"));
                } else if (i == 12) {
                    numberList.add(new KeyBordPanelBean("ABC"));
                } else {
                    numberList.add(new KeyBordPanelBean(Integer.toString(i)));
                }
            }
        } else {
            // 26 letters, then back and 123, for 28 keys; the five-column span lookup expects the
            // two control keys at positions 26 and 27.
            for (char chr = 'A'; chr <= 'Z'; chr++) {
                numberList.add(new KeyBordPanelBean(Character.toString(chr)));
            }
            numberList.add(new KeyBordPanelBean("回退"));
            numberList.add(new KeyBordPanelBean("123"));
        }
        return numberList;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_shuzhong_layout, container, false);
        initView(rootView);
        initData();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != recyViewAdapter) {
            // The list is reloaded on every resume and filtered by the current code.
            treeList = CommonSpeciesManager.getInstance().getNotCommonSpeciesList(1);
            setFilterData(inputValue);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // 在onStart()中设置，确保每次显示时都生效
        initWindowParams();
    }

    /**
     * Pins the dialog to the bottom at full width with a transparent background and no dimming;
     * FLAG_NOT_TOUCH_MODAL lets touches outside the window reach the windows behind it.
     */
    private void initWindowParams() {
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setDimAmount(0.0f);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        window.setAttributes(params);
    }


    /**
     * 弹框接口
     */
    public interface PanelListener {
        void onSelectTree(Species species);
    }

    private PanelListener panelListener;

    private SettingShuZhongDialogAdapter.UniSelectListener selectTreeListener = new SettingShuZhongDialogAdapter.UniSelectListener() {
        @Override
        public boolean onSelectListen(Context context, Species species) {
            // Without a registered PanelListener a species tap is ignored, and the dialog stays
            // open either way.
            if (null != panelListener) {
                panelListener.onSelectTree(species);
            }
            return false;
        }
    };


    public void setPanelListener(PanelListener panelListener) {
        this.panelListener = panelListener;
    }
}
