/*
 * Extends the attachment grid with a checkbox on each attachment, which is visible while the
 * AdjunctSelector is in multi-select mode. Holders are created with this adapter as their checkbox
 * listener. loadThumbnail syncs each checkbox to the selector on every bind. While multi-select is
 * on, tapping an attachment toggles its selection instead of opening it, and long presses are
 * ignored.
 */
package app.adapters;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.lorvetec.common.R;
import com.calvira.dradavo.base.adjunct.IAdjunct;

import adjunct2.AdjunctSelector;

/**
 * 附件管理适配器，多选状态下显示复选框
 */
public class AdjunctManagerAdapter extends AdjunctAdapter implements CompoundButton.OnCheckedChangeListener {

	/** 多选管理器 */
	private AdjunctSelector selectionManager;

	/**
	 * 图片附件
	 * 
	 * @param maxCount
	 *            最大显示数量
	 * @param selectionManager
	 *            选择管理接口
	 * @param allowAdd
	 *            是否显示添加按钮
	 */
	public AdjunctManagerAdapter(Context context, int maxCount, AdjunctSelector selectionManager, boolean allowAdd,
			boolean readOnly) {
		super(context, maxCount, allowAdd, readOnly);
		this.selectionManager = selectionManager;
	}

	@Override
	protected ThumbnailViewHolder createViewHolder(View itemView) {
		// The checkbox listener is attached once per holder; the item it acts on is read from the
		// checkbox tag when the event fires.
		CheckableViewHolder holder = new CheckableViewHolder(itemView);
		holder.checkBox.setOnCheckedChangeListener(this);
		return holder;
	}

	@Override
	protected int getItemLayoutId() {
		return R.layout.item_show_adjunct_manager_layout;
	}

	public class CheckableViewHolder extends ThumbnailViewHolder {

		private CheckBox checkBox;

		public CheckableViewHolder(View itemView) {
			super(itemView);
			checkBox = (CheckBox) itemView.findViewById(R.id.checkbox);
		}
	}

	@Override
	public void loadThumbnail(ThumbnailViewHolder xHolder, IAdjunct item) {
		super.loadThumbnail(xHolder, item);
		// The cast holds because createViewHolder in this class returns a CheckableViewHolder for
		// every layout.
		CheckableViewHolder holder = (CheckableViewHolder) xHolder;
		// 多选的设置
		holder.checkBox.setTag(item);
		boolean isMultiple = selectionManager.isMultiple();
		holder.checkBox.setVisibility(isMultiple ? View.VISIBLE : View.GONE);
		// 选中的状态，需要每次刷新都要复原的
		if (isMultiple) {
			// setChecked can fire onCheckedChanged, which reads the checkbox tag. The tag is set
			// to the current item first, so a recycled holder never writes the selection of the
			// item it showed before.
			holder.checkBox.setChecked(selectionManager.isSelected(item));
		}
	}

	@Override
	public void onItemClick(int position) {
		// The add entry (type -1) is no attachment, so it is never selected; its tap goes to the add action.
		if (selectionManager.isMultiple() && getItemViewType(position) != -1) {
			IAdjunct adjunct = (IAdjunct) items.get(position);
			selectionManager.setSelected(adjunct, !selectionManager.isSelected(adjunct));
			// Redraws every row so that each checkbox, reset in loadThumbnail, shows the new
			// selection.
			notifyDataSetChanged();
		} else {
			super.onItemClick(position);
		}
	}

	@Override
	public void onItemLongClick(int position) {
		if (selectionManager.isMultiple()) {
		} else {
			super.onItemLongClick(position);
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Tapping the checkbox itself updates the selector directly, without the full redraw that
		// onItemClick does.
		IAdjunct item = (IAdjunct) buttonView.getTag();
		selectionManager.setSelected(item, isChecked);
	}

}
