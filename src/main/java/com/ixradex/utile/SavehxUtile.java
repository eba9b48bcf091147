package com.ixradex.utile;

import com.hyphenate.easeui.bean.DataSave;
import com.hyphenate.easeui.bean.Hxuserbean;
import com.ixradex.MainApplication;

import java.util.ArrayList;
import java.util.List;

public class SavehxUtile {
	private static List<Hxuserbean> hxusers;
	private static String[] s4;
	/**
	 * Saves (s2 as id, s1 as name, s3 as avatar) to the persisted "hx_user" list unless it is
	 * already there. A match needs the same id and name, and avatars equal up to the first "e=".
	 * For example, "x.png?time=1" and "x.png?time=2" both split to "x.png?tim" and match. A null
	 * s2 saves nothing. s3 must not be null. Passing is as true skips the add for an existing
	 * list.
	 */
	public static void initHxuser( String s1, String s2, String s3,boolean is){
		 System.out.println("11s1:"+s1+"s2:"+s2+"s3:"+s3);
		 s4=s3.split("e=");
		 System.out.println("-----s4-----"+s4[0]);
		 if(s2!=null){
		 Object listSave= DataSave.getObjectFromData("hx_user", MainApplication.mainContext);
			if (listSave != null) {
				System.out.println(" no   new ");
				hxusers=(List<Hxuserbean>) DataSave.getObjectFromData("hx_user", MainApplication.mainContext);
				for(int i=0;i<hxusers.size();i++){
					if(hxusers.get(i).getHxuserId().equals(s2)&&hxusers.get(i).getHxuserName().equals(s1)&&hxusers.get(i).getAvatar().split("e=")[0].equals(s4[0])){
						is=true;
						break;
					}
				}
				System.out.println("boolean"+is);
				if(!is){
					Hxuserbean b = new Hxuserbean(s2, s1, s3);
					hxusers.add(b);
					DataSave.saveObjToData(hxusers, "hx_user", MainApplication.mainContext);
					
				}
				// The static list is dropped after saving so it is not held between calls.
				hxusers=null;
			}else{
				System.out.println("new ");
				hxusers=new ArrayList<Hxuserbean>();
				Hxuserbean b = new Hxuserbean(s2, s1, s3);
				hxusers.add(b);
				DataSave.saveObjToData(hxusers, "hx_user", MainApplication.mainContext);
				
			}
		}
		System.out.println("--------**"+DataSave.getObjectFromData("hx_user", MainApplication.mainContext));
		
	}
}
