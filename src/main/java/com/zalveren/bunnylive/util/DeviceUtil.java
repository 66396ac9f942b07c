/*
 * Static helpers for reading device facts and adjusting windows: screen metrics and dp/sp/px
 * conversion, status bar height and translucency, storage state, clipboard copy, RAM and CPU
 * readings, an ID string built from Build fields, and checks that flag an emulator or a rooted
 * device. isVMDevice ORs four probes: a missing light sensor, Build property patterns, CPU vendor
 * text from /proc/cpuinfo and emulator pipe files, so any single hit marks the device as virtual.
 * getUUID feeds both getUnique, which Base64-encodes it, and getBuidlConfig, which hashes it into
 * a JSON report beside Build fields, root and emulator flags and the serial. The only shared state
 * is the fixed list of pipe paths.
 */
package com.zalveren.bunnylive.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Environment;
import android.util.Base64;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.alibaba.fastjson.JSONObject;
import com.snail.antifake.jni.EmulatorDetectUtil;
import com.zalveren.bunnylive.AppHolder;
import com.zalveren.bunnylive.security.MD5;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.URLDecoder;
import java.util.UUID;

public class DeviceUtil {



    /**
     * 系统版本低于API 19时返回true
     */
    public static boolean startLiveCheck()
    {
        // Returns true for API levels 18 and below and false from 19 (KitKat) up.
        if(Build.VERSION.SDK_INT < 19)
        {
            return true;
        }
        return false;
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static int getWidth(Context context){
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getHeight(Context context){
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getRealHeight(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point realSize = new Point();
        // getRealSize on API 17+ gives the full physical display including system bars; older
        // versions fall back to getSize.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
            display.getRealSize(realSize);
        else        {
            display.getSize(realSize);
        }
        return realSize.y;
    }

    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        Class<?> clazz = null;
        Object obj = null;
        Field field = null;
        int x = 0;
        int statusBarHeight = 0;
        try {
            // Looks up the internal dimen resource id by reflection, then converts it to pixels
            // for this context. Any failure along the way is printed and 0 is returned.
            clazz = Class.forName("com.android.internal.R$dimen");
            obj = clazz.newInstance();
            field = clazz.getField("status_bar_height");
            x = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight;
    }

    //检测设备是否没有光线传感器
    public static Boolean notHasLightSensorManager(Context context) {
        SensorManager sensorManager =
                (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
        // A null default light sensor is taken as a sign of an emulator.
        if (null == sensor) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isVMDevice(Context context){
        // Short-circuit order means the cheap sensor and Build checks run first, and the
        // process-spawning cpuinfo read only runs if they both miss.
        return  notHasLightSensorManager(context) || isFeatures() || checkIsNotRealPhone() || checkPipes();
    }

    public static int dp2px(float dpValue) {
        final float scale = AppHolder.getInstance().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel, e.g. 10dp at density 2.625
        // gives 26.25 + 0.5 = 26.75, which becomes 26. Density comes from the application, not
        // from a passed context.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // Uses scaledDensity, so the user's font size setting affects the result.
        return (int) (spValue * fontScale + 0.5f);
    }

    public static int px2dp(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Divides the given value by density and rounds, e.g. 27 at density 3 gives 9.5, which
        // becomes 9.
        return (int) (dpValue / scale + 0.5f);
    }

    public static void setTranslucentStatus(Window window) {
        if (window == null) {
            return;
        }
        // On Lollipop and above, content is laid out under a transparent status bar. KitKat gets
        // the translucent-status flag, and older versions are left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = window.getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            // ORs the flags into the current visibility so flags already set are kept.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | option);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    public static boolean isHTC_D10w() {
        String model = Build.MODEL;
        // Exact, case-sensitive match on the model string.
        if (model.equals("HTC D10w")) {
            return true;
        }else {
            return false;
        }
    }

    /**
     * Performs the same steps as setTranslucentStatus.
     */
    public static void translucentStatusBar(Window window) {
        if (window == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = window.getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | option);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * SD卡是否存在
     */
    public static boolean existSDCard() {
        String sdcardState = Environment.getExternalStorageState();
        // Only the plain mounted state counts; read-only or any other state returns false.
        if (sdcardState.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean copyText(Activity activity, String text) {
        if (activity == null || text == null)
            return false;
        ClipboardManager clipboardManager = (ClipboardManager) activity
                .getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("text", text);
        // Returns false when no clipboard service is available.
        if (clipboardManager != null) {
            clipboardManager.setPrimaryClip(clipData);
            return true;
        } else {
            return false;
        }
    }

    public static String getRam() {
        String str1 = "/proc/meminfo";// 系统内存信息文件
        String str2;
        long initial_memory = 0;
        String aB = "0";
        try {
            FileReader localFileReader = new FileReader(str1);
            BufferedReader localBufferedReader = new BufferedReader(localFileReader,
                    8192);
            // Only the first line is read. The text from "MemTotal:" onward has every non-digit
            // stripped, leaving a kB count.
            str2 = localBufferedReader.readLine();

            initial_memory = Integer.parseInt(str2.substring(str2.indexOf("MemTotal:")).replaceAll("\\D+", ""));
            // Divides by one million and formats to one decimal, e.g. 3887124 gives 3.887 and
            // "3.9GB". An I/O error leaves "0", giving "0GB".
            double abc = ((double) initial_memory) / (1000 * 1000);

            aB = String.format("%.1f", (abc));
            localBufferedReader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return aB + "GB";
    }

    public static String getCpuName() {
        return Build.HARDWARE;
    }

    /* 读取CPU信息 */
    public static String readCpuInfo() {
        String result = "";
        Process process = null;
        BufferedReader responseReader = null;
        try {
            // Runs cat in a child process. Lines are joined without separators and lowercased, so
            // later substring checks ignore case.
            String[] args = {"/system/bin/cat", "/proc/cpuinfo"};
            ProcessBuilder cmd = new ProcessBuilder(args);

            process = cmd.start();
            StringBuffer sb = new StringBuffer();
            String readLine = "";
            responseReader = new BufferedReader(new InputStreamReader(process.getInputStream(),
                    "utf-8"));
            while ((readLine = responseReader.readLine()) != null) {
                sb.append(readLine);
            }
            responseReader.close();
            result = sb.toString().toLowerCase();
        } catch (IOException ex) {
        } finally {
            // The finally block closes the reader again and destroys the process whether or not
            // reading succeeded.
            if (responseReader != null) {
                try {
                    responseReader.close();
                } catch (IOException ignored) {
                }
            }
            if (process != null) {
                try {
                    process.getErrorStream().close();
                } catch (IOException ignored) {
                }
                process.destroy();
            }
        }
        return result;
    }

    //检测CPU是否是虚拟机的CPU
    public static boolean checkIsNotRealPhone() {
        String cpuInfo = readCpuInfo();
        // Treats "intel" or "amd" anywhere in the lowercased cpuinfo text as a virtual machine
        // CPU.
        return cpuInfo.contains("intel") || cpuInfo.contains("amd");
    }

    /**
     * Device paths checked by checkPipes; the first one found ends the check.
     */
    private static String[] known_pipes = {
            "/dev/socket/qemud",
            "/dev/qemu_pipe"
    };

    //根据设备上存在虚拟机通道的文件判断是否是虚拟机
    public static boolean checkPipes() {
        for (int i = 0; i < known_pipes.length; i++) {
            String pipes = known_pipes[i];
            File qemu_socket = new File(pipes);
            if (qemu_socket.exists()) {
                L.e("Result:", "Find pipes!");
                return true;
            }
        }
        return false;
    }

    //根据机器的属性判断是否是虚拟机
    public static boolean isFeatures() {
        // 获取设备指纹，如果是模拟器上运行，则设备指纹间包含generic
        String finger = android.os.Build.FINGERPRINT;
        // "generic" must be a prefix and is case-sensitive, while "vbox" and "test-keys" may
        // appear anywhere, in any case.
        if (finger.startsWith("generic") || finger
                .toLowerCase()
                .contains("vbox")
                || finger
                .toLowerCase()
                .contains("test-keys")) {
            return true;
        }
        String model = android.os.Build.MODEL;
        // Model substrings are matched case-sensitively.
        if (model.contains("google_sdk") || model.contains("Emulator") || model.contains("Android SDK built for x86")) {
            return true;
        }
        String manu = android.os.Build.MANUFACTURER;
        if (manu.contains("Genymotion")) {
            return true;
        }
        // Both brand and device must start with "generic"; one alone is not enough.
        if (android.os.Build.BRAND.startsWith("generic") && android.os.Build.DEVICE.startsWith("generic")) {
            return true;
        }
        if ("google_sdk".equals(android.os.Build.PRODUCT)) {
            return true;
        }
        return false;
    }

    public static String getUUID() {
            String serial;
            // Builds "35" followed by 13 digits, each the length of a Build field mod 10, with a
            // null CPU_ABI giving 0. For example, a MODEL of "Pixel 5" (length 7) contributes 7.
            String m_szDevIDShort = "35" + //we make this look like a valid IMEI
                    Build.BOARD.length() % 10 + Build.BRAND.length() % 10 +
                    (Build.CPU_ABI != null ? Build.CPU_ABI.length() % 10 : 0) + Build.DEVICE.length() % 10 +
                    Build.DISPLAY.length() % 10 + Build.HOST.length() % 10 +
                    Build.ID.length() % 10 + Build.MANUFACTURER.length() % 10 +
                    Build.MODEL.length() % 10 + Build.PRODUCT.length() % 10 +
                    Build.TAGS.length() % 10 + Build.TYPE.length() % 10 +
                    Build.USER.length() % 10; //13 digits
            // The device serial is tried only up to API 28. Above that the literal "unknown" is
            // hashed, so the ID depends only on Build fields.
            if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.P) {
                serial = "serial";
                try {
                    String deviceSerial;
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O)
                        deviceSerial = Build.getSerial();
                    else
                        deviceSerial = Build.SERIAL;

                    // Both int hashCodes are widened to longs, so the upper 32 bits of each half
                    // are all zeros or all ones depending on sign. A failure to read the serial,
                    // including a SecurityException from getSerial, falls through to hashing the
                    // literal "serial".
                    return new UUID(m_szDevIDShort.hashCode(),
                            deviceSerial.hashCode()).toString();
                } catch (Exception exception) {
                    // 读取序列号失败时使用默认值
                }
            } else {
                serial = "unknown";
            }
            //使用硬件信息拼凑出来的号码
            return new UUID(m_szDevIDShort.hashCode(),
                    serial.hashCode()).toString();
    }

    public static String getUnique() {
        String unique = getUUID();
        byte[] des_8 = unique.getBytes();
        String str = null;
        try {
            // A 36-character UUID string encodes to exactly 48 Base64 characters with no padding.
            // URL-decoding then turns any '+' in that text into a space.
            str = URLDecoder.decode(new String(Base64.encode(des_8, Base64.NO_WRAP)), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            // An unsupported charset yields an empty string rather than null.
            return "";
        }
        return str;
    }

    public static boolean isRoot() {
        File suFile0 = new File("/system/bin/su");
        // A su binary counts only if it both exists and passes isExecutable; the /system/bin path
        // is checked before /system/xbin.
        if (suFile0.exists()) {
            if (isExecutable(suFile0.getAbsolutePath())) {
                return true;
            }
        }
        File suFile1 = new File("/system/xbin/su");
        if (suFile1.exists()) {
            if (isExecutable(suFile1.getAbsolutePath())) {
                return true;
            }
        }
        return false;
    }

    private static boolean isExecutable(String filePath) {
        Process p = null;
        try {
            // Runs ls -l on the path and inspects only the first output line.
            String cmd = "ls -l " + filePath;
            p = Runtime.getRuntime().exec(cmd);
            BufferedReader in = new BufferedReader(new InputStreamReader(p.getInputStream()));
            String str = in.readLine();
            Log.i("RootUtil", str);
            if (str != null && str.length() >= 4) {
                // Index 3 is the owner execute position in the permission string, e.g.
                // "-rwsr-xr-x" has 's' there and returns true. Any exception is printed and the
                // method returns false.
                char flag = str.charAt(3);
                if (flag == 's' || flag == 'x')
                    return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (p != null) {
                p.destroy();
            }
        }
        return false;
    }

    public static String getBuidlConfig() {
        // Collects Build fields into a JSON string.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("BOARD", Build.BOARD);
        jsonObject.put("BRAND", Build.BRAND);
        jsonObject.put("CPU_ABI", Build.CPU_ABI);
        jsonObject.put("DEVICE", Build.DEVICE);
        jsonObject.put("DISPLAY", Build.DISPLAY);
        jsonObject.put("HOST", Build.HOST);
        jsonObject.put("MODEL", Build.MODEL);
        jsonObject.put("PRODUCT", Build.PRODUCT);
        jsonObject.put("TAGS", Build.TAGS);
        jsonObject.put("TYPE", Build.TYPE);
        // isRoot may spawn ls processes, so building this report blocks while they run.
        jsonObject.put("ROOT", DeviceUtil.isRoot());
        // Emulator status comes from the EmulatorDetectUtil library, not from isVMDevice.
        jsonObject.put("isEmulator", EmulatorDetectUtil.isEmulator(AppHolder.getInstance().getAppContext()));
        jsonObject.put("USER", Build.USER);
        jsonObject.put("MANUFACTURER", Build.MANUFACTURER);
        jsonObject.put("ID", Build.ID);
        // Includes the MD5 of getUUID, so the hashed ID can be compared without sending it raw.
        jsonObject.put("MD5VALUE", MD5.encrypt(getUUID()));
        String serial;
        // Mirrors the serial logic in getUUID but stores the raw serial; on failure the default
        // "serial" is kept, and above API 28 "unknown" is stored.
        if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.P) {
            serial = "serial";
            try {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O)
                    serial = Build.getSerial();
                else
                    serial = Build.SERIAL;
            } catch (Exception exception) {
                // 读取序列号失败时保留默认值
            }
        } else {
            serial = "unknown";
        }
        jsonObject.put("Serial", serial);
        return jsonObject.toString();
    }
}
