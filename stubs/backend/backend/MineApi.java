// Stand-in backend: the mine tab: my info, password, brands, categories, product categories.
package backend;

class MineApi {

    static void register(final Backend b) {
    }
}
