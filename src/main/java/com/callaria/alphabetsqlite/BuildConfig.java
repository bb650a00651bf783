package com.callaria.alphabetsqlite;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
