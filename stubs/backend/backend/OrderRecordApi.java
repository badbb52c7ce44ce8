// Stand-in backend: order records — designer order lists and details, splitting, opened orders and purchase contracts.
package backend;

class OrderRecordApi {

    static void register(final Backend b) {
    }
}
