// Stand-in for com.facebook.FacebookCallback (Facebook login SDK): how a login ends.
package com.facebook;

public interface FacebookCallback<RESULT> {

    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
