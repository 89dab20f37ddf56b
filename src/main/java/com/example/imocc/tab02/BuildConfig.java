package com.example.imocc.tab02;

public final class BuildConfig {
	public final static boolean DEBUG = false;
}
