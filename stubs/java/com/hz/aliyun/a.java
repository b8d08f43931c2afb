// Stands in for the Aliyun player module's global settings (obfuscated as com.hz.aliyun.a), which no
// registry serves. Names are the ones the app uses; a field and a nested type share the names b and c.
package com.hz.aliyun;

import com.aliyun.player.IPlayer;

public class a {
    /** Kinds of source. */
    public enum b { URL }

    /** Player settings that are copied into PlayerConfig, and the flag t. */
    public static class c {
        public static boolean t;
        /** Buffer durations in ms: start, high, max; then the max delay and the network timeout. */
        public static int h = 500, i = 3000, j = 50000, k = 5000, o = 15000;
        /** Max probe size (-1: the player's own) and network retry count. */
        public static int l = -1, p = 2;
        /** Referrer and HTTP proxy. */
        public static String m = "", n = "";
        /** SEI on, and clear the frame on stop. */
        public static boolean q, r;
    }

    /** Kind of the current source. */
    public static b e;
    /** Address of the current source. */
    public static String d;
    /** Hardware decoding. */
    public static boolean b = true;
    public static IPlayer.MirrorMode a = IPlayer.MirrorMode.NONE;
    public static IPlayer.RotateMode c = IPlayer.RotateMode.ROTATE_0;
    public static final BandWidth f = new BandWidth();

    /** The default bandwidth: the highest there is. */
    public static class BandWidth {
        public int a() {
            return Integer.MAX_VALUE;
        }
    }
}
