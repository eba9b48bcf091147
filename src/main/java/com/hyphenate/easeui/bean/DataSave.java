/*
 * Stores app data in two ways: string values in one private preferences store, and whole
 * serializable objects in private files named by the caller. readData and saveData share a static
 * preferences handle that is fetched on demand from the given context. saveData clears that handle
 * after each write, so the next call fetches it again. Object files are replaced rather than
 * appended, and getObjectFromData returns null when the file is missing or cannot be read.
 */
package com.hyphenate.easeui.bean;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class DataSave {

	public static final String HX_USER = "hx_user";
	public static final String NOT_READ = "not_read";
	private static final String NAME = "data";
	private Context mainContext;
	private static SharedPreferences shared;
	public static String readData(String name, Context mainContext){
		if(shared==null) shared = mainContext.getSharedPreferences(NAME, Context.MODE_PRIVATE);
		// Returns an empty string, not null, for a key that was never saved.
		return shared.getString(name, "");
		
	}
	
	public static void saveData(String name, Object data, Context mainContext){
		if(shared==null) shared = mainContext.getSharedPreferences(NAME, Context.MODE_PRIVATE);
		// String.valueOf stores any object as its text form, so a null value is saved as the text
		// null; commit writes before returning.
		shared.edit().putString(name, String.valueOf(data)).commit();
		shared = null;
	}
	
	public static void saveObjToData(Object obj, String name,Context context){
        FileOutputStream fos = null;
        ObjectOutputStream oos = null;
        try {
            // Write errors are only printed, and the method returns normally either way, so
            // callers cannot tell whether the object was stored.
            context.deleteFile(name);
            fos = context.openFileOutput(name, Context.MODE_PRIVATE);
            oos = new ObjectOutputStream(fos);
            try {
                oos.writeObject(obj);
                oos.reset();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        } catch (IOException ex1) {
            ex1.printStackTrace();
        } finally {
            try {
                if(oos!=null){
                    oos.close();
                }
            } catch (Exception e) {
            }
        }
    }
 
    public static Object getObjectFromData(String name, Context context){
        Object obj = null;
        ObjectInputStream ois = null;
        FileInputStream fis = null;
        try {
            fis = context
                    .openFileInput(name);
            ois = new ObjectInputStream(fis);
            obj = ois.readObject();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // Closing the object stream also closes the file stream under it, so the file
                // stream is closed directly only when the object stream was never built.
                if(ois!=null){
                    ois.close();
                } else if(fis!=null){
                    fis.close();
                }
            } catch (Exception e) {
            }
        }
 
        return obj;
    }


}
