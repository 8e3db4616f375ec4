/*
 * Process-wide static login state, read and written directly with no locking. It holds the current
 * user's info, two LoginCAS objects each created with its own stored-JSON setting name,
 * working-range and signing flags, and a set of other users' states.
 */
package cn.dradavo.mapzone.login.bean;

import java.util.HashSet;
import java.util.Set;

public class LoginSet {
    public static LoginUserInfo userInfo = new LoginUserInfo();
    public static LoginCAS userLogin = new LoginCAS("LOGININFO_ENCRYPT_JSON");
    public static LoginCAS tileLogin = new LoginCAS("TILE_LOGININFO_ENCRYPT_JSON");
    public static String workingRangeCode;
    public static boolean isUseWorkingRange;
    public static boolean isUserGDCASign;
    public static boolean isTileLoginInvalid;

    public static Set<LoginUserState> otherUserStates = new HashSet<>();
}
