package text;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.draderio.R;

import java.util.List;

import app.callback2.DebouncedItemClickListener;
import app.dialog.panel.InputHistory;
import app.text.PanelFragment;

/**
 * The panel that picks the value of a text cell from the values kept for its field (its key),
 * newest first; a tap confirms the value.
 */
public class TreePanelFragment extends PanelFragment {

    public static abstract class TreePanelListener {
        public abstract void onConfirm(TreePanelFragment panel, boolean changed, String node);
    }

    private String key;
    private TextView targetView;
    private String title;
    private TreePanelListener listener;

    public TreePanelFragment() {
        super();
    }

    public TreePanelFragment(Context context, String key, TextView targetView) {
        super(context);
        this.key = key;
        this.targetView = targetView;
    }

    public void setListener(TreePanelListener listener) {
        this.listener = listener;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    protected void attachContent(View rootView) {
        ((TextView) rootView.findViewById(R.id.uni_common_title_tv)).setText(title);
        final List items = InputHistory.getInstance().getHistory(key);
        ListView list = new ListView(rootView.getContext());
        list.setAdapter(new ArrayAdapter<Object>(rootView.getContext(), android.R.layout.simple_list_item_1, items));
        list.setOnItemClickListener(new DebouncedItemClickListener() {
            @Override
            public void onItemClick_try(AdapterView<?> parent, View view, int position, long id) {
                String node = (String) items.get(position);
                if (listener != null) {
                    listener.onConfirm(TreePanelFragment.this, !node.equals(targetView.getText().toString()), node);
                }
            }
        });
        ((LinearLayout) rootView.findViewById(R.id.uni_panel_common_content)).addView(list);
    }
}
