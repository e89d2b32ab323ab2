/*
 * Splash screen that waits three seconds on a background thread, then opens MainActivity and
 * finishes itself. It also routes runtime permission results through MPermission to handlers
 * annotated with request code 110: a grant opens MainActivity and a denial does nothing.
 * requestBasicPermission builds the request for the four listed permissions.
 */
package com.valtato.materials;

import android.app.Activity;
import android.os.Bundle;

import cn.droidlover.xdroidmvp.router.Router;

import com.valtato.materials.base.BaseActivity;
import com.valtato.materials.util.MPermission.MPermission;
import com.valtato.materials.util.MPermission.OnMPermissionDenied;
import com.valtato.materials.util.MPermission.OnMPermissionGranted;
import com.valtato.materials.util.MPermission.OnMPermissionNeverAskAgain;

public class LunchActivity extends BaseActivity<LunchPresenter> {

    private final int BASIC_PERMISSION_REQUEST_CODE = 110;
    /**
     * Storage, camera and coarse location, all requested together under
     * BASIC_PERMISSION_REQUEST_CODE.
     */
    private final String[] BASIC_PERMISSIONS = new String[]{
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.CAMERA",
            "android.permission.ACCESS_COARSE_LOCATION"
    };

    @Override
    public int getLayoutId() {
        return R.layout.lunch_activity;
    }

    @Override
    protected int setUi() {

        return 4;
    }

    @Override
    public LunchPresenter newP() {
        return new LunchPresenter();
    }

    public static void toLunchActivity(Activity activity){
        Router.newIntent(activity)
                .to(LunchActivity.class)
                .launch();
    }




    @Override
    public void initData(Bundle savedInstanceState) {

        //启动页停留3秒后进入主页
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // An interrupt only prints the stack trace. The UI runnable is still posted,
                    // so MainActivity opens early rather than not at all.
                    Thread.sleep(3000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // If the activity was closed during the delay, MainActivity is not
                        // started.
                        if (isFinishing()) {
                            return;
                        }
                        MainActivity.toMainActivity(context);
                        finish();
                    }
                });
            }
        }).start();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the results to MPermission, which picks one of the handlers below by request code
        // and outcome.
        MPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @OnMPermissionGranted(BASIC_PERMISSION_REQUEST_CODE)
    public void onBasicPermissionSuccess(){
            MainActivity.toMainActivity(this);
            finish();
    }

    @OnMPermissionDenied(BASIC_PERMISSION_REQUEST_CODE)
    @OnMPermissionNeverAskAgain(BASIC_PERMISSION_REQUEST_CODE)
    public void onBasicPermissionFailed(){

    }

    private void requestBasicPermission(){
        MPermission.printMPermissionResult(true,this,BASIC_PERMISSIONS);
        MPermission.with(this)
                .setRequestCode(BASIC_PERMISSION_REQUEST_CODE)
                .permissions(BASIC_PERMISSIONS)
                .request();
    }
}
