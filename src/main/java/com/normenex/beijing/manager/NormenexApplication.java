/*
 * Keeps the running application object in a static field and reads its manifest version name once,
 * at creation.
 */
package com.normenex.beijing.manager;

import android.app.Application;
import android.content.pm.PackageManager.NameNotFoundException;

//应用入口：保存当前实例与版本号，供StringValue拼接URL
public class NormenexApplication extends Application {

	private static NormenexApplication instance;
	public String appVersion;			// 清单中的versionName

	public static NormenexApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// The instance is set before the version lookup, so getInstance returns null only until
		// onCreate runs; if the package lookup fails, appVersion stays null.
		instance = this;
		try {
			appVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
	}
}
