/*
 * Lists SortableContact entries, each row showing a name and phone in one layout, and reports row
 * taps to a single OnContactClickListener. onBindViewHolder goes through bindItem to the holder's
 * bind, which fills both texts and attaches a click listener that captures that contact.
 */
package app.contact;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvetec.common.R;

import app.callback2.DebouncedViewClickListener;

import java.util.ArrayList;

public class ShareContactAdapter extends RecyclerView.Adapter {

    public class ShareContactViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private TextView numberView;

        ShareContactViewHolder(View view) {
            super(view);
            nameView = (TextView) view.findViewById(R.id.list_item_contact_name);
            numberView = (TextView) view.findViewById(R.id.list_item_contact_number);
        }

        /**
         * A new listener is attached on every bind, so a reused row reports the contact it now
         * shows and not an earlier one.
         */
        void bind(final SortableContact contact) {
            nameView.setText(contact.getName());
            numberView.setText(contact.getPhone());
            itemView.setOnClickListener(new DebouncedViewClickListener(){
                @Override
                public void onClick_try(View view) {
                    // Uses the adapter's listener field directly, so setOnContactClickListener
                    // must be called before the first tap.
                    listener.onContactClick(contact);
                }
            });
        }
    }

    private OnContactClickListener listener;

    /**
     * Kept as given, not copied. getItemCount and getContact read it directly, and every element
     * must be a SortableContact or getContact's cast fails.
     */
    private ArrayList contacts;
    private LayoutInflater inflater;

    public ShareContactAdapter(LayoutInflater layoutInflater, ArrayList list) {
        contacts = list;
        inflater = layoutInflater;
    }

    private SortableContact getContact(int position) {
        return (SortableContact)contacts.get(position);
    }

    public void bindItem(ShareContactViewHolder holder, int i) {
        holder.bind(getContact(i));
    }

    @Override
    public ShareContactViewHolder onCreateViewHolder(
            ViewGroup parent,
            int viewType) {
        View view = inflater.inflate(
                R.layout.listitem_share_contact_content, parent, false);
        return new ShareContactViewHolder(view);
    }

    public interface OnContactClickListener {
        void onContactClick(SortableContact contact);
    }

    public void setOnContactClickListener(OnContactClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        bindItem((ShareContactViewHolder)holder, i);
    }
}
