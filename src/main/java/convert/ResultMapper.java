package convert;

import auth.TokenResult;

import java.util.Map;

/** Maps results to what is sent to the caller. */
public final class ResultMapper {
    public static Map<String, Object> fromTokenResult(TokenResult result) {
        // Map.of rejects null values, so a null token throws NullPointerException.
        return Map.of("token", result.token);
    }
}
