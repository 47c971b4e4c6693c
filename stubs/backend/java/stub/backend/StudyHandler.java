/*
 * Backend stand-in: the endpoints of part 12-study.
 */
package stub.backend;

final class StudyHandler implements Handler {
    @Override
    public void register(Routes routes, Store store) {
    }
}
