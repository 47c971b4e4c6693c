/*
 * A Call subclass for OkHttp 2 that records the timing and response details of each request into
 * the HttpInformationEntry reached through EntryHolder.getInstance. getResponse repeats the
 * library's send, read, retry and follow-up loop, stamping send, first-packet and redirect times
 * and adding trace headers. EntryHolder.init runs there before anything is sent. execute passes
 * its response through setResponse, which wraps it and records size, code and headers once per
 * entry. enqueue routes the outcome through CallbackWrapper instead. When execute fails, the
 * failure is recorded and the entry finished before the exception is rethrown.
 */
package com.squareup.okhttp;

import android.text.TextUtils;

import com.squareup.okhttp.internal.http.HttpEngine;
import com.squareup.okhttp.internal.http.OkHeaders;
import com.squareup.okhttp.internal.http.RequestException;
import com.squareup.okhttp.internal.http.RouteException;
import com.mivaro.statistics.beans.HttpInformationEntry;
import com.mivaro.statistics.tools.TimeUtils;
import com.mivaro.statistics.tools.wrapper.CallbackWrapper;
import com.mivaro.statistics.tools.wrapper.ResponseBuilderWrapper;
import com.mivaro.statistics.tools.collect.EntryHolder;
import com.mivaro.statistics.tools.Logger;

import java.io.IOException;
import java.net.ProtocolException;
import java.util.Collections;

/**
 * description：统计请求耗时的 Call
 */
public class SNCall extends Call {

	private final OkHttpClient client;

	public SNCall(OkHttpClient client, Request originalRequest, Call call) {
		super(client, originalRequest);
		// This call keeps its own copy of the client with defaults filled in, and every HttpEngine
		// it creates uses that copy.
		this.client = client.copyWithDefaults();
	}

	@Override
	public void enqueue(Callback responseCallback) {
		// Asynchronous requests go through the base enqueue, but the caller's callback is wrapped
		// together with a reference to this call.
		super.enqueue(new CallbackWrapper(this, responseCallback));
	}

	@Override
	public Response execute() throws IOException {
		Logger.d("SNCall execute()");
		Response response;
		try {
			response = super.execute();
		} catch (IOException e) {
			// On failure, the exception is recorded, the failure counted and the entry finished,
			// and then the original IOException reaches the caller unchanged.
			TimeUtils.recordException(EntryHolder.getInstance().getEntry(), e);
			EntryHolder.getInstance().recordFailure();
			EntryHolder.getInstance().finish();
			throw e;
		}
		return setResponse(response);
	}

	/**
	 * 获取返回数据之后的处理
	 */
	public Response setResponse(Response response) {
		// The response is rebuilt through ResponseBuilderWrapper with the same body, and this
		// rebuilt response is the one returned.
		response = new ResponseBuilderWrapper(response.newBuilder()).body(response.body()).build();
		// Statistics are written only once per entry; if isRecorded is already true, the response
		// is returned without touching them.
		if (!EntryHolder.getInstance().isRecorded()) {
			Logger.d("SNCall setResponse(?).");
			EntryHolder holder = EntryHolder.getInstance();
			long contentLength = 0;
			try {
				// contentLength stays 0 if reading it throws, and it can be -1 when the body's
				// length is unknown.
				contentLength = response.body().contentLength();
			} catch (IOException e) {
				Logger.e("okhttp2 get contentLength failure, " + e.getMessage());
			}
			String headerString = "";
			try {
				if (response.headers().size() > 0) {
					headerString = Collections.singletonList(response.headers()).toString();
					// When present, OkHttp's sent and received millis headers replace the loop's
					// own sendStart and first-packet end stamps. A non-numeric value is caught
					// below and only logged.
					String sentMillis = response.header(OkHeaders.SENT_MILLIS);
					String receivedMillis = response.header(OkHeaders.RECEIVED_MILLIS);
					if (sentMillis != null) {
						holder.getEntry().sendStart = Long.valueOf(sentMillis);
					}
					if (receivedMillis != null) {
						holder.getEntry().setFirstPkgEnd(Long.valueOf(receivedMillis));
					}
				}
			} catch (Exception e) {
				Logger.e("okhttp2 setResponse failure, " + e.getMessage());
			}
			// The response is recorded even with no headers, in which case the header string is
			// empty.
			holder.recordResponse(contentLength, response.code(), headerString);
		}
		return response;
	}

