package com.sylelio.shop.mall.utils;

import android.content.Context;

import com.alnelin.common.utils.fileutils.StreamUtils;

import java.io.FileNotFoundException;

/**
 * Every findClass call defines the requested name from the bytes of the app-private file
 * Test.class, whatever name was asked for.
 */
public class DynamicClassLoader extends ClassLoader {
	private final Context mContext;

	public DynamicClassLoader(ClassLoader parent, Context context) {
		super(parent);
		mContext = context;
	}

	public DynamicClassLoader(Context context) {
		mContext = context;
	}

	@Override
	protected Class<?> findClass(String name) throws ClassNotFoundException {
		byte[] buf = new byte[0];
		try {
			buf = StreamUtils.readToByte(mContext.openFileInput("Test.class"));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		return defineClass(name, buf, 0, buf.length);
	}
}
