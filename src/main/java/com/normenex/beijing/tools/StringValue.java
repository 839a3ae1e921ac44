/*
 * Holds the app's fixed server endpoint URLs and on-device data paths as constants, all built
 * during class initialization. Each endpoint query embeds APPCITY as the app name. The update URL
 * also pulls the version from NormenexApplication, and the storage paths call Environment when the
 * class loads.
 */
package com.normenex.beijing.tools;

import android.os.Environment;

import com.normenex.beijing.manager.NormenexApplication;

public class StringValue {
	static public final String APPCITY = "beijing";							// 当前APP所在的城市，该字段不为空
	/**
	 * Fixed to page 1, the ios platform and version 2.2, so only the first page of articles is
	 * ever requested through this constant.
	 */
	static public final String HOME_COMMONURL = "http://www.cityguide.example/"
			+ "index.php?act=guideapi.getArticleList&platform=ios" + "&version="
			+ "2.2" + "&appname="
			+ APPCITY + "&page=1"; 												// 首页文章列表的接口
	static public final String HOME_RECOMMENDURL = "http://www.cityguide.example/"
			+ "index.php?act=guideapi.getArticleTopList&appname=" + APPCITY
			+ "&platform=ios" + "&version="
			+ "2.2"; 															// 首页推荐文章列表的接口
	static public final String MORE_APPINFOSURL = "http://www.cityguide.example/"
			+ "index.php?act=guideapi.getMoreNewApps"; 							// 更多界面请求APP列表的接口

	static public final String TOOLS_CURRENCYCONVERTERURL = "http://www.cityguide.example/"
			+ "index.php?act=guideapi.getExchangeRate";							// 获取汇率的接口
	static public final String TOOLS_WEATHERURL = "http://www.cityguide.example/"
			+ "index.php?act=guideapi.getWeather&key=101010100";				// 天气接口
	/**
	 * Built once at class load, so NormenexApplication must already have an instance with appVersion
	 * set before StringValue is first touched.
	 */
	static public final String updateUrl = "http://www.cityguide.example/"
			+ "index.php?act=guideapi.checkAppUpdate" + "&appname="
			+ APPCITY + "&platform=android" + "&version="
			+ NormenexApplication.getInstance().appVersion; 						// 检查自动更新的URL
	static public final String TOOLS_SUBMITIDEARURL = "http://www.cityguide.example/"
			+ "guideapi/submitFeedback"; 										//提交意见到服务器

	/**
	 * Joined as DATAPATH + "/" + SQLITE_NAME to give SQLFILE_PATH.
	 */
	static public final String SQLITE_NAME = "4257.guide.v222.222.222.sqlite"; //sdcard上存放的数据库名字
	// 文件路径：固定Sd卡上的存放数据文件的路径
	static public final String DATAPATH = Environment.getExternalStorageDirectory().getAbsolutePath()
			+"/LvrenData/4257";
	// 文件完整路径
	static public final String SQLFILE_PATH = DATAPATH +"/"+ SQLITE_NAME;
}
