/*
 * FileProvider subclass whose creation simply defers to the androidx base class.
 */
package com.example.lincebao.provider;

import androidx.core.content.FileProvider;

public class LCBFileProvider extends FileProvider {

    @Override
    public boolean onCreate() {
        return super.onCreate();
    }
}
