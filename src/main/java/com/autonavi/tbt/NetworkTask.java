/*
 * Runs one HTTP exchange as a ThreadTask through the shared RequestExecutor and hands the reply
 * bytes to the listener. runTask builds a Request from the stored fields and picks GET or POST by
 * type.
 */
package com.autonavi.tbt;

import org.apache.http.entity.ByteArrayEntity;

import android.content.Context;

public class NetworkTask extends ThreadTask{
	String url = null;
	int type = 0;
	String content = null;
	int connectTimeout = 0;
	int readTimeout = 0;
	byte[] body = null;

	RequestExecutor executor  = null;
	Context context = null;
	public com.amap.api.navi.i_2 listener = null;

	public NetworkTask(com.amap.api.navi.i_2 listener,Context context,final String url, final int type,
			final String content,final int connectTimeout,final int readTimeout,final byte[] body, int requestContextCode) {
		super();
		this.listener = listener;
		this.url = url;
		this.type = type;
		this.content = content;
		this.connectTimeout = connectTimeout;
		this.readTimeout = readTimeout;
		this.body = body;
		// The executor is a singleton, so this flag takes effect only if no instance exists yet.
		this.executor  = RequestExecutor.getInstance(false );
		this.context = context;
	}

	@Override
	public void runTask() {
		Request request = new Request();
		request.url = url;
		request.connectTimeout = connectTimeout;
		request.readTimeout = readTimeout;
		// A body is posted raw with content as its content type.
		if (body != null) {
			ByteArrayEntity entity = new ByteArrayEntity(body);
			entity.setContentType(content);
			request.entity = entity;
		}
		byte[] reply = null;
		try {
			// Type 0 is a GET, any other type a POST.
			reply = type == 0 ? executor.get(request) : executor.send(request);
		} catch (RequestException e) {
			e.printStackTrace();
		}
		// reply is null whenever the request fails, because errors are caught here or inside the
		// executor. The listener is still called.
		listener.onResponse(reply);
	}
}
