package com.dradavo.mzsurvey.accumulation.scope;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.dradavo.mzsurvey.databinding.DialogStumpScopeLayoutBinding;

/**
 * Shows the stump model's calculation range (or a message) as text. setTitle and setData go before show.
 */
public class StumpScopeDialog extends DialogFragment {
    private String data;
    private String title;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            data = savedInstanceState.getString("data");
            title = savedInstanceState.getString("title");
        }
        DialogStumpScopeLayoutBinding binding = DialogStumpScopeLayoutBinding.inflate(inflater, container, false);
        binding.ivClose.setOnClickListener(v -> dismiss());
        binding.tvTitle.setText(title);
        binding.tvStumpScope.setText(data);
        return binding.getRoot();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("data", data);
        outState.putString("title", title);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.CENTER;
        wl.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.9);
        window.setAttributes(wl);
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
