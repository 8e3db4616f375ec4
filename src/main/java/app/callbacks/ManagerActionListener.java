package app.callbacks;

/**
 * Listener that a list hands its manager-bar actions to (MzListView.setManagerListen).
 */
public interface ManagerActionListener {
}
