// Stand-in for com.facebook.CallbackManager (Facebook login SDK; sign-in can't be had here): only
// the key that LoginManager files an activity's login callback under.
package com.facebook;

public interface CallbackManager {

    class Factory {
        public static CallbackManager create() {
            return new CallbackManager() {
            };
        }
    }
}
