package com.sylelio.shop.mall.utils;

import android.content.Context;
import android.text.TextUtils;

import com.alnelin.common.utils.ALog;
import com.alnelin.common.utils.fileutils.StreamUtils;
import com.alnelin.jsonparser.model.JSONArray;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * Serves canned OkHttp responses for requests whose URL matches an enabled entry of the loaded
 * JSON config. Other requests go to the network.
 */
public class RequestMocker {

	private static final String TAG = "RequestMocker";

	private boolean gInit;

	private final List<Map> maps = new ArrayList<>();

	private RequestMocker() {

	}

	private static class InstanceHolder {
		private static final RequestMocker rm = new RequestMocker();
	}

	public static RequestMocker getInstance() {
		return InstanceHolder.rm;
	}

	public boolean isInit() {
		return gInit;
	}

	/**
	 * Marked initialised even when parsing fails. The interceptor then runs with whatever entries
	 * were added, possibly none.
	 */
	public void init(Context context, String configContent) {

		JSONArray ja = new JSONArray(configContent);
		try {
			maps.addAll(ja.createObjects(Map.class));

		} catch (Exception e) {
			ALog.e(TAG, e);
		} finally {
			gInit = true;
		}

	}

	private static final Interceptor sInterceptor = new Interceptor() {

		@Override
		public Response intercept(Chain chain) throws IOException {
			if (RequestMocker.getInstance().isInit()) {

				HttpUrl url = chain.request().url();
				Map m = findMap(url.toString());
				if (m != null)
					return makeResponse(chain, m);
			}
			return chain.proceed(chain.request());
		}

		Map findMap(String url) {
			Map map = null;
			List<Map> maps = RequestMocker.getInstance().maps;
			// Entries are tried in config order, and the first enabled match wins.
			for (Map m : maps) {
				if (!m.enable) {
					continue;
				}
				String rule = m.rule;
				// An entry with no rule compares the whole URL, although a new Map defaults to
				// contain. An unknown rule never matches.
				if (rule == null) {
					rule = Map.Rule.equals.mValue;
				}
				if (Map.Rule.equals.mValue.equals(rule)) {

					if (m.url.equals(url)) {
						map = m;
						break;
					}
				} else if (Map.Rule.contain.mValue.equals(rule)) {

					if (url.contains(m.url)) {
						map = m;
						break;
					}
				} else if (Map.Rule.ends.mValue.equals(rule)) {

					if (url.endsWith(m.url)) {
						map = m;
						break;
					}
				} else if (Map.Rule.starts.mValue.equals(rule)) {

					if (url.startsWith(m.url)) {
						map = m;
						break;
					}
				} else if (Map.Rule.re.mValue.equals(rule)) {

					// String.matches needs the pattern to cover the whole URL, not just a part of
					// it.
					if (url.matches(m.url)) {
						map = m;
						break;
					}
				}

			}
			return map;
		}

		private Response makeResponse(Chain chain, Map map) {
			String content = map.content;
			// Inline content takes precedence; the file is read only when content is empty.
			if (TextUtils.isEmpty(map.content) && !TextUtils.isEmpty(map.contentMapFile)) {
				try {
					content = StreamUtils.readToString(new FileInputStream(new File(map.contentMapFile)));
				} catch (FileNotFoundException e) {
					ALog.e(TAG, e);
				}
			}
			if (content == null) {
				content = "";
			}
			try {
				JSONObject jo = new JSONObject(content);
				Iterator<String> keys = jo.keys();
				java.util.Map<String, Object> maps = new HashMap<>();
				while (keys.hasNext()) {
					String key = keys.next();
					Object value = jo.get(key);
					maps.put(key, value);
				}
				// A body that parses as a JSON object gets an is_mocked flag. Any other body is
				// sent unchanged.
				maps.put("is_mocked", true);
				JSONObject mockedJson = new JSONObject(maps);
				content = mockedJson.toString();
			} catch (Exception e) {
				e.printStackTrace();
			}

			// The network is never called for a matched entry. Status and message come from the
			// entry, default 200 and success.
			return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_2).message(map.message).code(map.statusCode).body(ResponseBody.create(MediaType.parse("text/json"), content)).build();
		}
	};

	public Interceptor getInterceptor() {
		return sInterceptor;
	}

	public static class Map {
		private String url;
		private boolean enable = true;
		private int statusCode = 200;
		private String message = "success";
		private String rule = Rule.contain.mValue;
		private String content;
		private String contentMapFile;

		public enum Rule {
			equals("equals"), re("re"), ends("ends"), starts("starts"), contain("contain");
			private final String mValue;

			Rule(String contain) {
				this.mValue = contain;
			}

			public String getValue() {
				return mValue;
			}
		}
	}
}
