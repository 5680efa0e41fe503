/*
 * Exercises the settings screen reached from the me tab and the screens it opens. The tests cover
 * an avatar change through a fake gallery and crop result, and phone and email binding with codes
 * read from the stub server. They also cover password change and refusal, clearing the cache,
 * checking for updates and logging out. open and send cut the repeated steps, and write puts a
 * solid-colour JPEG wherever a screen expects a picture. Gallery answers media queries, and
 * TextToast gives toasts a view.
 */
package com.quavifen.huaxin.fragmente;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.quavifen.huaxin.LoginActivity;
import com.quavifen.huaxin.MainActivity;
import com.quavifen.huaxin.R;
import com.quavifen.huaxin.fragmenta.OldMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import dykj.tool.CheckverActivity;
import host.Screen;
import host.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The other version's settings (SetActivity) and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class SetActivityTest {

    /**
     * Logs in as the seeded user and taps ll7 to open settings.
     */
    private static SetActivity open() throws Exception {
        return Me.tap(Me.login(), R.id.ll7, SetActivity.class);
    }

    private static void write(File to) throws Exception {
        // Creates a 400 by 400 picture of one colour and saves it as a JPEG at quality 90. Parent
        // folders are created first because the target may be a crop output path whose folder does
        // not exist yet.
        Bitmap picture = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(30, 136, 229));
        to.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(to)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        }
    }

    /** The gallery of the device: the one picture the test hands over. */
    public static class Gallery extends android.content.ContentProvider {
        /**
         * Set by the test before the provider is queried. query reads it, so a null here throws.
         */
        static File picture;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public android.database.Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
            // Every query, whatever its URI or selection, returns a single row with the test
            // picture's path in the DATA column. Any lookup of a picked image's file therefore
            // finds that file.
            android.database.MatrixCursor c = new android.database.MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            c.addRow(new Object[]{picture.getPath()});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            // Every URI reports the JPEG type.
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, android.content.ContentValues values) {
            // Writes are not supported: insert returns null, while delete and update report no
            // rows changed.
            return null;
        }

        @Override
        public int delete(Uri uri, String where, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, android.content.ContentValues values, String where, String[] args) {
            return 0;
        }
    }

    @Test
    public void changeMyAvatarWithAPictureFromTheGallery() throws Exception {
        SetActivity set = open();
        Gallery.picture = new File(set.getCacheDir(), "picked.jpg");
        org.robolectric.Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        Screen.click(set.findViewById(R.id.llHead));
        // Item 1 of the photo dialog is used as the gallery choice. The pick request is then taken
        // from the started-for-result queue.
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(1);
        Intent pick = shadowOf(set).getNextStartedActivityForResult().intent;
        // The picture is written after the pick is requested and before its result arrives,
        // because the provider hands back its path.
        write(Gallery.picture);
        shadowOf(set).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        Intent crop = shadowOf(set).getNextStartedActivityForResult().intent;
        // The crop request names its output file in EXTRA_OUTPUT. The test writes a picture there
        // to act as the cropped image before reporting success.
        write(new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        shadowOf(set).receiveResult(crop, android.app.Activity.RESULT_OK, new Intent());
        // The longer settle leaves time for the upload before the success toast is read.
        Screen.settle(set, 2000);
        assertEquals("头像修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(set.isFinishing());
    }

    @Test
    public void bindMyPhone() throws Exception {
        // Runs as account 13800000004 rather than the seeded user.
        SetActivity set = Me.tap(Me.tab(OldMain.as("13800000004")), R.id.ll7, SetActivity.class);
        BoundPhoneActivity phone = Me.tap(set, R.id.ll2, BoundPhoneActivity.class);
        ((EditText) phone.findViewById(R.id.etTell)).setText("13900000009");
        Screen.click(phone.findViewById(R.id.btnCode));
        Screen.settle(phone, 1500);
        ((EditText) phone.findViewById(R.id.etCode)).setText(Server.lastCode("13900000009"));
        Screen.click(phone.findViewById(R.id.btnSubmit));
        Screen.settle(phone, 1500);
        assertTrue(phone.isFinishing());
        // the number is now this account's: the next login takes it and the settings show it
        assertTrue(Screen.shows(Me.tap(Me.tab(OldMain.as("13900000009")), R.id.ll7, SetActivity.class), "139****0009"));
    }

    @Test
    public void bindMyEmail() throws Exception {
        BoundEmailActivity mail = Me.tap(open(), R.id.ll3, BoundEmailActivity.class);
        ((EditText) mail.findViewById(R.id.etEmail)).setText("zhangming@mail.example");
        Screen.click(mail.findViewById(R.id.btnCode));
        Screen.settle(mail, 1500);
        assertEquals("验证码已发送至邮箱", ShadowToast.getTextOfLatestToast());
        ((EditText) mail.findViewById(R.id.etCode)).setText(Server.lastCode("zhangming@mail.example"));
        Screen.click(mail.findViewById(R.id.btnSubmit));
        Screen.settle(mail, 1500);
        assertEquals("邮箱绑定成功", ShadowToast.getTextOfLatestToast());
        assertTrue(mail.isFinishing());
    }

    /** Types the old password and the new one twice on the password screen and sends them. */
    private static void send(ResetPasswordActivity reset, String oldPassword, String newPassword) throws Exception {
        ((EditText) reset.findViewById(R.id.etOld)).setText(oldPassword);
        ((EditText) reset.findViewById(R.id.etNew)).setText(newPassword);
        ((EditText) reset.findViewById(R.id.etNew2)).setText(newPassword);
        // The settle lets the password request return before the caller reads the toast.
        Screen.click(reset.findViewById(R.id.btnSubmit));
        Screen.settle(reset, 1500);
    }

    @Test
    public void aWrongOldPasswordIsRefused() throws Exception {
        ResetPasswordActivity reset = Me.tap(open(), R.id.ll1, ResetPasswordActivity.class);
        // 654321 is not the account's password (123456 logs in elsewhere), so the change is
        // refused.
        send(reset, "654321", "abcdef");
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void changeMyPassword() throws Exception {
        // Runs as account 13800000008 because the test changes its password.
        MainActivity main = Me.tab(OldMain.as("13800000008"));
        ResetPasswordActivity reset = Me.tap(Me.tap(main, R.id.ll7, SetActivity.class), R.id.ll1, ResetPasswordActivity.class);
        send(reset, "123456", "abcdef");
        assertEquals("密码重设成功!将为您重新登录!", ShadowToast.getTextOfLatestToast());
        // The login screen logs in again on its own with the remembered name and the new password.
        OldMain.started(OldMain.started(reset, LoginActivity.class), MainActivity.class);
    }

    /** A text toast with the view that the platform gave apps of this target, which Robolectric's toast leaves out. */
    @Implements(Toast.class)
    public static class TextToast extends ShadowToast {
        @Implementation
        protected static Toast makeText(Context context, CharSequence text, int duration) {
            // The toast is built by ShadowToast's own makeText and then given an empty
            // LinearLayout as its view. Code that reads the toast's view therefore gets a non-null
            // one.
            Toast toast = ShadowToast.makeText(context, text, duration);
            toast.setView(new LinearLayout(context));
            return toast;
        }
    }

    @Test
    @Config(shadows = TextToast.class)
    public void clearTheCache() throws Exception {
        SetActivity set = open();
        File cached = new File(set.getCacheDir(), "picture.jpg");
        write(cached);
        // Clearing happens on the tap itself. The toast and the deleted file are checked with no
        // settle.
        Screen.click(set.findViewById(R.id.ll4));
        assertEquals("缓存已成功清除！", ShadowToast.getTextOfLatestToast());
        assertFalse(cached.exists());
    }

    @Test
    public void checkForANewVersion() throws Exception {
        CheckverActivity check = Me.tap(open(), R.id.ll5, CheckverActivity.class);
        // The stub server reports no newer version, so the check screen must show the up-to-date
        // message.
        assertTrue(Screen.shows(check, "当前已为最新版本！"));
    }

    @Test
    public void logOut() throws Exception {
        SetActivity set = open();
        Screen.click(set.findViewById(R.id.btnExit));
        // Logging out must start the login screen and finish settings.
        assertEquals(LoginActivity.class.getName(), shadowOf(set).getNextStartedActivity().getComponent().getClassName());
        assertTrue(set.isFinishing());
    }
}
