// Stand-in for com.facebook.login.LoginManager (Facebook login SDK; sign-in can't be had here). A
// login signs in at once as the profile that the Java system property coffeeinn.facebook names
// ("e-mail,first name,last name") and reports a cancel when it is unset; the result reaches the
// callback registered for the given CallbackManager on the main thread, as a finished login does.
package com.facebook.login;

import android.os.Handler;
import android.os.Looper;

import androidx.activity.result.ActivityResultRegistryOwner;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();

    private final Map<CallbackManager, FacebookCallback<LoginResult>> callbacks = new WeakHashMap<>();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        callbacks.put(callbackManager, callback);
    }

    public void logInWithReadPermissions(ActivityResultRegistryOwner owner, CallbackManager callbackManager,
                                         Collection<String> permissions) {
        FacebookCallback<LoginResult> callback = callbacks.get(callbackManager);
        String setting = System.getProperty("coffeeinn.facebook");
        String[] profile = setting == null ? null : setting.split(",", -1);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (profile == null) {
                callback.onCancel();
            } else if (profile.length != 3) {
                callback.onError(new FacebookException("coffeeinn.facebook is not \"e-mail,first name,last name\""));
            } else {
                AccessToken token = new AccessToken(UUID.randomUUID().toString(), profile, new ArrayList<>(permissions));
                callback.onSuccess(new LoginResult(token));
            }
        });
    }
}
