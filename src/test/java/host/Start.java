/*
 * Launches one app screen outside a test run and reports on it. The activity is chosen, its intent
 * is built from system properties, and the activity is set up and then settled for the wait time.
 * Its visible text is printed and its pixels are written to a PNG. The screen must be laid out
 * before it is drawn, which setup and the settle provide, and NATIVE graphics mode makes the drawn
 * bitmap hold real pixels.
 */
package host;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's host for the README's start command: it starts the stand-in server, launches the
 * manifest's launcher activity or the one named by -Dstart (with -Dextras="name=value;..." as
 * string extras and "name:int=value" as int extras, as am start would), lets the main looper run
 * while network answers arrive, prints what the screen shows and writes a PNG under target/.
 * Not a test: surefire runs it only when named with -Dtest=Start.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    @Test
    public void start() throws Exception {
        stubserver.StubServer.ensureRunning();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        String name = System.getProperty("start", "");
        if (name.isEmpty()) {
            intent.addCategory(Intent.CATEGORY_LAUNCHER).setPackage(RuntimeEnvironment.getApplication().getPackageName());
            PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
            // Without -Dstart, the first activity in this package that answers MAIN with the
            // launcher category is used; its name is fully qualified, as Class.forName below
            // needs.
            ResolveInfo info = pm.queryIntentActivities(intent, 0).get(0);
            name = info.activityInfo.name;
        }
        intent.setComponent(new ComponentName(RuntimeEnvironment.getApplication(), name));
        // Example: -Dextras="id:int=7;tab=news" puts the int extra id=7 and the string extra
        // tab=news. A pair without = is skipped, a value keeps any later = signs, and a
        // non-numeric int value throws and ends the run.
        for (String pair : System.getProperty("extras", "").split(";")) {
            if (!pair.contains("=")) continue;
            String key = pair.substring(0, pair.indexOf('=')), value = pair.substring(pair.indexOf('=') + 1);
            // Drops the four characters of the :int suffix from the key.
            if (key.endsWith(":int")) intent.putExtra(key.substring(0, key.length() - 4), Integer.parseInt(value));
            else intent.putExtra(key, value);
        }
        @SuppressWarnings("unchecked")
        ActivityController<Activity> controller = Robolectric.buildActivity((Class<Activity>) Class.forName(name), intent).setup();
        // -Dwait sets the settle time in milliseconds, or 3000 when it is unset.
        Activity activity = Screen.settle(controller.get(), Long.getLong("wait", 3000));
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getName());
        print(root);
        File png = new File("target/start/" + activity.getClass().getSimpleName() + ".png");
        png.getParentFile().mkdirs();
        // The bitmap takes the decor view's laid-out size, and drawing the root into it renders
        // the whole window.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screen written to " + png.getAbsolutePath());
    }

    /**
     * Prints each shown TextView as its id name and text, depth first. Hidden views and their
     * children are skipped, and an empty EditText prints its hint in parentheses instead.
     */
    private static void print(View view) {
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String shown = text.getText().length() > 0 ? text.getText().toString()
                    : view instanceof EditText && text.getHint() != null ? "(" + text.getHint() + ")" : "";
            if (!shown.isEmpty()) System.out.println(Screen.idName(view) + ": " + shown);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
