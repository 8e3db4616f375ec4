/*
 * Shows a full-screen alert dialog for editing one range setting: three integer fields (lower
 * bound, upper bound, step) plus a tree-type picker made of two grids. One grid lists every item
 * the collection returns; tapping a cell appends that item to the other grid of chosen items,
 * whose delete icons remove entries again. The fields and the chosen grid start from the given
 * ValueRange, with stored names resolved back to items through the collection. On confirm the
 * inputs are checked, packed into a new ValueRange and handed to the SettingListener, which may
 * veto it as a duplicate; only an accepted save closes the dialog.
 */
package app.settings;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvetec.common.R;

import app.adjunct.model.DictItem;
import app.adjunct.model.ItemCollection;
import app.table.ValueRange;
import app.callback2.DebouncedViewClickListener;
import app.form.format.ConvertUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The inputs, emptyMessageView and both adapters are only assigned inside createContentView, so
 * any method touching them needs showDialog to have run first.
 */
public class SelectTreeSettingDialog
{
    private Context context;
    private AlertDialog dialog;
    private EditText minValueInput; //下限输入框
    private EditText maxValueInput; //上限输入框
    private EditText stepWidthInput; //阶差输入款

    /**
     * Optional. When null, submitSetting accepts any valid range without reporting it anywhere.
     */
    private SettingListener listener;
    /**
     * Supplies both the candidate grid items and the name lookup used to rebuild the chosen list
     * from config.
     */
    private ItemCollection dataSource;

    private View emptyMessageView;
    private TreeTypeAdapter candidateAdapter;

    private SelectedTreeAdapter selectedAdapter;

    /**
     * Read only in createContentView to prefill the fields and chosen grid; a confirmed save
     * builds a new ValueRange instead of changing this one.
     */
    private ValueRange config;

    /**
     * Shared by all candidate cells; the view tag is the adapter position set in
     * TreeTypeAdapter.bindItem. Tapping an item that is already chosen is ignored by addItem, but
     * the empty message is still hidden and the grid still refreshed.
     */
    protected DebouncedViewClickListener itemClickListener = new DebouncedViewClickListener()
    {
        @Override
        public void onClick_try(View v)
        {
            int pos = (int) v.getTag();
            DictItem selectItem = candidateAdapter.getItem(pos);
            setEmptyMessageVisibility(View.GONE);
            selectedAdapter.addItem(selectItem);
            selectedAdapter.notifyDataSetChanged();
        }
    };


    /**
     * Only stores its arguments; no views exist until showDialog.
     */
    @SuppressLint("SetTextI18n")
    public SelectTreeSettingDialog(Context context, ItemCollection dataSource, ValueRange config)
    {
        this.context = context;
        this.dataSource = dataSource;
        this.config = config;
    }

    /**
     * Does nothing before showDialog, while dialog is still null.
     */
    public void dismissDialog(){
        if (dialog != null){
            dialog.dismiss();
        }
    }

    /**
     * Both grids use this span, so candidate and chosen cells line up in the same three columns.
     */
    private int getColumnCount(){
        return 3;
    }

    /**
     * 添加树种选择的customview到dialog中；并设置树种选择的方法
     */
    private View createContentView(Context context)
    {
        // Inflated with no root; showDialog attaches it to the dialog through setView.
        View dialogView = LayoutInflater.from(context)
                .inflate(R.layout.dialog_jianchi_setting_layout , null);

        minValueInput = dialogView.findViewById(R.id.et_value_min_jj_js_setting); //下限输入框
        maxValueInput = dialogView.findViewById(R.id.et_value_max_jj_js_setting); //上限输入框
        stepWidthInput = dialogView.findViewById(R.id.et_value_step_width_js_setting); //阶差输入款

        emptyMessageView = dialogView.findViewById(R.id.tv_empty_aleart_message);

        // Must come after the three inputs are looked up above, because it writes into them.
        fillSettingValues(config);

        RecyclerView selectedGrid =  dialogView.findViewById(R.id.rv_show_select_tree_code_jcsettin_dialog_layout);
        RecyclerView typeGridView = (RecyclerView) dialogView.findViewById(R.id.rv_show_dictionary_jcsettin_dialog_layout);

        int columnSpan = getColumnCount();

        selectedGrid.setLayoutManager(new GridLayoutManager(context, columnSpan));
        // Names in config that the collection cannot resolve are dropped, so the chosen grid may
        // start shorter than config.getValues().
        List pageList = buildTreeList(dataSource, config.getValues());
        // Only ever hides the message here; with no resolved names the view keeps whatever
        // visibility the layout gives it.
        if (pageList != null && pageList.size() > 0){
            setEmptyMessageVisibility(View.GONE);
        }

        // The adapter copies these items into its own list, keeping each name once.
        selectedAdapter = new SelectedTreeAdapter(context, pageList);



        selectedGrid.addItemDecoration(new SpacingItemDecoration(context));
        selectedGrid.setAdapter(selectedAdapter);


        typeGridView.setLayoutManager(new GridLayoutManager(context, columnSpan));
        typeGridView.addItemDecoration(new SpacingItemDecoration(context));
        // The candidate adapter keeps the collection's list itself and derives line count and cell
        // height from it once, in setItems.
        candidateAdapter = new TreeTypeAdapter(context, dataSource.getItems());
        // Set before the grid gets its adapter, because onCreateViewHolder attaches this listener
        // to each new cell when it is created.
        candidateAdapter.setClickListener(itemClickListener);
        typeGridView.setAdapter(candidateAdapter);
        return dialogView;
    }

