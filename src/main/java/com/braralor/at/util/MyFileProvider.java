/*
 * Extends the support-library FileProvider without adding or overriding anything, so it behaves
 * exactly like FileProvider.
 */
package com.braralor.at.util;

import android.support.v4.content.FileProvider;

public class MyFileProvider extends FileProvider {
}
