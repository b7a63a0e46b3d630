/*
 * Wraps an int kind; the shared kind-0 instance b is what h_2 uses in place of null request data.
 */
package h7;

public final class k {

    public static final k b = new k(0);
    public final int a;

    public k(int kind) {
        a = kind;
    }

    @Override
    public String toString() {
        switch (a) {
            case 0:
                return "coil.request.NullRequestData";
            default:
                return super.toString();
        }
    }
}
