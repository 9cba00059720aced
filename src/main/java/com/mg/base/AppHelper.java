/*
 * Static helpers for an Android app that shows a floating window and OCR result items. Most
 * methods read or write one setting under a fixed key with a fixed default, in one of three
 * stores: AppInitializer holds mode flags, MmkvStore holds result styling, IDs and cached values,
 * and PrefsStore holds the cached channel. A getter and its setter must therefore use the same
 * store and key. Other helpers cover device, SIM and locale checks, permission screens that fall
 * back from a vendor activity to the standard settings screen, bitmap compression and encoding
 * with async variants that return results through MediatorLiveData, and request signing built on
 * urlEncode. The only mutable state kept in the class is lastClickTime, which shouldThrottle reads
 * and writes.
 */
package com.mg.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.MediatorLiveData;

import com.google.common.io.BaseEncoding;
import com.mg.base.http.leancloud.phone.PhoneUser;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.Consumer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class AppHelper {


    /**
     * Minimum gap, in milliseconds, that shouldThrottle requires between two calls.
     */
    private static final int clickIntervalMs = 1500;
    /**
     * Public and static, so there is one timestamp for the whole process. Every shouldThrottle
     * call overwrites it, and any direct write shifts the next comparison.
     */
    public static long lastClickTime = 0;

    private static final String charsetName = "UTF-8";
    /**
     * Used both to get the Mac and to build the SecretKeySpec in signHmacSha1, so the key and the
     * algorithm always match.
     */
    private static final String hmacAlgorithm = "HmacSHA1";
    private static final String encodingName = "UTF-8";

    public static String formatDateLong(long timeStamp) {
        Date date = new Date(timeStamp);
        // "hh" is the 12-hour hour and "mm" is zero padded, so 14:05 prints "02:05 PM".
        SimpleDateFormat sdf = new SimpleDateFormat("MMM dd  |  yyyy    -    hh:mm aa", Locale.getDefault());
        return sdf.format(date);
    }

    /**
     * isMusicActive reports music playing through the audio service from any app, not just this
     * one.
     */
    public static boolean isMusicPlaying(Context context) {
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return am.isMusicActive();
    }

    /**
     * Reads the stored phone ID without creating one. It returns null until getPhoneIdOrCreate or
     * savePhone has written the key.
     */
    public static String getPhoneId(Context context) {
        return MmkvStore.getInstance(context).getString("PHONE_ID_NEW_PRE", null);
    }

    public static boolean isServiceRunning(Context mContext, String className) {
        boolean isRunning = false;
        ActivityManager activityManager = (ActivityManager) mContext
                .getSystemService(Context.ACTIVITY_SERVICE);
        // At most 100 running services are returned, so a match beyond that limit is not found.
        List<ActivityManager.RunningServiceInfo> serviceList = activityManager
                .getRunningServices(100);

        if (!(serviceList.size() > 0)) {
            return false;
        }

        for (int i = 0; i < serviceList.size(); i++) {

            String serviceClassName = serviceList.get(i).service.getClassName();
            String serviceClassPkg = serviceList.get(i).service.getPackageName();
            // Both the class name and this app's package must match, so a same-named service from
            // another package does not count.
            if (serviceClassName.equals(className) && serviceClassPkg.equals(mContext.getPackageName())) {
                isRunning = true;
                break;
            }
        }
        return isRunning;
    }


    /**
     * Defaults to true when unset, unlike most mode flags here, which default to false.
     */
    public static boolean isDuanluoLineModeEnabled(Context context) {
        return AppInitializer.getInstance(context).getBoolean("key_ocr_duanluo_line_mode", true);
    }

    public static boolean isSimulator(Context context) {
        // Only reads a stored flag, which is false when unset; no detection happens in this
        // method.
        boolean isSimulator = MmkvStore.getInstance(context).getBoolean("USER_IS_SIMULATOR", false);
        return isSimulator;
    }

    /**
     * Defaults to 0 when the key has never been written.
     */
    public static int getFloatAlpha(Context context) {
        int string = AppInitializer.getInstance(context).getInt("key_float_alpha", 0);
        return string;

    }

    /**
     * Only the first character is tested. For example, "3abc" gives true and "a3" gives false. An
     * empty string throws from charAt(0), and so does null.
     */
    public static boolean startsWithDigit(String str) {
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str.charAt(0) + "");
        if (!isNum.matches()) {
            return false;
        }
        return true;
    }

    public static boolean isFloatTiebianEnabled(Context context) {
        return AppInitializer.getInstance(context).getBoolean("key_float_tiebian", true);
    }

    /**
     * Compares the lowercased Build.BRAND with one fixed value. A null brand gives false because
     * equals is called on the literal.
     */
    public static boolean isVivoOverseas() {
        String manufacturer = android.os.Build.BRAND;
        if (manufacturer != null) {
            manufacturer = manufacturer.toLowerCase();
        }
        return "vivo_haiwai".equals(manufacturer);
    }

    public static boolean isFloatHidden(Context context) {
        return AppInitializer.getInstance(context).getBoolean("key_float_hidde", true);
    }

    /**
     * Reads the JVM proxy system properties and never uses the context. A missing port becomes -1
     * and counts as no proxy, while a non-numeric port makes parseInt throw NumberFormatException.
     */
    public static boolean isProxyEnabled(Context context) {
        String proxyHost = System.getProperty("http.proxyHost");
        String proxyPort = System.getProperty("http.proxyPort");
        int port = Integer.parseInt(proxyPort != null ? proxyPort : "-1");
        return !TextUtils.isEmpty(proxyHost) && port != -1;
    }

    /**
     * Queries a vendor content provider for this package's row and returns its int mode column. If
     * there is no cursor or no row, queryVivoFloatWindowMode tries a second provider. A null
     * context is rejected up front with IllegalArgumentException.
     */
    public static int getFloatWindowMode(Context ctx) {
        if (ctx == null) {
            throw new IllegalArgumentException("context is null");
        }
        String[] args = {
                ctx.getPackageName()
        };
        Uri uri = Uri.parse("content://com.iqoo.secure.provider.secureprovider/allowfloatwindowapp");
        Cursor cursor = ctx.getContentResolver().query(uri, null, "pkgname = ?", args, null);
        if (cursor != null) {
            cursor.getColumnNames();
            if (cursor.moveToFirst()) {
                int index = cursor.getColumnIndex("currentlmode");
                int mode = cursor.getInt(index);
                // Each path that leaves this block closes the cursor first, so any new early
                // return must also close it.
                cursor.close();
                return mode;
            }
            cursor.close();
            return queryVivoFloatWindowMode(ctx);
        } else {
            return queryVivoFloatWindowMode(ctx);
        }
    }

    public static boolean isXiaomi(Context context) {
        // equals is called on the channel value, which is non-null because getUmengChannel falls
        // back to a default string.
        return getUmengChannelCached(context).equals("xiaomi");
    }

    /**
     * Same query against a second provider, reading the "currentmode" column, whereas the first
     * provider's column is "currentlmode". It returns 1 when the cursor is null or has no row.
     */
    private static int queryVivoFloatWindowMode(Context ctx) {
        String[] args = {
                ctx.getPackageName()
        };
        Uri uri = Uri.parse("content://com.vivo.permissionmanager.provider.permission/float_window_apps");
        Cursor cursor = ctx.getContentResolver().query(uri, null, "pkgname = ?", args, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int mode = cursor.getInt(cursor.getColumnIndex("currentmode"));
                cursor.close();
                return mode;
            }
            cursor.close();
        }
        return 1;
    }


    /**
     * Uses the deprecated Configuration.locale. Any language code starting with "zh" counts,
     * whatever the region or script.
     */
    public static boolean isChineseLanguage(Context context) {
        String lang = context.getResources().getConfiguration().locale.getLanguage().toLowerCase();
        return lang.startsWith("zh");
    }


    public static boolean isFloatViewShowing(Context context) {
        return MmkvStore.getInstance(context).getBoolean("float_view_show_state_key", false);
    }

    /**
     * A null or empty package name returns quietly. FLAG_ACTIVITY_NEW_TASK lets a non-activity
     * context start the store page. If no app handles market: links, the exception is only
     * printed.
     */
    public static void openMarket(Context context, String packageName) {
        try {
            if (TextUtils.isEmpty(packageName)) return;
            Uri uri = Uri.parse("market://details?id=" + packageName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The size is stored as a long and narrowed to int here, defaulting to 10 when unset.
     */
    public static int getFloatSize(Context context) {
        int string = (int) AppInitializer.getInstance(context).getLong("key_float_size", 10);


        return string;
    }

    /**
     * The stored JSON is parsed into PhoneUser with GsonUtils.fromJson2. A missing or empty entry
     * gives null, so callers must check for null.
     */
    public static PhoneUser getUserInfo(Context context) {
        String string = MmkvStore.getInstance(context).getString("USER_DATE_INFO", null);
        if (!TextUtils.isEmpty(string)) {
            PhoneUser user = GsonUtils.fromJson2(string, PhoneUser.class);
            return user;
        }
        return null;
    }


    public static boolean isHideBackgroundMode(Context context) {
        return AppInitializer.getInstance(context).getBoolean("key_hide_background_mode", false);
    }

    /**
     * Form-encodes the value as UTF-8, then converts it to percent encoding where a space is %20,
     * * is %2A and ~ stays literal. For example, "a b*~" becomes "a%20b%2A~". Null in gives null
     * out.
     */
    public static String urlEncode(String value) throws UnsupportedEncodingException {
        String encodedValue = null;
        if (value != null) {
            encodedValue = URLEncoder.encode(value, "UTF-8");
            // Runs after encode, so a literal plus in the input is already %2B. Only the plus that
            // stands for a space gets replaced.
            encodedValue = encodedValue.replace("+", "%20");
            encodedValue = encodedValue.replace("*", "%2A");
            encodedValue = encodedValue.replace("%7E", "~");
        }
        return encodedValue;
    }


    public static boolean isHuanhangLineMode(Context context) {
        return AppInitializer.getInstance(context).getBoolean("key_huanhang_line_mode", false);
    }


    public static String trimTrailingNewline(String value) {
        if (value != null && value.endsWith("\n")) {
            int index = value.lastIndexOf("\n");
            if (index != -1) {
                value = value.substring(0, index);
            }
        }
        return value;
    }


    public static boolean isGrayscaleImageOcr(Context context) {
        return AppInitializer.getInstance(context).getBoolean("grayscale_image_ocr", false);
    }

    /**
     * Below Android O on a device where RomUtils.isVivo() is true, it tries the vendor
     * permission screen first. Only if that screen fails to open does it go to the standard
     * overlay settings.
     */
    public static void requestOverlayPermission(Activity activity, int requestCode, String deniedTipMsg) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O && RomUtils.isVivo() && openVivoPermissionSettings(activity, requestCode)) {
            return;
        }
        // If the standard overlay settings screen cannot be started, the exception is caught and
        // deniedTipMsg is shown as a long toast. On success, the outcome comes back to the
        // activity under requestCode.
        try {


            Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
            intent.setData(Uri.parse("package:" + activity.getPackageName()));
            activity.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, deniedTipMsg, Toast.LENGTH_LONG).show();

        }
    }


    /**
     * Defaults to "1", while getOcrResultShowMode uses a different key and defaults to "0".
     */
    public static String getImageResultShowMode(Context context) {
        return AppInitializer.getInstance(context).getString("key_image_result_show_mode", "1");
    }

    /**
     * Writes a JPEG at quality 100 to one fixed file name in the cache directory, so each call
     * overwrites the previous image. On IOException it logs and still returns the File object, so
     * a non-null result does not prove the write succeeded.
     */
    public static File saveBitmapToFile(Context context, Bitmap bitmap) {
        File bmpFile = null;
        try {
            bmpFile = new File(context.getCacheDir(), "test.png");
            FileOutputStream bmpFos = new FileOutputStream(bmpFile);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bmpFos);
                bmpFos.flush();
            } finally {
                // Closing in finally releases the stream even when compress or flush throws.
                bmpFos.close();
            }
        } catch (IOException e) {
            Log.e("tag", "saveBitmap: " + e.getMessage());
            return bmpFile;
        }
        Log.i("tag", "saveBitmap success: " + bmpFile.getAbsolutePath());
        return bmpFile;
    }


    /**
     * Takes the first locale of the system configuration from Resources.getSystem() rather than
     * from this app's resources. On any exception it falls back to Locale.getDefault().
     */
    public static Locale getSystemLocale() {
        Locale locale = null;
        try {
            locale = androidx.core.os.ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration()).get(0);
        } catch (Exception e) {
            locale = Locale.getDefault();
        }
        return locale;
    }

    /**
     * The Single has no subscribeOn, so saveBitmapToFile runs synchronously on the calling thread
     * before this method returns. postValue then hands the File to observers on the main thread.
     */
    public static MediatorLiveData<File> saveBitmapAsync(Context context, Bitmap bitmap) {
        MediatorLiveData<File> data = new MediatorLiveData<>();
        Single.create(new SingleOnSubscribe<File>() {
                    @Override
                    public void subscribe(@NonNull SingleEmitter<File> emitter) throws Exception {
                        File file = saveBitmapToFile(context, bitmap);
                        emitter.onSuccess(file);
                    }
                })
                .subscribe(new Consumer<File>() {
                    @Override
                    public void accept(@NonNull File file) throws Exception {
                        LogUtils.logError("=======111111111111============");
                        data.postValue(file);
                    }
                });

        return data;
    }

    /**
     * Returns the stored ID, or creates one with generateDeviceId and stores it. Because
     * generation is random, only this stored copy keeps the ID stable across calls. savePhone
     * writes the same key.
     */
    public static String getPhoneIdOrCreate(Context context) {
        String pid = MmkvStore.getInstance(context).getString("PHONE_ID_NEW_PRE", null);
        if (TextUtils.isEmpty(pid)) {
            pid = generateDeviceId(context);

            MmkvStore.getInstance(context).putString("PHONE_ID_NEW_PRE", pid);
        }
        return pid;
    }

    public static void setAutoMode(Context context, boolean value) {
        AppInitializer.getInstance(context).putBoolean("key_auto_mode", value);
    }


    public static boolean isNoticeMode(Context context) {
        return AppInitializer.getInstance(context).getBoolean("key_notice_mode", false);
    }


    public static void setOcrComicMode(Context context, boolean value) {
        AppInitializer.getInstance(context).putBoolean("key_ocr_comic_mode", value);
    }

    /**
     * Returns a value in [0, bound) from a new Random on each call; for example, nextRandom(3)
     * gives 0, 1 or 2. A zero or negative bound gives 0 instead of the IllegalArgumentException
     * that nextInt would throw.
     */
    public static int nextRandom(int bound) {
        if (bound > 0) {
            return new Random().nextInt(bound);
        } else {
            return 0;
        }
    }


    public static void setFloatViewShowState(Context context, boolean isShow) {
        MmkvStore.getInstance(context).putBoolean("float_view_show_state_key", isShow);
    }

    public static boolean isOcrOneLineMode(Context context) {
        return AppInitializer.getInstance(context).getBoolean("key_ocr_one_line_mode", false);
    }

    /**
     * Overwrites the same key that getPhoneId and getPhoneIdOrCreate read, so a saved value
     * replaces any generated ID.
     */
    public static void savePhone(Context context, String phone) {
        MmkvStore.getInstance(context).putString("PHONE_ID_NEW_PRE", phone);

        LogUtils.logError("save phone:" + phone);

    }

    public static String randomUuid() {
        return UUID.randomUUID().toString();
    }


    /**
     * Result styling values (alpha, colors, text size) live in MmkvStore, while the result spacing
     * time goes to AppInitializer. Each getter must read the store its setter writes.
     */
    public static void setResultAlpha(Context context, int result__alpha) {
        MmkvStore.getInstance(context).putInt("result_alpha", result__alpha);
    }


    public static String getTessRecognitionSource(Context context) {
        return AppInitializer.getInstance(context).getString("key_tess_recognition_source", "sparse");
    }


    public static void setResultBackgroundColor(Context context, int backgroundColor) {
        MmkvStore.getInstance(context).putInt("result_BackgroundColor", backgroundColor);
    }

    /**
     * Passes a fixed URL through RetrofitClient.resolveUrl and returns whatever that gives.
     */
    public static String getBaiduUrl() {
        return com.mg.base.http.http.RetrofitClient.resolveUrl("https://www.baidu.com");
    }


    public static void setOcrResultShowMode(Context context, String mode) {
        AppInitializer.getInstance(context).putString("key_ocr_result_show_mode", mode);
    }


    public static int getResultAlpha(Context context) {
        // Defaults to 135 when unset.
        return MmkvStore.getInstance(context).getInt("result_alpha", 135);
    }


    public static void setResultTextColor(Context context, int resultTextColor) {

        MmkvStore.getInstance(context).putInt("result_TextColor", resultTextColor);
    }


    /**
     * Defaults to 0 when unset, which as an ARGB color int is fully transparent.
     */
    public static int getResultBackgroundColor(Context context) {
        return MmkvStore.getInstance(context).getInt("result_BackgroundColor", 0);
    }


    public static void setResultTextSize(Context context, int size) {
        MmkvStore.getInstance(context).putInt("result_TextSize", size);
    }


    public static String getOcrResultShowMode(Context context) {
        return AppInitializer.getInstance(context).getString("key_ocr_result_show_mode", "0");
    }


    /**
     * Paired with getResultSpaceTime, which reads the same key from AppInitializer with default 0.
     */
    public static void setResultSpaceTime(Context context, int time) {
        AppInitializer.getInstance(context).putInt("key_result__space_time", time);
    }

    public static int getResultTextColor(Context context) {
        return MmkvStore.getInstance(context).getInt("result_TextColor", Color.WHITE);
    }


    /**
     * Signs stringToSign with HMAC-SHA1 keyed by the UTF-8 bytes of accessKeySecret. The 20-byte
     * MAC is Base64-encoded without line breaks, then passed through urlEncode so that +, / and =
     * come out percent-encoded. Checked crypto and encoding exceptions are rethrown as
     * IllegalArgumentException, and a null argument throws NullPointerException from getBytes.
     */
    public static String signHmacSha1(String stringToSign, String accessKeySecret) {
        String signature = null;
        try {
            Mac mac = Mac.getInstance(hmacAlgorithm);
            mac.init(new SecretKeySpec(accessKeySecret.getBytes(charsetName), hmacAlgorithm));
            byte[] signData = mac.doFinal(stringToSign.getBytes(charsetName));
            signature = android.util.Base64.encodeToString(signData, Base64.NO_WRAP);
            LogUtils.logError("计算的得到的签名：" + signature);
            signature = urlEncode(signature);
            LogUtils.logError("UrlEncode编码后的签名：" + signature);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalArgumentException(e.toString());
        } catch (UnsupportedEncodingException e) {
            throw new IllegalArgumentException(e.toString());
        } catch (InvalidKeyException e) {
            throw new IllegalArgumentException(e.toString());
        }
        return signature;
    }


    /**
     * Picks the largest fitting unit in steps of 1024 and formats with "#.00", which keeps two
     * decimals. For example, 512 gives "512.00B", 1536 gives "1.50KB" and 1048576 gives "1.00MB".
     * Zero returns "0B" directly, and a negative size falls into the bytes branch.
     */
    public static String formatFileSize(long fileS) {//转换文件大小
        java.text.DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString = "";
        String wrongSize = "0B";
        if (fileS == 0) {
            return wrongSize;
        }
        if (fileS < 1024) {
            fileSizeString = df.format((double) fileS) + "B";
        } else if (fileS < 1048576) {
            fileSizeString = df.format((double) fileS / 1024) + "KB";
        } else if (fileS < 1073741824) {
            fileSizeString = df.format((double) fileS / 1048576) + "MB";
        } else {
            fileSizeString = df.format((double) fileS / 1073741824) + "GB";

        }
        return fileSizeString;
    }


    public static int getResultTextSize(Context context) {
        return MmkvStore.getInstance(context).getInt("result_TextSize", 14);

    }


    /**
     * Hashes the raw signature bytes with SHA-1 and returns a 40-character lowercase hex string
     * via BaseEncoding. It returns null only if SHA-1 is unavailable.
     */
    private static String getSignatureSha1(Signature sig) {
        byte[] hexBytes = sig.toByteArray();
        // 创建具有指定算法名称的信息摘要
        MessageDigest digest = null;
        try {
            digest = MessageDigest.getInstance("SHA1");
            // 使用指定的字节数组对摘要进行最后更新，然后完成摘要计算
            byte[] sha1Bytes = digest.digest(hexBytes);
            // 运用guava工具包，转换成无连接符字符串
            return BaseEncoding.base16().lowerCase().encode(sha1Bytes);
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    /**
     * Divides by 10000 and formats with "#.0", rounding half-even to one decimal. For example,
     * 12345 gives "1.2" and 15000 gives "1.5", while 5000 gives ".5" because "#" prints no leading
     * zero. Zero returns "0".
     */
    public static String formatMoney(int money) {

        java.text.DecimalFormat df = new DecimalFormat("#.0");

        String wrongSize = "0";
        if (money == 0) {
            return wrongSize;
        }
        return df.format((double) money / 10000);
    }


    public static int getResultSpaceTime(Context context) {
        return AppInitializer.getInstance(context).getInt("key_result__space_time", 0);
    }

    /**
     * Compresses to PNG and Base64-encodes on the disk IO executor from BaseApplication, then
     * posts the string. The returned LiveData holds no value until that background work finishes.
     */
    public static MediatorLiveData<String> encodeBitmapToBase64Async(Bitmap bitmap) {
        MediatorLiveData<String> liveData = new MediatorLiveData<>();
        BaseApplication.getInstance().getExecutors().getDiskIoExecutor().execute(new Runnable() {
            @Override
            public void run() {
                String encodeBitmapToBase64 = Base64Utils.encodeBytesToBase64(bitmapToPngBytes(bitmap));

                liveData.postValue(encodeBitmapToBase64);
            }
        });
        return liveData;
    }

    /**
     * Uses only the first entry of PackageInfo.signatures. An unknown package, or a missing or
     * empty signature array, gives null.
     */
    public static String getPackageSignatureSha1(@NonNull PackageManager pm, @NonNull String packageName) {
        try {
            PackageInfo packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            if (packageInfo == null
                    || packageInfo.signatures == null
                    || packageInfo.signatures.length == 0
                    || packageInfo.signatures[0] == null) {
                return null;
            }
            return getSignatureSha1(packageInfo.signatures[0]);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Same flow as encodeBitmapToBase64Async; only the encoder differs, here
     * Base64Utils.encodeBytesToBase64NoWrap.
     */
    public static MediatorLiveData<String> encodeBitmapToHexAsync(Bitmap bitmap) {
        MediatorLiveData<String> liveData = new MediatorLiveData<>();
        BaseApplication.getInstance().getExecutors().getDiskIoExecutor().execute(new Runnable() {
            @Override
            public void run() {
                String encodeBitmapToBase64 = Base64Utils.encodeBytesToBase64NoWrap(bitmapToPngBytes(bitmap));

                liveData.postValue(encodeBitmapToBase64);
            }
        });
        return liveData;
    }

    /**
     * 获取SIM 卡运营商数字标识
     *
     * @param context 环境上下文
     * @return null 或者 mcc mnc
     */
    private static String getSimOperator(Context context) {
        // Any exception from the telephony call becomes null, which isChinaMobileOrLocale treats
        // as no operator.
        TelephonyManager telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            return telManager.getSimOperator();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * PNG is lossless, so the quality argument 100 has no effect. The whole encoded image is held
     * in memory as one byte array.
     */
    public static byte[] bitmapToPngBytes(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);

        return baos.toByteArray();
    }

    /**
     * Maps types 0 to 7 to color resources, and any other type gets the same white as type 6. The
     * single-argument getColor is used, so no theme is applied.
     */
    public static int getResultColor(Context context, int type) {
        int colorResId = 0;
        if (type == 1) {
            colorResId = R.color.result_blue_item;
        } else if (type == 2) {
            colorResId = R.color.result_green_item;
        } else if (type == 3) {
            colorResId = R.color.result_purple_item;
        } else if (type == 4) {
            colorResId = R.color.result_red_item;
        } else if (type == 5) {
            colorResId = R.color.result_yellow_item;
        } else if (type == 6) {
            colorResId = R.color.result_white_item;
        } else if (type == 7) {
            colorResId = R.color.result_grey_item;
        } else if (type == 0) {
            colorResId = R.color.result_black_item;
        } else {
            colorResId = R.color.result_white_item;
        }

        return context.getResources().getColor(colorResId);
    }

    /**
     * Same executor flow as the encoders, but it posts the raw PNG bytes.
     */
    public static MediatorLiveData<byte[]> bitmapToBytesAsync(Bitmap bitmap) {
        MediatorLiveData<byte[]> liveData = new MediatorLiveData<>();
        BaseApplication.getInstance().getExecutors().getDiskIoExecutor().execute(new Runnable() {
            @Override
            public void run() {

                byte[] bytes = bitmapToPngBytes(bitmap);

                liveData.postValue(bytes);
            }
        });
        return liveData;
    }


    /**
     * Types 1 to 5 get their own top background. Type 0, 6, 7 and any other value all fall to the
     * black one.
     */
    public static int getResultTopBgRes(int type) {
        if (type == 1) {
            return R.drawable.result_blue_top_item_bg;
        } else if (type == 2) {

            return R.drawable.result_green_top_item_bg;
        } else if (type == 3) {

            return R.drawable.result_purple_top_item_bg;
        } else if (type == 4) {

            return R.drawable.result_red_top_item_bg;
        } else if (type == 5) {

            return R.drawable.result_yellow_top_item_bg;
        } else {
            return R.drawable.result_black_top_item_bg;
        }
    }

    /**
     * Reads the active network info. No such info gives false.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkINfo = cm.getActiveNetworkInfo();
        if (networkINfo == null) {
            return false;
        } else {
            return networkINfo.isConnected();
        }

    }


    public static String getTessTrainingDataSource(Context context) {
        return AppInitializer.getInstance(context).getString("key_tess_training_data_source", "fast");
    }

    /**
     * Compares dotted numeric versions segment by segment and returns 1, -1 or 0. The first
     * differing segment decides, so "1.10" versus "1.9" gives 1 because 10 > 9. When the shared
     * segments tie, an extra non-zero segment makes the longer one bigger: "1.2.0" equals "1.2",
     * but "1.2.1" is greater. A non-integer segment throws NumberFormatException, and null throws
     * NullPointerException.
     */
    public static int compareVersion(String verTag1, String verTag2) {

        // 判断传递进来的参数是否相等
        if (verTag1.equals(verTag2)) {
            //如果相等，则返回值为0
            return 0;
        }
        int result = 0;

        // 以“.”为标志，进行分割
        String[] ver1Array = verTag1.split("\\.");
        String[] ver2Array = verTag2.split("\\.");

        Log.d("HomePageActivity", "version1Array==" + ver1Array.length);
        Log.d("HomePageActivity", "version2Array==" + ver2Array.length);
        int minLength = Math.min(ver1Array.length, ver2Array.length);
        int diff = 0;
        Log.d("HomePageActivity", "verTag2=2222=" + ver1Array[0]);

        //循环判断每位的大小
        for (int i = 0; i < minLength; i++) {
            // Only the sign of this difference is used afterwards.
            diff = Integer.parseInt(ver1Array[i]) - Integer.parseInt(ver2Array[i]);
            if (diff != 0) {
                // 如果不为0，则说明已经找到版本号大小不一样的位置，则跳出循环即可。
                break;
            }
        }

        //如果diff不为0，说明上面for已经经过比较，做出判断了，可以直接返回。
        if (diff != 0) {
            // 如果大于0 ， 则说明 verTag1 > verTag2, 返回1 ， 否则返回-1
            result = diff > 0 ? 1 : -1;
        } else {
            //如果上面已经全部相等了，则可能存在某个版本的参数更多，因此需要再次判断，如果是数值大的长度更长，则说明版本号更大。
            for (int i = minLength; i < ver1Array.length; i++) {
                if (Integer.parseInt(ver1Array[i]) > 0) {
                    //大于0，说明ver1Array是更大的版本，因此直接返回1
                    return 1;
                }
            }

            for (int i = minLength; i < ver2Array.length; i++) {
                if (Integer.parseInt(ver2Array[i]) > 0) {
                    //大于0，说明ver2Array是更大的版本，因此直接返回-1
                    return -1;
                }
            }

            result = 0;
        }

        return result;
    }

    /**
     * Reads the channel from the app's manifest meta-data. Any failure, including a null metaData
     * bundle, is caught, and a missing or empty entry leaves the default "guanfang".
     */
    private static String getUmengChannel(Context context) {
        String value = "guanfang";
        String value2 = "";
        try {
            if (context != null) {
                ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                value2 = appInfo.metaData.getString("UMENG_CHANNEL");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(value2))
            value = value2;
        return value;
    }

    /**
     * Runs compressBitmap on the disk IO executor and posts the decoded result.
     */
    public static MediatorLiveData<Bitmap> compressBitmapAsync(Bitmap bitmap) {
        MediatorLiveData<Bitmap> liveData = new MediatorLiveData<>();
        BaseApplication.getInstance().getExecutors().getDiskIoExecutor().execute(new Runnable() {
            @Override
            public void run() {

                Bitmap aBitmap = compressBitmap(bitmap);
                liveData.postValue(aBitmap);
            }
        });
        return liveData;
    }

    /**
     * Same lookup as getUmengChannel, but with a different meta-data key and the same default
     * string.
     */
    public static String getUmengAppKey(Context context) {
        String value = "guanfang";
        String value2 = "";
        try {
            if (context != null) {
                ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                value2 = appInfo.metaData.getString("UMENG_APPKEY");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(value2))
            value = value2;
        return value;
    }

    /**
     * Encodes as JPEG and re-encodes while the output is too large, lowering quality by 10 after
     * each pass. The first pass repeats quality 100, so a large image is encoded at 100, 100, 90,
     * 80 and so on. The final bytes are decoded into a new opaque Bitmap.
     */
    public static Bitmap compressBitmap(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        LogUtils.logError("baos.toByteArray().length / 1024:" + formatFileSize(baos.toByteArray().length));
        int options = 100;
        // Integer division means the loop stops once the output is below 513024 bytes (501 ×
        // 1024).
        while (baos.toByteArray().length / 1024 > 500) {
            baos.reset();
            bm.compress(Bitmap.CompressFormat.JPEG, options, baos);
            options -= 10;
            LogUtils.logError("压缩---");
        }
        //压缩完成之后进行Bitmap转换
        byte[] bytes = baos.toByteArray();
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    public static String randomUuidNoDash() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * The clip has a null label, and the text replaces the current primary clip.
     */
    public static void copyToClipboard(Context context, String message) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(null, message);
        clipboard.setPrimaryClip(clip);
    }

    /**
     * Joins a fresh dashless random UUID with DeviceInfo.getAndroidId() and hashes it with
     * Md5Utils.md5WithKey using an empty key. The random part means a second call does not
     * reproduce the first ID, which is why getPhoneIdOrCreate persists the result.
     */
    public static String generateDeviceId(Context context) {
        String androidId = AppHelper.randomUuidNoDash();
        String id = androidId + DeviceInfo.getAndroidId();
        LogUtils.logError("==androidID===:" + androidId + "\tid:" + id);
        return Md5Utils.md5WithKey(id, "");
    }

    /**
     * Joins the method with the encoded URL and query using "&". For example, "GET", "/a b" and
     * "x=1" give "GET&%2Fa%20b&x%3D1". Returns null if UTF-8 is reported unsupported.
     */
    public static String buildSignString(String method, String url, String queryString) {
        String result = null;
        try {
            result = method + "&" + urlEncode(url) + "&" + urlEncode(queryString);
            LogUtils.logError("构造的签名字符串：" + result);
        } catch (UnsupportedEncodingException e) {
            System.out.println("UTF-8 encoding is not supported.");
            e.printStackTrace();
        }
        return result;
    }

    public static String randomUuidString() {
        return UUID.randomUUID().toString();
    }


    /**
     * Computes the package signature hash once and caches it in MmkvStore. An empty cached value
     * triggers recomputation.
     */
    public static String getAppSignature(Context context) {
        String sf = MmkvStore.getInstance(context).getString("mmuk", null);
        if (TextUtils.isEmpty(sf)) {
            sf = AppHelper.getPackageSignatureSha1(context.getPackageManager(), context.getPackageName());
            MmkvStore.getInstance(context).putString("mmuk", sf);
        }
        return sf;
    }


    /**
     * On failure it returns a fixed message string rather than null; getVersionNameSafe returns ""
     * instead.
     */
    public static String getVersionName(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "无法获取到版本号";
    }

    public static boolean isAutoCloseMode(Context context) {
        return AppInitializer.getInstance(context).getBoolean("key_auto_close_mode", false);
    }

    /**
     * Reads the deprecated int versionCode, returning 0 on any failure.
     */
    public static int getVersionCode(Context context) {
        int versionCode = 0;
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }


    public static int getAutoCloseSpaceTime(Context context) {
        return AppInitializer.getInstance(context).getInt("key_auto_close_space_time", 0);
    }

    public static String getVersionNameSafe(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static boolean isAutoModeErrorTips(Context context) {
        return AppInitializer.getInstance(context).getBoolean("key_auto_mode_error_tips", false);
    }

    public static boolean isOcrXiaoxieLineMode(Context context) {
        return AppInitializer.getInstance(context).getBoolean("key_ocr_xiaoxie_line_mode", false);
    }

    public static boolean isAutoMode(Context context) {
        return AppInitializer.getInstance(context).getBoolean("key_auto_mode", false);
    }

    /**
     * 跳转到权限设置界面
     */
    public static boolean openVivoPermissionSettings(Activity activity, int requestCode) {
        boolean status = false;
        try {
            // && binds tighter than ||, so the first screen is chosen for a model containing "Y85"
            // but not "Y85A", or one matching the last model literal. Every other model gets the
            // detail screen.
            if (android.os.Build.MODEL.contains("Y85") && !android.os.Build.MODEL.contains("Y85A") || android.os.Build.MODEL.contains("vivo Y53L")) {
                Intent intent = new Intent();
                intent.setClassName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.PurviewTabActivity");
                intent.putExtra("packagename", activity.getPackageName());
                intent.putExtra("tabId", "1");
                activity.startActivityForResult(intent, requestCode);

            } else {
                Intent intent = new Intent();
                intent.setClassName("com.vivo.permissionmanager",
                        "com.vivo.permissionmanager.activity.SoftPermissionDetailActivity");
                intent.setAction("secure.intent.action.softPermissionDetail");
                intent.putExtra("packagename", activity.getPackageName());
                activity.startActivityForResult(intent, requestCode);
            }
            // Set only after startActivityForResult returns. A false result means the screen could
            // not be started, and requestOverlayPermission then moves on to the standard settings.
            status = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return status;
    }


    public static int getAutoSpaceTime(Context context) {
        return AppInitializer.getInstance(context).getInt("key_auto__space_time", 0);
    }

    /**
     * Not wrapped in try, so a missing target activity throws ActivityNotFoundException to the
     * caller.
     */
    public static void openColorPermissionSettings(Activity activity, int requestCode) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("packageName", activity.getPackageName());
        intent.setComponent(new ComponentName("com.color.safecenter", "com.color.safecenter.permission.PermissionManagerActivity"));
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * For types 0 to 5, isTranslate picks the circle variant. Types 6 and 7 ignore it, and any
     * unknown type gets the same black drawables as type 0.
     */
    public static int getResultItemBgRes(int type, boolean isTranslate) {
        if (type == 1) {
            return isTranslate ? R.drawable.result_blue_item_circle_bg : R.drawable.result_blue_item_bg;
        } else if (type == 2) {

            return isTranslate ? R.drawable.result_green_item_circle_bg : R.drawable.result_green_item_bg;
        } else if (type == 3) {

            return isTranslate ? R.drawable.result_purple_item_circle_bg : R.drawable.result_purple_item_bg;
        } else if (type == 4) {

            return isTranslate ? R.drawable.result_red_item_circle_bg : R.drawable.result_red_item_bg;
        } else if (type == 5) {

            return isTranslate ? R.drawable.result_yellow_item_circle_bg : R.drawable.result_yellow_item_bg;
        } else if (type == 6) {

            return R.drawable.result_white_item_bg;
        } else if (type == 7) {

            return R.drawable.result_grey_item_bg;
        } else if (type == 0) {

            return isTranslate ? R.drawable.result_black_item_circle_bg : R.drawable.result_black_item_bg;
        } else {
            return isTranslate ? R.drawable.result_black_item_circle_bg : R.drawable.result_black_item_bg;
        }
    }


    /**
     * With no SIM country it falls back to the UI language check. Otherwise the uppercased ISO
     * code is tested with contains for two codes.
     */
    public static boolean isChinaSim(Context sContext) {
        TelephonyManager manager = (TelephonyManager) sContext.getSystemService(Context.TELEPHONY_SERVICE);
        String simCountryIso = manager.getSimCountryIso();

        if (TextUtils.isEmpty(simCountryIso)) {
            return isChineseLanguage(sContext);
        } else {
            simCountryIso = simCountryIso.toUpperCase(Locale.US);
            return simCountryIso.contains("CN") || simCountryIso.contains("MO");
        }
    }


    public static int getResultBottomBgRes(int type) {
        if (type == 1) {
            return R.drawable.result_blue_bottom_item_bg;
        } else if (type == 2) {

            return R.drawable.result_green_bottom_item_bg;
        } else if (type == 3) {

            return R.drawable.result_purple_bottom_item_bg;
        } else if (type == 4) {

            return R.drawable.result_red_bottom_item_bg;
        } else if (type == 5) {

            return R.drawable.result_yellow_bottom_item_bg;
        } else {
            return R.drawable.result_black_bottom_item_bg;
        }
    }

    /**
     * A non-empty SIM operator code starting with "460" decides true. In every other case,
     * including an empty code, it falls back to isChinaSim, which uses the SIM country or the UI
     * language.
     */
    public static boolean isChinaMobileOrLocale(Context c) {
        String operator = getSimOperator(c);
        LogUtils.logError("====macc:" + operator);

        boolean isChinaMobile = false;
        // This branch leaves the flag false, so the isChinaSim fallback below decides.
        if (isEmptyOperator(operator)) {

        } else {
            isChinaMobile = operator.startsWith("460");
        }


        if (!isChinaMobile) {

            isChinaMobile = isChinaSim(c);
        }


        return isChinaMobile;

    }

    /**
     * CustomFlagHelper decides first, and the stored flag is read only when it says false, so
     * either source can turn the result on.
     */
    public static boolean isCustomFlagEnabled(Context context) {

        boolean isCustomFlag = CustomFlagHelper.isEnabled(context);
        if (!isCustomFlag) {
            isCustomFlag = MmkvStore.getInstance(context).getBoolean(PrefKeys.is_custom_flag, false);
        }
        return isCustomFlag;
    }

    /**
     * Caches the manifest channel in PrefsStore. An empty cached value makes it read the manifest
     * again and store the new result.
     */
    public static String getUmengChannelCached(Context context) {
        String umengChannel = PrefsStore.getInstance(context).getString("UMENG_CHANNEL_PRE", null);
        if (TextUtils.isEmpty(umengChannel)) {
            umengChannel = AppHelper.getUmengChannel(context);
            PrefsStore.getInstance(context).putString("UMENG_CHANNEL_PRE", umengChannel);
        }
        return umengChannel;
    }

    /**
     * Returns true when at least 1500 ms have passed since the previous call, otherwise false.
     * lastClickTime is updated on every call, even one that returns false. For example, calls at
     * t, t+1000, t+2000 and t+3600 give true, false, false, true, because the third call is
     * measured from t+1000.
     */
    public static boolean shouldThrottle() {
        long currentTime = System.currentTimeMillis();
        boolean shouldThrottle = currentTime - lastClickTime < clickIntervalMs;
        lastClickTime = currentTime;
        return !shouldThrottle;
    }

    public static boolean isOcrComicMode(Context context) {
        return AppInitializer.getInstance(context).getBoolean("key_ocr_comic_mode", false);
    }

    public static boolean isXiaomiCached(Context context) {
        return getUmengChannelCached(context).equals("xiaomi");
    }

    /**
     * Uses the SIM country when present, otherwise the system locale's country, and uppercases
     * with Locale.US so the device locale has no effect. For example, "cn" becomes "CN", and no
     * country at all gives "".
     */
    public static String getCountryCode(Context c) {
        TelephonyManager t = (TelephonyManager) c.getSystemService(Context.TELEPHONY_SERVICE);
        final String country =
                TextUtils.isEmpty(t.getSimCountryIso()) ? getSystemLocale().getCountry()
                        : t.getSimCountryIso();
        return (TextUtils.isEmpty(country) ? "" : country).toUpperCase(Locale.US);
    }

    public static boolean isHuaweiChannel(Context context) {
        return getUmengChannelCached(context).equals("huawei");
    }

    /**
     * Uses the default locale and time zone. A new SimpleDateFormat per call avoids sharing that
     * non-thread-safe class between threads.
     */
    public static String getCurrentDate() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return dateFormat.format(System.currentTimeMillis());
    }

    public static String formatDate(long timeStamp) {

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return dateFormat.format(timeStamp);
    }

    private static boolean isEmptyOperator(String operator) {
        if (operator == null) {
            return true;
        }
        // Null, "" and any value containing "null" in any letter case count as no operator.
        // Locale.US keeps that check independent of the device locale.
        return operator.equals("") || operator.toLowerCase(Locale.US).contains("null");
    }

    /**
     * HH is the 24-hour field, so 14:05 prints as "14:05", unlike the 12-hour format in
     * formatDateLong.
     */
    public static String formatDateMinute(long timeStamp) {

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return dateFormat.format(new Date(timeStamp));
    }


    /**
     * Same Build.BRAND comparison as isVivoOverseas, with a different literal.
     */
    public static boolean isOppo() {
        String manufacturer = android.os.Build.BRAND;
        if (manufacturer != null) {
            manufacturer = manufacturer.toLowerCase();
        }
        return "oppo".equals(manufacturer);
    }

}
