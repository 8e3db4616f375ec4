/*
 * Adapts a RecyclerView where each data position is shown in a shared card layout filled by a
 * subclass, followed by one footer row at the last position. A long press on a card records its
 * position in menuPosition and rebinds the list. During binding, the card at that position gets an
 * overlay row built from the shared menu items, and every other card has any old overlay removed.
 * Taps on a menu item, or on a card other than the one with the menu, report through
 * OnItemActionListener and close the menu by resetting menuPosition to -1 and rebinding. Each
 * card's position is stored as a view tag at bind time so the listeners can read it back.
 */
package app.form;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callback2.DebouncedViewClickListener;

import com.lorvetec.common.R;
import com.lorvetec.common.view.ListMenuView;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义列表控件的列表项适配器, 列表项长按菜单, 具有脚布局
 */
public abstract class CardListAdapter extends RecyclerView.Adapter {

    protected Context context;
    /**
     * Menu items shared by every card; one overlay is built from the whole list for the card that
     * has the menu.
     */
    private List items;
    /**
     * Position whose card shows the menu, or -1 when no menu is open.
     */
    private int menuPosition;
    private String footerText;
    private boolean footerVisible;
    private OnItemActionListener listener;

    public CardListAdapter(Context context) {
        this.context = context;
        items = new ArrayList();
        menuPosition = -1;
        footerVisible = false;
    }

    /**
     * 菜单项点击时， 菜单收起
     */
    private DebouncedViewClickListener menuItemClickListener = new DebouncedViewClickListener() {
        @Override
        public void onClick_try(View v) {
            if (listener != null) {
                // The item and position tags were both set on this button by createMenuView.
                ListMenuItem menu = (ListMenuItem) v.getTag();
                int position = (Integer) v.getTag(R.dimen.tag_common_list_item_position);
                listener.onMenuItemClick(v, menu, position);
            }

            // Runs even without a listener, so a tap on a menu item always closes the menu.
            closeMenu();
        }
    };

    /**
     * 收起菜单
     */
    public void closeMenu() {

        if (menuPosition >= 0) {
            menuPosition = -1;

            // Rebinding every row lets onBindViewHolder strip the overlay from the card that had
            // it.
            notifyDataSetChanged();
        }
    }

    /**
     * 移除菜单
     */
    private void removeMenuView(ViewGroup v) {
        // The menu view is kept in a tag on the card so a recycled card can drop it later.
        // menuPosition is left alone: it may already name the card that now gets the menu.
        Object tag = v.getTag(R.dimen.tag_common_list_item_menu_view);
        if (tag != null) {
            v.removeView((View) tag);
            v.setTag(R.dimen.tag_common_list_item_menu_view, null);
        }
    }

    /**
     * 列表项长按时，展开菜单
     */
    private View.OnLongClickListener cardLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            // With no menu items there is nothing to show, so the long press leaves menuPosition
            // unchanged.
            if (!items.isEmpty()) {
                menuPosition = (Integer) v.getTag(R.dimen.tag_common_list_item_position);

                notifyDataSetChanged();
            }

