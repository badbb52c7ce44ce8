// Stand-in backend: project management.
package backend;

class ProjectApi {

    static void register(final Backend b) {
    }
}
