// Stand-in backend: statistics.
package backend;

class StatisticApi {

    static void register(final Backend b) {
    }
}
