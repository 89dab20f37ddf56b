/*
 * Completion and error callbacks that ResponseHandler invokes for a finished request.
 */
package com.autonavi.tbt;

public interface Callback {
	public void onComplete();
	public void onError(RequestException e);
}
