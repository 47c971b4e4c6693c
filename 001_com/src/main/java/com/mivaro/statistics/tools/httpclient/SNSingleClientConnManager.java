package com.mivaro.statistics.tools.httpclient;

import com.mivaro.statistics.beans.HttpInformationEntry;
import com.mivaro.statistics.tools.Codec;
import com.mivaro.statistics.tools.core.EntryHolder;

import org.apache.http.HttpHost;
import org.apache.http.conn.ClientConnectionOperator;
import org.apache.http.conn.OperatedClientConnection;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.impl.conn.DefaultClientConnectionOperator;
import org.apache.http.impl.conn.SingleClientConnManager;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HttpContext;

import java.io.IOException;
import java.net.InetAddress;

/**
 * 记录建立连接起止时间的连接管理器
 */
@SuppressWarnings("deprecation")
final class SNSingleClientConnManager extends SingleClientConnManager {

    SNSingleClientConnManager(HttpParams params, SchemeRegistry registry) {
        super(params, registry);
    }

    @Override
    protected ClientConnectionOperator createConnectionOperator(SchemeRegistry registry) {
        return new DefaultClientConnectionOperator(registry) {
            @Override
            public void openConnection(OperatedClientConnection conn, HttpHost target, InetAddress local,
                                       HttpContext context, HttpParams params) throws IOException {
                HttpInformationEntry entry = EntryHolder.getInstance().getHttpInformationEntry();
                entry.connectStart = Codec.now();
                super.openConnection(conn, target, local, context, params);
                entry.connectEnd = Codec.now();
            }
        };
    }
}
