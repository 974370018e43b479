/*
 * Posts a URL-encoded form to an address and returns the whole response body decoded as UTF-8. Any
 * IOException during encoding, connecting, writing or reading is printed and turned into an empty
 * string.
 */
package org.lanrotro.hzstudent.service;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 与学校服务器通信
 */
public class Service {

	/**
	 * 以POST方式提交表单(UTF-8编码)，返回服务器应答的正文；无法连接时返回空串，调用方的JSON解析会拒绝它
	 */
	public static String submitPostData(Map<String, String> params, String url) {
		try {
			StringBuilder body = new StringBuilder();
			for (Map.Entry<String, String> entry : params.entrySet()) {
				// An ampersand goes before every pair except the first. For example, entries a→1
				// and b→"x y" become a=1&b=x+y, in the map's iteration order.
				if (body.length() > 0) {
					body.append('&');
				}
				// Keys and values must not be null. URLEncoder would throw a NullPointerException,
				// which the IOException catch does not handle.
				body.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
						.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
			}
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			// Connecting and each read give up after five seconds with a SocketTimeoutException.
			// That is an IOException, so it ends in the empty-string return.
			connection.setConnectTimeout(5000);
			connection.setReadTimeout(5000);
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			OutputStream out = connection.getOutputStream();
			out.write(body.toString().getBytes("UTF-8"));
			out.close();
			// For a status of 400 or more, getInputStream throws an IOException, so server error
			// pages also come back as an empty string.
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream answer = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			// Reads in 4096-byte chunks until read returns -1 at end of stream. Only the n bytes
			// actually read are copied each time.
			for (int n; (n = in.read(buffer)) != -1;) {
				answer.write(buffer, 0, n);
			}
			in.close();
			return answer.toString("UTF-8");
		} catch (IOException e) {
			e.printStackTrace();
			return "";
		}
	}
}
