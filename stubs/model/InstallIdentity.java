package model;

/**
 * Stand-in for Firebase's installation identity (Firebase is not served here): the id of this
 * install.
 */
public final class InstallIdentity {
    public final String id;

    public InstallIdentity(String id) {
        this.id = id;
    }
}
