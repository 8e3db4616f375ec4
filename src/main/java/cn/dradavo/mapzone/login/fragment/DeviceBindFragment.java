/*
 * Shows a screen with two unbind-count labels, a back button and a button that opens
 * DeviceUnBindActivity. onCreateView inflates the layout, then initView binds the views and the
 * click listener, and initData fills the labels, so the views exist before any text is set.
 */
package cn.dradavo.mapzone.login.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cn.dradavo.mapzone.login.activity.DeviceUnBindActivity;
import cn.dradavo.mapzoneloginmodule.R;

public class DeviceBindFragment extends Fragment {
    private View contentView;

    private TextView tvUnbindCount;
    private TextView tvUsedCount;
    private Button btnChoice;
    private ImageView btnBack;


    /**
     * Shared by both buttons and told apart by view id: back finishes the host activity, and the
     * choice button starts DeviceUnBindActivity on top of it.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.btn_back) {
                getActivity().finish();
            } else if (id == R.id.btn_choice_device) {
                startActivity(new Intent(getActivity(), DeviceUnBindActivity.class));
            }
        }
    };

    private void initData() {
        // Both labels are built with a literal 0 count, so they show zero whatever the account's
        // real usage.
        tvUnbindCount.setText("每月可免费解绑 " + 0 + " 次。");
        tvUsedCount.setText("您本月已经执行解绑操作 " + 0 + " 次。");
    }

    private void initView(View proView) {
        tvUnbindCount = (TextView) proView.findViewById(R.id.tv_unbind_count);
        tvUsedCount = (TextView) proView.findViewById(R.id.tv_used_count);
        btnChoice = proView.findViewById(R.id.btn_choice_device);
        btnBack = (ImageView) proView.findViewById(R.id.btn_back);

        btnChoice.setOnClickListener(onClickListener);
        btnBack.setOnClickListener(onClickListener);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.fragment_bind_device, container, false);
        initView(contentView);
        initData();
        return contentView;
    }
}
