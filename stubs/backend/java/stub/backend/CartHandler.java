/*
 * Backend stand-in: the endpoints of part 06-cart.
 */
package stub.backend;

final class CartHandler implements Handler {
    @Override
    public void register(Routes routes, Store store) {
    }
}
