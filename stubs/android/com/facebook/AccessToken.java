// Stand-in for com.facebook.AccessToken (Facebook login SDK; sign-in can't be had here): the token
// that the stand-in LoginManager issues, with the profile it signed in as and the granted permissions.
package com.facebook;

import java.util.Collection;

public class AccessToken {
    private final String token;
    /** E-mail, first name and last name, as the coffeeinn.facebook setting names them. */
    final String[] profile;
    final Collection<String> permissions;

    public AccessToken(String token, String[] profile, Collection<String> permissions) {
        this.token = token;
        this.profile = profile;
        this.permissions = permissions;
    }

    public String getToken() {
        return token;
    }
}
