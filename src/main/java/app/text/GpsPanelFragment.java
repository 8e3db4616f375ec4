/*
 * Shows a bottom panel that reads live positions from the platform LocationManager and lists
 * longitude, latitude, altitude, accuracy, fix date and satellite count. attachContent builds the
 * view and picks the GPS provider, or the network provider when GPS is not enabled. It then
 * requests a fix every 2000 ms and registers a GnssStatus callback on Android 12 and later, or a
 * GpsStatus listener before that. Each fix goes through locationListener into updateLocation,
 * which fills the text views and rebuilds the shared LocationRecord. The confirm button hands that
 * record to the GpsPanelListener, and both buttons then call stopLocation, which unregisters the
 * same pair of listeners and closes the panel.
 */
package app.text;

import android.content.Context;
import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draderio.R;

import app.app_data.LocationRecord;
import app.app_data.ResourceUtil;
import app.callback2.DebouncedViewClickListener;
import app.util3.TimeUtils2;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * GPS 定位信息面板
 */
public class GpsPanelFragment extends PanelFragment
{

	/**
	 * Callbacks supplied by the host through setListener: onResume runs each time the panel
	 * resumes, and onConfirm receives the latest LocationRecord when the confirm button is
	 * pressed.
	 */
	public static abstract class GpsPanelListener {

		public abstract void onResume(GpsPanelFragment panelFragment);

		public abstract void onConfirm(GpsPanelFragment panelFragment,
										boolean valueChanged, LocationRecord result);
	}

	//经度
	private TextView longitudeView;
	//纬度
	private TextView latitudeView;
	//海拔
	private TextView altitudeView;
	//精度
	private TextView accuracyView;
	//卫星数
	private TextView satelliteCountView;
	//标题
	private TextView titleView;
	//平均经度
	private TextView avgLongitudeView;
	//平均纬度
	private TextView avgLatitudeView;
	//平均海拔
	private TextView avgAltitudeView;
	//gps获取时间
	private TextView gpsTimeView;
	private View panelView;

	private GpsPanelListener listener;
	private LocationManager locationManager;
	private String provider;
	private android.location.GnssStatus.Callback gnssStatusCallback;
	private Context panelContext;
	private String title;

	/**
	 * The passed TextView is kept in titleView, but the title shown on screen comes from the title
	 * string, which attachContent writes into the common title text view.
	 */
	public GpsPanelFragment(Context context,String title ,TextView cunxiaoMorenPoi) {
		super(context);
		panelContext = context;
		titleView = cunxiaoMorenPoi;
		this.title = title;
	}

	/**
	 * Stays null until the first fix arrives and each later fix replaces it with a new instance,
	 * so onConfirm receives null if confirm is pressed before any fix.
	 */
	private LocationRecord record = null;

	private   GpsPanelListener getListener() {
		return listener;
	}
	private   int pendingCount = 0;
	/**
	 * Cleared and refilled by countSatellites on every GpsStatus event.
	 */
	private List satellites = new ArrayList();
	//数字格式化类
	DecimalFormat decimalFormat = new DecimalFormat("#.###");

	/**
	 * Looks the views up by name through ResourceUtil inside panelView, so it can only run after
	 * attachContent has stored rootView and added the inflated GPS layout to it.
	 */
	private void bindViews() {

		longitudeView = (TextView) panelView.findViewById(ResourceUtil.getViewId(panelContext, "long_curr"));
		latitudeView = (TextView) panelView.findViewById(ResourceUtil.getViewId(panelContext, "lati_curr"));
		gpsTimeView = (TextView) panelView.findViewById(ResourceUtil.getViewId(panelContext, "gps_get_time"));
		altitudeView = (TextView) panelView.findViewById(ResourceUtil.getViewId(panelContext, "alti_curr"));
		accuracyView = (TextView) panelView.findViewById(ResourceUtil.getViewId(panelContext, "gps_accuracy"));
		satelliteCountView = (TextView) panelView.findViewById(ResourceUtil.getViewId(panelContext, "satellite_count"));
		avgLongitudeView = (TextView) panelView.findViewById(ResourceUtil.getViewId(panelContext, "avg_lon_txt"));
		avgLatitudeView = (TextView) panelView.findViewById(ResourceUtil.getViewId(panelContext, "avg_lat_txt"));
		avgAltitudeView = (TextView) panelView.findViewById(ResourceUtil.getViewId(panelContext, "avg_alt_txt"));
	}