            // Returning false reports the long press as not consumed.
            return false;
        }
    };

    /**
     * 展开菜单
     */
    private void showMenu(View v, int itemPosition) {
        // A recycled card may still hold the menu made for another position; it is dropped first.
        removeMenuView((ViewGroup) v);
        // The tag check passes right after removeMenuView; only a FrameLayout card receives the
        // overlay, and any other card type shows no menu.
        if (v.getTag(R.dimen.tag_common_list_item_menu_view) == null && v instanceof FrameLayout) {
            FrameLayout card = (FrameLayout) v;
            View menu = createMenuView(items, itemPosition);
            card.addView(menu);
            card.setTag(R.dimen.tag_common_list_item_menu_view, menu);
        }
    }

    /**
     * 添加菜单项
     */
    public void addItem(ListMenuItem item) {
        items.add(item);
    }

    /**
     * 创建菜单项视图
     */
    private View createMenuView(List menuItems, int itemPosition) {
        LinearLayout menuView = new LinearLayout(context);
        menuView.setOrientation(LinearLayout.HORIZONTAL);
        // Semi-transparent black layer with buttons aligned to the right; being clickable, it
        // takes taps that land on it itself.
        menuView.setBackgroundColor(0x40000000);
        menuView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        menuView.setClickable(true);
        float density = context.getResources().getDisplayMetrics().density;
        for (int i = 0, size = menuItems.size(); i < size; i++) {
            ListMenuItem item = (ListMenuItem) menuItems.get(i);
            ListMenuView v = new ListMenuView(context);
            v.setBackgroundColor(item.getBackgroundColor());
            v.setTextColor(item.getTextColor());
            v.setText(item.getText());

            // Sizes are in dp: the default size 60 at density 2.0 gives a 120 px square button
            // with a 32 px right margin.
            int itemSize = (int) (item.getSize() * density);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(itemSize, itemSize);
            layoutParams.setMargins(0, 0, (int) (16 * density), 0);
            v.setTag(item);

            int textLength = item.getText().length();
            // Odd lengths and lengths over 5 get 4 dp side padding, and even lengths up to 4 get
            // 14 dp; a 2-character label gets 14 dp, a 3-character one 4 dp.
            if (textLength > 5 || textLength % 2 != 0) {
                // 间距较小
                int padding = (int) (4 * density);
                v.setPadding(padding, 0, padding, 0);
            } else {
                // 间距较大
                int padding = (int) (14 * density);
                v.setPadding(padding, 0, padding, 0);
            }

            // 保存列表项位置
            v.setTag(R.dimen.tag_common_list_item_position, itemPosition);
            // 菜单点击监听器
            v.setOnClickListener(menuItemClickListener);

            menuView.addView(v, layoutParams);
        }

        return menuView;
    }

    /**
     * 是否为脚布局
     */
    private boolean isFooterPosition(int position) {
        // The footer always takes the last position: with 3 data items the count is 4 and position
        // 3 is the footer.
        return position == getItemCount() - 1;
    }

    /**
     * 是否为脚布局项的viewType
     */
    private boolean isFooterViewType(int viewType) {
        // Integer.MAX_VALUE is reserved for the footer, so getCardViewType must not return it or a
        // card would be built as a footer.
        return viewType == Integer.MAX_VALUE;
    }

    /**
     * 列表项点击监听器
     */
    private DebouncedViewClickListener cardClickListener = new DebouncedViewClickListener() {
        @Override
        public void onClick_try(View v) {
            if (listener != null) {
                int position = (Integer) v.getTag(R.dimen.tag_common_list_item_position);
                // Tapping the card that shows the menu keeps it open, and tapping any other card
                // closes it first; without a listener nothing happens at all.
                if (position != menuPosition) {
                    closeMenu();
                }

                listener.onItemClick(v, position);
            }
        }
    };

    /**
     * 列表数据项数量（不含脚布局）
     */
    protected abstract int getDataCount();

    /**
     * 列表项的ViewType
     */
    protected abstract int getCardViewType(int position);

    @Override
    public final int getItemCount() {
        // One extra row for the footer, so an empty data set still has a count of 1.
        return getDataCount() + 1;
    }

    @Override
    public final int getItemViewType(int pos) {
        return isFooterPosition(pos) ? Integer.MAX_VALUE /* viewType = 最大值 脚布局项 */ : getCardViewType(pos);
    }

    /**
     * 创建列表项的ViewHolder， parent 为已加载的列表项卡片布局
     */
    protected abstract RecyclerView.ViewHolder onCreateCardViewHolder(ViewGroup parent, int viewType);

    /**
     * 列表项脚布局项
     */
    private RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_common_list_footer_view, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (isFooterViewType(viewType)) {
            holder = createFooterViewHolder(parent);
        } else {
            // The subclass receives the inflated card as parent; its holder's itemView gets the
            // click and long-press listeners, so that itemView is the view the menu is added to.
            ViewGroup card = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_common_list_card_view, parent, false);
            holder = onCreateCardViewHolder(card, viewType);
            holder.itemView.setOnClickListener(cardClickListener);
            holder.itemView.setOnLongClickListener(cardLongClickListener);
        }

        return holder;
    }

    /**
     * 用法同onBindViewHolder。 不要直接改变 holder.itemView的tag和OnLongClickListener监听器， 菜单显示依赖它们。
     */
    protected abstract void onBindCardView(RecyclerView.ViewHolder holder, int position);

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isFooterPosition(position)) {
            // 显示脚布局：绑定脚布局数据项状态

            // 脚布局默认隐藏
            if (!TextUtils.isEmpty(footerText)) {
                TextView tv = holder.itemView.findViewById(R.id.tv_title_common_list_footer_view);
                tv.setText(footerText);
            }
            holder.itemView.setVisibility(footerVisible ? View.VISIBLE : View.GONE);
        } else {
            // 显示列表项： 绑定列表项数据项内容

            // 列表项绑定数据
            onBindCardView(holder, position);

            // 保存列表项位置，在列表项点击事件中回传位置
            holder.itemView.setTag(R.dimen.tag_common_list_item_position, position);

            // 菜单所在位置显示菜单，其他位置移除菜单
            if (menuPosition == position) {
                showMenu(holder.itemView, position);
            } else {
                removeMenuView((ViewGroup) holder.itemView);
            }
        }
    }

    public void setOnItemActionListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    public interface OnItemActionListener {

        /**
         * 列表项点击事件
         */
        void onItemClick(View view, int position);

        /**
         * 菜单项点击事件
         */
        void onMenuItemClick(View view, ListMenuItem item, int position);
    }
}
