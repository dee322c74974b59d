package eventrules;

import collect.FrozenList;

import java.util.Set;

/** Names that measurement logs for itself, which another SDK may not log through the connector. */
public final class EventRules {
    public static final Set<String> blockedOrigins = Set.of("auto");
    public static final Set<String> blockedEvents = Set.of("_s", "_ssr", "_cmp", "_err");
    /**
     * A FrozenList over an array literal that nothing else holds, so its items cannot change.
     */
    public static final FrozenList blockedParams = new FrozenList(new Object[] {"_sid", "_ffr", "_cis"});
}
