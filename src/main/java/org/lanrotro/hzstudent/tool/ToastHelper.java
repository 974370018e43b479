/*
 * Shows short messages through one shared Toast, so a new message replaces the text on screen
 * instead of queuing another toast.
 */
package org.lanrotro.hzstudent.tool;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

//定义全局唯一的Toast单例
public class ToastHelper {
	
	private static Toast toast;//定义一个Toast对象
	
	public static void show(Context ctx, String msg){
		
		// A null context or an empty message shows nothing.
		if(ctx == null || TextUtils.isEmpty(msg)){
			return;
		}
		if(toast == null){
            // The toast is created with the first caller's context and reused after that.
            toast = Toast.makeText(ctx, msg, Toast.LENGTH_SHORT);
        } else {
            toast.setText(msg);
        }
		toast.show();//显示消息提示
	}
	
	/* 
     * 隐藏Toast 
     */  
    public static void hide() {  
    	if(toast!=null){
        	toast.cancel();  
    	}  
    } 
}