	@Override
	Response getResponse(Request originalRequest, boolean forWebSocket) throws IOException {
		Logger.d("SNCall getResponse(?,?).");
		// If there was no interceptors, then this modifies the original
		// request inplace
		// and returns the original. If there was an interceptor that wrapped
		// the
		// request in a new instance, that new instance is modified.
		RequestBody body = originalRequest.body();
		// The body's type and length become headers. A known length sets Content-Length and drops
		// Transfer-Encoding, while a length of -1 switches to chunked and drops Content-Length.
		if (body != null) {
			Request.Builder requestBuilder = originalRequest.newBuilder();

			MediaType contentType = body.contentType();
			if (contentType != null) {
				requestBuilder.header("Content-Type", contentType.toString());
			}

			long contentLength = body.contentLength();
			if (contentLength != -1) {
				requestBuilder.header("Content-Length", Long.toString(contentLength));
				requestBuilder.removeHeader("Transfer-Encoding");
			} else {
				requestBuilder.header("Transfer-Encoding", "chunked");
				requestBuilder.removeHeader("Content-Length");
			}

			originalRequest = requestBuilder.build();
		}

		// Create the initial HTTP engine. Retries and redirects need new
		// engine for each.
		EntryHolder.init();
		HttpInformationEntry entry = EntryHolder.getInstance().getEntry();

		// A header whose name comes from getSN_page_source carries the page URL. Its value is
		// copied into the entry, and the header is stripped so it never reaches the server.
		String pageUr = originalRequest.header(entry.getSN_page_source());
		if (!TextUtils.isEmpty(pageUr)) {
			entry.setPageUrl(pageUr);
			originalRequest = originalRequest.newBuilder().removeHeader(entry.getSN_page_source()).build();
		}
		// Only the first host URL is kept, because it is set only while the entry's value is
		// empty.
		if (TextUtils.isEmpty(entry.getRequestHostUrl()))
			entry.setRequestHostUrl(originalRequest.url().toString());

		// Trace id and trace type headers are added, and the headers recorded for the entry are
		// those of this final request. Follow-up requests come from the engine, not from this
		// builder.
		Request originalRequest2 = originalRequest.newBuilder()
				.addHeader(entry.getHiro_trace_id_key(), entry.getHiro_trace_id())
				.addHeader(entry.getHiro_trace_type_key(), entry.getHiro_trace_type()).build();// 添加追踪标识
		if (originalRequest2.headers().size() > 0)
			entry.setRequestHead(Collections.singletonList(originalRequest2.headers()).toString());

		engine = new HttpEngine(client, originalRequest2, false, false, forWebSocket, null, null, null, null);

		int followUpCount = 0;
		while (true) {
			if (canceled) {
				engine.releaseConnection();
				throw new IOException("Canceled");
			}

			try {
				// On a follow-up pass redirectStart is already set, so the time this send begins
				// also marks the end of the redirect phase.
				if (entry.getRedirectStart() > 0) {
					entry.redirectEnd = TimeUtils.now();
				}
				// sendStart is taken before sending, sendEnd and firstPkgStart after it, and
				// firstPkgEnd once the response has been read. A retry overwrites all of them.
				entry.sendStart = TimeUtils.now();
				engine.sendRequest();
				entry.sendEnd = TimeUtils.now();
				entry.firstPkgStart = entry.sendEnd;
				engine.readResponse();
				entry.setFirstPkgEnd(TimeUtils.now());
			} catch (RequestException e) {
				// An attempt to interpret a request failed.
				IOException after = e.getCause();
				throw after;
			} catch (RouteException e) {
				// The attempt to connect via a route failed. The request will
				// not have been sent.
				HttpEngine retryEngine = engine.recover(e);
				// A route failure may retry on another route with a fresh engine, restarting the
				// loop; only when recover returns null is the last connect exception thrown.
				if (retryEngine != null) {
					engine = retryEngine;
					continue;
				}
				// Give up; recovery is not possible.
				throw e.getLastConnectException();
			} catch (IOException e) {
				// An attempt to communicate with a server failed. The request
				// may have been sent.
				HttpEngine retryEngine = engine.recover(e, null);
				if (retryEngine != null) {
					engine = retryEngine;
					continue;
				}
				// Give up; recovery is not possible.
				throw e;
			}

			Response response = engine.getResponse();
			Request followUp = engine.followUpRequest();

			// No follow-up means this is the final response. Its connection is released, except
			// for web sockets, which keep it.
			if (followUp == null) {
				if (!forWebSocket) {
					engine.releaseConnection();
				}
				return response;
			}
			// The first redirect keeps the sendStart of the request that produced it, and later
			// redirects leave it unchanged.
			if (entry.getRedirectStart() == 0) {
				entry.setRedirectStart(entry.sendStart);
			}
			// The count goes up before the check, so 20 follow-ups are allowed and the 21st
			// throws.
			if (++followUpCount > 20) {
				throw new ProtocolException("Too many follow-up requests: " + followUpCount);
			}

			// The connection is carried into the next engine only when the follow-up can use the
			// same connection. close hands it over, and the current response becomes the prior
			// response.
			if (!engine.sameConnection(followUp.url())) {
				engine.releaseConnection();
			}

			Connection connection = engine.close();
			engine = new HttpEngine(client, followUp, false, false, forWebSocket, connection, null, null, response);
		}
	}
}
