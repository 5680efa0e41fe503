/*
 * Runs when the user is forced out of the app. On creation it clears the saved account and
 * password, finishes the main screen if MainFragmentActivity.main holds one, and shows a dialog
 * saying the account logged in on another device. The dialog's only button opens LoginActivity and
 * finishes this activity, so the user has to go back through login.
 */
package com.quavifen.huaxin.Pub;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.quavifen.huaxin.MainFragmentActivity;
import com.quavifen.huaxin.R;
import com.quavifen.huaxin.loginAndRegister.LoginActivity;
import com.orhanobut.logger.Logger;

import tool.PUB;

public class ShutdownActivity extends AppCompatActivity {

    /**
     * 退出登录界面
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shutdown);
        // 清空本地账号密码
        PUB.SharedPreferences(ShutdownActivity.this, "account", "");
        PUB.SharedPreferences(ShutdownActivity.this, "password", "");

        // An exception from finishing the main screen is only logged, so the dialog below is still
        // shown.
        try {
            // 关闭主界面
            if (null != MainFragmentActivity.main) {
                MainFragmentActivity.main.finish();
            }
        } catch (Exception e) {
            Logger.e(e.toString());
        }

        // 登录异常提醒
        AlertDialog.Builder builder = new AlertDialog.Builder(ShutdownActivity.this);
        // Because setCancelable is false, the back key cannot close this dialog, and the button is
        // the only way out.
        builder.setTitle("登录异常提醒")
                .setCancelable(false)
                .setMessage("您的账号在其他设备登录，请重新登录")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(ShutdownActivity.this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    }
                })
                .show();

    }

}
