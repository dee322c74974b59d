/*
 * Immutable value holding what a TOTP enrollment needs: the shared secret, hash algorithm, code
 * length, interval, deadline, session info and the auth instance.
 */
package authinternal;

import com.google.firebase.auth.FirebaseAuth;

/** The secret of a TOTP enrollment. */
public final class TotpSecret {
    public final String secretKey, hashAlgorithm, sessionInfo;
    public final int codeLength, intervalSeconds;
    public final long deadline;
    public final FirebaseAuth auth;

    /**
     * The parameters come in a different order from the fields: deadline comes before sessionInfo.
     */
    public TotpSecret(String secretKey, String hashAlgorithm, int codeLength, int intervalSeconds, long deadline, String sessionInfo, FirebaseAuth auth) {
        this.secretKey = secretKey;
        this.hashAlgorithm = hashAlgorithm;
        this.codeLength = codeLength;
        this.intervalSeconds = intervalSeconds;
        this.deadline = deadline;
        this.sessionInfo = sessionInfo;
        this.auth = auth;
    }
}
