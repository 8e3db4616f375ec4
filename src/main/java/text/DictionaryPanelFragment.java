package text;

import app.text.PanelFragment;

/**
 * The panel that picks a value of a dictionary field for a grid-form cell (older panel family).
 */
public class DictionaryPanelFragment extends PanelFragment {
}
