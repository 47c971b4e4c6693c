/*
 * Backend stand-in: the endpoints of part 03-host.
 */
package stub.backend;

final class HostHandler implements Handler {
    @Override
    public void register(Routes routes, Store store) {
    }
}
