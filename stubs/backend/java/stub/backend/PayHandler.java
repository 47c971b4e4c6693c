/*
 * Backend stand-in: the endpoints of part 09-pay.
 */
package stub.backend;

final class PayHandler implements Handler {
    @Override
    public void register(Routes routes, Store store) {
    }
}
