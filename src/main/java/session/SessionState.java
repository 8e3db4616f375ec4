package session;

/**
 * Whether the tile (CAS) login keeps a session and caches its login reply. Both are off: this
 * app signs in through the SSO service, and nothing turns them on.
 */
public class SessionState {
    private static final SessionState INSTANCE = new SessionState();
    private boolean enabled;
    private boolean loginCacheEnabled;

    public static SessionState getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isLoginCacheEnabled() {
        return loginCacheEnabled;
    }
}
