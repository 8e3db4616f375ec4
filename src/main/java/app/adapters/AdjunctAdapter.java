/*
 * Shows attachment thumbnails in a RecyclerView grid, optionally followed by one add entry, and
 * forwards taps and long presses to an AdjunctActionListener. setData copies the source list into
 * items, trims it when maxCount is reached, and appends an AdjunctStub when adding is allowed and
 * the adapter is not read-only. Each bound view is tagged with its position, so the two shared
 * listeners can map an event back to an entry. An entry whose type is null reports view type -1
 * and is treated as the add entry. setData does not notify the RecyclerView itself, while
 * setReadOnly rebuilds the items and notifies.
 */
package app.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorvetec.common.R;
import com.calvira.dradavo.base.adjunct.AdjunctType;
import com.calvira.dradavo.base.adjunct.IAdjunct;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import adjunct3.AdjunctStub;

@SuppressWarnings("unchecked")
public class AdjunctAdapter extends RecyclerView.Adapter {

	private Context context;
	/**
	 * Entries actually displayed, indexed by adapter position; it may end with the add entry, so
	 * it can differ from sourceList.
	 */
	protected List items;

	private boolean showAddItem = true;
	/**
	 * 只读，类似RecyclerView的属性，但是有状态改变接口
	 */
	private boolean readOnly = false;
	private int maxCount;
	private AdjunctActionListener listener;
	/**
	 * The last list passed to setData, kept so setReadOnly can rebuild items without the caller
	 * supplying it again.
	 */
	private List sourceList;
	private IAdjunct lastAdjunct;

	/**
	 * 图片附件适配器
	 *
	 * @param maxCount
	 *            最大显示数量
	 * @param allowAdd
	 *            是否显示添加按钮
	 */
	public AdjunctAdapter(Context context, int maxCount, boolean allowAdd, boolean readOnly) {
		this.context = context;
		this.maxCount = maxCount;
		sourceList = new ArrayList<IAdjunct>();
		items = new ArrayList<Object>();
		this.readOnly = readOnly;
		this.showAddItem = allowAdd;
		setData(new ArrayList());
	}

	/**
	 * setData asks this on every rebuild, so the add entry appears only when adding is allowed and
	 * the adapter is not read-only.
	 */
	private boolean shouldShowAddItem() {
		return showAddItem && !readOnly;
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	public void bindItem(ThumbnailViewHolder holder, int position) {
		// 一定要在这儿设置，避免资源复用出现点击监听的位置对不上
		holder.itemView.setTag(R.id.item_position, position);
		// Returns after tagging, because the add entry has no file to load.
		if (getItemViewType(position) == -1) {
			return;
		}
		loadThumbnail(holder, (IAdjunct) items.get(position));
	}

	protected ThumbnailViewHolder createViewHolder(View itemView) {
		return new ThumbnailViewHolder(itemView);
	}

	/**
	 * 需要处理的问题是避免资源复用无法停止上一个图片
	 * 该方法要在Adapter的 onBindViewHolder中调用的
	 *
	 * @param item 非空
	 */
	public void loadThumbnail(ThumbnailViewHolder holder, IAdjunct item) {
		String path = item.getFilePath();
		// An empty or missing path gets the placeholder directly, with no Glide request; otherwise
		// Glide shows the same placeholder while loading and first displays a copy at 0.2 of the
		// target size.
		if (TextUtils.isEmpty(path) || !new File(path).exists()) {
			holder.thumbnail.setImageResource(R.drawable.image_grid_empty);
		} else {
			Glide.with(context).load(item.getFilePath()).placeholder(R.drawable.image_grid_empty).thumbnail(0.2f)
					.into(holder.thumbnail);
		}
	}

	@Override
	public int getItemViewType(int position) {
		// Every entry, the add entry included, is cast to IAdjunct; a null type maps to -1 and any
		// other type to its label, which onCreateViewHolder uses to choose the layout.
		IAdjunct obj = (IAdjunct) items.get(position);
		AdjunctType type = obj.getType();
		// -1表示添加按钮
		return type == null ? -1 : type.getLabel();
	}

	protected int getItemLayoutId() {
		return R.layout.item_show_adjunct_grid_layout;
	}

	@Override
	public ThumbnailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		int layoutID;
		// Type -1 gets the add layout; every other type uses getItemLayoutId, which subclasses
		// replace.
		if (viewType == -1) {
			layoutID = R.layout.item_add_adjunct_grid_layout;
		} else {
			layoutID = getItemLayoutId();
		}
		View view = LayoutInflater.from(context).inflate(layoutID, parent, false);
		// 点击事件，长按事件
		view.setOnClickListener(clickListener);
		// 根据类型，对应着对应的长按
		if (viewType >= 0) {
			// Only non-negative types get the long press listener, so the add entry reacts to taps
			// alone.
			view.setOnLongClickListener(longClickListener);
		}
		return createViewHolder(view);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindItem((ThumbnailViewHolder) holder, position);
	}

