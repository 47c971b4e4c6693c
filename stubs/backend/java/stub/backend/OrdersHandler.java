/*
 * Backend stand-in: the endpoints of part 07-workbench-orders.
 */
package stub.backend;

final class OrdersHandler implements Handler {
    @Override
    public void register(Routes routes, Store store) {
    }
}
