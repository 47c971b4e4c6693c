/*
 * Backend stand-in: the endpoints of part 11-player.
 */
package stub.backend;

final class PlayerHandler implements Handler {
    @Override
    public void register(Routes routes, Store store) {
    }
}