	private View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// The position comes from the tag that bindItem rewrites on every bind, so it follows
			// the entry now shown in a recycled view.
			int position = (Integer) v.getTag(R.id.item_position);
			onItemClick(position);
		}
	};

	private View.OnLongClickListener longClickListener = new View.OnLongClickListener() {

		@Override
		public boolean onLongClick(View v) {
			int position = (Integer) v.getTag(R.id.item_position);
			onItemLongClick(position);
			// Returning false reports the long press as not consumed to the view system.
			return false;
		}
	};

	/**
	 * 添加数据
	 *
	 * @param list
	 */
	public void setData(List list) {
		sourceList = list;
		items.clear();
		// Once a positive maxCount is reached, only maxCount - 1 entries are kept. For example,
		// with maxCount 9 and 12 attachments, items holds 8 of them plus the add entry if it is
		// shown. A maxCount of 0 or less keeps every entry.
		if (maxCount > 0 && list.size() >= maxCount) {
			int size = Math.min(list.size(), this.maxCount - 1);
			for (int i = 0; i < size; i++) {
				items.add(list.get(i));
			}
		} else {
			items.addAll(list);
		}
		// 设置了显示添加
		if (shouldShowAddItem()) {
			items.add(new AdjunctStub());
		}
		lastAdjunct = null;
	}

	/**
	 * listener is used without a null check, so setListener has to be called before the first tap.
	 */
	public void onItemClick(int position) {
		if (getItemViewType(position) == -1) {
			listener.onAddClick();
		} else {
			listener.onAdjunctClick(items, position);
		}
	}

	/**
	 * 长按事件
	 *
	 * @param position
	 */
	public void onItemLongClick(int position) {
		if (getItemViewType(position) == -1) {
		} else {
			listener.onAdjunctLongPress((IAdjunct) items.get(position));
		}
	}

	public interface AdjunctActionListener {

		void onAdjunctLongPress(IAdjunct item);

		void onAdjunctClick(List items, int position);

		void onAddClick();

	}

	public void setListener(AdjunctActionListener listener) {
		this.listener = listener;
	}

	/**
	 * Read-only state decides whether the add entry exists, so items is rebuilt from sourceList
	 * and the whole list is redrawn; an unchanged value returns early.
	 */
	public void setReadOnly(boolean readOnly) {
		if (this.readOnly == readOnly) {
			return;
		}
		this.readOnly = readOnly;
		// 重新计算数据项
		setData(sourceList);
		notifyDataSetChanged();
	}

	/**
	 * Holds the thumbnail ImageView, which is looked up once when the view is created instead of
	 * on every bind.
	 */
	static class ThumbnailViewHolder extends RecyclerView.ViewHolder {

		private final ImageView thumbnail;

		public ThumbnailViewHolder(View itemView) {
			super(itemView);
			thumbnail = (ImageView) itemView.findViewById(R.id.im_thumbnail_picture_photo_grid_layout);
		}

	}

}
