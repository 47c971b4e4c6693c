/*
 * Backend stand-in: the endpoints of part 08-workbench-store.
 */
package stub.backend;

final class StoreHandler implements Handler {
    @Override
    public void register(Routes routes, Store store) {
    }
}
