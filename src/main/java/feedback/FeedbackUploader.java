package feedback;

import android.text.TextUtils;

import com.dradavo.pay.util.AppUtil;

import app.logupload.UploadLogUtils;
import app.util3.AppLogger;

/**
 * Sends the log folder (with the feedback files written into it) to the log upload address; made
 * on a background thread, since the upload blocks.
 */
public class FeedbackUploader {

    public FeedbackUploader() {
        String error = new UploadLogUtils().uploadLog(true, "", AppUtil.getApplication());
        AppLogger.logTrace("FeedbackUploader: " + (TextUtils.isEmpty(error) ? "上传成功" : error));
    }
}
