// Stand-in for the Mob share service's MobSDK: a plain stand-in; there is no share server to register with.
package com.mob;

import android.content.Context;

public class MobSDK {

    public static void init(Context context) {
    }
}
