// Stand-in backend: audits.
package backend;

class AuditApi {

    static void register(final Backend b) {
    }
}
