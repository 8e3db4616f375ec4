/*
 * Lists species in the picker dialog as "SPECIES-NAME" rows. Tapping a row looks up its species by
 * the position tag set at bind time, hands it to the UniSelectListener, rebinds all rows and
 * vibrates for 30 ms.
 */
package com.dradavo.mzsurvey.base.activity;

import android.content.Context;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callback2.DebouncedViewClickListener;

import com.dradavo.mzsurvey.R;
import com.dradavo.mzsurvey.base.db.entity.Species;

import java.util.ArrayList;
import java.util.List;

public class SettingShuZhongDialogAdapter extends RecyclerView.Adapter<SettingShuZhongDialogAdapter.MzViewHolder> {

	private Context context;
	private List<Species> showList;
	private UniSelectListener selectListener;
	private Species selectBean;

	public SettingShuZhongDialogAdapter(Context context, List<Species> showList) {
		if (showList == null) {
			showList = new ArrayList<>();
		}
		this.context = context;
		this.showList = showList;
	}

	@Override
	public MzViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(context).inflate(R.layout.item_setting_shuzhong_fragment, parent, false);
		// The listener is attached once per created view. Because the position comes from the tag,
		// recycled views still report their current row.
		view.setOnClickListener(onClickListener);
		return new MzViewHolder(view);
	}

	@Override
	public void onBindViewHolder(MzViewHolder holder, int position) {
		Species bean = showList.get(position);
		holder.initData(bean);
		// The tag is rewritten on each bind so the click handler reads the row this view shows
		// now.
		holder.itemView.setTag(-1, position);

	}

	@Override
	public int getItemCount() {
		return showList.size();
	}

	class MzViewHolder extends RecyclerView.ViewHolder {

		private final TextView tvName;

		public MzViewHolder(View itemView) {
			super(itemView);
			tvName = itemView.findViewById(R.id.tv_shuZhong);
		}

		public void initData(Species bean) {
			// A species with code "101" and name "Pine" shows as "101-Pine".
			tvName.setText(bean.getSPECIES() + "-" + bean.getNAME());
		}
	}

	public void setSelectListener(UniSelectListener selectListener) {
		this.selectListener = selectListener;
	}

	/**
	 * This does not notify the adapter, so the rows change only after a later notify call.
	 */
	public void setShowList(List<Species> showList) {
		this.showList = showList;
	}

	// 内部定义接口；
	public interface UniSelectListener {
		boolean onSelectListen(Context context, Species selectBean);
	}

	// 条目点击事件
	private DebouncedViewClickListener onClickListener = new DebouncedViewClickListener() {
		@Override
		public void onClick_try(View v) {
			// The cast assumes onBindViewHolder has already set the tag on this view.
			int position = (int) v.getTag(-1);
			selectBean = showList.get(position);

			// Without a listener a tap does nothing, including no vibration or rebind.
			if (selectListener != null) {

				selectListener.onSelectListen(context, selectBean);
				notifyDataSetChanged();
				// 定义震动效果
				Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
				vibrator.vibrate(30); // 设置震动时间

			}
		}
	};

	private boolean isSelected(Species bean) {
		if (selectBean != null && selectBean.equals(bean)) {
			return true;
		} else {
			return false;
		}
	}

}
