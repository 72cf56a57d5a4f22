/*
 * Adds nothing to MWeb; all of its behaviour comes from that superclass.
 */
package com.braralor.at.ui.activity;

import com.facebook.mu.MWeb;

public class WebActivity extends MWeb {

}
