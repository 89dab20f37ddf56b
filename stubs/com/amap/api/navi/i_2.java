// Stands in for the AMap navigation SDK's listener type of com.autonavi.tbt.NetworkTask: it is handed the reply.
package com.amap.api.navi;

public interface i_2 {
	/** reply is the response body, or null when the request failed. */
	void onResponse(byte[] reply);
}