    /**
     * 解析str为整形，若解析异常，则返回-1
     */
    private int parseIntSafe(String idStr)
    {
        int id;
        try
        {
            id = Integer.parseInt(idStr);
        } catch (Exception ex)
        {
            ex.printStackTrace();
            id = -1;
        }
        return id;
    }

    /**
     * 获得已经选择的树type
     *
     * */
    private List getSelectedTreeCodes(){
        // Names come out in the order the items were chosen, and that order is what the new
        // ValueRange receives.
        List dataSource = selectedAdapter.getData();

        // 把dict列表转换为List<String>
        List<String> data = new ArrayList<>();
        for (DictItem item : (List<DictItem>) dataSource){
            data.add(item.getName());
        }
        return data;
    }

    /**
     * Each value is cast to String and looked up by name, and lookups returning null are skipped.
     * A null list gives an empty result rather than null. For example, values ["A","X"] with only
     * A known yields one item.
     */
    private List buildTreeList(ItemCollection dataSource, List values)
    {
        List<DictItem> items = new ArrayList<>();
        if (values != null){
            for (Object value : values){
                DictItem selectedItem = dataSource.findByName((String) value);
                if (selectedItem != null){
                    items.add(selectedItem);
                }
            }
        }

        return items;
    }

    /**
     * Writes each integer as plain decimal text and puts the cursor after it, so typing continues
     * at the end; for example start 8 shows "8" with the cursor at index 1.
     */
    private void fillSettingValues(ValueRange config)
    {
        String minStr = Integer.toString(config.getStart());
        minValueInput.setText(minStr); //下限输入框
        minValueInput.setSelection(minStr.length());
        String maxStr = Integer.toString(config.getEnd());
        maxValueInput.setText(maxStr); //上限输入框
        maxValueInput.setSelection(maxStr.length());
        String stepStr = Integer.toString(config.getStep());
        stepWidthInput.setText(stepStr); //阶差输入款
        stepWidthInput.setSelection(stepStr.length());
    }

    /**
     * 调用此方法更新empty message view的可见性
     * 若已选树种列表为空 则显示 空 提示信息
     */
    private void updateEmptyState(){
        // Only ever shows the message; hiding it is left to code paths that add items.
        if (selectedAdapter.getData().isEmpty()){
            setEmptyMessageVisibility(View.VISIBLE);
        }
    }

    /**
     * Relies on createContentView having assigned emptyMessageView.
     */
    public void setEmptyMessageVisibility(int visibility) {
        emptyMessageView.setVisibility(visibility);
    }

    public void setSettingListener(SettingListener listener)
    {
        this.listener = listener;
    }

    /**
     * Each call builds a fresh content view and dialog, so the fields and chosen grid are refilled
     * from config every time.
     */
    @SuppressLint("RestrictedApi")
    public void showDialog()
    {
        View layoutView = createContentView(context);

        // The positive button gets a null listener here and its real one after show(), since
        // getButton only returns the button once the dialog is shown. Replacing it also stops the
        // default close-on-click, so a failed check leaves the dialog open.
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setView(layoutView)
                .setTitle("检尺设置")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", null);
        dialog = builder.create();
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setOnClickListener(new DebouncedViewClickListener()
                {
                    @Override
                    public void onClick_try(View v)
                    {
                        // Only an accepted save closes the dialog; a failed check or a duplicate
                        // veto keeps it open with the typed input intact.
                        if (validateAndSave()){
                            dismissDialog();
                        }
                    }
                });
    }

