// Stand-in for the Facebook Audience Network activity: static bridges that run Activity's own (super) lifecycle methods.
package com.facebook.ads;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;
import java.io.FileDescriptor;
import java.io.PrintWriter;

/**
 * Overrides no lifecycle method, unlike the Audience Network activity, which forwards them to an
 * implementation it loads in onCreate. Here the activity acts as a plain Activity, and each static
 * access method runs Activity's own handler directly.
 */
public class AudienceNetworkActivity extends Activity {
    public static void access$001(AudienceNetworkActivity a, Bundle bundle) {
        a.superOnCreate(bundle);
    }

    public static void access$101(AudienceNetworkActivity a) {
        a.superOnStart();
    }

    public static void access$201(AudienceNetworkActivity a) {
        a.superOnPause();
    }

    public static void access$301(AudienceNetworkActivity a) {
        a.superOnResume();
    }

    public static void access$401(AudienceNetworkActivity a) {
        a.superOnStop();
    }

    public static void access$501(AudienceNetworkActivity a, Bundle bundle) {
        a.superOnSaveInstanceState(bundle);
    }

    public static void access$601(AudienceNetworkActivity a) {
        a.superFinish();
    }

    public static void access$701(AudienceNetworkActivity a) {
        a.superOnDestroy();
    }

    public static void access$801(AudienceNetworkActivity a) {
        a.superOnBackPressed();
    }

    public static void access$901(AudienceNetworkActivity a, Configuration configuration) {
        a.superOnConfigurationChanged(configuration);
    }

    public static boolean access$1001(AudienceNetworkActivity a, MotionEvent event) {
        return a.superOnTouchEvent(event);
    }

    public static void access$1101(AudienceNetworkActivity a, int requestCode, int resultCode, Intent intent) {
        a.superOnActivityResult(requestCode, resultCode, intent);
    }

    public static void access$1201(AudienceNetworkActivity a, String prefix, FileDescriptor fd, PrintWriter writer,
            String[] args) {
        a.superDump(prefix, fd, writer, args);
    }

    private void superOnCreate(Bundle bundle) { super.onCreate(bundle); }

    private void superOnStart() { super.onStart(); }

    private void superOnPause() { super.onPause(); }

    private void superOnResume() { super.onResume(); }

    private void superOnStop() { super.onStop(); }

    private void superOnSaveInstanceState(Bundle bundle) { super.onSaveInstanceState(bundle); }

    private void superFinish() { super.finish(); }

    private void superOnDestroy() { super.onDestroy(); }

    private void superOnBackPressed() { super.onBackPressed(); }

    private void superOnConfigurationChanged(Configuration c) { super.onConfigurationChanged(c); }

    private boolean superOnTouchEvent(MotionEvent event) { return super.onTouchEvent(event); }

    private void superOnActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
    }

    private void superDump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        super.dump(prefix, fd, writer, args);
    }
}
