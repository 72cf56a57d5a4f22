// Stand-in for com.umeng.socialize.UMShareAPI (Umeng share SDK), not served by a registry: shares go through
// Android's share sheet (see ShareAction), so no activity result needs handling.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
