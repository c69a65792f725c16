/*
 * Wraps Parse Cloud Code calls. Init configures the Parse client from the app id, client key and
 * server URL held in UnitySdkConstants, and must run before RequestFromCloud. RequestFromCloud
 * runs a named cloud function in the background and hands the outcome to the listener, either as
 * JSON text or as an error string.
 */
package com.tornera.android.clouds;

import android.content.Context;

import com.parse.FunctionCallback;
import com.parse.Parse;
import com.parse.ParseCloud;
import com.parse.ParseException;
import com.tornera.android.UnitySdkConstants;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class TorneraCloud {
    public static void RequestFromCloud(Context context, final TorneraCloudListener listener, String functionName, Map<String,String> params){
        ParseCloud.callFunctionInBackground(functionName, params, new FunctionCallback<Object>() {
            @Override
            public void done(Object object, ParseException e) {
                try
                {
                    if(e==null)
                    {

                            // The result is cast to HashMap; a result of any other type throws
                            // ClassCastException, which the catch below reports through OnFailed.
                            HashMap data = (HashMap)object;
                            JSONObject jsonObject = new JSONObject(data);
                            // With a null listener the result is dropped silently.
                            if(listener!=null)
                                listener.OnSuccess(jsonObject.toString());
                    }else
                    {
                        if(listener!=null)
                            listener.OnFailed(e.toString());
                    }

                }
                catch (Exception c)
                {
                    // This also catches exceptions thrown inside the listener's OnSuccess, so a
                    // listener can get OnFailed right after OnSuccess.
                    if(listener!=null)
                        listener.OnFailed(c.toString());
                }
            }
        });
    }
    /**
     * Parse.initialize is global, so this configures every later Parse call in the process.
     */
    public static void Init(Context context){
        Parse.Configuration config = new Parse.Configuration.Builder(context)
                .applicationId(UnitySdkConstants.AppId())
                .clientKey(UnitySdkConstants.Key())
                .server(UnitySdkConstants.ServUrl())
                .build();
        Parse.initialize(config);
    }

    private static String Do(String dataStr, String key) {
        String result = "";
        Character keyChar = key.charAt(0);
        if (!dataStr.startsWith("")) {
            for (int i = 0; i < dataStr.length(); ++i) {
                Character dataChar = dataStr.charAt(i);
                result += (char)(dataChar^keyChar);
            }
        }
        else
            result = dataStr;
        return result;
    }

}
