/*
 * Sends one POST per call to the URL in packet.message and turns the reply into a status code. All
 * four public entry points lead into execute. execute appends the login session and builds the
 * body: a multipart body when the packet is a RequestPacket with a non-null request, otherwise a
 * URL-encoded one. It writes the body with a fixed length, then reads the whole reply as UTF-8
 * into mResponse, which stateOf maps to STATE_OK or STATE_ERROR. mResponse is per-instance state,
 * so getResponse must be read on the same instance after the call returns.
 */
package com.talsadex.client.net;

import android.content.Context;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 一次HTTP连接：把请求以POST发到 packet.message。表单用 application/x-www-form-urlencoded（UTF-8），
 * 带文件的请求（RequestPacket.request）用 multipart/form-data。登录后的 SESSION_ID 加在每个请求上。
 * 返回 100 表示成功：HTTP 200 且返回的是JSON、顶层没有非空的 MSG。返回内容由 getResponse() 取得，
 * HTTP 或IO失败时为 null。
 */
public class NetConnection {

	private static final String TAG = "NetConnection";

	/** 成功 */
	public static final int STATE_OK = 100;
	/** 服务端返回了错误（MSG）或无法识别的内容 */
	public static final int STATE_ERROR = 208;
	/** 连接或读写失败 */
	public static final int STATE_IO_ERROR = 500;

	/**
	 * Both values are milliseconds: 15 s to connect, and 30 s without data while reading before
	 * the read throws an IOException, which execute reports as STATE_IO_ERROR.
	 */
	private static final int CONNECT_TIMEOUT = 15000;
	private static final int READ_TIMEOUT = 30000;
	private static final String CHARSET = "UTF-8";
	/**
	 * Multipart part headers and delimiters must end in CRLF, as the multipart format requires.
	 */
	private static final String LINE_END = "\r\n";

	private Context mContext;
	// 最近一次请求返回的原始内容
	private String mResponse;

	public NetConnection(Context context) {
		mContext = context;
	}

	/**
	 * 最近一次请求的返回内容；HTTP 或IO失败时为 null
	 */
	public String getResponse() {
		return mResponse;
	}

	/**
	 * 不带表单的请求（代码100），只带 SESSION_ID
	 */
	public int request(BasePacket packet) {
		return execute(packet, null);
	}

	/**
	 * 上传请求（101、235）：表单加上 RequestPacket 中的文件
	 */
	public int requestForResult(BasePacket packet, List<NameValuePair> params) {
		return execute(packet, params);
	}

	/**
	 * 请求并直接返回内容（197）；失败时返回 null
	 */
	public String requestForString(BasePacket packet, List<NameValuePair> params) {
		// The status code is dropped. mResponse is null after an HTTP or IO failure, but it still
		// holds the text when stateOf judged it an error, e.g. {"MSG":"x"}.
		execute(packet, params);
		return mResponse;
	}

	/**
	 * 普通请求：POST 表单
	 */
	public int post(BasePacket packet, List<NameValuePair> params) {
		return execute(packet, params);
	}

