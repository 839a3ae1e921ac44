/*
 * Builds a small PNG with AWT and checks that MyImageView shows it when it is loaded from a local
 * file or downloaded over HTTP. A missing file, an empty file and a 404 must each leave the view
 * with no drawable. The download test also checks that the fetched bytes are written unchanged to
 * the given path.
 */
package com.normenex.beijing.weight;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyImageViewTest {

	// 3x2的PNG，左上角红色
	static byte[] png() throws Exception {
		// The other pixels stay at zero, which is fully transparent, so only (0,0) carries the
		// opaque red that is checked later.
		BufferedImage img = new BufferedImage(3, 2, BufferedImage.TYPE_INT_ARGB);
		img.setRGB(0, 0, 0xFFFF0000);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(img, "png", out);
		return out.toByteArray();
	}

	static void assertShowsPng(MyImageView view) {
		// If nothing was loaded, getDrawable is null and this cast fails with a
		// NullPointerException rather than an assertion error.
		Bitmap bmp = ((BitmapDrawable) view.getDrawable()).getBitmap();
		assertEquals(3, bmp.getWidth());
		assertEquals(2, bmp.getHeight());
		assertEquals(0xFFFF0000, bmp.getPixel(0, 0));
	}

	MyImageView view() {
		return new MyImageView(RuntimeEnvironment.getApplication());
	}

	File file(byte[] data) throws Exception {
		File f = File.createTempFile("img", ".png");
		Files.write(f.toPath(), data);
		return f;
	}

	@Test
	public void loadNativeImageShowsFileAndIgnoresMissingOrEmpty() throws Exception {
		MyImageView view = view();
		view.loadNativeImage(file(png()).getPath());
		assertShowsPng(view);

		// Both a nonexistent path and a zero-byte file must leave the view without any drawable.
		MyImageView missing = view(), empty = view();
		missing.loadNativeImage("/no/such/file.png");
		empty.loadNativeImage(file(new byte[0]).getPath());
		assertNull(missing.getDrawable());
		assertNull(empty.getDrawable());
	}

	@Test
	public void loadNetworkImageSavesAndShowsPictureButNot404() throws Exception {
		byte[] png = png();
		// Port 0 lets the OS choose a free port, which is read back when the base URL is built;
		// only /a.png has a context, so /none.png gets HttpServer's 404.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/a.png", ex -> {
			// The declared length equals the PNG size, and closing the exchange ends the response.
			ex.sendResponseHeaders(200, png.length);
			ex.getResponseBody().write(png);
			ex.close();
		});
		server.start();
		String base = "http://127.0.0.1:" + server.getAddress().getPort();
		File path = File.createTempFile("net", ".png"), missingPath = File.createTempFile("net", ".png");
		MyImageView view = view(), missing = view();
		try {
			// AsyncTask串行执行：404的任务先完成
			missing.loadNetworkImage(base + "/none.png", missingPath.getPath());
			view.loadNetworkImage(base + "/a.png", path.getPath());
			// The loop polls up to 100 times at 50 ms, about 5 seconds, and idles the main looper
			// so results posted there run; it stops once a drawable appears.
			for (int i = 0; i < 100 && view.getDrawable() == null; i++) {
				Thread.sleep(50);
				shadowOf(Looper.getMainLooper()).idle();
			}
		} finally {
			// Stopping in finally with delay 0 frees the port even if loading throws.
			server.stop(0);
		}
		assertShowsPng(view);
		// The saved file must match the served bytes exactly.
		assertArrayEquals(png, Files.readAllBytes(path.toPath()));
		assertNull(missing.getDrawable());
	}
}
