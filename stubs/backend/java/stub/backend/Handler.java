/*
 * Backend stand-in: one part's endpoints.
 */
package stub.backend;

public interface Handler {
    void register(Routes routes, Store store);
}
