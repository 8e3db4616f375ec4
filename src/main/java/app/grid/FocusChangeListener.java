package app.grid;

/**
 * Told when the focused cell of a grid changes; the grid form takes one but keeps none.
 */
public interface FocusChangeListener {
}
