// Stand-in for Firebase Cloud Messaging's service, which no registry here serves. Whatever delivers
// a push in a run (a test, the start command) does the push host's part by calling the callbacks.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // This stub answers a bind with null; Firebase's own service returns a binder.
        return null;
    }
}
