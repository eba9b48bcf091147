package com.ixradex.utile;

import com.hyphenate.easeui.bean.DataSave;
import com.hyphenate.easeui.bean.Hxuserbean;
import com.ixradex.MainApplication;

import java.util.ArrayList;
import java.util.List;

public class SavehxUtile {
	private static List<Hxuserbean> hxusers;
	private static String[] avatarParts;
	/**
	 * Saves (id, name, avatar) to the persisted "hx_user" list unless it is already there. A
	 * match needs the same id and name, and avatars equal up to the first "e=". For example,
	 * "x.png?time=1" and "x.png?time=2" both split to "x.png?tim" and match. A null id saves
	 * nothing. avatar must not be null. Passing saved as true skips the add for an existing list.
	 */
	public static void initHxuser( String name, String id, String avatar,boolean saved){
		 System.out.println("11s1:"+name+"s2:"+id+"s3:"+avatar);
		 avatarParts=avatar.split("e=");
		 System.out.println("-----s4-----"+avatarParts[0]);
		 if(id!=null){
		 Object listSave= DataSave.getObjectFromData("hx_user", MainApplication.mainContext);
			if (listSave != null) {
				System.out.println(" no   new ");
				hxusers=(List<Hxuserbean>) DataSave.getObjectFromData("hx_user", MainApplication.mainContext);
				for(int i=0;i<hxusers.size();i++){
					if(hxusers.get(i).getHxuserId().equals(id)&&hxusers.get(i).getHxuserName().equals(name)&&hxusers.get(i).getAvatar().split("e=")[0].equals(avatarParts[0])){
						saved=true;
						break;
					}
				}
				System.out.println("boolean"+saved);
				if(!saved){
					Hxuserbean b = new Hxuserbean(id, name, avatar);
					hxusers.add(b);
					DataSave.saveObjToData(hxusers, "hx_user", MainApplication.mainContext);
					
				}
				// The static list is dropped after saving so it is not held between calls.
				hxusers=null;
			}else{
				System.out.println("new ");
				hxusers=new ArrayList<Hxuserbean>();
				Hxuserbean b = new Hxuserbean(id, name, avatar);
				hxusers.add(b);
				DataSave.saveObjToData(hxusers, "hx_user", MainApplication.mainContext);
				
			}
		}
		System.out.println("--------**"+DataSave.getObjectFromData("hx_user", MainApplication.mainContext));
		
	}
}
