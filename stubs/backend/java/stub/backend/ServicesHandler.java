/*
 * Backend stand-in: the endpoints of part 10-services.
 */
package stub.backend;

final class ServicesHandler implements Handler {
    @Override
    public void register(Routes routes, Store store) {
    }
}
