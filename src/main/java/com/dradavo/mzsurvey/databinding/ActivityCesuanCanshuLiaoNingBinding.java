/*
 * Turns one layout resource into an object holding typed references to 55 of its descendant views
 * plus the ConstraintLayout root, so callers reach each view through a final field instead of
 * repeated lookups. Control runs one way: either inflate overload builds the tree from
 * R.layout.activity_cesuan_canshu_liao_ning and hands its root to bind. bind resolves every
 * required id in a fixed order and only then calls the private constructor. If an id is absent,
 * bind stops at the first gap and throws a NullPointerException naming it, so a returned instance
 * never holds a null view. Instances keep no other state and never change after construction.
 */
package com.dradavo.mzsurvey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dradavo.mzsurvey.R;
import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds references only: it registers no listeners and reads or writes no view state. Every field
 * is final and assigned once in the constructor. bind is the only caller of that private
 * constructor, and it checks each lookup for null first, so every public field is non-null for the
 * life of the object.
 */
public final class ActivityCesuanCanshuLiaoNingBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot. The cast that produces this value happens in bind
     * only after all 55 lookups succeed. A layout whose root is not a ConstraintLayout therefore
     * passes every lookup and then fails with a ClassCastException, not with the missing-view
     * message.
     */
    private final ConstraintLayout rootView;

    /**
     * Resolved from R.id.abl_toolbar, the first id bind checks. A layout lacking it fails before
     * any other lookup runs, and the error names abl_toolbar even when later ids are missing too.
     */
    public final AppBarLayout ablToolbar;

    /**
     * linearCurrentUsedModel, linearRemind, linearSettingSz and speciesSzLayout are all typed
     * LinearLayout, and bind casts each lookup to that class. Changing one of those elements in
     * the layout to another container type shows up as a ClassCastException inside bind at run
     * time, not as a compile error.
     */
    public final LinearLayout linearCurrentUsedModel;

    public final LinearLayout linearRemind;

    public final LinearLayout linearSettingSz;

    /**
     * Typed as plain TextView, unlike tvTitle, which requires AppCompatTextView; any TextView
     * subclass under this id satisfies the cast in bind.
     */
    public final TextView otherSzDefaultCalMethod;

    /**
     * The 22 RadioButton fields come in pairs that share a stem, one ending in Formula and one in
     * QueryCaiJiTable. The same eleven stems recur in the RadioGroup and RelativeLayout fields
     * below. Nothing in this class links a button to a group, or a group to a layout; each is an
     * independent lookup by its own id.
     */
    public final RadioButton rbChangBaiSongFormula;

    public final RadioButton rbChangBaiSongQueryCaiJiTable;

    public final RadioButton rbHuaBeiSongFormula;

    public final RadioButton rbHuaBeiSongQueryCaiJiTable;

    public final RadioButton rbLiuShuFormula;

    public final RadioButton rbLiuShuQueryCaiJiTable;

    public final RadioButton rbOuMeiYangFormula;

    public final RadioButton rbOuMeiYangQueryCaiJiTable;

    public final RadioButton rbRiBenSongFormula;

    public final RadioButton rbRiBenSongQueryCaiJiTable;

    public final RadioButton rbXiaoZuanYangFormula;

    public final RadioButton rbXiaoZuanYangQueryCaiJiTable;

    public final RadioButton rbYangShuFormula;

    public final RadioButton rbYangShuQueryCaiJiTable;

    public final RadioButton rbYouSongFormula;

    public final RadioButton rbYouSongQueryCaiJiTable;

    public final RadioButton rbYuShuFormula;

    public final RadioButton rbYuShuQueryCaiJiTable;

    public final RadioButton rbZhangZiSongFormula;

    public final RadioButton rbZhangZiSongQueryCaiJiTable;

    public final RadioButton rbZuoSongFormula;

    public final RadioButton rbZuoSongQueryCaiJiTable;

    /**
     * The only RecyclerView held here. This class attaches no adapter or layout manager to it; it
     * only passes the view found under R.id.recycle_view through to callers.
     */
    public final RecyclerView recycleView;

    /**
     * Eleven RadioGroup fields, one per stem. RadioGroup enforces single selection only among
     * RadioButtons that are its direct children. Whether a Formula/QueryCaiJiTable pair is
     * mutually exclusive is therefore decided by where the layout places those buttons, not by
     * anything this binding does.
     */
    public final RadioGroup rgChangBaiSong;

    public final RadioGroup rgHuaBeiSong;

    public final RadioGroup rgLiuShu;

    public final RadioGroup rgOuMeiYang;

    public final RadioGroup rgRiBenSong;

    public final RadioGroup rgXiaoZuanYang;

    public final RadioGroup rgYangShu;

    public final RadioGroup rgYouSong;

    public final RadioGroup rgYuShu;

    public final RadioGroup rgZhangZiSong;

    public final RadioGroup rgZuoSong;

    /**
     * Eleven RelativeLayout fields, one per stem again. bind checks them in the same stem order as
     * the buttons and groups, ChangBaiSong first and ZuoSong last, which keeps the three lists
     * easy to compare when a stem is added or removed.
     */
    public final RelativeLayout rlChangBaiSong;

    public final RelativeLayout rlHuaBeiSong;

    public final RelativeLayout rlLiuShu;

    public final RelativeLayout rlOuMeiYang;

    public final RelativeLayout rlRiBenSong;

    public final RelativeLayout rlXiaoZuanYang;

    public final RelativeLayout rlYangShu;

    public final RelativeLayout rlYouSong;

    public final RelativeLayout rlYuShu;

    public final RelativeLayout rlZhangZiSong;

    public final RelativeLayout rlZuoSong;

    /**
     * Looked up after all eleven RelativeLayouts, although its type matches the three
     * LinearLayouts near the top. bind looks ids up in alphabetical order of their names rather
     * than grouping them by type, so name order decides which missing id is reported first.
     */
    public final LinearLayout speciesSzLayout;

    /**
     * This is the androidx.appcompat Toolbar, not android.widget.Toolbar. The cast in bind
     * succeeds only if the view under R.id.toolbar is that class or a subclass, so a platform
     * Toolbar there fails with a ClassCastException.
     */
    public final Toolbar toolbar;

    /**
     * tvCurrentUsedModelName and tvShuzhong are plain TextView references. The binding sets no
     * text on them, so their first content is whatever the layout resource declares until a caller
     * changes it.
     */
    public final TextView tvCurrentUsedModelName;

    public final TextView tvShuzhong;

    /**
     * The one field typed AppCompatTextView and the last id bind checks. Reaching that lookup
     * means all 54 earlier views were found, so if only this one is absent the exception names
     * tv_title.
     */
    public final AppCompatTextView tvTitle;

    /**
     * Convenience overload for callers with no parent container. It passes a null parent and
     * false, so the returned root is detached and the caller must place it somewhere itself. With
     * a null parent, LayoutInflater does not turn layout_ attributes on the root element into
     * layout params.
     */
    public static ActivityCesuanCanshuLiaoNingBinding inflate(LayoutInflater inflater) {
        // Delegating keeps a single inflation path, so both overloads use the same resource id and
        // go through the same bind checks.
        return inflate(inflater, null, false);
    }

    /**
     * Satisfies ViewBinding.getRoot with a covariant ConstraintLayout return type, so callers
     * needing ConstraintLayout methods on the root need no cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        // Returns the field set at construction, not a new lookup, so every call yields the same
        // object that bind received as rootView.
        return this.rootView;
    }

    /**
     * Always passes false as attachToRoot, even when attachToParent is true, so inflate returns
     * the layout's own root. With true, LayoutInflater would return parent instead, and the
     * lookups and root cast would run against the wrong view. A non-null parent still lets the
     * inflater build layout params from the root element's layout_ attributes. When attachToParent
     * is true, parent must not be null, or addView throws a NullPointerException.
     */
    public static ActivityCesuanCanshuLiaoNingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Each call inflates a fresh view tree, so two bindings created through inflate never
        // share view objects.
        View root = inflater.inflate(R.layout.activity_cesuan_canshu_liao_ning, parent, false);
        // Attaching happens before bind runs. If bind then throws for a missing id, the root has
        // already been added to parent and stays there.
        if (attachToParent)
            parent.addView(root);
        // bind either returns a fully populated binding or throws, so this overload never returns
        // null.
        return bind(root);
    }

    /**
     * Works on an already inflated tree, so it can also bind a root produced by a separate
     * inflater call. Each lookup goes through ViewBindings.findChildViewById below rootView, and a
     * null result ends the search at once. The nesting has one level per required view, 55 in all.
     * The single success path sits at the deepest level, and every other path falls out to the
     * throw.
     */
    public static ActivityCesuanCanshuLiaoNingBinding bind(View rootView) {
        // id holds the resource id of the lookup in progress: it is reassigned before each
        // findChildViewById call and never after. When a check fails and control drops out of the
        // nesting, id still names the missing view. Example: if abl_toolbar and
        // linear_current_used_model are found but linear_remind is not, the method exits with id
        // equal to R.id.linear_remind, and the message names that id.
        int id = R.id.abl_toolbar;
        // The cast is applied before the null check. Casting null never throws, so a missing view
        // reaches the null test, while a view of the wrong class throws ClassCastException here
        // instead of the missing-view message.
        AppBarLayout ablToolbar = (AppBarLayout)ViewBindings.findChildViewById(rootView, id);
        // Each null check guards every later lookup, so views after the first missing one are
        // never searched. A layout missing several ids reports only the earliest in this order.
        if (ablToolbar != null) {
            id = R.id.linear_current_used_model;
            LinearLayout linearCurrentUsedModel = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
            if (linearCurrentUsedModel != null) {
                id = R.id.linear_remind;
                LinearLayout linearRemind = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                if (linearRemind != null) {
                    id = R.id.linear_setting_sz;
                    LinearLayout linearSettingSz = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                    if (linearSettingSz != null) {
                        id = R.id.other_sz_default_cal_method;
                        TextView otherSzDefaultCalMethod = (TextView)ViewBindings.findChildViewById(rootView, id);
                        if (otherSzDefaultCalMethod != null) {
                            // The 22 RadioButton lookups start here and alternate between Formula
                            // and QueryCaiJiTable for each stem, because formula sorts before
                            // query. If both buttons of a pair are gone, the error names the
                            // Formula id.
                            id = R.id.rb_chang_bai_song_formula;
                            RadioButton rbChangBaiSongFormula = (RadioButton)ViewBindings.findChildViewById(rootView, id);
                            if (rbChangBaiSongFormula != null) {
                                id = R.id.rb_chang_bai_song_query_cai_ji_table;
                                RadioButton rbChangBaiSongQueryCaiJiTable = (RadioButton)ViewBindings.findChildViewById(rootView, id);
                                if (rbChangBaiSongQueryCaiJiTable != null) {
                                    id = R.id.rb_hua_bei_song_formula;
                                    RadioButton rbHuaBeiSongFormula = (RadioButton)ViewBindings.findChildViewById(rootView, id);
                                    if (rbHuaBeiSongFormula != null) {
                                        id = R.id.rb_hua_bei_song_query_cai_ji_table;
                                        RadioButton rbHuaBeiSongQueryCaiJiTable = (RadioButton)ViewBindings.findChildViewById(rootView, id);
                                        if (rbHuaBeiSongQueryCaiJiTable != null) {
                                            id = R.id.rb_liu_shu_formula;
                                            RadioButton rbLiuShuFormula = (RadioButton)ViewBindings.findChildViewById(rootView, id);
                                            if (rbLiuShuFormula != null) {
                                                id = R.id.rb_liu_shu_query_cai_ji_table;
                                                RadioButton rbLiuShuQueryCaiJiTable = (RadioButton)ViewBindings.findChildViewById(rootView, id);
                                                if (rbLiuShuQueryCaiJiTable != null) {
                                                    id = R.id.rb_ou_mei_yang_formula;
                                                    RadioButton rbOuMeiYangFormula = (RadioButton)ViewBindings.findChildViewById(rootView, id);
                                                    if (rbOuMeiYangFormula != null) {
                                                        id = R.id.rb_ou_mei_yang_query_cai_ji_table;
                                                        RadioButton rbOuMeiYangQueryCaiJiTable = (RadioButton)ViewBindings.findChildViewById(rootView, id);
                                                        if (rbOuMeiYangQueryCaiJiTable != null) {
                                                            id = R.id.rb_ri_ben_song_formula;
                                                            RadioButton rbRiBenSongFormula = (RadioButton)ViewBindings.findChildViewById(rootView, id);
                                                            if (rbRiBenSongFormula != null) {
                                                                id = R.id.rb_ri_ben_song_query_cai_ji_table;
                                                                RadioButton rbRiBenSongQueryCaiJiTable = (RadioButton)ViewBindings.findChildViewById(rootView, id);
                                                                if (rbRiBenSongQueryCaiJiTable != null) {
                                                                    id = R.id.rb_xiao_zuan_yang_formula;
                                                                    RadioButton rbXiaoZuanYangFormula = (RadioButton)ViewBindings.findChildViewById(rootView, id);
                                                                    if (rbXiaoZuanYangFormula != null) {
                                                                        id = R.id.rb_xiao_zuan_yang_query_cai_ji_table;
                                                                        RadioButton rbXiaoZuanYangQueryCaiJiTable = (RadioButton)ViewBindings.findChildViewById(rootView, id);
                                                                        if (rbXiaoZuanYangQueryCaiJiTable != null) {
                                                                            id = R.id.rb_yang_shu_formula;
                                                                            RadioButton rbYangShuFormula = (RadioButton)ViewBindings.findChildViewById(rootView, id);
                                                                            if (rbYangShuFormula != null) {
                                                                                id = R.id.rb_yang_shu_query_cai_ji_table;
                                                                                RadioButton rbYangShuQueryCaiJiTable = (RadioButton)ViewBindings.findChildViewById(rootView, id);
                                                                                if (rbYangShuQueryCaiJiTable != null) {
                                                                                    id = R.id.rb_you_song_formula;
                                                                                    RadioButton rbYouSongFormula = (RadioButton)ViewBindings.findChildViewById(rootView, id);
                                                                                    if (rbYouSongFormula != null) {
                                                                                        id = R.id.rb_you_song_query_cai_ji_table;
                                                                                        RadioButton rbYouSongQueryCaiJiTable = (RadioButton)ViewBindings.findChildViewById(rootView, id);
                                                                                        if (rbYouSongQueryCaiJiTable != null) {
                                                                                            id = R.id.rb_yu_shu_formula;
                                                                                            RadioButton rbYuShuFormula = (RadioButton)ViewBindings.findChildViewById(rootView, id);
                                                                                            if (rbYuShuFormula != null) {
                                                                                                id = R.id.rb_yu_shu_query_cai_ji_table;
                                                                                                RadioButton rbYuShuQueryCaiJiTable = (RadioButton)ViewBindings.findChildViewById(rootView, id);
                                                                                                if (rbYuShuQueryCaiJiTable != null) {
                                                                                                    id = R.id.rb_zhang_zi_song_formula;
                                                                                                    RadioButton rbZhangZiSongFormula = (RadioButton)ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (rbZhangZiSongFormula != null) {
                                                                                                        id = R.id.rb_zhang_zi_song_query_cai_ji_table;
                                                                                                        RadioButton rbZhangZiSongQueryCaiJiTable = (RadioButton)ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (rbZhangZiSongQueryCaiJiTable != null) {
                                                                                                            id = R.id.rb_zuo_song_formula;
                                                                                                            RadioButton rbZuoSongFormula = (RadioButton)ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (rbZuoSongFormula != null) {
                                                                                                                id = R.id.rb_zuo_song_query_cai_ji_table;
                                                                                                                RadioButton rbZuoSongQueryCaiJiTable = (RadioButton)ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (rbZuoSongQueryCaiJiTable != null) {
                                                                                                                    // recycle_view sits between the last RadioButton and
                                                                                                                    // the first RadioGroup only because of name order;
                                                                                                                    // its lookup works like all the others.
                                                                                                                    id = R.id.recycle_view;
                                                                                                                    RecyclerView recycleView = (RecyclerView)ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (recycleView != null) {
                                                                                                                        // RadioGroup lookups, one per stem, in the same
                                                                                                                        // order as the buttons. A group found here gets no
                                                                                                                        // checked-change listener from this class, and the
                                                                                                                        // binding neither reads nor changes which button is
                                                                                                                        // checked.
                                                                                                                        id = R.id.rg_chang_bai_song;
                                                                                                                        RadioGroup rgChangBaiSong = (RadioGroup)ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (rgChangBaiSong != null) {
                                                                                                                            id = R.id.rg_hua_bei_song;
                                                                                                                            RadioGroup rgHuaBeiSong = (RadioGroup)ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (rgHuaBeiSong != null) {
                                                                                                                                id = R.id.rg_liu_shu;
                                                                                                                                RadioGroup rgLiuShu = (RadioGroup)ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (rgLiuShu != null) {
                                                                                                                                    id = R.id.rg_ou_mei_yang;
                                                                                                                                    RadioGroup rgOuMeiYang = (RadioGroup)ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (rgOuMeiYang != null) {
                                                                                                                                        id = R.id.rg_ri_ben_song;
                                                                                                                                        RadioGroup rgRiBenSong = (RadioGroup)ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (rgRiBenSong != null) {
                                                                                                                                            id = R.id.rg_xiao_zuan_yang;
                                                                                                                                            RadioGroup rgXiaoZuanYang = (RadioGroup)ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (rgXiaoZuanYang != null) {
                                                                                                                                                id = R.id.rg_yang_shu;
                                                                                                                                                RadioGroup rgYangShu = (RadioGroup)ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (rgYangShu != null) {
                                                                                                                                                    id = R.id.rg_you_song;
                                                                                                                                                    RadioGroup rgYouSong = (RadioGroup)ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                    if (rgYouSong != null) {
                                                                                                                                                        id = R.id.rg_yu_shu;
                                                                                                                                                        RadioGroup rgYuShu = (RadioGroup)ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                        if (rgYuShu != null) {
                                                                                                                                                            id = R.id.rg_zhang_zi_song;
                                                                                                                                                            RadioGroup rgZhangZiSong = (RadioGroup)ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                            if (rgZhangZiSong != null) {
                                                                                                                                                                id = R.id.rg_zuo_song;
                                                                                                                                                                RadioGroup rgZuoSong = (RadioGroup)ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                if (rgZuoSong != null) {
                                                                                                                                                                    // RelativeLayout lookups follow the same stem order.
                                                                                                                                                                    // At this depth 39 views have been resolved; the
                                                                                                                                                                    // remaining 16 must also be present before anything
                                                                                                                                                                    // is returned.
                                                                                                                                                                    id = R.id.rl_chang_bai_song;
                                                                                                                                                                    RelativeLayout rlChangBaiSong = (RelativeLayout)ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                    if (rlChangBaiSong != null) {
                                                                                                                                                                        id = R.id.rl_hua_bei_song;
                                                                                                                                                                        RelativeLayout rlHuaBeiSong = (RelativeLayout)ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                        if (rlHuaBeiSong != null) {
                                                                                                                                                                            id = R.id.rl_liu_shu;
                                                                                                                                                                            RelativeLayout rlLiuShu = (RelativeLayout)ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                            if (rlLiuShu != null) {
                                                                                                                                                                                id = R.id.rl_ou_mei_yang;
                                                                                                                                                                                RelativeLayout rlOuMeiYang = (RelativeLayout)ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                if (rlOuMeiYang != null) {
                                                                                                                                                                                    id = R.id.rl_ri_ben_song;
                                                                                                                                                                                    RelativeLayout rlRiBenSong = (RelativeLayout)ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                    if (rlRiBenSong != null) {
                                                                                                                                                                                        id = R.id.rl_xiao_zuan_yang;
                                                                                                                                                                                        RelativeLayout rlXiaoZuanYang = (RelativeLayout)ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                        if (rlXiaoZuanYang != null) {
                                                                                                                                                                                            id = R.id.rl_yang_shu;
                                                                                                                                                                                            RelativeLayout rlYangShu = (RelativeLayout)ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                            if (rlYangShu != null) {
                                                                                                                                                                                                id = R.id.rl_you_song;
                                                                                                                                                                                                RelativeLayout rlYouSong = (RelativeLayout)ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                if (rlYouSong != null) {
                                                                                                                                                                                                    id = R.id.rl_yu_shu;
                                                                                                                                                                                                    RelativeLayout rlYuShu = (RelativeLayout)ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                    if (rlYuShu != null) {
                                                                                                                                                                                                        id = R.id.rl_zhang_zi_song;
                                                                                                                                                                                                        RelativeLayout rlZhangZiSong = (RelativeLayout)ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                        if (rlZhangZiSong != null) {
                                                                                                                                                                                                            id = R.id.rl_zuo_song;
                                                                                                                                                                                                            RelativeLayout rlZuoSong = (RelativeLayout)ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                            if (rlZuoSong != null) {
                                                                                                                                                                                                                // species_sz_layout is checked after the last
                                                                                                                                                                                                                // RelativeLayout and cast the same way as the three
                                                                                                                                                                                                                // linear_ views at the top.
                                                                                                                                                                                                                id = R.id.species_sz_layout;
                                                                                                                                                                                                                LinearLayout speciesSzLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                if (speciesSzLayout != null) {
                                                                                                                                                                                                                    // Cast to the imported
                                                                                                                                                                                                                    // androidx.appcompat.widget.Toolbar; a view of
                                                                                                                                                                                                                    // another Toolbar class under this id throws
                                                                                                                                                                                                                    // ClassCastException here.
                                                                                                                                                                                                                    id = R.id.toolbar;
                                                                                                                                                                                                                    Toolbar toolbar = (Toolbar)ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                    if (toolbar != null) {
                                                                                                                                                                                                                        id = R.id.tv_current_used_model_name;
                                                                                                                                                                                                                        TextView tvCurrentUsedModelName = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                        if (tvCurrentUsedModelName != null) {
                                                                                                                                                                                                                            id = R.id.tv_shuzhong;
                                                                                                                                                                                                                            TextView tvShuzhong = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                            if (tvShuzhong != null) {
                                                                                                                                                                                                                                // The last required id. If this lookup fails, id
                                                                                                                                                                                                                                // already equals R.id.tv_title when control reaches
                                                                                                                                                                                                                                // the throw.
                                                                                                                                                                                                                                id = R.id.tv_title;
                                                                                                                                                                                                                                AppCompatTextView tvTitle = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                                // The binding is built only when all 55 lookups are
                                                                                                                                                                                                                                // non-null. rootView is cast to ConstraintLayout
                                                                                                                                                                                                                                // here, after the lookups, so the root type is
                                                                                                                                                                                                                                // checked last. Arguments reach the constructor by
                                                                                                                                                                                                                                // position in field declaration order. Many share a
                                                                                                                                                                                                                                // type, so swapping two of them would still compile
                                                                                                                                                                                                                                // and tie one field to the other's view.
                                                                                                                                                                                                                                if (tvTitle != null)
                                                                                                                                                                                                                                    return new ActivityCesuanCanshuLiaoNingBinding((ConstraintLayout)rootView, ablToolbar, linearCurrentUsedModel, linearRemind, linearSettingSz, otherSzDefaultCalMethod, rbChangBaiSongFormula, rbChangBaiSongQueryCaiJiTable, rbHuaBeiSongFormula, rbHuaBeiSongQueryCaiJiTable, rbLiuShuFormula, rbLiuShuQueryCaiJiTable, rbOuMeiYangFormula, rbOuMeiYangQueryCaiJiTable, rbRiBenSongFormula, rbRiBenSongQueryCaiJiTable, rbXiaoZuanYangFormula, rbXiaoZuanYangQueryCaiJiTable, rbYangShuFormula, rbYangShuQueryCaiJiTable, rbYouSongFormula, rbYouSongQueryCaiJiTable, rbYuShuFormula, rbYuShuQueryCaiJiTable, rbZhangZiSongFormula, rbZhangZiSongQueryCaiJiTable, rbZuoSongFormula, rbZuoSongQueryCaiJiTable, recycleView, rgChangBaiSong, rgHuaBeiSong, rgLiuShu, rgOuMeiYang, rgRiBenSong, rgXiaoZuanYang, rgYangShu, rgYouSong, rgYuShu, rgZhangZiSong, rgZuoSong, rlChangBaiSong, rlHuaBeiSong, rlLiuShu, rlOuMeiYang, rlRiBenSong, rlXiaoZuanYang, rlYangShu, rlYouSong, rlYuShu, rlZhangZiSong, rlZuoSong, speciesSzLayout, toolbar, tvCurrentUsedModelName, tvShuzhong, tvTitle);
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                }
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This point is reached only when some lookup came back null; the one success path returns
        // from inside the deepest block. getResourceName gives the "package:type/entry" form, so a
        // missing tv_title is reported as "com.dradavo.mzsurvey:id/tv_title".
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing id is reported, because lookups stop at the first null; supplying
        // that id can expose the next missing one on a later run. Throwing instead of returning
        // null means callers of bind and of both inflate overloads never need to null-check the
        // result.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Private so that bind, which has already null-checked every argument, is the only way to
     * create an instance; the constructor performs no checks of its own. Adding or removing a view
     * means changing four places in step: the field, its lookup and null check in bind, the
     * argument list of the call in bind, and this parameter list with its assignment.
     */
    private ActivityCesuanCanshuLiaoNingBinding(ConstraintLayout rootView, AppBarLayout ablToolbar, LinearLayout linearCurrentUsedModel, LinearLayout linearRemind, LinearLayout linearSettingSz, TextView otherSzDefaultCalMethod, RadioButton rbChangBaiSongFormula, RadioButton rbChangBaiSongQueryCaiJiTable, RadioButton rbHuaBeiSongFormula, RadioButton rbHuaBeiSongQueryCaiJiTable, RadioButton rbLiuShuFormula, RadioButton rbLiuShuQueryCaiJiTable, RadioButton rbOuMeiYangFormula, RadioButton rbOuMeiYangQueryCaiJiTable, RadioButton rbRiBenSongFormula, RadioButton rbRiBenSongQueryCaiJiTable, RadioButton rbXiaoZuanYangFormula, RadioButton rbXiaoZuanYangQueryCaiJiTable, RadioButton rbYangShuFormula, RadioButton rbYangShuQueryCaiJiTable, RadioButton rbYouSongFormula, RadioButton rbYouSongQueryCaiJiTable, RadioButton rbYuShuFormula, RadioButton rbYuShuQueryCaiJiTable, RadioButton rbZhangZiSongFormula, RadioButton rbZhangZiSongQueryCaiJiTable, RadioButton rbZuoSongFormula, RadioButton rbZuoSongQueryCaiJiTable, RecyclerView recycleView, RadioGroup rgChangBaiSong, RadioGroup rgHuaBeiSong, RadioGroup rgLiuShu, RadioGroup rgOuMeiYang, RadioGroup rgRiBenSong, RadioGroup rgXiaoZuanYang, RadioGroup rgYangShu, RadioGroup rgYouSong, RadioGroup rgYuShu, RadioGroup rgZhangZiSong, RadioGroup rgZuoSong, RelativeLayout rlChangBaiSong, RelativeLayout rlHuaBeiSong, RelativeLayout rlLiuShu, RelativeLayout rlOuMeiYang, RelativeLayout rlRiBenSong, RelativeLayout rlXiaoZuanYang, RelativeLayout rlYangShu, RelativeLayout rlYouSong, RelativeLayout rlYuShu, RelativeLayout rlZhangZiSong, RelativeLayout rlZuoSong, LinearLayout speciesSzLayout, Toolbar toolbar, TextView tvCurrentUsedModelName, TextView tvShuzhong, AppCompatTextView tvTitle) {
        // Each field holds the very view object found in the tree, not a copy, so changes made
        // through the binding act on the displayed views.
        this.rootView = rootView;
        this.ablToolbar = ablToolbar;
        this.linearCurrentUsedModel = linearCurrentUsedModel;
        this.linearRemind = linearRemind;
        this.linearSettingSz = linearSettingSz;
        this.otherSzDefaultCalMethod = otherSzDefaultCalMethod;
        // The RadioButton assignments follow declaration order pair by pair. Keeping them aligned
        // with the parameter list makes a positional mix-up visible on reading, since the compiler
        // cannot catch two swapped RadioButton arguments.
        this.rbChangBaiSongFormula = rbChangBaiSongFormula;
        this.rbChangBaiSongQueryCaiJiTable = rbChangBaiSongQueryCaiJiTable;
        this.rbHuaBeiSongFormula = rbHuaBeiSongFormula;
        this.rbHuaBeiSongQueryCaiJiTable = rbHuaBeiSongQueryCaiJiTable;
        this.rbLiuShuFormula = rbLiuShuFormula;
        this.rbLiuShuQueryCaiJiTable = rbLiuShuQueryCaiJiTable;
        this.rbOuMeiYangFormula = rbOuMeiYangFormula;
        this.rbOuMeiYangQueryCaiJiTable = rbOuMeiYangQueryCaiJiTable;
        this.rbRiBenSongFormula = rbRiBenSongFormula;
        this.rbRiBenSongQueryCaiJiTable = rbRiBenSongQueryCaiJiTable;
        this.rbXiaoZuanYangFormula = rbXiaoZuanYangFormula;
        this.rbXiaoZuanYangQueryCaiJiTable = rbXiaoZuanYangQueryCaiJiTable;
        this.rbYangShuFormula = rbYangShuFormula;
        this.rbYangShuQueryCaiJiTable = rbYangShuQueryCaiJiTable;
        this.rbYouSongFormula = rbYouSongFormula;
        this.rbYouSongQueryCaiJiTable = rbYouSongQueryCaiJiTable;
        this.rbYuShuFormula = rbYuShuFormula;
        this.rbYuShuQueryCaiJiTable = rbYuShuQueryCaiJiTable;
        this.rbZhangZiSongFormula = rbZhangZiSongFormula;
        this.rbZhangZiSongQueryCaiJiTable = rbZhangZiSongQueryCaiJiTable;
        this.rbZuoSongFormula = rbZuoSongFormula;
        this.rbZuoSongQueryCaiJiTable = rbZuoSongQueryCaiJiTable;
        this.recycleView = recycleView;
        this.rgChangBaiSong = rgChangBaiSong;
        this.rgHuaBeiSong = rgHuaBeiSong;
        this.rgLiuShu = rgLiuShu;
        this.rgOuMeiYang = rgOuMeiYang;
        this.rgRiBenSong = rgRiBenSong;
        this.rgXiaoZuanYang = rgXiaoZuanYang;
        this.rgYangShu = rgYangShu;
        this.rgYouSong = rgYouSong;
        this.rgYuShu = rgYuShu;
        this.rgZhangZiSong = rgZhangZiSong;
        this.rgZuoSong = rgZuoSong;
        this.rlChangBaiSong = rlChangBaiSong;
        this.rlHuaBeiSong = rlHuaBeiSong;
        this.rlLiuShu = rlLiuShu;
        this.rlOuMeiYang = rlOuMeiYang;
        this.rlRiBenSong = rlRiBenSong;
        this.rlXiaoZuanYang = rlXiaoZuanYang;
        this.rlYangShu = rlYangShu;
        this.rlYouSong = rlYouSong;
        this.rlYuShu = rlYuShu;
        this.rlZhangZiSong = rlZhangZiSong;
        this.rlZuoSong = rlZuoSong;
        this.speciesSzLayout = speciesSzLayout;
        this.toolbar = toolbar;
        this.tvCurrentUsedModelName = tvCurrentUsedModelName;
        this.tvShuzhong = tvShuzhong;
        // Last assignment. Once the constructor returns, no field changes again, since all are
        // final and the class has no setters.
        this.tvTitle = tvTitle;
    }
}
