package com.autonavi.tbt;

import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;

/**
 * One request's data, filled through its fields. A null entity means a form post of params.
 */
public class Request {
	public String url = null;
	public Map<String, String> headers = null;
	public Map<String, String> params = null;
	public HttpEntity entity = null;
	public int connectTimeout = 0;
	public int readTimeout = 0;
	public HttpHost proxy = null;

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
