package com.autonavi.tbt;

/**
 * Told when HttpRequester has read a whole response body.
 */
public interface RequestListener {
	public void onResponse();
}
