/*
 * Extends Apache's DefaultHttpClient so that, once EntryHolder is initialized, connections use
 * SNSingleClientConnManager or a configured factory and redirects go through StatRedirectHandler;
 * before that it logs an error and keeps the stock components. The three static init methods,
 * annotated with TraceConstructor, mirror the constructors and return the client typed as a plain
 * DefaultHttpClient. Because DefaultHttpClient creates these components on first use, the
 * EntryHolder check runs then rather than at construction.
 */
package com.mivaro.statistics.tools.httpclient;

import com.mivaro.statistics.agent.annotation.TraceConstructor;
import com.mivaro.statistics.beans.HttpInformationEntry;
import com.mivaro.statistics.tools.Logger;
import com.mivaro.statistics.tools.core.EntryHolder;

import org.apache.http.client.RedirectHandler;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.ClientConnectionManagerFactory;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpParams;

public class SNDefaultHttpClient extends DefaultHttpClient {

	@TraceConstructor
	public static DefaultHttpClient init() {
		return new SNDefaultHttpClient();
	}

	@TraceConstructor
	public static DefaultHttpClient init(final HttpParams params) {
		return new SNDefaultHttpClient(params);
	}

	@TraceConstructor
	public static DefaultHttpClient init(final ClientConnectionManager conman, final HttpParams params) {
		return new SNDefaultHttpClient(conman, params);
	}

	public SNDefaultHttpClient() {
		// Passes no connection manager and no params, so both are created on demand by the
		// superclass.
		super(null, null);
	}

	public SNDefaultHttpClient(final HttpParams params) {
        super(params);
    }

    public SNDefaultHttpClient(final ClientConnectionManager conman, final HttpParams params) {
        super(conman, params);
    }

    /**
     * Returns the shared entry from the EntryHolder singleton, so every client instance sees the
     * same object.
     */
    public HttpInformationEntry getEntry() {
    	return EntryHolder.getInstance().getHttpInformationEntry();
    }

	@Override
	protected ClientConnectionManager createClientConnectionManager() {
		final ClientConnectionManager conman;
		if (EntryHolder.isNotInitialized()) {
			Logger.e("not init ...createClientConnectionManager");
			conman = super.createClientConnectionManager();
		} else {
			// The registry maps http to port 80 with plain sockets and https to port 443 with the
			// default SSL factory, and is handed to whichever manager is created.
			SchemeRegistry registry = new SchemeRegistry();
			registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
			registry.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));
			final HttpParams params = getParams();
			// A factory object set in params takes precedence; the class-name parameter is
			// consulted only when no object is present.
			ClientConnectionManagerFactory factory = (ClientConnectionManagerFactory) params.getParameter("http.connection-manager.factory-object");
			if (factory == null) {
				final String factoryClassName = (String) params.getParameter("http.connection-manager.factory-class-name");
				if (factoryClassName != null) {
					Class<?> factoryClazz;
					try {
						factoryClazz = Class.forName(factoryClassName);
						factory = (ClientConnectionManagerFactory) factoryClazz.newInstance();
					} catch (ClassNotFoundException e) {
						// A class that cannot be found or instantiated is turned into an unchecked
						// exception or error, so client setup fails instead of silently using the
						// default manager.
						throw new IllegalStateException("Invalid class name: " + factoryClassName);
					} catch (IllegalAccessException e) {
						throw new IllegalAccessError(e.getMessage());
					} catch (InstantiationException e) {
						throw new InstantiationError(e.getMessage());
					}
				}
			}
			// Without any configured factory, the statistics-aware single-connection manager is
			// used.
			conman = ((factory != null) ? factory.newInstance(params, registry) : new SNSingleClientConnManager(getParams(), registry));
		}
		return conman;
	}

	@Override
	protected RedirectHandler createRedirectHandler() {
		final RedirectHandler handler;
		if (EntryHolder.isNotInitialized()) {
			Logger.e("not init ...createRedirectHandler");
			handler = super.createRedirectHandler();
		} else {
			// The handler receives this client so it can reach the client while handling
			// redirects.
			handler = new StatRedirectHandler(this); 
		}
		return handler;
	}
}
