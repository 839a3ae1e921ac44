/*
 * Gives an AsyncTask base whose background step does nothing and returns null.
 */
package com.normenex.beijing.tools;

import android.os.AsyncTask;

//通用的异步任务基类，默认不做任何后台工作
public class NormenexAsyncTask extends AsyncTask<Object, Object, Object>{

	@Override
	protected Object doInBackground(Object... params) {
		return null;
	}
}