    // 校验并提交
    private boolean validateAndSave()
    {
        // Checks run in order: all three fields filled, each a positive int with the lower bound
        // not above the upper, at least one tree type. The first failure shows a toast and keeps
        // the dialog open.
        String minStr = minValueInput.getText().toString(); //下限输入框
        String maxStr = maxValueInput.getText().toString(); //上限输入框
        String stepStr = stepWidthInput.getText().toString(); //阶差输入款

        if (TextUtils.isEmpty(minStr) || TextUtils.isEmpty(maxStr) || TextUtils.isEmpty(stepStr))
        {
            Toast.makeText(context, "径阶信息填写不完整，无法保存。", Toast.LENGTH_LONG).show();
            return false;
        }
        // Bad text turns into -1, so the next check catches it along with zero, negatives and min
        // above max. For example, min 30 and max 10 fails, while min 10, max 10, step 2 passes.
        int minVal = parseIntSafe(minStr);
        int maxVal = parseIntSafe(maxStr);
        int stepVal = parseIntSafe(stepStr);
        if (minVal <= 0 || maxVal <= 0 || stepVal <= 0 || minVal > maxVal){
            Toast.makeText(context, "输入的值不正确", Toast.LENGTH_LONG).show();
            return false;
        }

        List selectedCodes = getSelectedTreeCodes();

        // Triggers when nothing was picked or every chosen item was deleted.
        if (selectedCodes == null || selectedCodes.isEmpty()){
            Toast.makeText(context, "请选择检尺树种", Toast.LENGTH_LONG).show();
            return false;
        }
        return submitSetting(minVal, maxVal, stepVal, selectedCodes);
    }

    /**
     * 校验并提交检尺
     */
    private boolean submitSetting(int minVal, int maxVal, int stepVal, List selectedCodes){

        // The names go in as the fresh list built by getSelectedTreeCodes, so later edits to the
        // adapter's list do not change it.
        ValueRange range = new ValueRange(minVal, maxVal, stepVal, selectedCodes);
        SettingListener listener = this.listener;
        if (listener != null){
            // The duplicate check runs first, so a vetoed range never reaches onSettingAdded. The
            // false result keeps the dialog open, and this class shows no toast for it.
            if (listener.isDuplicate(range)){
                return false;
            }

            listener.onSettingAdded(range);
        }
        return true;
    }

    /**
     * isDuplicate is asked before onSettingAdded, and onSettingAdded runs at most once per confirm
     * press that passes every check.
     */
    public interface SettingListener
    {
        void onSettingAdded(ValueRange range);
        boolean isDuplicate(ValueRange range);
    }

    //选择树种adapter
    private class TreeTypeAdapter extends RecyclerView.Adapter<TreeItemViewHolder>
    {
        private Context context;

        private List items;

        /**
         * Either 1 or 2, set in setItems; every cell gets the same count so all rows share one
         * height.
         */
        private int lineCount;

        private DebouncedViewClickListener clickListener;

        /**
         * One params object is built in setItems and applied to each new cell: width fills the
         * grid column, and height is a fixed pixel value.
         */
        private RecyclerView.LayoutParams itemLayoutParams;

        public TreeTypeAdapter(Context context, List items)
        {
            this.context = context;
            setItems(items);
        }

        /**
         * Positions come from view tags, so they index the same list the grid was bound from.
         */
        public DictItem getItem(int position){
            return (DictItem) items.get(position);
        }

        @Override
        public void onBindViewHolder(@NonNull TreeItemViewHolder holder, int position)
        {
            bindItem(holder, position);
        }

        public void bindItem(TreeItemViewHolder holder, int position)
        {
            // The tag holds the bound position for itemClickListener; a rebind after data changes
            // refreshes it.
            holder.nameText.setText(((DictItem) items.get(position)).toString());
            holder.nameText.setTag(position);
        }

        @NonNull
        @Override
        public TreeItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
        {
            // Cells are plain TextViews built in code; the same view serves as item view and name
            // text.
            TextView textView = new TextView(context);
            textView.setLines(lineCount);
            textView.setTextColor(0xFF666666);
            textView.setGravity(Gravity.CENTER);
            textView.setOnClickListener(clickListener);
            textView.setBackgroundResource(R.drawable.shape_jc_setting_item_view_normal);

            textView.setLayoutParams(itemLayoutParams);

            // No delete icon for candidate cells, so deleteIcon stays null in these holders.
            return new TreeItemViewHolder(textView, textView, null);
        }

        @Override
        public int getItemCount()
        {
            return items.size();
        }

        public void setClickListener(DebouncedViewClickListener clickListener){
            this.clickListener = clickListener;
        }