	private int execute(BasePacket packet, List<NameValuePair> params) {
		// Cleared first so that a failed call never leaves the previous reply visible through
		// getResponse.
		mResponse = null;
		List<NameValuePair> form = withSession(params);
		List<NameValuePair> files = null;
		// Even an empty file list makes the body multipart, because only a null request falls back
		// to URL encoding.
		if (packet instanceof RequestPacket && ((RequestPacket) packet).request != null) {
			files = ((RequestPacket) packet).request.getParams();
		}

		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(packet.message).openConnection();
			conn.setConnectTimeout(CONNECT_TIMEOUT);
			conn.setReadTimeout(READ_TIMEOUT);
			conn.setRequestMethod("POST");
			conn.setDoInput(true);
			conn.setDoOutput(true);
			conn.setUseCaches(false);

			byte[] body;
			if (files != null) {
				// The timestamp makes each request's boundary differ, and the same string must
				// open every part and close the body.
				String boundary = "----JkxBoundary" + System.currentTimeMillis();
				conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
				body = multipartBody(form, files, boundary);
			} else {
				conn.setRequestProperty("Content-Type",
						"application/x-www-form-urlencoded; charset=" + CHARSET);
				body = formBody(form).getBytes(CHARSET);
			}
			// The whole body is already in memory, so its exact length is known before any byte is
			// sent.
			conn.setFixedLengthStreamingMode(body.length);
			OutputStream out = conn.getOutputStream();
			try {
				out.write(body);
				out.flush();
			} finally {
				out.close();
			}

			// Any code but 200 is returned as is, e.g. 404, with mResponse still null; a server
			// 500 therefore reads the same as STATE_IO_ERROR to callers.
			int httpCode = conn.getResponseCode();
			if (httpCode != HttpURLConnection.HTTP_OK) {
				Log.e(TAG, "HTTP " + httpCode + " " + packet.message);
				return httpCode;
			}
			InputStream in = conn.getInputStream();
			try {
				mResponse = new String(readAll(in), CHARSET);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			Log.e(TAG, "request failed: " + packet.message, e);
			mResponse = null;
			return STATE_IO_ERROR;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
		// Reached only after a 200 whose body was read completely.
		return stateOf(mResponse);
	}

	/**
	 * 返回内容是JSON且顶层没有非空的 MSG 时为成功
	 */
	private static int stateOf(String response) {
		// Blank text, such as whitespace only, counts as an error before any parsing.
		if (response == null || response.trim().length() == 0) {
			return STATE_ERROR;
		}
		try {
			// nextValue reads only the first JSON value. Unquoted text such as ok comes back as a
			// String and falls through to STATE_ERROR, as do numbers and booleans.
			Object value = new JSONTokener(response).nextValue();
			if (value instanceof JSONObject) {
				// isNull is true when MSG is absent or JSON null. So {"DATA":[]} gives 100 and
				// {"MSG":"x"} gives 208, and {"MSG":""} also gives 208 because an empty string is
				// not null.
				return ((JSONObject) value).isNull("MSG") ? STATE_OK : STATE_ERROR;
			}
			if (value instanceof JSONArray) {
				return STATE_OK;
			}
		} catch (JSONException e) {
		}
		return STATE_ERROR;
	}

	// 表单加上登录后的 SESSION_ID
	private static List<NameValuePair> withSession(List<NameValuePair> params) {
		// Copies into a new list so the caller's list is never changed; a null list still yields a
		// form holding just SESSION_ID when a session exists.
		List<NameValuePair> form = new ArrayList<NameValuePair>();
		if (params != null) {
			form.addAll(params);
		}
		String session = NetClient.sessionId;
		// A null or empty id adds nothing, so requests made before login carry no session field.
		if (session != null && session.length() > 0) {
			form.add(new BasicNameValuePair("SESSION_ID", session));
		}
		return form;
	}

	// 值为null的项不发送
	private static String formBody(List<NameValuePair> form) throws IOException {
		StringBuilder sb = new StringBuilder();
		// Both sides are URL-encoded and joined with &. For [(a,"1 2"),(b,null)] the result is
		// a=1+2, and the dropped pair leaves no stray &.
		for (NameValuePair pair : form) {
			if (pair == null || pair.getName() == null || pair.getValue() == null) {
				continue;
			}
			if (sb.length() > 0) {
				sb.append('&');
			}
			sb.append(URLEncoder.encode(pair.getName(), CHARSET));
			sb.append('=');
			sb.append(URLEncoder.encode(pair.getValue(), CHARSET));
		}
		return sb.toString();
	}

	// 表单项作为文本部分，每个文件作为以其名称命名的文件部分；路径为null或文件不存在的项不发送
	private static byte[] multipartBody(List<NameValuePair> form, List<NameValuePair> files,
			String boundary) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		// Text parts come first; each has a boundary line, its headers, a blank line, the value
		// and a CRLF.
		for (NameValuePair pair : form) {
			if (pair == null || pair.getName() == null || pair.getValue() == null) {
				continue;
			}
			out.write(("--" + boundary + LINE_END).getBytes(CHARSET));
			out.write(("Content-Disposition: form-data; name=\"" + pair.getName() + "\"" + LINE_END)
					.getBytes(CHARSET));
			out.write(("Content-Type: text/plain; charset=" + CHARSET + LINE_END + LINE_END)
					.getBytes(CHARSET));
			out.write(pair.getValue().getBytes(CHARSET));
			out.write(LINE_END.getBytes(CHARSET));
		}
		for (NameValuePair pair : files) {
			if (pair == null || pair.getName() == null || pair.getValue() == null) {
				continue;
			}
			File file = new File(pair.getValue());
			// A missing file is logged and skipped rather than failing the call, so the request
			// still goes out without it.
			if (!file.isFile()) {
				Log.e(TAG, "file not found: " + pair.getValue());
				continue;
			}
			// The type is guessed from the file name's extension; null means unknown and is sent
			// as application/octet-stream.
			String type = URLConnection.guessContentTypeFromName(file.getName());
			if (type == null) {
				type = "application/octet-stream";
			}
			out.write(("--" + boundary + LINE_END).getBytes(CHARSET));
			out.write(("Content-Disposition: form-data; name=\"" + pair.getName() + "\"; filename=\""
					+ file.getName() + "\"" + LINE_END).getBytes(CHARSET));
			out.write(("Content-Type: " + type + LINE_END + LINE_END).getBytes(CHARSET));
			InputStream in = new FileInputStream(file);
			try {
				// Each file is read fully into memory, so the body holds every file's bytes plus
				// the headers.
				out.write(readAll(in));
			} finally {
				in.close();
			}
			out.write(LINE_END.getBytes(CHARSET));
		}
		// The closing delimiter (boundary followed by --) ends the body even when no part was
		// written.
		out.write(("--" + boundary + "--" + LINE_END).getBytes(CHARSET));
		out.flush();
		return bytes.toByteArray();
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int len;
		// Copies in 4096-byte chunks until read returns -1 at end of stream.
		while ((len = in.read(buffer)) != -1) {
			out.write(buffer, 0, len);
		}
		return out.toByteArray();
	}
}
