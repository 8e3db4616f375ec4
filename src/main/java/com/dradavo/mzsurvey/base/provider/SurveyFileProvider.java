/*
 * A FileProvider subclass whose onCreate only defers to the library, adding no behaviour.
 */
package com.dradavo.mzsurvey.base.provider;

import androidx.core.content.FileProvider;

/**
 * @Description 文件分享
 */
public class SurveyFileProvider extends FileProvider {
    @Override
    public boolean onCreate() {
        return super.onCreate();
    }
}
