package sortfield;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.List;

/**
 * One numbered slot per entry of the used list, each a choice among all fields. A choice is
 * written straight into the used list, in place, so the host reads the slots in their order.
 */
public class SortFieldFragment extends Fragment {

    private List allFields;
    private List usedFields;

    public SortFieldFragment setFields(List allFields, List usedFields) {
        this.allFields = allFields;
        this.usedFields = usedFields;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < usedFields.size(); i++) {
            final int slot = i;
            LinearLayout row = new LinearLayout(getContext());
            TextView label = new TextView(getContext());
            label.setText((i + 1) + ".");
            Spinner spinner = new Spinner(getContext());
            ArrayAdapter<Object> adapter = new ArrayAdapter<>(getContext(),
                    android.R.layout.simple_spinner_item, allFields);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(adapter);
            spinner.setSelection(indexOf(((SortField) usedFields.get(i)).getField()));
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    usedFields.set(slot, allFields.get(position));
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
            row.addView(label);
            row.addView(spinner, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            root.addView(row);
        }
        return root;
    }

    /** Position of the field in the full list; an unknown or empty field picks the 「空」 entry. */
    private int indexOf(String field) {
        for (int i = 0; i < allFields.size(); i++) {
            if (((SortField) allFields.get(i)).getField().equals(field)) {
                return i;
            }
        }
        return 0;
    }
}
