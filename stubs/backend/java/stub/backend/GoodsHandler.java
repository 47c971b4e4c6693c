/*
 * Backend stand-in: the endpoints of part 05-goods.
 */
package stub.backend;

final class GoodsHandler implements Handler {
    @Override
    public void register(Routes routes, Store store) {
    }
}
