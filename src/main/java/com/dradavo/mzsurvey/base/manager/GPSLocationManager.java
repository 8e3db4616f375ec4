/*
 * Holds the current GPS position and two location codes for the whole process, through a lazily
 * created singleton with plain getters and setters. gpsx and gpsy start as empty strings, and the
 * code fields start as null; none of the setters checks its value.
 */
package com.dradavo.mzsurvey.base.manager;

/**
 * GPS 位置信息管理类
 */
public class GPSLocationManager
{
    private static GPSLocationManager mapStatusManager;
    /**
     * Starts as null, unlike the GPS strings below, so callers must allow for null before a value
     * is set.
     */
    private String locationShengCode;
    private String locationXianCode;
    // GPS当前位置
    private String gpsx = "";
    // GPS当前位置
    private String gpsy = "";

    private GPSLocationManager()
    {

    }

    public static GPSLocationManager getInstance()
    {

        if (mapStatusManager == null)
        {
            synchronized (GPSLocationManager.class)
            {
                if (mapStatusManager == null)
                {
                    mapStatusManager = new GPSLocationManager();
                }
            }
        }

        return mapStatusManager;
    }

    public String getGpsx()
    {
        return gpsx;
    }

    public String getGpsy()
    {
        return gpsy;
    }

    public String getLocationShengCode()
    {
        return locationShengCode;
    }

    public String getLocationXianCode()
    {
        return locationXianCode;
    }

    public void setGpsx(String gpsx)
    {
        this.gpsx = gpsx;
    }

    public void setGpsy(String gpsy)
    {
        this.gpsy = gpsy;
    }

    public void setLocationShengCode(String locationShengCode)
    {
        this.locationShengCode = locationShengCode;
    }

    public void setLocationXianCode(String locationXianCode)
    {
        this.locationXianCode = locationXianCode;
    }
}
