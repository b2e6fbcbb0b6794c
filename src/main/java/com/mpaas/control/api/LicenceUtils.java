/*
 * Checks whether a function module is licensed for this app. It builds an MD5 digest from the
 * package name, the signing-certificate fingerprint and the licence fields in the
 * mpaas_licence.properties asset. It then compares that digest with the Key entry after decrypting
 * the entry with an embedded RSA public key. verifyLicence returns a status: 0 valid, 1 empty
 * properties, 2 expired, 4 null context, 5 missing key, mismatch or any error, and 6 unknown code.
 */
package com.mpaas.control.api;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Base64;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Properties;

import javax.crypto.Cipher;

/**
 * to support licence mechanism for some function module.
 */

public class LicenceUtils {
    private static String getLicenceName(int licenceType) {
        return Constant.licenceTypes.get(licenceType);
    }

    /**
     * Expects a code that Constant maps to a name. For the driver and driving names, the first
     * variant that has a Key entry wins, checked in the order plain, Front, Back. If none has a
     * Key entry, the plain name is returned and verifyLicence later returns 5.
     */
    private static String resolveLicenceType(int licenceType, Properties properties) {
        String licenceName = Constant.licenceTypes.get(licenceType);
        if (licenceName.startsWith("DriverLicense")) {
            if (properties.containsKey("DriverLicense.Key")) {
                licenceName = "DriverLicense";
            } else if (properties.containsKey("DriverLicenseFront.Key")) {
                licenceName = "DriverLicenseFront";
            } else if (properties.containsKey("DriverLicenseBack.Key")) {
                licenceName = "DriverLicenseBack";
            }
        } else if (licenceName.startsWith("DrivingLicense")) {
            if (properties.containsKey("DrivingLicense.Key")) {
                licenceName = "DrivingLicense";
            } else if (properties.containsKey("DrivingLicenseFront.Key")) {
                licenceName = "DrivingLicenseFront";
            } else if (properties.containsKey("DrivingLicenseBack.Key")) {
                licenceName = "DrivingLicenseBack";
            }
        }
        return licenceName;
    }

