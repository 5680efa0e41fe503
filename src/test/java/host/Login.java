package host;

import android.content.Intent;
import android.widget.EditText;

import com.quavifen.huaxin.MainFragmentActivity;
import com.quavifen.huaxin.R;
import com.quavifen.huaxin.loginAndRegister.LoginActivity;

import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Reaches the main frame as a user does: through the login screen, against the stand-in server. */
public final class Login {
    private Login() {
    }

    /** Types the account and password, taps 登录 and opens the screen the login starts. */
    public static MainFragmentActivity as(String account, String password) throws Exception {
        Server.start();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_account)).setText(account);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        Screen.click(login.findViewById(R.id.tv_click_login));
        Intent next = null;
        for (int i = 0; i < 100 && (next == null || next.getComponent() == null
                || !next.getComponent().getClassName().equals(MainFragmentActivity.class.getName())); i++) {
            // earlier screens' intents (a permission request, say) may still be queued: skip them
            next = shadowOf(login).getNextStartedActivity();
            if (next == null) Screen.settle(login, 100);
        }
        assertEquals(MainFragmentActivity.class.getName(), next.getComponent().getClassName());
        return Screen.settle(Robolectric.buildActivity(MainFragmentActivity.class, next).setup().get(), 1500);
    }

    /** The seeded account most tests use. */
    public static MainFragmentActivity asSeededUser() throws Exception {
        return as("13800000001", "123456");
    }
}
