// Stand-in for androidx ActivityCompat.OnRequestPermissionsResultCallback: receives permission results.
package compat;

public interface PermissionsResultCallback {
    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