    /**
     * Calls run one at a time on the class lock. The append argument is part of the digest, so it
     * must equal the value used when the Key was produced.
     */
    synchronized public static int verifyLicence(Context context, int funCode, String append) {
        String funName = getLicenceName(funCode);
        if (TextUtils.isEmpty(funName)) {
            return 6;
        }
        InputStream inputStream = null;
        String licenceType = null;
        try {
            if (context == null) {
                LoggerFactory.getTraceLogger().error("mpaas_license", "verify license exception : context null");
                return 4;
            }
            // A missing asset throws, and the catch turns that into status 5.
            inputStream = context.getAssets().open("mpaas_licence.properties");
            Properties properties = new Properties();
            properties.load(inputStream);
            if (properties.size() <= 0) {
                LoggerFactory.getTraceLogger().error("mpaas_license", "verify license exception : properties null");
                return 1;
            }
            licenceType = resolveLicenceType(funCode, properties);
            if (TextUtils.isEmpty(licenceType)) {
                return 6;
            }
            // ExpireDate and Trial are not checked here; if either is absent, it enters the digest
            // as the text null.
            if (!properties.containsKey(licenceType + ".Key")) {
                return 5;
            }
            // Fingerprints only the first signing certificate: the SHA1 of its bytes as upper-case
            // two-digit hex joined by colons. For example, bytes 0x0A and 0xFF give 0A:FF, and a
            // 20-byte digest gives 59 characters.
            PackageInfo p = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            byte[] bytes = p.signatures[0].toByteArray();
            MessageDigest md = MessageDigest.getInstance("SHA1");
            byte[] publicKey = md.digest(bytes);
            StringBuffer signatureValue = new StringBuffer();
            for (int i = 0; i < publicKey.length; i++) {
                String appendString = Integer.toHexString(0xFF & publicKey[i])
                        .toUpperCase(Locale.US);
                if (appendString.length() == 1) signatureValue.append("0");
                signatureValue.append(appendString);
                if (i != publicKey.length - 1) {
                    signatureValue.append(":");
                }
            }
            String str = signatureValue.toString();
            StringBuffer buffer = new StringBuffer();
            // The fields are joined with no separators, in this order: package name, fingerprint,
            // licence name, ExpireDate, append, Trial.
            buffer.append(context.getPackageName()).append(str).append(licenceType).append(properties.getProperty(licenceType + ".ExpireDate")).append(append).append(properties.getProperty(licenceType + ".Trial"));
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] dataByte = buffer.toString().getBytes();
            byte[] mdbytes = digest.digest(dataByte);
            // Signum 1 keeps the value positive, but toString(16) drops leading zeros. A digest
            // starting with 0x0F therefore gives 31 lowercase digits, and the loop pads it back to
            // 32.
            BigInteger bigInt = new BigInteger(1, mdbytes);
            String md5Result = bigInt.toString(16);
            while (md5Result.length() < 32) {
                md5Result = "0" + md5Result;
            }
            byte[] lic_public_key = Base64.decode("MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEArnA4bnw4akxQfIjiY8zX\n"
                                + "5WM1hmvWJVxUWR/leglkDHV2IwSNFaUn71zpK18YSSS1b/O2XJOAEeBkjF+a1Mi9\n"
                                + "hpyx2UFPA5XJRbeyzI8xY0tSpeERj3oJCsk4qlC4I3nqJNkhO3rCla6iUcp0D9mh\n"
                                + "Lf1AEyUxhqVn0HHL8+m5EAKxS5KGL36GMqRNnF1q5DlzVHsQAColZIK5OlWatA7A\n"
                                + "gHWSVVthlA+aRvrgCRnXqlgKbqPowDpJc+DOaTcEhG6bM10Iz6KdxR8bcMqFbMWv\n"
                                + "wIhMAMhtlcp6kofnKXnayxkZm8Uk90mgXEzJOo6jGpxITvkkAt4sKOT2exd+i/nE\n"
                                + "kwIDAQAB"
            , Base64.NO_WRAP);
            X509EncodedKeySpec pubX509 = new X509EncodedKeySpec(lic_public_key);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            PublicKey pubKey = keyFactory.generatePublic(pubX509);
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            // Decrypting with the public key recovers text encrypted with the matching private
            // key. A wrong Key entry either makes doFinal throw or yields different bytes, and
            // both end in status 5.
            cipher.init(Cipher.DECRYPT_MODE, pubKey);
            byte[] keyResult = Base64.decode(properties.getProperty(licenceType + ".Key"), Base64.NO_WRAP);
            byte[] keyResultDecrypt = cipher.doFinal(keyResult);
            if (md5Result.equals(new String(keyResultDecrypt, "utf-8"))) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                Date expireDate = format.parse(properties.getProperty(licenceType + ".ExpireDate"));
                // Formatting today and parsing it back truncates it to local midnight, so the
                // comparison is by day. An ExpireDate equal to today gives 0 and passes, and an
                // unparsable date throws and returns 5.
                String cDate = format.format(new Date());
                Date currentDateWithoutTime = format.parse(cDate);
                long dayDiff = expireDate.getTime() - currentDateWithoutTime.getTime();
                if (dayDiff < 0) {
                    String errorMsg = context.getResources().getString(R.string.licence_expired, licenceType);
                    LoggerFactory.getTraceLogger().error("mpaas_license", errorMsg);
                    return 2;
                } else {
                    // A trial licence only logs a notice with its expire date and returns 0, the
                    // same as a full licence.
                    if ("1".equals(properties.getProperty(licenceType + ".Trial"))) {
                        String errorMsg = context.getResources().getString(R.string.licence_trial, licenceType) + properties.getProperty(licenceType + ".ExpireDate");
                        LoggerFactory.getTraceLogger().error("mpaas_license", errorMsg);
                        return 0;
                    } else {
                        return 0;
                    }
                }
            }
            // signature digest does not match the decrypted licence key
            String errorMsg = context.getResources().getString(R.string.licence_invalid, licenceType);
            LoggerFactory.getTraceLogger().error("mpaas_license", errorMsg);
            return 5;
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error("mpaas_license", "verify license exception : " + e.toString());
            String errorMsg = context.getResources().getString(R.string.licence_invalid, licenceType);
            LoggerFactory.getTraceLogger().error("mpaas_license", errorMsg);
            return 5;

        } finally {
            // Closes the stream on every exit, including the early returns; a failure to close is
            // only logged.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    LoggerFactory.getTraceLogger().error("mpaas_license", "verify license io exception : " + e.toString());
                }
            }
        }

    }

}
