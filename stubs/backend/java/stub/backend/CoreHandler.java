/*
 * Backend stand-in: the endpoints of part 02-core.
 */
package stub.backend;

final class CoreHandler implements Handler {
    @Override
    public void register(Routes routes, Store store) {
    }
}
