/*
 * Turns network-error message codes into a long toast followed by a subclass callback, on the
 * thread of the handler's looper. Codes 5, 7, 8 and 9 each pick one string resource and one
 * abstract method, and any other code is ignored.
 */
package com.normenex.beijing.tools;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.normenex.beijing.R;

public abstract class mHandler extends Handler{
	/*
	 * 子类要实现的网络错误回调：
	 * 在提示用户对应的错误信息后调用
	 */
	abstract public void apn_notexist();
	abstract public void network_error();
	abstract public void request_timeout();
	abstract public void stream_exception();

    /**
     * Used both as the toast context and to look up the strings, so it must be non-null before any
     * of the four error codes is handled.
     */
    private Activity activity = null;
    
    public mHandler(Activity activity) {
    	this.activity = activity;
    }

	//用来处理消息的方法
    @Override
	public void handleMessage(Message msg) {
    	switch (msg.what) {
		case 5://网络没有打开报错
			Toast.makeText(activity, activity.getString(R.string.nonet), Toast.LENGTH_LONG).show();
			apn_notexist();
			break;
		case 7://网络链接接口调用异常
			Toast.makeText(activity, activity.getString(R.string.netexception), Toast.LENGTH_LONG).show();
			stream_exception();
			break;
		case 8://网络数据访问失败
			Toast.makeText(activity, activity.getString(R.string.netfailture), Toast.LENGTH_LONG).show();
			network_error();
			break;
		case 9://网络的请求链接超时
			Toast.makeText(activity, activity.getString(R.string.timeout), Toast.LENGTH_LONG).show();
			request_timeout();
			break;
		default:
			break;
		}
		super.handleMessage(msg);
	}
}
