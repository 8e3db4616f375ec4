/*
 * Tracks, in static fields, the one input panel that is open, with a separate slot for a GPS
 * panel. open builds a history panel, records it as current, clears the input's pending entry in
 * ActionRegistry, loads the key's history and attaches a listener. That listener writes picked
 * values into the input and captures it. Panels unregister themselves when destroyed.
 */
package app.keypad;

import data.ActionRegistry;
import app.action.CellValueResult;
import app.dialog.panel.InputHistory;

import java.util.ArrayList;

public abstract class PanelManager {

    private static Panel currentPanel;

    private static GpsPanelFragment currentGpsPanel;

    public static void clearGpsPanel() {
        currentGpsPanel = null;
    }

    /**
     * Checks the GPS panel first and clears whichever slot it closes, so at most one panel is
     * closed per call. Returns false when nothing is open.
     */
    public static boolean closeCurrent() {
        boolean selected = false;
        if (currentGpsPanel != null) {
            selected = currentGpsPanel.close();
            currentGpsPanel = null;
            return selected;
        }

        if (currentPanel != null) {
            selected = currentPanel.close();
            currentPanel = null;
            return selected;
        }

        return false;
    }

    public static void dismissCurrent() {
        if (currentPanel instanceof BasePanelFragment) {
            ((BasePanelFragment) currentPanel).dismiss();
        }
    }

    /** Makes panel the open one, as open does for the history panel. */
    public static void register(Panel panel) {
        currentPanel = panel;
    }

    /**
     * Clears the slot only when panel is still the current one, so a stale panel cannot unregister
     * a newer one.
     */
    public static void unregister(Panel panel) {
        if (currentPanel != null && currentPanel == panel) {
            currentPanel = null;
        }
    }

    /**
     * The listener's onResult always returns true, which the base validate reads as a refusal. Its
     * confirmClose also always returns true.
     */
    public static HistoryPanelFragment open(final CellValueResult input, String key) {
        HistoryPanelFragment historyPanel = new HistoryPanelFragment();
        currentPanel = historyPanel;
        prepare(input);
        ArrayList records = (ArrayList) InputHistory.getInstance().getHistory(key);
        historyPanel.setRecordKey(key);

        historyPanel.setRecords(records);
        historyPanel.setListener(new PanelListener() {
            @Override
            public boolean canAdvance() {
                return true;
            }

            @Override
            public boolean onResult(String key, String value) {
                // With no input the value is dropped, yet the method still returns true.
                if (input == null) {
                    return true;
                }

                input.getResult().applyValue(key, value);
                ActionRegistry.getInstance().capture(input);
                return true;
            }

            @Override
            public boolean onValueChanged(Panel panel, String action, String value) {
                return true;
            }

            @Override
            public void resize(int width, int height) {
            }

            @Override
            public boolean confirmClose(Panel panel, String value) {
                return true;
            }

            @Override
            public void next() {
            }
        });

        return (HistoryPanelFragment) currentPanel;
    }

    public static Panel current() {
        return currentPanel;
    }

    /**
     * Removes any pending ActionRegistry entry for the input's key before the panel opens, and
     * always returns true.
     */
    private static boolean prepare(CellValueResult input) {
        ActionRegistry.getInstance().discard(input.getKey());
        return true;
    }
}
