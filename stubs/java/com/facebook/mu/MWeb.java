// Stand-in for com.facebook.mu.MWeb (an outside web helper activity), not served by a registry: a plain Activity;
// the app's WebActivity extends it and adds nothing.
package com.facebook.mu;

import android.app.Activity;

public class MWeb extends Activity {
}
