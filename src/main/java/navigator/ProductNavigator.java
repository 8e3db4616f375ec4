package navigator;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;

import cn.dradavo.mapzone.login.bean.LoginSet;

import com.dradavo.lincebao.vip.LCBUserInfo;
import com.dradavo.lincebao.vip.LCBUserRights;
import com.dradavo.pay.commodity.CommodityActivity;
import com.dradavo.pay.constant.IConstant;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The way into pay: opens the product page (CommodityActivity) for the logged-in user, and the
 * renew prompt that leads there. VIP state is read from the rights that the last user-info fetch
 * stored.
 */
public class ProductNavigator {

    /** 林测宝 product id at the pay server. */
    private static final String PRODUCT_ID = "2";

    /** Opens the product page with the product at position selected. */
    public static void openOrder(Activity activity, int position) {
        if (activity == null || LoginSet.userInfo == null || !LoginSet.userInfo.isLogin()) {
            return;
        }
        LCBUserInfo userInfo = (LCBUserInfo) LoginSet.userInfo.getCustomize();
        String userName = userInfo != null && !TextUtils.isEmpty(userInfo.getRealname())
                ? userInfo.getRealname() : LoginSet.userInfo.getPhone();
        String userDesc;
        if (isVipMember()) {
            userDesc = "VIP会员：" + getExpirationDay() + (isVipExpired() ? "已到期" : "到期");
        } else {
            userDesc = "您还未开通会员";
        }
        String head = LoginSet.userInfo.getHeadAddr();
        if (head != null && head.contains(",")) {
            head = head.split(",")[1];
        }
        CommodityActivity.Companion.start(activity, LoginSet.userInfo.getToken(), PRODUCT_ID, LoginSet.userInfo.getUserID(),
                userName == null ? "" : userName, userDesc, TextUtils.isEmpty(head) ? "" : head, IConstant.BASE_URL, position);
    }

    /** Asks to renew; 续费 opens the product page. */
    public static void showRenewDialog(Activity activity, String title, String message) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        activity.runOnUiThread(() -> new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton("取消", null)
                .setPositiveButton("续费", (dialog, which) -> openOrder(activity, 0))
                .show());
    }

    /** True when the user holds paid rights (a VIP membership, current or past). */
    public static boolean isVipMember() {
        LCBUserRights rights = getRights();
        return rights != null && rights.getNeedPay() == 1;
    }

    /** True when the rights have an expiry date and it has passed. */
    public static boolean isVipExpired() {
        String day = getExpirationDay();
        if (day == null) {
            return false;
        }
        try {
            Date expiry = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(day);
            return expiry != null && expiry.getTime() + 24L * 3600 * 1000 <= System.currentTimeMillis();
        } catch (ParseException e) {
            return false;
        }
    }

    private static String getExpirationDay() {
        LCBUserRights rights = getRights();
        if (rights == null || TextUtils.isEmpty(rights.getExpirationDate())) {
            return null;
        }
        String day = rights.getExpirationDate().split(" ")[0];
        return "null".equals(day) ? null : day;
    }

    private static LCBUserRights getRights() {
        if (LoginSet.userInfo == null || !(LoginSet.userInfo.getCustomize() instanceof LCBUserInfo)) {
            return null;
        }
        return ((LCBUserInfo) LoginSet.userInfo.getCustomize()).getLcbUserRights();
    }
}
