/*
 * A checked exception that carries only a message describing a failed request.
 */
package com.autonavi.tbt;

public class RequestException extends Exception {
	public RequestException(String message) {
		super(message);
	}
}
