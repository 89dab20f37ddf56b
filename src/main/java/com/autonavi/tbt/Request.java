package com.autonavi.tbt;

import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;

/**
 * One request's data, filled through its fields. A null entity means a form post of params.
 */
public class Request {
	String url = null;
	Map<String, String> headers = null;
	Map<String, String> params = null;
	HttpEntity entity = null;
	int connectTimeout = 0;
	int readTimeout = 0;
	HttpHost proxy = null;

	public String getUrl() {
		return url;
	}

	public Map<String, String> getHeaders() {
		return headers;
	}

	public Map<String, String> getParams() {
		return params;
	}

	public HttpEntity getEntity() {
		return entity;
	}
}
