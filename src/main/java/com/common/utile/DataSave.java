/*
 * Stores app data in two ways: string values in a private SharedPreferences file named "data", and
 * Java-serialized objects in private internal files named by their key. Both paths use
 * MainApplication.mainContext, so it must be set before any call. The string constants are the
 * keys callers pass in. saveData and readData share one lazily opened preferences handle, which
 * saveData clears after every write so the next call opens it again.
 */
package com.common.utile;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixradex.MainApplication;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class DataSave {

    private static final String NAME = "data";
    /**
     * Opened on demand by readData and saveData, and set back to null after each save.
     */
    private static SharedPreferences shared;

    public static final String USER_LIST="userList";

    public static String ISSENDMESSAGE = "is_sendmessage";
    public static String LOGIN_NAME = "login_name";
    public static String LOGIN_PASSWORD = "login_password";

    public static String GET_NEWMESSAGE = "getnewmessage";//通过高清声音志振动内容
    public static String GET_VIOCE = "getvoice";//通过高清声音志振动内容
    public static String GET_ZD = "getzd";//通过高清声音志振动内容

    public static String TIME_FREE_START = "freetimestart";//设置免打扰时间
    public static String TIME_FREE_END = "freetimeend";//设置免打扰时间
    public static String TOKEN_TIME = "token_time";//更新通信token时间
    public static String DOCTOR_ID = "doctor_id";
    public static String HOS_ID = "hos_id";


    public static String CITYAREAId = "city_id";

    /**智能问诊**/
    //保存性别年龄--智能问诊
    public static String SMART_DIAGNOSIS_SEX = "smartDiagnosisSex";
    public static String SMART_DIAGNOSIS_AGE = "smartDiagnosisAge";
    //end

    public static String SHAREDPREFERENCES_NAME = "guide_sign";//引导页显示
    public static String L_CITY = "l_city";//定位城市
    public static String L_CITY_ID = "l_city_id";//定位城市id
    public static String SEARCH_HISTORY = "search_history";//搜索历史

    public static String LOCATION = "location";//定位的位置

    public static final String TEAM="team";
    public static final String USER="user";
    public static final String DOC="doc";
    public static final String GROUP_LIST="group_list";
    public static final String TOKEN="token";


    public static final String USER_TYPE="userType";
    public static final String DOC_PAIBAN="docpaiban";
    public static final String HOS="hos";
    public static final String COM_HOT="com_hot";
    public static final String HOME_HOT="home_message_hot";
    public static final String HOME_FORUM="home_forum";//论坛热帖
    public static final String HOME_AD="home_ad";
    public static final String HOME_MODULE="home_module";


    public static void saveData(String key,Object data){
        if(shared==null){
            shared=MainApplication.mainContext.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        }
        // String.valueOf turns any value into text, so a null data is stored as "null", and
        // saveData(TOKEN_TIME, 1500L) stores "1500". commit writes the change synchronously.
        shared.edit().putString(key, String.valueOf(data)).commit();
        shared=null;
    }
    public static String readData(String key){
        if(shared==null){
            shared=MainApplication.mainContext.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        }
        // A key that was never saved reads back as the empty string, not null.
        return shared.getString(key, "");
    }
    public static void saveObjToData(Object obj,String key)
    {
        ObjectOutputStream out = null;
        try {
             // The key is also the file name in the app's private files directory, and
             // MODE_PRIVATE replaces any earlier contents. If obj is not Serializable, writeObject
             // throws an IOException, which is only printed.
             out = new ObjectOutputStream (MainApplication.mainContext.openFileOutput(key,Context.MODE_PRIVATE));
            out.writeObject(obj);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                // Any exception from closing is ignored, including the one thrown when the stream
                // never opened.
                out.close();
            }catch (Exception e){
            }
        }
    }
    public static Object getObjectFromData(String key)
    {
        Object obj = null;
        ObjectInputStream ois = null;
        FileInputStream fis = null;
        try {
            fis = MainApplication.mainContext.openFileInput(key);
            ois = new ObjectInputStream (fis);
            // Callers must cast the result. A missing file, an unknown class or corrupt data is
            // printed, and null is returned.
            obj = ois.readObject();
        }  catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // Closing ois also closes fis under it, so fis is closed directly only when
                // wrapping it failed.
                if (ois != null) {
                    ois.close();
                } else if (fis != null) {
                    fis.close();
                }
            } catch (IOException e) {
            }
        }
        return obj;
    }
}
