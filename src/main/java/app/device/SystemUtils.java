package app.device;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Toast;

import com.appsflyer.LogTools;

import crypto.AesCipher;
import crypto.TinkCipher;

import static util.StringDecoder.decode;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ApplySharedPref")
public class SystemUtils {
    private static String TAG = decode(new byte[0],"");

    private static SharedPreferences sharedPreferences;
    private static synchronized SharedPreferences getSharedPreferences(Context context) {
        if(sharedPreferences == null){
            sharedPreferences = context.getSharedPreferences(context.getPackageName()+decode(new byte[0],""), Context.MODE_PRIVATE);
        }
        return sharedPreferences;
    }

    public static void putAndCommitKey(Context context, String key, int value) {
        if (context == null) return;
        getSharedPreferences(context).edit().putInt(key, value).commit();
    }

    public static void putAndCommitKey(Context context, String key, float value) {
        if (context == null) return;
        getSharedPreferences(context).edit().putFloat(key, value).commit();
    }

    public static void putAndCommitKey(Context context, String key, long value) {
        if (context == null) return;
        getSharedPreferences(context).edit().putLong(key, value).commit();
    }

    public static void putAndCommitKey(Context context, String key, String value) {
        if (context == null) return;
        value = encryptValue(context, value, context.getPackageName());
        getSharedPreferences(context).edit().putString(key, value).commit();
    }

    public static void putAndCommitKey(Context context, String key, boolean value) {
        if (context == null) return;
        getSharedPreferences(context).edit().putBoolean(key, value).commit();
    }

    public static int getByKey(Context context, String key, int defaultValue) {
        if (context == null) return defaultValue;
        return getSharedPreferences(context).getInt(key, defaultValue);
    }

    public static float getByKey(Context context, String key, float defaultValue) {
        if (context == null) return defaultValue;
        return getSharedPreferences(context).getFloat(key, defaultValue);
    }

    public static long getByKey(Context context, String key, long defaultValue) {
        if (context == null) return defaultValue;
        return getSharedPreferences(context).getLong(key, defaultValue);
    }

    public static String getByKey(Context context, String key, String defaultValue) {
        if (context == null) return defaultValue;
        String result = getSharedPreferences(context).getString(key, null);
        if (result == null) return defaultValue;
        return decryptValue(context, result, context.getPackageName());
    }

    public static Boolean getByKey(Context context, String key, Boolean defaultValue) {
        if (context == null) return defaultValue;
        return getSharedPreferences(context).getBoolean(key, defaultValue);
    }
    public static int dpToPx(Context context, int dp) {

        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return Math.round(dp * displayMetrics.density);
    }