        public void setItems(List items) {
            this.items = items;
            int _lineCount = 1;
            // A single label longer than 10 characters switches every cell to two lines. Length is
            // counted on toString(), the same text bindItem shows.
            for (DictItem item : (List<DictItem>)items){
                if (item.toString().length() > 10){
                    _lineCount = 2;
                }
            }

            lineCount = _lineCount;

            Resources resources = context.getResources();
            DisplayMetrics metrics = resources.getDisplayMetrics();
            float density = metrics.density;
            // Heights are 32 dp for one line and 48 dp for two, converted with the display
            // density. For example, 48 dp at density 2.75 gives 132 px; the int cast truncates any
            // fraction.
            int height = _lineCount == 1 ? 32 : 48;
            int itemHeight = (int)(height * density);
            itemLayoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight);
        }
    }


    //已选树种adapter
    private class SelectedTreeAdapter extends RecyclerView.Adapter<TreeItemViewHolder>{
        //缓存树种列表数据
        private List selectedItems;
        private Context context;
        /**
         * Keys are item names and values are null, so it works as a set that lets addItem reject a
         * name already chosen. addItem and removeItem keep it in step with selectedItems.
         */
        private HashMap selectedNames;

        //selectedItem对应item的背景
        private final Drawable itemBackground;


        @Override
        public void onBindViewHolder(@NonNull TreeItemViewHolder holder, int position)
        {
            bindItem(holder, position);
        }

        public void bindItem(TreeItemViewHolder holder, int position)
        {
            DictItem item = (DictItem) selectedItems.get(position);
            holder.nameText.setText(item.toString());
            // The position goes on the delete icon rather than the cell, because only the icon's
            // click removes the item.
            holder.deleteIcon.setTag(position);
        }

        @NonNull
        @Override
        public TreeItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
        {
            View itemView = LayoutInflater.from(context)
                    .inflate(R.layout.item_gridview_layout_select_tree_dialog , parent, false);
            itemView.setBackgroundDrawable(itemBackground);

            TextView nameText = (TextView) itemView.findViewById(R.id.tv_name_item_show_select_tree_gridview);
            ImageView deleteIcon = (ImageView) itemView.findViewById(R.id.icon_delete_item_show_select_tree_gridview);
            // One listener instance serves every chosen cell and reads the position from the
            // icon's tag.
            deleteIcon.setOnClickListener(deleteListener);

            return new TreeItemViewHolder(itemView, nameText, deleteIcon);
        }

        private DebouncedViewClickListener deleteListener = new DebouncedViewClickListener()
        {
            @Override
            public void onClick_try(View view)
            {
                int position = (int)view.getTag();
                removeItem(position);
                // A full refresh is needed, not just the removed slot, because every later icon's
                // tag points one position too far until it is rebound.
                notifyDataSetChanged();
            }
        };

        /**
         * The initial items go through addItem, so a name repeated in data is kept once, with the
         * first occurrence winning.
         */
        public SelectedTreeAdapter(Context context, List data){
            this.context = context;

            Resources resources = context.getResources();
            itemBackground = resources.getDrawable(R.drawable.shape_filter_view_select);

            selectedItems = new ArrayList();
            selectedNames = new HashMap();

            if (data != null){
                for (DictItem dict : (List<DictItem>)data){
                    addItem(dict);
                }
            }
        }

        /**
         * The empty check runs after removal, so deleting the last chosen item brings the empty
         * message back.
         */
        private void removeItem(int position){
            DictItem removed = (DictItem)selectedItems.remove(position);
            selectedNames.remove(removed.getName());
            updateEmptyState();
        }

        /**
         * Membership is by name, not by object; two distinct items both named "A" count as one,
         * and the second is silently ignored.
         */
        public void addItem(DictItem dictItem){
            boolean isExisted = selectedNames.containsKey(dictItem.getName());
            if (!isExisted){
                selectedItems.add(dictItem);
                selectedNames.put(dictItem.getName(), null);
            }
        }

        @Override
        public int getItemCount()
        {
            return selectedItems.size();
        }

        /**
         * Returns the live list, not a copy; getSelectedTreeCodes and updateEmptyState read it
         * directly.
         */
        public List getData(){
            return selectedItems;
        }
    }


    /**
     * deleteIcon is null in holders made by TreeTypeAdapter, so only chosen-grid code may touch
     * it.
     */
    private class TreeItemViewHolder extends RecyclerView.ViewHolder
    {
        public final TextView nameText;
        public final ImageView deleteIcon;

        public TreeItemViewHolder(View itemView, TextView nameText, ImageView deleteICon)
        {
            super(itemView);
            this.nameText = nameText;
            this.deleteIcon = deleteICon;
        }
    }


    private class SpacingItemDecoration extends RecyclerView.ItemDecoration{

        private int rightSpacing;
        private int topSpacing;

        public SpacingItemDecoration(Context context){
            rightSpacing = ConvertUtil.dpToPx(context, 6);
            topSpacing = ConvertUtil.dpToPx(context, 6);
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state)
        {
            // Adds 6 dp above and to the right of every cell in both grids, leaving left and
            // bottom at zero.
            outRect.set(0, topSpacing, rightSpacing, 0);
        }
    }
}
