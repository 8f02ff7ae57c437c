/*
 * Wraps the default SharedPreferences for a connectivity check, a saved timestamp and a saved
 * sector list. setSectorList flattens the list into a size key, one indexed code key per sector
 * and code-keyed field keys. getSavedSectorCodeList reads the indexed keys back.
 * getSavedSectorName first checks that a code is in that list and only then reads its name fields.
 */
package com.IXVALIO.QPIGeminisAPI.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;

import com.IXVALIO.QPIGeminisAPI.QPIDataSwitcher;
import com.IXVALIO.QPIGeminisAPI.Resources.Res;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public class QPISystemSettings {

	
	
	/**
	 * False when there is no active network or it is not connected; QPIAsyncTask uses this to set
	 * offline mode.
	 */
	public static boolean hasConnection(Context context){
		ConnectivityManager manager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = manager.getActiveNetworkInfo();
		return (netInfo != null && netInfo.isAvailable() && netInfo.isConnected());
	}
	
	public final static boolean isDebug = false;
	
	
	public static void setLastSavedDate(Context context, long date){
		final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
		// commit writes synchronously, so it blocks the calling thread until the value is stored.
		sp.edit().putLong(Res.string.PREF_KEY_SAVED_DATE, date).commit();
	}
	
	public static void setSectorList(Context context, ArrayList<HashMap<String, String>> list){

		final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
		final SharedPreferences.Editor editor = sp.edit();
		
		// The size bounds the reader's loop, so index keys left over from a longer earlier list
		// are never read.
		editor.putInt(Res.string.PREF_KEY_SECTOR_SIZE, list.size());
		for(int i = 0; i < list.size(); i++){
			HashMap<String, String> map = list.get(i);
			Set<String> set = map.keySet();
			for(String key : set){
				if(key.equals(Res.string.STR_CODE)){
					// Example: code "A1" at index 0 with name "X" stores pref_key_sector_0 as the
					// QP_SECTOR type string plus "_A1", and stores pref_key_sector_A1_name as "X".
					editor.putString(Res.string.PREF_KEY_SECTOR+"_"+String.valueOf(i), QPIDataSwitcher.QPDataType.QP_SECTOR.toString()+"_"+map.get(key));
					continue;
				}
				// If a map has no code entry, string concatenation turns the null into "null"
				// inside the key.
				editor.putString(Res.string.PREF_KEY_SECTOR+"_"+map.get(Res.string.STR_CODE)+"_"+key, map.get(key));
			}
		}
		editor.commit();
	}
	
	public static long getLastSavedDate(Context context){
		// Returns 0 when no date has been saved.
		return PreferenceManager.getDefaultSharedPreferences(context).getLong(Res.string.PREF_KEY_SAVED_DATE, 0);
	}
	
	public static ArrayList<String> getSavedSectorCodeList(Context context){
		final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
		final int sectorSize = sp.getInt(Res.string.PREF_KEY_SECTOR_SIZE, 0);
		final ArrayList<String> list = new ArrayList<String>();
		for(int i = 0; i < sectorSize; i++){
			// A missing index key yields "" in the list.
			list.add(sp.getString(Res.string.PREF_KEY_SECTOR+"_"+String.valueOf(i), ""));
		}
		
		return list;
	}
	
	/**
	 * Returns {name, tcName, scName}. Each element is "" when the code is not in the saved list or
	 * that field was never stored.
	 */
	public static String[] getSavedSectorName(Context context, String code){
		final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
		ArrayList<String> list = getSavedSectorCodeList(context);
		String codeStr = QPIDataSwitcher.QPDataType.QP_SECTOR.toString()+"_"+code;
		String name = "";
		String tcName = "";
		String scName = "";
		for(String savedCode : list){
			if(codeStr.equals(savedCode)){
				name = sp.getString(Res.string.PREF_KEY_SECTOR+"_"+code+"_name", "");
				tcName = sp.getString(Res.string.PREF_KEY_SECTOR+"_"+code+"_tcname", "");
				scName = sp.getString(Res.string.PREF_KEY_SECTOR+"_"+code+"_scname", "");
				break;
			}
		}
		
		return new String[]{name, tcName, scName};
	}
}
