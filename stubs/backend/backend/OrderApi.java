// Stand-in backend: orders, purchases and contracts.
package backend;

class OrderApi {

    static void register(final Backend b) {
    }
}
