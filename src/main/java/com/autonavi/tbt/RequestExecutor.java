/*
 * A lazily created singleton that runs requests on the calling thread, using a new HttpRequester
 * for each call. Only checkRequest's exceptions reach callers; network errors are printed and the
 * call returns null. The flags given on the first getInstance call decide whether a TaskManager
 * exists and which looper ResponseHandler uses; later calls reuse that instance.
 */
package com.autonavi.tbt;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class RequestExecutor{
	private static RequestExecutor instance = null;
	private TaskManager taskManager;
	private Handler handler;

	public static RequestExecutor getInstance() {
		return getInstance(true, 5);
	}

	public static RequestExecutor getInstance(boolean isMulty) {
		return getInstance(isMulty, 5);
	}

	/**
	 * Synchronized so concurrent first calls build only one instance. If construction throws, null
	 * is returned and the next call tries again.
	 */
	private static synchronized RequestExecutor getInstance(boolean isMulty,
			int threadCount) {
		try{
			if (instance == null) {
				instance = new RequestExecutor(isMulty, threadCount);
			}
		}catch (Throwable e) {
			e.printStackTrace();
		}
		return instance;
	}

	private RequestExecutor(boolean isMulty, int threadCount) {						
		try{
			if (isMulty) {
						taskManager = TaskManager.getInstance(threadCount);
			}
			// On a thread without a looper, the handler is bound to the main looper, so callbacks
			// run on the main thread.
			if (Looper.myLooper() == null) {
				handler = new ResponseHandler(Looper.getMainLooper());
			} else {
				handler = new ResponseHandler();
			}
		}catch (Throwable e) {
			e.printStackTrace();
		}
	}

	public byte[] send(Request request) throws RequestException {
		byte[] bytes = null;
		// checkRequest runs outside the try, so a null request or an empty URL is the only failure
		// thrown to the caller.
		checkRequest(request);
		try{
			HttpRequester requester = new HttpRequester(request.connectTimeout, request.readTimeout, request.proxy);
			bytes = send(request, requester);
			return bytes;
		}catch (Throwable e) {
			e.printStackTrace();
		}
		return bytes;
	}

	public byte[] get(Request request) throws RequestException {
		byte[] bytes = null;
		checkRequest(request);
		try{
			HttpRequester requester = new HttpRequester(request.connectTimeout, request.readTimeout, request.proxy);
			bytes = get(request, requester);
			return bytes;
		}catch (Throwable e) {
			e.printStackTrace();
		}
		return bytes;
	}
	private byte[] send(Request request, HttpRequester requester)
			throws RequestException {
		byte[] bytes = null;
		try {
			// A request with no entity is sent as a form built from its params; otherwise the
			// entity is posted raw.
			bytes = request.getEntity() == null ? requester.postForm(
					request.getUrl(), request.getHeaders(), request.getParams())
					: requester.post(request.getUrl(), request.getHeaders(), request
							.getEntity());
		}catch (Throwable e) {
			e.printStackTrace();
		}
		return bytes;
	}

	private byte[] get(Request request, HttpRequester requester){
		byte[] bytes = null;
		try{
			bytes = requester.get(request.getUrl(), request.getHeaders(), request.getParams());
		}catch (Throwable e) {
			e.printStackTrace();
		}
		return bytes;
	}

	private void checkRequest(Request request) throws RequestException {
		if (request == null) {
			throw new RequestException("requeust is null");
		} else if (request.getUrl() == null
				|| "".equals(request.getUrl())) {
			throw new RequestException("request url is empty");
		}
	}

	class ResponseHandler extends Handler {
		/**
		 * Built only when the current thread has no looper, so Looper.prepare here does not meet
		 * an existing one.
		 */
		private ResponseHandler(Looper looper) {
			super(looper);
			Looper.prepare();
		}
		public ResponseHandler(){
			
		}
		@Override
		public void handleMessage(Message msg) {
			try{
				// what 0 calls onComplete and what 1 calls onError with the carried error; any
				// other value is ignored.
				switch (msg.what) {
				case 0:
					CallbackMessage okResp = (CallbackMessage) msg.obj;
					okResp.callback.onComplete();
					break;
				case 1:
					CallbackMessage errorResp = (CallbackMessage) msg.obj;
					errorResp.callback.onError(errorResp.error);
				default:
					break;
				}
			}catch (Throwable e) {
				e.printStackTrace();
			}
		}
	}
}
