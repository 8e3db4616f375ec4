/*
 * Binds a species list into MzListView rows showing the name, an optional description, a spacer
 * shown in manage mode and a delete icon. The delete icon's tag holds the row position. Clicking
 * the icon opens a confirm dialog, and on confirm the species is passed to the ISelectListen,
 * removed from the list, and all rows are refreshed.
 */
package com.dradavo.mzsurvey.base.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.callback2.DebouncedViewClickListener;

import com.dradavo.mzsurvey.R;
import com.dradavo.mzsurvey.base.db.entity.Species;
import com.dradavo.mzsurvey.base.interfaces.ISelectListen;
import com.dradavo.mzsurvey.base.view.listview.MzListAdapter;
import com.dradavo.mzsurvey.base.view.listview.MzListView;

import java.util.ArrayList;
import java.util.List;

public class SettingShuZhongAdapter extends MzListAdapter<SettingShuZhongAdapter.MzViewHolder> {

	private Context context;
	/**
	 * When the caller passes a non-null list, this is that same instance, so removals are seen by
	 * both sides.
	 */
	private List<Species> showList;
	private ISelectListen<Species> selectListen;
	private boolean showManageStatus;
	private Species selectBean;

	public void setSelectListen(ISelectListen<Species> selectListen) {
		this.selectListen = selectListen;
	}

	public SettingShuZhongAdapter(Context context, List<Species> showList) {
		if (showList == null) {
			showList = new ArrayList<>();
		}
		this.context = context;
		this.showList = showList;
	}

	@Override
	public MzViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(context).inflate(R.layout.item_setting_shuzhong, parent, false);
		return new MzViewHolder(view);
	}

	@Override
	public void onBindViewHolder(MzViewHolder holder, int position) {
		Species bean = showList.get(position);
		holder.initData(bean);

		// The description view collapses when the text is null or empty, so rows without a
		// description lose that line.
		if(TextUtils.isEmpty(bean.getSPECIES_DESC())){
			holder.tvSpeciesDesc.setVisibility(View.GONE);
		}else{
			holder.tvSpeciesDesc.setVisibility(View.VISIBLE);
		}


		// The spacer is visible only in manage mode, which is toggled through showManageView.
		if (showManageStatus) {
			holder.space.setVisibility(View.VISIBLE);

		} else {
			holder.space.setVisibility(View.GONE);
		}

		//删除
		holder.ivDelete.setTag(-1, position);
	}

	@Override
	public int getItemCount() {
		return showList.size();
	}

	@Override
	public Species getItem(int position) {
		return showList.get(position);
	}

	class MzViewHolder extends MzListView.ViewHolder {

		private TextView tvName;
		private TextView tvSpeciesDesc;
		private View space;
		private final ImageView ivDelete;
		public MzViewHolder(View itemView) {
			super(itemView);
			tvName = itemView.findViewById(R.id.tv_name);
			space = itemView.findViewById(R.id.v_space);
			tvSpeciesDesc = itemView.findViewById(R.id.tv_species_desc);
			ivDelete = itemView.findViewById(R.id.iv_delete);
			// One listener is shared by all holders, and the row is identified by the tag, not by
			// the holder.
			ivDelete.setOnClickListener(onDeleteClickListener);
		}

		public void initData(Species bean) {
			tvName.setText(bean.getNAME());
			tvSpeciesDesc.setText(bean.getSPECIES_DESC());
		}
	}


	/**
	 * A full rebind is needed so that every row's spacer follows the new mode.
	 */
	public void showManageView(boolean showManage) {
		this.showManageStatus = showManage;
		notifyDataSetChanged();
	}

	private DebouncedViewClickListener onDeleteClickListener = new DebouncedViewClickListener() {
		@Override
		public void onClick_try(View v) {

			// A click that arrives before the first bind finds no tag and is ignored.
			if (v.getTag(-1) != null) {
				int position = (int) v.getTag(-1);
				if (v.getId() == R.id.iv_delete) {
					selectBean = showList.get(position);
					AlertDialog.Builder builder = new AlertDialog.Builder(context);
					String name = selectBean.getNAME();

					builder.setMessage("确定删除树种" + name + "吗？");
					builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialogInterface, int i) {
							// The species is read again at confirm time from the captured
							// position. The listener runs before the removal, so it still sees the
							// species in the list.
							selectBean = showList.get(position);
							if (selectListen != null) {
								selectListen.onSelectItem(v.getContext(), selectBean);
							}
							// The removal is by object, so it has no effect if the listener
							// already took the species out of the shared list.
							showList.remove(selectBean);
							notifyDataSetChanged();
						}
					});
					builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialogInterface, int i) {

						}
					});

					builder.show();
				}

			}

		}
	};
}
