package com.dradavo.update.grauscaleupdate;

import androidx.core.content.FileProvider;

/**
 * Adds no behaviour; onCreate defers to FileProvider.
 */
public class MZUpdataFileProvider extends FileProvider {
    @Override
    public boolean onCreate() {
        return super.onCreate();
    }
}
