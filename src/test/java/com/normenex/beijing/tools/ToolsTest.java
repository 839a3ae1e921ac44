/*
 * Runs under Robolectric to check that mHandler maps each error message code to a toast text and
 * one callback, and that code 6 triggers neither. It also checks that the Robolectric application
 * is NormenexApplication, that StringValue.updateUrl ends with the expected version suffix, and
 * that the database path sits under external storage.
 */
package com.normenex.beijing.tools;

import static org.junit.Assert.*;

import android.app.Activity;
import android.os.Environment;
import android.os.Message;

import com.normenex.beijing.manager.NormenexApplication;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

	@Test
	public void handlerToastsAndCallsBackPerErrorCode() {
		final List<String> calls = new ArrayList<>();
		// The anonymous subclass records which callback handleMessage calls, and the built
		// activity gives the handler a context for its toasts.
		mHandler handler = new mHandler(Robolectric.buildActivity(Activity.class).setup().get()) {
			public void apn_notexist() { calls.add("apn_notexist"); }
			public void network_error() { calls.add("network_error"); }
			public void request_timeout() { calls.add("request_timeout"); }
			public void stream_exception() { calls.add("stream_exception"); }
		};
		// Each row holds the message what code, the expected toast text and the expected callback
		// name.
		String[][] cases = { { "5", "网络没有打开", "apn_notexist" },
				{ "7", "网络链接接口调用异常", "stream_exception" },
				{ "8", "网络数据访问失败", "network_error" },
				{ "9", "网络的请求链接超时", "request_timeout" } };
		for (String[] c : cases) {
			// The list is cleared per case, so the assertion demands exactly one callback for that
			// code.
			calls.clear();
			handler.handleMessage(Message.obtain(handler, Integer.parseInt(c[0])));
			assertEquals(c[1], ShadowToast.getTextOfLatestToast());
			assertEquals(List.of(c[2]), calls);
		}
		// Resetting the toast shadow makes the null check below see only what code 6 itself shows,
		// not the toast left from code 9.
		ShadowToast.reset();
		calls.clear();
		handler.handleMessage(Message.obtain(handler, 6));
		assertNull(ShadowToast.getLatestToast());
		assertTrue(calls.isEmpty());
	}

	@Test
	public void appStartGivesUpdateUrlVersionAndDatabasePath() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof NormenexApplication);
		// The message argument prints the actual URL when the suffix check fails.
		assertTrue(StringValue.updateUrl, StringValue.updateUrl.endsWith("&version=2.2"));
		assertEquals(Environment.getExternalStorageDirectory().getAbsolutePath()
				+ "/LvrenData/4257/4257.guide.v222.222.222.sqlite", StringValue.SQLFILE_PATH);
	}
}
