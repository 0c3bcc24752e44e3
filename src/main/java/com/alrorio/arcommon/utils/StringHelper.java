/*
 * Turns the query part of a Uri's string form into a map of key to value, or returns null when the
 * Uri is null or has no '?'.
 */
package com.alrorio.arcommon.utils;

import android.net.Uri;

import java.util.HashMap;

public class StringHelper {
    public static HashMap<String,String> parseUriParam(Uri uri){

  		if (uri!=null){
  			String sUri=uri.toString();
  			int idx=sUri.indexOf('?');
  			if (idx!=-1){
  				HashMap<String,String> params=new HashMap<String, String>();
  				String sParams=sUri.substring(idx+1, sUri.length());
  				String[] kvs=sParams.split("&");
  				for (String kv:kvs){
  					// Pairs like "a=" or "a=b=c" are skipped, and a repeated key keeps its last
  					// value.
  					String[] keyValue=kv.split("=");
  					if (keyValue.length==2){
  						String k=keyValue[0];
  						String v=keyValue[1];
  						params.put(k, v);
  					}
  				}
  				return params;
  			}
  		}

  		return null;
  	}
}
