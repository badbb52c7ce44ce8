// Stand-in backend: retail goods and packages.
package backend;

class GoodsApi {

    static void register(final Backend b) {
    }
}
