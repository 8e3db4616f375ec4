/*
 * Callback pair: one takes a child index, the other a position with its new selected flag.
 */
package app.callbacks;

public interface SelectionListener
{
    void notifyDataSetChanged(int childIndex);
    void onSelectChange(int position, boolean isSelected);
}