	/**
	 * 更新面板中坐标(经纬度)、高度、精度等信息
	 *
	 * @param location
	 */
	private void updateLocation(Location location) {
		// A null location leaves both the views and the record unchanged.
		if (location != null) {
			record = LocationRecord.newInstance();
			// Current coordinates get seven fixed decimals, while altitude and the three avg views
			// use the three-decimal decimalFormat; since no integer digit is forced, a latitude of
			// 0.5 prints as .5000000, and 116.39123456 prints as 116.3912346.
			NumberFormat numberFormat  = new DecimalFormat("#.0000000");
			// 经度
			String longitude = numberFormat.format(location.getLongitude());
			// 纬度
			String latitude = numberFormat.format(location.getLatitude());
			// 经度
			longitudeView.setText(longitude);
			// 纬度
			latitudeView.setText(latitude);
			// 海拔
			altitudeView.setText(decimalFormat.format(location.getAltitude()));
			// 精度
			accuracyView.setText(location.getAccuracy() + "");
			record.setLongitude(location.getLongitude());
			record.setLatitude(location.getLatitude());
			record.setAccuracy(location.getAccuracy());
			record.setAltitude(location.getAltitude());

			// Only the date is kept: the fix time passes through TimeUtils2.adjustToNearestDay, is
			// formatted as yyyy-MM-dd in the default time zone, and the same string goes to the
			// view and into the record.
			String gpsTime = new SimpleDateFormat("yyyy-MM-dd").format(new Date(TimeUtils2.adjustToNearestDay(location.getTime())));
			gpsTimeView.setText(gpsTime + "");//  定位时间
			record.setTime(gpsTime + "");		// 定位时间

			// These three views show this same fix rounded to three decimals; no earlier fixes are
			// combined.
			avgLongitudeView.setText(decimalFormat.format(location.getLongitude()));
			avgLatitudeView.setText(decimalFormat.format(location.getLatitude()));
			avgAltitudeView.setText(decimalFormat.format(location.getAltitude()));
		}
	}

	/**
	 * Unregisters what attachContent registered, choosing the status listener by the same SDK
	 * check, then closes the panel; if the panel was never attached, locationManager is null and
	 * only close runs.
	 */
	public void stopLocation() {
		if (null != locationManager) {
			locationManager.removeUpdates(locationListener);
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
				if (null != gnssStatusCallback) {
					locationManager.unregisterGnssStatusCallback(gnssStatusCallback);
					// Cleared so that a second call does not unregister the same callback again.
					gnssStatusCallback = null;
				}
			} else {
				locationManager.removeGpsStatusListener(gpsStatusListener);
			}
		}

