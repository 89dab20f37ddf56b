/*
 * Performs blocking HTTP GET and POST calls through one Apache HttpClient per instance and returns
 * the response body as bytes. Only status 200 yields bytes; every other status and every failure
 * becomes a RequestException whose message names its cause. The constructor sets timeouts and an
 * optional proxy; the navi variant adds its own connection manager and scheme registry. postForm
 * URL-encodes a map into a form body and delegates to post.
 */
package com.autonavi.tbt;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

public class HttpRequester {
	/**
	 * Static, so one listener is shared by every requester. It is notified only after a 200 body
	 * has been read, and only when it is non-null.
	 */
	private static RequestListener listener = null;
	/**
	 * Built once in the constructor. Every request on this instance shares its timeouts, proxy and
	 * connection manager.
	 */
	private HttpClient client = null;

	/**
	 * Takes the non-navi path, so the client keeps the library's default connection manager and
	 * schemes.
	 */
	HttpRequester(final int connectTimeout, final int readTimeout,
			final HttpHost proxy) {
		this(connectTimeout, readTimeout, proxy, false);
	}

	HttpRequester(final int connectTimeout, final int readTimeout,
			final HttpHost proxy, boolean isNavi) {
		// Both values are milliseconds. The connect timeout bounds setting up the connection, and
		// the socket timeout bounds each wait for data.
		HttpParams httpParams = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParams,
				connectTimeout);
		HttpConnectionParams.setSoTimeout(httpParams, readTimeout);
		if (isNavi) {
			SSLSocketFactory sf = null;
			try {
				KeyStore trustStore = KeyStore.getInstance(KeyStore
						.getDefaultType());
				// Loading with a null stream yields an empty key store instead of reading one from
				// storage.
				trustStore.load(null, null);
				sf = new CustomSSLSocketFactory(trustStore);
				sf.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
			} catch (KeyStoreException e) {
				e.printStackTrace();
			} catch (NoSuchAlgorithmException e) {
				e.printStackTrace();
			} catch (CertificateException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (KeyManagementException e) {
				e.printStackTrace();
			} catch (UnrecoverableKeyException e) {
				e.printStackTrace();
			} catch (Throwable e) {
				e.printStackTrace();
			}
			SchemeRegistry schemeRegistry = new SchemeRegistry();
			schemeRegistry.register(new Scheme("http", PlainSocketFactory
					.getSocketFactory(), 80));
			// Without a factory, only "http" on port 80 is registered. An https URL then fails in
			// execute and reaches callers as the generic RequestException.
			if (sf != null)
				schemeRegistry.register(new Scheme("https", sf, 443));

			// A thread-safe manager lets several threads execute requests through this one client
			// at the same time.
			ClientConnectionManager ccm = new ThreadSafeClientConnManager(
					httpParams, schemeRegistry);

			client = new DefaultHttpClient(ccm, httpParams);
		} else {
			client = new DefaultHttpClient(httpParams);
		}
		// Set on the client's parameters, so every later request uses this proxy.
		if (proxy != null) {
			client.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY,
					proxy);
		}
	}

	byte[] get(final String url, final Map<String, String> headers,
			final Map<String, String> params) throws RequestException {

		try {
			// Null params add nothing, and the URL is then used exactly as given.
			List<BasicNameValuePair> qparams = new LinkedList<BasicNameValuePair>();
			if (params != null) {
				for (Map.Entry<String,String>  entry : params.entrySet()) {
					qparams.add(new BasicNameValuePair(entry.getKey(), entry
							.getValue()));
				}
			}
			StringBuffer sb = new StringBuffer();
			sb.append(url);
			if (qparams.size() > 0) {
				String qstring = URLEncodedUtils.format(qparams, "UTF-8");
				sb.append("?").append(qstring);
			}
			HttpGet request = new HttpGet(sb.toString());
			if (headers != null) {
				for (Map.Entry<String, String> entry:headers.entrySet()) {
					request.addHeader(entry.getKey(), entry.getValue());
				}
			}
			// Blocks the calling thread until the response headers arrive or a timeout fires.
			HttpResponse response = client.execute(request);
			StatusLine status = response.getStatusLine();
			int statusCode = status.getStatusCode();
			// Any other status, including 204, is an error. Its body is read to its end, which
			// hands the connection back to its manager.
			if (statusCode != HttpStatus.SC_OK) {
				EntityUtils.consume(response.getEntity());
				throw new RequestException("网络异常原因：" + status.getReasonPhrase()
						+ " 网络异常状态码：" + statusCode);
			} else {
				// The whole body is read into memory before returning.
				byte[] bytes = EntityUtils.toByteArray(response.getEntity());
				if (listener != null) {
					listener.onResponse();
				}
				return bytes;
			}
		} catch (RequestException e) {
			// The status message leaves unchanged instead of becoming the generic one below.
			throw e;
		} catch (MalformedURLException e) {
			// Each java.net failure gets its own message. Subclasses are caught before
			// IOException, so their specific text is kept.
			throw new RequestException("url异常 - MalformedURLException");
		} catch (UnknownHostException e) {
			throw new RequestException("未知主机 - UnKnowHostException");
		} catch (SocketException e) {
			throw new RequestException("socket 连接异常 - SocketException");
		} catch (SocketTimeoutException e) {
			throw new RequestException("socket 连接超时 - SocketTimeoutException");
        }  catch (ConnectTimeoutException e) {
          throw new RequestException(
            "http连接失败 - ConnectionException");
        } catch (IOException e) {
			throw new RequestException("IO 操作异常 - IOException");
		} catch (Throwable e) {
			e.printStackTrace();
			throw new RequestException("未知的错误");
		}
	}

	/**
	 * Null params post with no body. A non-null map, even an empty one, becomes a UTF-8 form body;
	 * for example {k="v", n="2"} gives "k=v&n=2".
	 */
	byte[] postForm(String url, Map<String, String> headers,
			Map<String, String> params) throws RequestException {
		try {
			HttpEntity postEntity = null;
			if (params != null) {
				List<NameValuePair> formParams = new ArrayList<NameValuePair>();
				for (Map.Entry<String, String> iter : params.entrySet()) {
					formParams.add(new BasicNameValuePair(iter.getKey(), iter
							.getValue()));
				}
				postEntity = new UrlEncodedFormEntity(formParams, HTTP.UTF_8);
				return post(url, headers, postEntity);
			}
			return post(url, headers, null);
		} catch (RequestException e) {
			throw e;
		} catch (Throwable e) {
			throw new RequestException("未知的错误");
		}
	}

	/**
	 * Sends the given entity as-is; a null entity posts an empty request without setting one.
	 */
	byte[] post(String url, Map<String, String> headers, HttpEntity postEntity)
			throws RequestException {
		try {
			HttpPost httpPost = new HttpPost(url);
			if (headers != null) {
				for (Map.Entry<String, String> iter : headers.entrySet()) {
					httpPost.addHeader(iter.getKey(), iter.getValue());
				}
			}
			if (postEntity != null) {
				httpPost.setEntity(postEntity);
			}
			HttpResponse response = client.execute(httpPost);
			StatusLine status = response.getStatusLine();
			int statusCode = status.getStatusCode();
			// Uses the same status rule as get: anything but 200 has its body consumed and becomes
			// a RequestException carrying the reason and code.
			if (statusCode != HttpStatus.SC_OK) {
				EntityUtils.consume(response.getEntity());
				throw new RequestException("网络异常原因：" + status.getReasonPhrase()
						+ " 网络异常状态码：" + statusCode);
			} else {
				byte[] bytes = EntityUtils.toByteArray(response.getEntity());
				if (listener != null) {
					listener.onResponse();
				}
				return bytes;
			}
		} catch (RequestException e) {
			throw e;
		} catch (MalformedURLException e) {
			throw new RequestException("url异常 - MalformedURLException");
		} catch (UnknownHostException e) {
			throw new RequestException("未知主机 - UnKnowHostException");
		} catch (SocketException e) {
			throw new RequestException("socket 连接异常 - SocketException");
		} catch (SocketTimeoutException e) {
			throw new RequestException("socket 连接超时 - SocketTimeoutException");
		}catch (ConnectTimeoutException e) {
			  throw new RequestException(
				    "http连接失败 - ConnectionException");
	    }catch (IOException e) {
			throw new RequestException("IO 操作异常 - IOException");
		} catch (Throwable e) {
			e.printStackTrace();
			throw new RequestException("未知的错误");
		}
	}

}
