/*
 * Callback that asks the host to open an agreement, chosen by the int type YHXY or YSXY.
 */
package cn.dradavo.mapzone.login.listener;

/**
 * 服务协议回调接口
 */
public interface OpenAgreementCallBack {

    public static int YSXY = 0x02;
    public static int YHXY = 0x01;

    /**
     * @param type
     */
    void openAgreement(int type);

}
