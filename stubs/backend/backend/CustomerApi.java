// Stand-in backend: customers.
package backend;

class CustomerApi {

    static void register(final Backend b) {
    }
}
