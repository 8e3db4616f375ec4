package payment;

import android.app.Activity;

import com.dradavo.pay.alipay.AliPayClient;
import com.dradavo.pay.impl.BasePayClient;
import com.dradavo.pay.listener.PayListener;
import com.dradavo.pay.wechat.WechatPayClient;

import java.util.Map;

/**
 * Runs a payment through the client of the chosen payment type.
 */
public class PayExecutor {

    public void pay(Activity activity, PaymentType type, Map<String, String> params, PayListener listener) {
        if (!type.isEnabled()) {
            if (listener != null) listener.onPayError(-1, "不支持的支付方式");
            return;
        }
        BasePayClient client = type == PaymentType.WechatPay ? new WechatPayClient(activity) : new AliPayClient(activity);
        client.init();
        client.pay(activity, params, listener);
    }
}
