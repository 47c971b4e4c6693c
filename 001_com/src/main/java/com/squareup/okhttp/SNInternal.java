/*
 * Wraps OkHttp 2's Internal hook object and forwards every call to the wrapped instance. Unless
 * EntryHolder reports statistics disabled, three methods add timing capture. network returns the
 * client's Network wrapped in a NetworkWrapper. connectAndSetOwner stamps connect start, then
 * either connect end or secure connection end. apply, used for TLS configuration, stamps connect
 * end and secure connection start. The stamps go into the HttpInformationEntry from
 * EntryHolder.getInstance, which SNCall fills with send and response times.
 */
package com.squareup.okhttp;

import com.squareup.okhttp.internal.Internal;
import com.squareup.okhttp.internal.InternalCache;
import com.squareup.okhttp.internal.Network;
import com.squareup.okhttp.internal.RouteDatabase;
import com.squareup.okhttp.internal.http.HttpEngine;
import com.squareup.okhttp.internal.http.RouteException;
import com.squareup.okhttp.internal.http.Transport;
import com.mivaro.statistics.beans.HttpInformationEntry;
import com.mivaro.statistics.tools.TimeUtils;
import com.mivaro.statistics.tools.wrapper.NetworkWrapper;
import com.mivaro.statistics.tools.collect.EntryHolder;
import com.mivaro.statistics.tools.Logger;

import java.io.IOException;

import javax.net.ssl.SSLSocket;

import okio.BufferedSink;
import okio.BufferedSource;

/**
 * description：internal包装类
 */
public class SNInternal extends Internal {

	/**
	 * The original Internal instance. All behaviour comes from it; this class only adds timestamps
	 * around some calls.
	 */
	private Internal internal;

	public SNInternal(Internal internal) {
		this.internal = internal;
	}

	/**
	 * Overrides without an EntryHolder check pass each call and its result straight through to the
	 * wrapped Internal.
	 */
	@Override
	public Transport newTransport(Connection connection, HttpEngine httpEngine) throws IOException {
		return internal.newTransport(connection, httpEngine);
	}

	@Override
	public boolean clearOwner(Connection connection) {
		return internal.clearOwner(connection);
	}

	@Override
	public void closeIfOwnedBy(Connection connection, Object owner) throws IOException {
		internal.closeIfOwnedBy(connection, owner);
	}

	@Override
	public int recycleCount(Connection connection) {
		return internal.recycleCount(connection);
	}

	@Override
	public void setProtocol(Connection connection, Protocol protocol) {
		internal.setProtocol(connection, protocol);
	}

	@Override
	public void setOwner(Connection connection, HttpEngine httpEngine) {
		internal.setOwner(connection, httpEngine);
	}

	@Override
	public boolean isReadable(Connection pooled) {
		return internal.isReadable(pooled);
	}

	@Override
	public void addLenient(Headers.Builder builder, String line) {
		internal.addLenient(builder, line);
	}

	@Override
	public void addLenient(Headers.Builder builder, String name, String value) {
		internal.addLenient(builder, name, value);
	}

	@Override
	public void setCache(OkHttpClient client, InternalCache internalCache) {
		internal.setCache(client, internalCache);
	}

	@Override
	public InternalCache internalCache(OkHttpClient client) {
		return internal.internalCache(client);
	}

	@Override
	public void recycle(ConnectionPool pool, Connection connection) {
		internal.recycle(pool, connection);
	}

	@Override
	public RouteDatabase routeDatabase(OkHttpClient client) {
		return internal.routeDatabase(client);
	}

	@Override
	public Network network(OkHttpClient client) {
		// With statistics off, the client's Network is returned as it is. Otherwise every call
		// returns a new NetworkWrapper around it.
		if (EntryHolder.isDisabled()) {
			return internal.network(client);
		} else
			return new NetworkWrapper(internal.network(client));
	}

	@Override
	public void setNetwork(OkHttpClient client, Network network) {
		internal.setNetwork(client, network);
	}

	@Override
	public void connectAndSetOwner(OkHttpClient client, Connection connection, HttpEngine owner, Request request)
			throws RouteException {
		if (EntryHolder.isDisabled()) {
			internal.connectAndSetOwner(client, connection, owner, request);
			return;
		} else {
			Logger.d("SNInternal connectAndSetOwner start, set connectStart time");
			HttpInformationEntry entry = EntryHolder.getInstance().getEntry();
			// connectStart is stamped only for a connection that is not yet connected, so a reused
			// connection leaves the earlier value in place.
			if (!connection.isConnected())
				entry.connectStart = TimeUtils.now();
			internal.connectAndSetOwner(client, connection, owner, request);
			// A nonzero secureConnStart, which apply stamps, sends the end time to secureConnEnd;
			// otherwise it goes to connectEnd. For example, a plain HTTP connect leaves
			// secureConnStart at 0, so connectEnd is stamped here.
			if (entry.secureConnStart != 0) {
				entry.secureConnEnd = TimeUtils.now();
				Logger.d("SNInternal connectAndSetOwner end, set secureConnEnd time");
			} else {
				entry.connectEnd = TimeUtils.now();
				Logger.d("SNInternal connectAndSetOwner end, set connectEnd time");
			}
		}
	}

	@Override
	public void callEnqueue(Call call, Callback responseCallback, boolean forWebSocket) {
		internal.callEnqueue(call, responseCallback, forWebSocket);
	}

	@Override
	public void callEngineReleaseConnection(Call call) throws IOException {
		internal.callEngineReleaseConnection(call);
	}

	@Override
	public Connection callEngineGetConnection(Call call) {
		return internal.callEngineGetConnection(call);
	}

	@Override
	public BufferedSource connectionRawSource(Connection connection) {
		return internal.connectionRawSource(connection);
	}

	@Override
	public BufferedSink connectionRawSink(Connection connection) {
		return internal.connectionRawSink(connection);
	}

	@Override
	public void connectionSetOwner(Connection connection, Object owner) {
		internal.connectionSetOwner(connection, owner);
	}

	@Override
	public void apply(ConnectionSpec tlsConfiguration, SSLSocket sslSocket, boolean isFallback) {
		if (EntryHolder.isDisabled()) {
			internal.apply(tlsConfiguration, sslSocket, isFallback);
			return;
		} else {
			Logger.d("SNInternal apply start, set connectEnd time");
			HttpInformationEntry entry = EntryHolder.getInstance().getEntry();
			// The plain connect counts as finished when TLS configuration begins. connectEnd is
			// stamped before the spec is applied and secureConnStart right after it. If this ran
			// during connectAndSetOwner, that method then stamps secureConnEnd and leaves
			// connectEnd alone.
			entry.connectEnd = TimeUtils.now();
			internal.apply(tlsConfiguration, sslSocket, isFallback);
			entry.secureConnStart = TimeUtils.now();
			Logger.d("SNInternal apply end, set secureConnStart time");
		}
	}

}
