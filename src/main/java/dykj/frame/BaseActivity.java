package dykj.frame;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

/**
 * Base of the old framework's screens: initWidget sets up the screen when it is created, and
 * clicks on views that have this screen as their listener go to widgetClick.
 */
public abstract class BaseActivity extends Activity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWidget();
    }

    public abstract void initWidget();

    public abstract void widgetClick(View v);

    @Override
    public void onClick(View v) {
        widgetClick(v);
    }
}
