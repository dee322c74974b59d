package authinternal;

import auth.AuthUser;

/** The user, additional info and metadata of a sign-in. */
public final class SignInResult {
    public final AuthUser user;
    public final Object additionalInfo, metadata;

    /**
     * Any of the three may be null; none of them is checked.
     */
    public SignInResult(AuthUser user, Object additionalInfo, Object metadata) {
        this.user = user;
        this.additionalInfo = additionalInfo;
        this.metadata = metadata;
    }
}
