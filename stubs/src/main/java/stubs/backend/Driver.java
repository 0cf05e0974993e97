// Stand-in for the app's backend API server (which can't be had here): kept in memory, run by the
// start command and the tests.
package stubs.backend;

/** A driver account the server holds, found by id or by mobile number. */
public final class Driver {
    public final int id;
    public final String name;
    public final String mobile;

    public Driver(int id, String name, String mobile) {
        this.id = id;
        this.name = name;
        this.mobile = mobile;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }
}
