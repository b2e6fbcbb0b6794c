/*
 * Builds SSLSocketFactory instances through TLSAndroidUtils, either from a caller's ModuleConfig
 * or, when that is null, from the static settings in ISecConfig. init must run first, because both
 * paths need the stored context, which also opens the sign.pfx and enc.pfx assets in PFX mode.
 * Without PFX, only the protocol and cipher suites are passed. With PFX, both keystore streams are
 * passed too, along with the passwords and aliases from PFXBiConfig.
 */
package com.mpaas.isec.api;

import android.content.Context;
import android.content.res.AssetManager;

import cn.com.infosec.mobile.tls.TLSAndroidUtils;

import com.mpaas.isec.LogCatUtil;

import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;

import javax.net.ssl.SSLSocketFactory;

public class ISecUtil {
    /**
     * Stores the application context from init, not the context passed in; it is null until init
     * runs.
     */
    private static Context context;

    public static void init(Context context) {
        ISecUtil.context = context.getApplicationContext();
    }

    /**
     * Throws IllegalAccessException if init has not run, or if usePfx is set without a pfxConfig.
     * Of the module config, only cipherSuites, protocol, usePfx and pfxConfig are read here.
     */
    public static SSLSocketFactory createSocketFactory(ModuleConfig moduleConfig) throws IllegalAccessException, IOException, GeneralSecurityException {
        if (null == context) {
            throw new IllegalAccessException("ISec ssl has not init!!,please init first!");
        }
        if (null == moduleConfig) {
            // This path returns null when ISecConfig is disabled.
            return createDefaultSocketFactory();
        }
        String[] providedSuppert = moduleConfig.cipherSuites;

        SSLSocketFactory mFactory;

        if (!moduleConfig.usePfx) {
            mFactory = TLSAndroidUtils.createSSLSocketFactory(moduleConfig.protocol, providedSuppert);
        } else {
            if (null == moduleConfig.pfxConfig) {
                throw new IllegalAccessException("pfx has not configured, please config first");
            }
            LogCatUtil.debug2("[getSocketFactory]", "start init sslContext from pfx");
            String signPwd = moduleConfig.pfxConfig.signPassword;
            String signAliasPwd = moduleConfig.pfxConfig.signKeyAlias;
            String encPwd = moduleConfig.pfxConfig.encPassword;
            String encAliasPwd = moduleConfig.pfxConfig.encKeyAlias;
            AssetManager assetManager = context.getAssets();
            // sign.pfx opens before enc.pfx. The nested finally blocks close both streams even
            // when factory creation throws, and close sign.pfx if enc.pfx fails to open.
            InputStream signPfxStream = assetManager.open("sign.pfx");
            try {
                InputStream encPfxStream = assetManager.open("enc.pfx");
                try {
                    mFactory = TLSAndroidUtils.createSSLSocketFactory(moduleConfig.protocol, providedSuppert,
                            signPfxStream, signPwd, signAliasPwd, encPfxStream, encPwd, encAliasPwd);
                } finally {
                    encPfxStream.close();
                }
            } finally {
                signPfxStream.close();
            }
        }

        return mFactory;
    }

    /**
     * Follows the same steps as createSocketFactory, but takes every setting from ISecConfig's
     * static getters.
     */
    private static SSLSocketFactory createDefaultSocketFactory() throws IllegalAccessException, IOException, GeneralSecurityException {
        if (null == context) {
            throw new IllegalAccessException("ISec ssl has not init!!,please init first!");
        }
        if (!ISecConfig.isEnabled()) {//没有开启ISec安全组件的话，直接交由系统处理
            return null;
        }
        String[] providedSuppert = ISecConfig.getCipherSuites();

        SSLSocketFactory mFactory;

        if (!ISecConfig.isPfxEnabled()) {
            mFactory = TLSAndroidUtils.createSSLSocketFactory(ISecConfig.getSslProtocol(), providedSuppert);
        } else {
            if (null == ISecConfig.getPfxConfig()) {
                throw new IllegalAccessException("pfx has not configured, please config first");
            }
            LogCatUtil.debug2("[getSocketFactory]", "start init sslContext from pfx");
            String signPwd = ISecConfig.getPfxConfig().signPassword;
            String signAliasPwd = ISecConfig.getPfxConfig().signKeyAlias;
            String encPwd = ISecConfig.getPfxConfig().encPassword;
            String encAliasPwd = ISecConfig.getPfxConfig().encKeyAlias;
            AssetManager assetManager = context.getAssets();
            InputStream signPfxStream = assetManager.open("sign.pfx");
            try {
                InputStream encPfxStream = assetManager.open("enc.pfx");
                try {
                    mFactory = TLSAndroidUtils.createSSLSocketFactory(ISecConfig.getSslProtocol(), providedSuppert,
                            signPfxStream, signPwd, signAliasPwd, encPfxStream, encPwd, encAliasPwd);
                } finally {
                    encPfxStream.close();
                }
            } finally {
                signPfxStream.close();
            }
        }

        return mFactory;
    }
}
