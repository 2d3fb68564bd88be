/*
 * Starts the union SDK once per process, when the application is created, with log reporting off.
 */
package com.wt.chllk;

import android.app.Application;

import com.vivo.unionsdk.open.VivoUnionSDK;

public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        String appId = "YOUR_VIVO_APP_ID";  //请从vivo开发者平台官网进行注册并获取有效的appid， 参考接入指南部分
        VivoUnionSDK.initSdk(this, appId, false);  //如果需要上报日志，第三个参数设置为true
    }
}
