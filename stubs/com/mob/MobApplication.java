// Stand-in for the Mob share service's MobApplication: a plain Application base.
package com.mob;

import android.app.Application;

public class MobApplication extends Application {
}
