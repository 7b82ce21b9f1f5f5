/*
 * Stand-in for EasyPermissions (googlesamples, the 1.x call forms): checks runtime permissions,
 * requests them from an Activity or a support Fragment (with a rationale dialog first when the
 * system says one should be shown), and turns the raw result into PermissionCallbacks calls.
 */
package pub.devrel.easypermissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EasyPermissions {

    /** Told which of the requested permissions were granted and which were denied. */
    public interface PermissionCallbacks extends ActivityCompat.OnRequestPermissionsResultCallback {

        void onPermissionsGranted(int requestCode, List<String> perms);

        void onPermissionsDenied(int requestCode, List<String> perms);
    }

    /** True when every permission is held; always true below API 23. */
    public static boolean hasPermissions(Context context, String... perms) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void requestPermissions(final Activity host, String rationale,
                                          @StringRes int positiveButton, @StringRes int negativeButton,
                                          final int requestCode, final String... perms) {
        if (hasPermissions(host, perms)) {
            notifyAlreadyHasPermissions(host, requestCode, perms);
            return;
        }
        if (somePermissionDenied(host, perms)) {
            showRationale(host, host, rationale, positiveButton, negativeButton, requestCode, perms,
                    new Runnable() {
                        @Override
                        public void run() {
                            ActivityCompat.requestPermissions(host, perms, requestCode);
                        }
                    });
            return;
        }
        ActivityCompat.requestPermissions(host, perms, requestCode);
    }

    /** The request goes through the Fragment, so its onRequestPermissionsResult gets the answer. */
    public static void requestPermissions(final Fragment host, String rationale,
                                          @StringRes int positiveButton, @StringRes int negativeButton,
                                          final int requestCode, final String... perms) {
        if (hasPermissions(host.getActivity(), perms)) {
            notifyAlreadyHasPermissions(host, requestCode, perms);
            return;
        }
        if (somePermissionDenied(host, perms)) {
            showRationale(host.getActivity(), host, rationale, positiveButton, negativeButton,
                    requestCode, perms, new Runnable() {
                        @Override
                        public void run() {
                            host.requestPermissions(perms, requestCode);
                        }
                    });
            return;
        }
        host.requestPermissions(perms, requestCode);
    }

    /**
     * Splits the result into granted and denied permissions and reports each non-empty list to
     * every receiver that implements PermissionCallbacks (granted first).
     */
    public static void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                                  @NonNull int[] grantResults, Object... receivers) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            // A permission with no result counts as denied here; the library reads grantResults[i]
            // without this bound.
            if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        // Unlike the library, methods marked @AfterPermissionGranted are not run when every
        // permission is granted.
        for (Object receiver : receivers) {
            if (!(receiver instanceof PermissionCallbacks)) {
                continue;
            }
            PermissionCallbacks callbacks = (PermissionCallbacks) receiver;
            if (!granted.isEmpty()) {
                callbacks.onPermissionsGranted(requestCode, granted);
            }
            if (!denied.isEmpty()) {
                callbacks.onPermissionsDenied(requestCode, denied);
            }
        }
    }

    /**
     * True when the system would show a rationale for any of the permissions, that is, one was
     * denied before without "don't ask again". A permission denied for good answers false.
     */
    public static boolean somePermissionDenied(Activity host, String... perms) {
        for (String perm : perms) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(host, perm)) {
                return true;
            }
        }
        return false;
    }

    public static boolean somePermissionDenied(Fragment host, String... perms) {
        for (String perm : perms) {
            if (host.shouldShowRequestPermissionRationale(perm)) {
                return true;
            }
        }
        return false;
    }

    private static void notifyAlreadyHasPermissions(Object host, int requestCode, String[] perms) {
        int[] grantResults = new int[perms.length];
        Arrays.fill(grantResults, PackageManager.PERMISSION_GRANTED);
        onRequestPermissionsResult(requestCode, perms, grantResults, host);
    }

    /**
     * A non-cancelable dialog with the rationale: the positive button makes the request, the
     * negative one reports every permission as denied to a host that takes the callbacks.
     */
    private static void showRationale(Activity activity, final Object host, String rationale,
                                      @StringRes int positiveButton, @StringRes int negativeButton,
                                      final int requestCode, final String[] perms, final Runnable request) {
        new AlertDialog.Builder(activity)
                .setMessage(rationale)
                .setCancelable(false)
                .setPositiveButton(positiveButton, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.run();
                    }
                })
                .setNegativeButton(negativeButton, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (host instanceof PermissionCallbacks) {
                            ((PermissionCallbacks) host).onPermissionsDenied(requestCode,
                                    new ArrayList<>(Arrays.asList(perms)));
                        }
                    }
                })
                .show();
    }
}
