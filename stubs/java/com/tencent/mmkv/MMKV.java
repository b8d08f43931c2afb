// Stands in for MMKV (com.tencent.mmkv.MMKV), whose native library cannot load on the JVM: initialize only
// names the directory MMKV would use. Nothing in the app stores values through MMKV.
package com.tencent.mmkv;

import android.content.Context;

public class MMKV {
    public static String initialize(Context context) {
        // Only returns the path; MMKV also loads its native library here.
        return context.getFilesDir().getAbsolutePath() + "/mmkv";
    }
}
