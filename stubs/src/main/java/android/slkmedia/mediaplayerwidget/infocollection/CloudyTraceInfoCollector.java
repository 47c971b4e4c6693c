/*
 * Stand-in for the slk media library's cloud trace collector: it would send the native player's
 * trace to a trace server, which the stand-in players don't produce, so it only holds its target.
 */
package android.slkmedia.mediaplayerwidget.infocollection;

public class CloudyTraceInfoCollector implements InfoCollectorInterface {
    private final String traceServer;
    private final long maxBytes;

    public CloudyTraceInfoCollector(String traceServer, long maxBytes) {
        this.traceServer = traceServer;
        this.maxBytes = maxBytes;
    }
}
