/*
 * Forwards every Activity lifecycle step and result it receives to the JYSDK singleton. Where the
 * framework has a super call, the SDK is called after it, so the SDK sees each step only once the
 * Activity has finished its own handling.
 */
package com.synono.sdk.example;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.synono.sdk.openapi.JYSDK;

/** A game's Activity: it forwards its lifecycle to the SDK. */
public class ExampleGameActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JYSDK.getInstance().onCreate(this, savedInstanceState);
    }

    @Override
    protected void onStart() { super.onStart(); JYSDK.getInstance().onStart(this); }
    @Override
    protected void onResume() { super.onResume(); JYSDK.getInstance().onResume(this); }
    @Override
    protected void onPause() { super.onPause(); JYSDK.getInstance().onPause(this); }
    @Override
    protected void onStop() { super.onStop(); JYSDK.getInstance().onStop(this); }
    @Override
    protected void onDestroy() { super.onDestroy(); JYSDK.getInstance().onDestroy(this); }
    @Override
    protected void onNewIntent(Intent intent) { super.onNewIntent(intent); JYSDK.getInstance().onNewIntent(this, intent); }
    /**
     * Does not call super, so the Activity is not finished here; whatever the back key does is
     * left to JYSDK.onBackPressed.
     */
    @Override
    public void onBackPressed() { JYSDK.getInstance().onBackPressed(this); }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        JYSDK.getInstance().onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Passes the raw permission arrays unchanged; each grantResults entry lines up by index
        // with the entry in permissions.
        JYSDK.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }
}
