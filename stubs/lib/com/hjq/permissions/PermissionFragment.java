// Stand-in for XXPermissions' PermissionFragment: a headless fragment that makes Android's own permission
// request and hands back the granted and denied permissions.
package com.hjq.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class PermissionFragment extends Fragment {
    private static final int REQUEST_CODE = 1025;

    /** The outcome of one request. */
    public interface Answer {
        void answer(List<String> granted, List<String> denied, boolean doNotAskAgain);
    }

    private ArrayList<String> permissions;
    private Answer answer;

    static void request(Activity activity, ArrayList<String> permissions, Answer answer) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.permissions = permissions;
        fragment.answer = answer;
        activity.getFragmentManager().beginTransaction().add(fragment, fragment.toString()).commitAllowingStateLoss();
    }

    /** Entry of the handler flow: asks, then hands the outcome to the handler. */
    public static void c(Activity activity, ArrayList<String> permissions, permission.PermissionHandler handler,
                         permission.PermissionListener listener) {
        request(activity, permissions, (granted, denied, doNotAskAgain) -> {
            if (!granted.isEmpty()) {
                handler.dispatchGranted(activity, permissions, granted, denied.isEmpty(), listener);
            }
            if (!denied.isEmpty()) {
                handler.dispatchDenied(activity, permissions, denied, doNotAskAgain, listener);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (permissions == null) {
            detach();
            return;
        }
        requestPermissions(permissions.toArray(new String[0]), REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] names, int[] results) {
        if (requestCode != REQUEST_CODE || answer == null) return;
        Activity activity = getActivity();
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            (results[i] == PackageManager.PERMISSION_GRANTED ? granted : denied).add(names[i]);
        }
        boolean doNotAskAgain = false;
        for (String name : denied) {
            doNotAskAgain |= !activity.shouldShowRequestPermissionRationale(name);
        }
        detach();
        answer.answer(granted, denied, doNotAskAgain);
    }

    private void detach() {
        if (getFragmentManager() != null) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
