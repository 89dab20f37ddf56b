/*
 * Carries a callback and its error as msg.obj to ResponseHandler.
 */
package com.autonavi.tbt;

class CallbackMessage{
	RequestException error;
	Callback callback;
}