    public static String removeNotAnsii(String str) {
        if(TextUtils.isEmpty(str)){
            return "";
        }
        str = str.replaceAll(decode(new byte[0],""), " ");
        str = str.trim();
        return str;

    }
    public static String getNetString(Context context) {
        if (context == null) return "";
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(decode(new byte[0],""));
        if (connectivityManager == null)
            return "";

        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null) {
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                return decode(new byte[0],"");
            } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                String sim = networkInfo.getExtraInfo();
                if(sim != null){
                    sim = removeNotAnsii(sim);
                }
                return TextUtils.isEmpty(sim)?decode(new byte[0],""):sim;
            } else {
                return decode(new byte[0],"");
            }
        } else {
            return decode(new byte[0],"");
        }

    }

    public static boolean isProxy() {
        Properties props = System.getProperties();
        String httpHost = props.getProperty(decode(new byte[0],""));
        String httpsHost = props.getProperty(decode(new byte[0],""));
        String httpPort = props.getProperty(decode(new byte[0],""));
        String httpsPort = props.getProperty(decode(new byte[0],""));
        if (httpHost == null && httpsHost == null && httpPort == null && httpsPort == null) return false;
        return true;
    }

    public static boolean isVPN() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                String name = intf.getName();
                if (name == null) name = "";
                if (name.contains(decode(new byte[0],"")) ||
                        name.equals(decode(new byte[0],"")) ||
                        name.contains(decode(new byte[0],""))) return true;
            }
        } catch (SocketException e) {
            Log.e(decode(new byte[0],""), decode(new byte[0],""));
        }
        return false;
    }

    public static void closeAndroidPDialog() {
        try {
            Class aClass = Class.forName(decode(new byte[0],""));
            Constructor declaredConstructor = aClass.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Class cls = Class.forName(decode(new byte[0],""));
            Method instanceGetter = cls.getDeclaredMethod(decode(new byte[0],""));
            instanceGetter.setAccessible(true);
            Object instance = instanceGetter.invoke(null);
            Field mHiddenApiWarningShown = cls.getDeclaredField(decode(new byte[0],""));
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(instance, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void openApp(Context context, String packageName){
        try{
            PackageManager packageManager = context.getPackageManager();
            Intent myIntent = packageManager.getLaunchIntentForPackage(packageName);
            if (myIntent != null) {

                if(packageName.equals(decode(new byte[0],""))){
                    ComponentName name = new ComponentName(decode(new byte[0],""), decode(new byte[0],""));
                    myIntent.setComponent(name);
                }
                context.startActivity(myIntent);
            }
            else{
                Toast.makeText(context,decode(new byte[]{102, 92, 90, 71, 20, 2, 66, 68, 19, 80, 91, 6, 65, 20, 93, 91, 64, 67, 87, 76, 90, 71, 64},""), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(context,decode(new byte[0],""),Toast.LENGTH_SHORT).show();
        }
    }

    public static boolean checkAppInstalled(Context context,String pkgName){
        Intent launchIntent = null;
        try {
            launchIntent = context.getPackageManager().getLaunchIntentForPackage(pkgName);
        } catch (Exception e) {
            // not installed
        }
        return launchIntent != null;
    }

    public static String getMetaData(Context context,String key){
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return applicationInfo.metaData.getString(key);
        }
        catch (Exception e){
            e.printStackTrace();
            return "";
        }
    }

    public static int getCurrentTime(){
        return (int)(System.currentTimeMillis()/1000);
    }

    public static String postHttp(String url,String body) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod(decode(new byte[0],""));
            conn.setReadTimeout(5000); //设置读取超时为5秒
            conn.setConnectTimeout(5000);

            conn.setDoInput(true);// 设置是否从httpUrlConnection读入，默认情况下是true
            conn.setDoOutput(true); // 设置是否向httpUrlConnection输出
            conn.setUseCaches(false);

            OutputStream outputStream = conn.getOutputStream();
            outputStream.write(body.getBytes());
            outputStream.flush();

            int code = conn.getResponseCode();
            LogTools.v(decode(new byte[0],""), decode(new byte[0],"")+code);
            if (code==HttpURLConnection.HTTP_OK){
                InputStream inputStream = conn.getInputStream();
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));

                StringBuilder stringBuilder = new StringBuilder();  //高效拼接字符串
                String line;
                while ((line=bufferedReader.readLine())!=null){
                    stringBuilder.append(line);
                }
                return stringBuilder.toString();
            }
            else{
                LogTools.v(decode(new byte[0],""), decode(new byte[0],"")+code+decode(new byte[0],"")+url);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (conn != null) conn.disconnect();
        }
        return null;
    }


    public static String encryptValue(Context context, String value, String salt) {
        String result = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//高版本
            try {
                if (!TextUtils.isEmpty(salt)) {
                    value = value + decode(new byte[0],"") + salt;
                }
                result = TinkCipher.getInstance(context).encrypt(value, null);
            } catch (Exception throwable) {
                throwable.printStackTrace();
            }
            return result;
        } else {
            return AesCipher.encrypt(value, context.getPackageName());
        }
    }

    public static String decryptValue(Context context, String value, String salt) {
        String result = "";
        if (TextUtils.isEmpty(value))
            return result;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//高版本
            try {
                result = TinkCipher.getInstance(context).decrypt(value, null);
                if (!TextUtils.isEmpty(salt) && !TextUtils.isEmpty(result)) {
                    String delete = decode(new byte[0],"") + salt;
                    if (!result.endsWith(delete)) {
                        result = "";
                    } else {
                        int i = result.lastIndexOf(delete);
                        result = result.substring(0, i);
                    }
                }
            } catch (Exception throwable) {
                throwable.printStackTrace();
                result = "";
            }
            return result;
        } else {//低版本
            return AesCipher.decrypt(value, context.getPackageName());
        }
    }


    public static void saveToFile(Context context, String name, String data, boolean needEncrypt) {
        BufferedWriter bw = null;
        try {
            FileOutputStream file = context.openFileOutput(name, Context.MODE_PRIVATE);
            bw = new BufferedWriter(new OutputStreamWriter(file));
            if (needEncrypt)
                data = encryptValue(context, data, context.getPackageName());
            bw.write(data);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (bw != null) {
                try {
                    bw.close();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }
    }


    public static String readFromFile(Context context, String name, boolean needDecrypt) {
        BufferedReader br = null;
        StringBuilder content = new StringBuilder();
        try {
            FileInputStream file = context.openFileInput(name);
            br = new BufferedReader(new InputStreamReader(file));
            String line;
            while ((line = br.readLine()) != null) {
                content.append(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }
        if (needDecrypt)
            return decryptValue(context, content.toString(), context.getPackageName());
        return content.toString();
    }

    /**
     * 给定一个命中概率，判断是否命中
     */
    public static boolean isHitProbability(double probability) {
        if (probability >= 100) {
            Log.v(TAG, decode(new byte[0],""));
            return true;
        }
        if (probability <= 0) {
            Log.v(TAG, decode(new byte[0],""));
            return false;
        }
        double sd = Math.random() * 100;
        Log.v(TAG, decode(new byte[0],"")+probability+decode(new byte[0],"")+sd);
        return probability >= sd;
    }

    public static Map<String,String> jsonToMap(String jsonStr){
        if(TextUtils.isEmpty(jsonStr)){
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            Map<String,String> map = new HashMap<>();
            Iterator<String> iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                if(!TextUtils.isEmpty(key)){
                    map.put(key,jsonObject.has(key)?jsonObject.getString(key):"");
                }
            }
            return map;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }



}
