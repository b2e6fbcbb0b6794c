/*
 * Base activity that hands its current intent and a wake-up callback to OpenInstall.getWakeUp on
 * every start, and tags each intent passed to startActivityForResult with the "openinstall_intent"
 * extra, which onStop then removes from getIntent(). onCreate builds the callback from the
 * subclass's a(...) and keeps the launching intent, and onDestroy clears both fields.
 */
package com.fm.openinstall.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;

/**
 * 基类activity
 * 支持android.support.v7.app.AppCompatActivity及其子类的基类Activity
 *
 * 把你原来Activity继承的基类，改为该类
 */
public abstract class OpenInstallAppCompatActivity extends AppCompatActivity {
    Intent a;
    com.fm.openinstall.listener.AppWakeUpListener b;

    protected abstract void a(com.fm.openinstall.model.AppData installData);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        b=this::a;
        a=getIntent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        a=null;
        b=null;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the field is replaced, not getIntent(), so the next onStart reports this new intent
        // while onStop still removes the extra from the launching one.
        this.a=intent;
    }

    /**
     * actvity开启的时候解析Intent,处理业务逻辑
     */
    @Override
    protected void onStart() {
        super.onStart();
        com.fm.openinstall.OpenInstall.getWakeUp(a,b);
    }

    /**
     * 移除Intent标志
     */
    @Override
    protected void onStop() {
        super.onStop();
        getIntent().removeExtra("openinstall_intent");
    }

    /**
     * 打开新Activity
     */
    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
    }

    /**
     * 为Intent添加openinstall标志
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        intent.putExtra("openinstall_intent",true);
        super.startActivityForResult(intent, requestCode, options);
    }
}
