/*
 * Shows DeviceBindInfo rows in a RecyclerView and lets the user pick one of them.
 * onCreateViewHolder inflates each row and attaches one shared click listener. onBindViewHolder
 * fills in the device name and last login time, copies the item's selected flag into the row
 * view's selected state and stores the item's position as a view tag. A click reads that tag back,
 * flips the tapped item, clears all the others and redraws the whole list, so after a click at
 * most one item is selected. The adapter starts with an empty list, and setList replaces it.
 */
package cn.dradavo.mapzone.login.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.dradavo.mapzone.login.bean.DeviceBindInfo;
import cn.dradavo.mapzoneloginmodule.R;

import java.util.ArrayList;
import java.util.List;

public class DeviceBindAdapter extends RecyclerView.Adapter<DeviceBindAdapter.ViewHolder> {

    private List<DeviceBindInfo> list;
    private Context mContext;

    @Override
    public void onBindViewHolder(DeviceBindAdapter.ViewHolder holder, int position) {
        DeviceBindInfo dataInfo = list.get(position);
        holder.tvDeviceName.setText(dataInfo.getDeviceName());
        holder.tvBindTime.setText(dataInfo.getLastLoginTime());
        if (dataInfo.isSelected()) {
            holder.itemView.setSelected(true);
        } else {
            holder.itemView.setSelected(false);
        }
        // Stored here so the single shared click listener can tell which item a row shows. When a
        // row view is reused, binding overwrites the tag with the new position.
        holder.itemView.setTag(R.integer.item_position,position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_device_bind_layout, parent, false);
        v.setOnClickListener(onClickListener);
        return new ViewHolder(v);
    }


    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = (int) v.getTag(R.integer.item_position);
            DeviceBindInfo dataInfo = list.get(position);
            // Read before clearSelectedState runs. Tapping the selected row therefore unselects it
            // (true becomes false), while tapping any other row leaves only that row selected.
            boolean selected = !dataInfo.isSelected();
            clearSelectedState();
            dataInfo.setSelected(selected);
            // A full refresh is needed because the row that was selected before, anywhere in the
            // list, must also redraw as unselected.
            notifyDataSetChanged();
        }
    };

    public DeviceBindAdapter(Context context) {
        this.mContext = context;
        this.list = new ArrayList<>();
    }

    private void clearSelectedState() {
        for (DeviceBindInfo deviceBindInfo : list) {
            deviceBindInfo.setSelected(false);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvDeviceName,tvDeviceType,tvBindTime;

        public ViewHolder(View rootView) {
            super(rootView);
            tvDeviceName = rootView.findViewById(R.id.tv_device_name);
            tvDeviceType = rootView.findViewById(R.id.tv_device_type);
            tvBindTime = rootView.findViewById(R.id.tv_bind_time);
        }
    }

    public List<DeviceBindInfo> getList() {
        return list;
    }

    public void setList(List<DeviceBindInfo> list) {
        this.list = list;
    }
}
