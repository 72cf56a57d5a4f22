/*
 * Wraps Volley requests that send a raw string body. Each method logs the URL and params, shows a
 * LoadingDialog over App's current activity, queues a StringRequestUtil tagged with the caller's
 * context, and reports back to an IBaseUI with the caller's type code. volleyParams first parses
 * the response into the requested class with ParseJsonUtil, while volleyStringParams passes the
 * raw string. On error, both pass null. In both, the callbacks dismiss the dialog and clear its
 * reference.
 */
package com.braralor.at.util;

import android.app.Activity;
import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.braralor.at.application.App;
import com.braralor.at.asynctask.IBaseUI;
import com.braralor.at.model.ChildModel;
import com.braralor.at.model.GroupModel;
import com.braralor.at.model.QueryHistoryOfMarking;
import com.braralor.at.widget.LoadingDialog;

import java.io.UnsupportedEncodingException;

public class VolleyUtil {
    /**
     * Sends the params as request body and hands the response, parsed into the given class, to the UI.
     */
    public static void volleyParams(Context tag,final Class<?> clazz,int method, final IBaseUI iBaseUI,
                                    final int type , String volleyUrl, final String params) {
        LogUtil.e( "request url:" + volleyUrl);
        printParam(params);
        boolean showProgress = true;
        // The dialog belongs to whichever activity App reports as current, not to tag, and that
        // activity must be non-null because isFinishing is called on it.
        final Activity activity=App.getInstance().getCurrentActivity();
        // A one-element array lets the anonymous listeners clear the dialog reference, which a
        // final local could not be reassigned to do.
        final LoadingDialog[] progressDialog = {new LoadingDialog(activity)};
        // No dialog is shown for QueryHistoryOfMarking, ChildModel or GroupModel requests. The
        // same exclusions guard both dismiss calls, and showProgress is always true here.
        if(!activity.isFinishing() && !progressDialog[0].isShowing() && showProgress && clazz != QueryHistoryOfMarking.class&&clazz !=ChildModel.class&&clazz!=GroupModel.class){
            progressDialog[0].show();
        }
        StringRequestUtil sr = new StringRequestUtil(method,volleyUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        LogUtil.e( "success:" + response);
                        // The UI callback runs before the dialog is dismissed, so it receives the
                        // parsed object while the loading dialog is still visible.
                        iBaseUI.afterBLExecuted(type,ParseJsonUtil.parseJsonToClass(response,clazz));
                        // Errors from dismiss are swallowed, and the finally block clears the
                        // reference either way.
                        try{
                            if(progressDialog[0]!= null && progressDialog[0].isShowing() && clazz != QueryHistoryOfMarking.class&& clazz !=ChildModel.class&&clazz!=GroupModel.class){
                                progressDialog[0].dismiss();
                            }
                        }catch (IllegalArgumentException e){
                        }catch (Exception e){}
                        finally{
                            progressDialog[0] = null;
                        }
                    }
                },

                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        LogUtil.e( "error:" + error.toString());
                        // Any Volley error, including a timeout after all retries, reaches the UI
                        // as a null result with the same type code.
                        iBaseUI.afterBLExecuted(type,null);
                        try{
                            if(progressDialog[0]!= null && progressDialog[0].isShowing() && clazz != QueryHistoryOfMarking.class&& clazz !=ChildModel.class&&clazz!=GroupModel.class){
                                progressDialog[0].dismiss();
                            }
                        }catch (IllegalArgumentException e){}
                        catch (Exception e){}
                        finally{
                            progressDialog[0] = null;
                        }
                    }
                }) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                try {
                    return params.getBytes(getParamsEncoding());
                } catch (UnsupportedEncodingException uee) {
                    uee.printStackTrace();
                    return null;
                }
            }
        };
        // Tagging with the caller's context allows the request queue to cancel requests by that
        // tag.
        sr.setTag(tag);
        // The timeout starts at 10 s and allows up to 3 retries. With multiplier 1.0, Volley
        // doubles the timeout on each retry: 10, 20, 40 and 80 s over at most four attempts.
        sr.setRetryPolicy(new DefaultRetryPolicy(10000, 3, 1.0f));
        App.getInstance().addToRequestQueue(sr);
    }
    /**
     * Works like volleyParams, but with no class parsing or exclusions. The dialog shows whenever
     * the activity is not finishing, and the raw response string reaches the UI only after the
     * dialog has been dismissed.
     */
    public static void volleyStringParams(Context tag,int method, final IBaseUI iBaseUI,
                                          final int type , String volleyUrl, final String params) {
        LogUtil.e( "request url:" + volleyUrl);
        printParam(params);
        boolean showProgress = true;
        final Activity activity=App.getInstance().getCurrentActivity();
        final LoadingDialog[] progressDialog = {new LoadingDialog(activity)};
        if(!activity.isFinishing() && !progressDialog[0].isShowing() && showProgress){
            progressDialog[0].show();
        }
        StringRequestUtil sr = new StringRequestUtil(method,volleyUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        LogUtil.e( "success:" + response);
                        try{
                            if(progressDialog[0]!= null && progressDialog[0].isShowing()){
                                progressDialog[0].dismiss();
                            }
                        }catch (IllegalArgumentException e){
                        }catch (Exception e){}
                        finally{
                            progressDialog[0] = null;
                        }
                        iBaseUI.afterBLExecuted(type,response);
                    }
                },

                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        LogUtil.e( "error:" + error.toString());
                        try{
                            if(progressDialog[0]!= null && progressDialog[0].isShowing()){
                                progressDialog[0].dismiss();
                            }
                        }catch (IllegalArgumentException e){}
                        catch (Exception e){}
                        finally{
                            progressDialog[0] = null;
                        }
                        // As on success, the dialog is dismissed before the UI callback, here with
                        // a null result.
                        iBaseUI.afterBLExecuted(type,null);
                    }
                }) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                try {
                    return params.getBytes(getParamsEncoding());
                } catch (UnsupportedEncodingException uee) {
                    uee.printStackTrace();
                    return null;
                }
            }
        };
        sr.setTag(tag);
        sr.setRetryPolicy(new DefaultRetryPolicy(10000, 3, 1.0f));
        App.getInstance().addToRequestQueue(sr);
    }
    /**
     * Logs the raw request body through LogUtil.e, just after the URL, for both request methods.
     */
    public static void printParam(String param){
        LogUtil.e( "请求参数：" + param);
    }

}