		this.close();
	}

	/**
	 * Debounced handler shared by the confirm and cancel image buttons; it expects a listener set
	 * through setListener before confirm is pressed and always reports valueChanged as true.
	 */
	public DebouncedViewClickListener clickListener = new DebouncedViewClickListener() {
		@Override
		public void onClick_try(View v) {
			int resId = v.getId();
			if (resId == R.id.btn_common_sure) {
				/*点击确定后，回传录制的值 并关闭面板*/
				getListener().onConfirm(GpsPanelFragment.this, true, record);
				// Both branches stop location and status updates, so no fix reaches the views
				// after the panel is gone.
				stopLocation();
			} else if (resId == R.id.btn_common_clear) {
				stopLocation();
			}
		}

	};

	/*GPS状态监听*/
	private final GpsStatus.Listener gpsStatusListener = new GpsStatus.Listener() {
		@Override
		public void onGpsStatusChanged(int event) {
			try{
				// Used only below Android 12; on each event it fetches a fresh GpsStatus from the
				// service rather than using the stored locationManager.
				LocationManager locationManager =   (LocationManager) panelContext.getSystemService(Context.LOCATION_SERVICE);
				GpsStatus gpsStatus = locationManager
						.getGpsStatus(null);
				String gpsStatusDetails = countSatellites(event, gpsStatus);
				if ("".equals(gpsStatusDetails)){
					gpsStatusDetails = "0";
				}
				satelliteCountView.setText(gpsStatusDetails);
				// A count of zero is treated as no fix: the coordinate, altitude, date and
				// satellite views all show the waiting text, which also overwrites the 0 just
				// written.
				if (gpsStatusDetails.equals("0")){
					longitudeView.setText("获取中…");
					latitudeView.setText("获取中…");
					altitudeView.setText("获取中…");
					satelliteCountView.setText("获取中…");
					gpsTimeView.setText("获取中…");
				}
			}catch (Exception e){
				e.printStackTrace();
			}
		}

	};

	/*
	 * 位置监听
	 */
	LocationListener locationListener = new LocationListener() {

		@Override
		public void onStatusChanged(String provider, int status, Bundle bundle) {
		}

		@Override
		public void onProviderEnabled(String provider) {
		}

		@Override
		public void onProviderDisabled(String provider) {
		}

		@Override
		public void onLocationChanged(Location location) {
			try {
				LocationManager locationManager =   (LocationManager) panelContext.getSystemService(Context.LOCATION_SERVICE);
				//判断定位提供者是否打开
				if(provider != null && locationManager.isProviderEnabled(provider)){
					updateLocation(location);
					Log.i("123","进入了");
				}
			}catch (Exception e){
				e.printStackTrace();
			}

		}
	};

	public void setListener(GpsPanelListener listener) {
		this.listener = listener;
	}

	public void showPanel() {
		show();
	}

	/**
	 * 卫星数量 n颗
	 *
	 * @param event
	 * @param status
	 */
	public  String countSatellites(int event, GpsStatus status) {
		// Counts the satellites in status and keeps them in satellites; event is not read. The
		// loop ends when the iterator is exhausted or once the count passes getMaxSatellites, and
		// the count is returned as a decimal string, so 9 satellites give "9".
		int strSatellites = 0; // 可视卫星
		// 获取卫星颗数的默认最大值
		int maxSatellites = status.getMaxSatellites();
		// 创建一个迭代器保存所有卫星
		Iterator<GpsSatellite> iters = status.getSatellites().iterator();
		strSatellites = 0;
		satellites.clear();
		while (iters.hasNext() && strSatellites <= maxSatellites) {
			GpsSatellite s = iters.next();
			satellites.add(s);
			strSatellites++;
		}
		return strSatellites+"";
	}

	@Override
	protected void attachContent(View rootView) {
		// attachContent is called from onCreateView_try with the inflated base layout, so a null
		// view stops creation at once.
		if (null == rootView) {
			throw new IllegalStateException(
					"setContentView was not called with a view to display.");
		}

		this.panelView = rootView;
		//加载出详情
		View contentView = LayoutInflater.from(panelContext).inflate(R.layout.uni_gps_statistic_panel,
				(ViewGroup) rootView, false);
		LinearLayout layout = (LinearLayout) rootView.findViewById(R.id.uni_panel_common_content);

		// Hides the common title bar; this local name shadows the titleView field.
		LinearLayout titleView = (LinearLayout) rootView.findViewById(R.id.ll_uni_panel_common_title);
		titleView.setVisibility(View.GONE);
		//修改layout的背景，进而修改关闭图片的位置
		ImageView sureBtn = (ImageView) rootView.findViewById(R.id.btn_common_sure);
		sureBtn.setImageResource(R.drawable.panelsure);
		sureBtn.setOnClickListener(clickListener);

		ImageView clearBtn = (ImageView) rootView.findViewById(R.id.btn_common_clear);
		clearBtn.setImageResource(R.drawable.panelcancel);
		clearBtn.setOnClickListener(clickListener);


		///设置标题
		TextView title_tv = (TextView) rootView.findViewById(R.id.uni_common_title_tv);
		title_tv.setText(title);

		// 将详情布局加载到根布局中
		layout.addView(contentView);

		// 绑定视图
		this.bindViews();

		// 获取LocationManager 系统服务 and 获取名Location提供者 并开始获取GPS定位
		locationManager = (LocationManager) panelContext.getSystemService(Context.LOCATION_SERVICE);

			//自动根据设备选择最好的provider
			List<String> providers = locationManager.getProviders(true);
			// GPS wins when both providers are enabled; when neither is, the method returns before
			// any location or status listener is registered.
			if (providers.contains(LocationManager.GPS_PROVIDER)) {
				//如果是GPS
				provider = LocationManager.GPS_PROVIDER;
			}else if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
				//如果是Network
				provider = LocationManager.NETWORK_PROVIDER;

			} else {
				// 没有可用位置提供者
				return;
			}

			// 注册监听函数 minTime(更新间隔)=2000ms毫秒,minDistance=0米
			locationManager.requestLocationUpdates(
					provider,
					2000L,
					0.0F,
					locationListener);



		// Reached only when a provider was found, because of the early return above. GpsStatus
		// listeners are refused from Android 12 on; the satellites come from GnssStatus there.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
			// In this branch the view shows the total reported by GnssStatus, without the
			// waiting-text fallback that the older listener applies at zero.
			gnssStatusCallback = new android.location.GnssStatus.Callback() {
				@Override
				public void onSatelliteStatusChanged(android.location.GnssStatus status) {
					satelliteCountView.setText(String.valueOf(status.getSatelliteCount()));
				}
			};
			// Events are delivered on the main looper, so the callback may touch views directly.
			locationManager.registerGnssStatusCallback(gnssStatusCallback,
					new android.os.Handler(android.os.Looper.getMainLooper()));
		} else {
			// Older releases receive events through gpsStatusListener, which counts satellites
			// with countSatellites.
			locationManager.addGpsStatusListener(gpsStatusListener);
		}
	}

	@Override
	public void onResume_try() throws Exception {
		// Runs the base-class resume first, then lets the host fill or refresh the panel.
		super.onResume_try();

		// 显示后立即显示数据
		if (null != listener)
			listener.onResume(GpsPanelFragment.this);
	}

}
