package com.sylelio.shop.mall.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.alnelin.common.utils.ALog;

/**
 * 应用渠道管理类
 * tips: 使用前需要先调用{@link #init(Context)}初始化.
 */
public class ChannelManager {

	/**
	 * Single shared instance. init must run once before any lookup, because lookups read the
	 * stored context.
	 */
	private static final ChannelManager INSTANCE = new ChannelManager();

	/**
	 * 渠道标识在于Manifest中的key
	 */
	public static final String CHANNEL_NAME = "CHANNEL_ID";

	private Context mContext;

	public static ChannelManager getInstance() {
		return INSTANCE;
	}

	/**
	 * 初始化渠道管理器
	 * @param context 上下文
	 */
	public void init(Context context) {
		if (context == null) {
			throw new NullPointerException("Context con't be null.");
		}

		mContext = context;
	}


	/**
	 * @param key Manifest中对应的key
	 * @return 渠道标识
	 */
	public String getChannelIdentifier(String key) {

		String value = null;
		try {
			ApplicationInfo appInfo =
					mContext.getPackageManager().getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA);
			ALog.e(appInfo.metaData.toString());
			// Gives null when the key is missing or the manifest value is not a string. A purely
			// numeric value is read as a number, and getString returns null for it.
			value = appInfo.metaData.getString(key);

		} catch (PackageManager.NameNotFoundException e) {

			e.printStackTrace();
		}
		return value;
	}

	/**
	 * 获取渠道标识
	 * @return 渠道标识
	 */
	public String getChannelIdentifier() {
		return getChannelIdentifier(CHANNEL_NAME);
	}
}
