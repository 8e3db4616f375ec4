/*
 * FileProvider subclass that adds no behaviour of its own; onCreate just returns the base class
 * result.
 */
package com.dradavo.lincebao.provider;

import androidx.core.content.FileProvider;

public class LCBFileProvider extends FileProvider {
  @Override public boolean onCreate() {
    return super.onCreate();
  }

}
