/*
 * Configures the Baidu mobile statistics service once an instance is built with an activity: it
 * sets the app key, channel, session timeout and start-time log sending, and turns debug logging
 * on.
 */
package org.lanrotro.hzstudent.tool;

import android.app.Activity;

import com.baidu.mobstat.SendStrategyEnum;
import com.baidu.mobstat.StatService;

public class BaiDu {
	
	public BaiDu(Activity activity){
		//统计
		StatService.setAppKey("YOUR_BAIDU_APP_KEY");
		//统计模块,给用户产品设置渠道
		StatService.setAppChannel(activity, "示例课程表", true);
		//能够设置整个应用内启动的Session间隔时长
		StatService.setSessionTimeOut(30);
		StatService.setOn(activity, 1);
		//设置调用方式
		StatService.setSendLogStrategy(activity,SendStrategyEnum.APP_START,1,true);
		//打开调试日志输出
		StatService.setDebugOn(true);
	}
}
