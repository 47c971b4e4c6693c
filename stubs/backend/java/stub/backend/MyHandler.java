/*
 * Backend stand-in: the endpoints of part 04-my.
 */
package stub.backend;

final class MyHandler implements Handler {
    @Override
    public void register(Routes routes, Store store) {
    }
}
