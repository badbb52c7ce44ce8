// Stand-in backend: staff, projects, suppliers and contracts.
package backend;

class ManageApi {

    static void register(final Backend b) {
    }
}
