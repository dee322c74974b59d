package authimpl;

import auth.AuthUser;

/** A user kept for one app. */
public final class StoredUser extends AuthUser {
    public final String appName;

    /**
     * Keeps the name of the app the user belongs to, beside the uid.
     */
    public StoredUser(String uid, String appName) {
        super(uid);
        this.appName = appName;
    }
}
