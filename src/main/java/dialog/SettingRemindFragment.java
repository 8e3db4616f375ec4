package dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.dradavo.mzsurvey.base.utils.ConfigParamSharedPre;
import com.example.lincebao.activity.SelectAreaModelActivity;
import com.example.lincebao.databinding.ViewSelectAreaModelWarnBinding;

/**
 * Version 1 of the area model switch warning: the plot already holds trees. 确定 stores the
 * "isCheckedRemind" choice (the checkbox row) and switches the host's model; 取消 only closes.
 */
public class SettingRemindFragment extends DialogFragment {
    private boolean isCheckedRemind = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewSelectAreaModelWarnBinding binding = ViewSelectAreaModelWarnBinding.inflate(inflater, container, false);
        binding.checkbox.setChecked(false);
        binding.linearCheckbox.setOnClickListener(v -> {
            isCheckedRemind = !isCheckedRemind;
            binding.checkbox.setChecked(isCheckedRemind);
        });
        binding.btnCancel.setOnClickListener(v -> dismiss());
        binding.btnSure.setOnClickListener(v -> {
            ConfigParamSharedPre.getInstance().setBoolean("isCheckedRemind", isCheckedRemind);
            dismiss();
            ((SelectAreaModelActivity) requireActivity()).switchModel();
        });
        return binding.getRoot();
    }
}
