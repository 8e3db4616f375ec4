/*
 * Collects the signed-in user's details and either zips the local log directory or writes the
 * feedback text to a file. It then posts the result to uploadUrl as a multipart form. uploadLog
 * drives the flow: it writes the feedback file, fills the user fields through loadUserInfo, reads
 * the token and system code from AppSettings, then passes everything to uploadLogFile, which turns
 * the server reply into an empty string on success or an error text. After a successful zip
 * upload, deleteLogFile removes the zip and older log files. uploadUrl is static and must be
 * assigned before any upload.
 */
package app.logupload;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import app.util3.AppLogger;
import app.util3.AppSettings;
import app.util3.DateFormatter;
import cn.dradavo.mapzone.login.utils.DESedeUtil;
import app.util3.ZipUtils;

public class UploadLogUtils {
	
	public Context context;
	/**
	 * These start empty and are overwritten only when the stored JSON has the matching key, so a
	 * missing key keeps the value from an earlier call.
	 */
	private String userName = "";
	private String zqInfo = "";
	private String phone = "";

	private String userId ="";

	public final String userInfoPrefKey = "user_info";
	public final String lastLoginPhoneKey = "last_login_phone";
	public UploadLogUtils() {
	}
	/**
	 * Reads the stored login JSON, decrypts it with DESedeUtil.getDe3DesString and copies
	 * userName, userID, zqInfo and phone into the fields. Nothing happens when the stored string
	 * is empty. A JSON parse error is printed and leaves the fields as they were, possibly partly
	 * updated.
	 */
	public void loadUserInfo() {
		String jsonString = AppSettings.getInstance().getString("LOGIN_USER_INFO_JSON_2");
		AppLogger.logTrace("上传日志文件：getUserInfo->jsonString  :"+jsonString);
		if(!TextUtils.isEmpty(jsonString)) {
			try {
				String userInfo = DESedeUtil.getDe3DesString(jsonString);
				// Only whether the decrypted text is empty is logged, never its content.
				AppLogger.logTrace("上传日志文件：getUserInfo->jsonString2  :"+(TextUtils.isEmpty(userInfo) ? "" : "***"));
				JSONObject jsonObject = new JSONObject(userInfo);
				if (jsonObject.has("userName")) {
					userName = jsonObject.getString("userName");
				}
				if (jsonObject.has("userID")) {
					userId =  jsonObject.getString("userID");
				}
				if (jsonObject.has("zqInfo")) {
					zqInfo = jsonObject.getString("zqInfo");
				}
				if (jsonObject.has("phone")) {
					phone = jsonObject.getString("phone");
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Returns an empty string on success and the server or HTTP error text when the upload fails.
	 * It returns the exception message, which may be null, if something throws, and the fixed
	 * failure text when there was nothing to send. With isUploadLog false only the feedback file
	 * is sent, so empty feedback in that mode always fails. The network call blocks, so run this
	 * off the main thread.
	 */
	public String uploadLog(boolean isUploadLog, String feedbackContent,Context context) {
		this.context = context;
		String message = null;
		try {
			// The uploaded text falls back to a placeholder, the content file is only made from real content
			String logContent = feedbackContent;
			if(TextUtils.isEmpty(feedbackContent)){
				logContent="未填写日志内容";
			}

			AppLogger.logTrace("上传日志文件：UploadLogUtils->uploadLog() 开始上传");

			// The file is written inside the log directory, so when isUploadLog is true it is also
			// packed into the zip.
			File fbcFile = createFeedbackContentFile(feedbackContent);
			if(null!=fbcFile){
				AppLogger.logTrace("上传日志文件：uploadLog->fbcFile  :"+fbcFile.getName());
			}

			// Sent to the server as the adjunctName form field.
			String name = DateFormatter.getNowTimestamp();
			AppLogger.logTrace("上传日志文件：uploadLog->name  :"+name);

			// Must run before userPhone is read below, since it fills phone, userId and userName.
			loadUserInfo();
			AppLogger.logTrace("上传日志文件：uploadLog->getUserInfo  :");

			String userToken = AppSettings.getInstance().getValidToken();
			AppLogger.logTrace("上传日志文件：uploadLog->userToken  :"+(TextUtils.isEmpty(userToken) ? "" : "***"));

			String systemCode = AppSettings.getInstance().getSystemCode();
			AppLogger.logTrace("上传日志文件：uploadLog->systemCode  :"+systemCode);

			String userPhone = phone;

			if (isUploadLog) {
				AppLogger.logTrace("上传日志文件：uploadLog->isUploadLog  :true");

				String dataRootDirRZ = AppSettings.getInstance().getRootDir() + "/日志";
				AppLogger.logTrace("上传日志文件：uploadLog->dataRootDirRZ  :"+dataRootDirRZ);

				if(!TextUtils.isEmpty(dataRootDirRZ)) {
					AppLogger.logTrace("上传日志文件：uploadLog->dataRootDirRZ  isEmpty  :false");

					// A zip left over from an earlier run is removed first, so the zip step writes
					// to a fresh target.
					File zipRZ = new File(AppSettings.getInstance().getRootDir() + "/日志.zip");
					if (zipRZ.exists()) {
						AppLogger.logTrace("上传日志文件：uploadLog->zipOld.exists()");
						zipRZ.delete();
						AppLogger.logTrace("上传日志文件：uploadLog->zipOld.delete()");
					}
					File logFile = new File(dataRootDirRZ);
					{
						boolean zip = ZipUtils.zipFileOrDir(logFile.getPath(), AppSettings.getInstance().getRootDir() + "/日志.zip");
						AppLogger.logTrace("上传日志文件：uploadLog->zip : true");

						if (zip) {
							File fileZIP = new File(AppSettings.getInstance().getRootDir() + "/日志.zip");
							AppLogger.logTrace("上传日志文件：uploadLog->fileZIP : " + fileZIP.getPath());

							if (fileZIP.exists()) {
								message = uploadLogFile(userPhone, fileZIP,userToken, userId, userName, logContent, name, systemCode);
								AppLogger.logTrace("上传日志文件：uploadLog->message:"+message);

								// Logs are pruned only after a confirmed success; on failure they
								// stay so a later call can send them again.
								if (TextUtils.isEmpty(message)) {
									AppLogger.logTrace("上传日志文件：uploadLog->deleteLogFile");

									deleteLogFile(logFile, fileZIP);
								}

								return message;
							}
						}
					}
				}
			} else {
				AppLogger.logTrace("上传日志文件：uploadLog->isUploadLog  :false");

				if (fbcFile != null && fbcFile.exists()) {
					return uploadLogFile(userPhone, fbcFile,userToken, userId, userName, logContent, name, systemCode);
				}
			}
			// Reached when zipping fails, the zip is missing, or there is no feedback file to
			// send.
			return "上传失败";
		} catch (Exception e) {
			message = e.getMessage();
			AppLogger.logTrace("上传日志文件：uploadLog->Exception  :"+message);
			e.printStackTrace();
		}

		return message;
	}
 
 

	/**
	 * Deletes the zip, then each direct entry of the log directory whose name lacks the string
	 * from DateFormatter.formatNow(1). For example, if that string were X, a file named X_app.log
	 * stays and old.log is removed. File.delete does not remove a non-empty subdirectory.
	 */
	private static void deleteLogFile(File file, File fileZIP) {
		String dateString = DateFormatter.formatNow(1);
		AppLogger.logTrace("上传日志文件：UploadLogUtils->deleteLogFile:"+dateString);

		try {
			fileZIP.delete();
			if (file.exists() && file.isDirectory()) {
				File[] files = file.listFiles();
				// Files whose names contain dateString are kept, the others are deleted
				List<File> fileList = new ArrayList<>();
				if(null!=files) {
					for (int i = 0; i < files.length; i++) {
						if (!files[i].getName().contains(dateString)) {
							fileList.add(files[i]);
						}
					}
					if (fileList.size() > 0) {
						for (File f : fileList) {
							if (f.exists()) {
								f.delete();
							}
						}
					}
				}
			}
		}catch (Exception e){
			AppLogger.logTrace("上传日志文件：UploadLogUtils->deleteLogFile  Exception:"+e.getMessage());
			e.printStackTrace();
		}
	}

	/**
	 * Posts the user fields, logContent, adjunctName and the file as application/octet-stream, and
	 * also sends the token in a header. Only a 200 reply whose JSON has success true and code 1000
	 * yields an empty string. Any other reply gives a failure text carrying the body or the HTTP
	 * code.
	 */
	private String uploadLogFile(String userPhone, File file, String userToken, String userId, String userName, String logContent, String logTime, String systemCode) {
		String message = "";
		try {
			OkHttpClient client = new OkHttpClient.Builder()
					.connectTimeout(3000, TimeUnit.MILLISECONDS).build();
			String url = uploadUrl;

			MultipartBody.Builder builder = new MultipartBody.Builder();

			builder.setType(MultipartBody.FORM)
					.addFormDataPart("systemCode",systemCode)
					.addFormDataPart("token",userToken)
					.addFormDataPart("userId",userId)
					.addFormDataPart("userName",userName)
					.addFormDataPart("userPhone",userPhone)
					.addFormDataPart("logContent",logContent)
					.addFormDataPart("adjunctName",logTime)
					.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file))
			;

			Request request = new Request.Builder()
					.url(url)
					.post(builder.build())
					.addHeader("mapzonetoken", userToken)
					.build();
			Response response = client.newCall(request).execute();
			int code = response.code();
			if (code == 200) {

				// A body that is not JSON makes JSONObject throw, and the catch returns the
				// exception message.
				String string = response.body().string();
				JSONObject jsonObject = new JSONObject(string);
				// Success is reported as success=true together with code 1000
				if (jsonObject.has("success") && jsonObject.has("code")) {
					boolean success = jsonObject.getBoolean("success");
					int resultCode = jsonObject.getInt("code");
					if ((success) && (resultCode == 1000)) {
						message = "";
						AppLogger.logTrace("uploadBkFile 上传日志文件成功");

					} else {
						message = "上传日志文件失败:"+string;
						AppLogger.logTrace("uploadBkFile 上传日志文件失败 string："+string);

					}
				}else{
					message = "上传日志文件失败:"+string;
					AppLogger.logTrace("uploadBkFile 上传日志文件失败string："+string);

				}
			} else {
				message = "上传日志文件失败:"+code;
				AppLogger.logTrace("uploadBkFile 上传日志文件失败 code ："+code);
				response.close();

			}

		} catch (Exception e) {
			message = e.getMessage();
			AppLogger.logTrace("uploadBkFile 上传日志文件失败 Exception ："+message);
			e.printStackTrace();
		}

		return message;
	}


	/**
	 * Returns null for empty content; otherwise it names the file by the current milliseconds and
	 * writes the text in the platform default charset. If createNewFile fails or throws, for
	 * example because the directory is missing, the returned File is non-null but absent on disk,
	 * which is why uploadLog checks exists().
	 */
	public File createFeedbackContentFile(String feedbackContent) {

		AppLogger.logTrace("上传日志文件：createFeeBackContentFile  "+feedbackContent);

		if (TextUtils.isEmpty(feedbackContent)) {
			return null;
		}
		File newFile = null;

		try {
			AppLogger.logTrace("上传日志文件：createFeeBackContentFile 创建崩溃日志");

			String fileName = System.currentTimeMillis() + "崩溃日志.txt";

			AppLogger.logTrace("上传日志文件：createFeeBackContentFile->fileName  :"+fileName);

			String fileNameURL = AppSettings.getInstance().getRootDir() + "/日志/" + fileName;
			AppLogger.logTrace("上传日志文件：createFeeBackContentFile->fileName  :"+fileNameURL);

			File file = new File(fileNameURL);
			if (file.exists()) {
				file.delete();
			}
			newFile = new File(fileNameURL);
			boolean created = newFile.createNewFile();
			AppLogger.logTrace("上传日志文件：createFeeBackContentFile->newFile  :"+created);

			if (created) {

				AppLogger.logTrace("上传日志文件：createFeeBackContentFile->newFile");

				FileOutputStream fileOutputStream = new FileOutputStream(newFile);
				byte[] bytes = feedbackContent.getBytes();
				fileOutputStream.write(bytes, 0, bytes.length);
				fileOutputStream.close();
				AppLogger.logTrace("上传日志文件：createFeeBackContentFile->fileOutputStream.close()");

			}
		} catch (Exception e) {
			AppLogger.logTrace("上传日志文件：createFeeBackContentFile->"+e.getMessage());
			e.printStackTrace();
		}
		return newFile;
	}


	/**
	 * uploadLogFile reads this at call time.
	 */
	public static String uploadUrl="";

	public static String extraUrl="";

}
