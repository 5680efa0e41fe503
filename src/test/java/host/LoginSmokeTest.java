package host;

import com.quavifen.huaxin.MainFragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class LoginSmokeTest {
    @Test
    public void logsIn() throws Exception {
        MainFragmentActivity main = Login.asSeededUser();
        assertNotNull(main);
    }
}
