package lt.solderel.android.coffeeinn.custom;

import android.content.Context;

import androidx.fragment.app.Fragment;

import lt.solderel.android.coffeeinn.utils.ErrorUtils;
import lt.solderel.android.coffeeinn.utils.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback used by every screen. A given LoadingButton spins until the call ends. A 2xx
 * reply goes to onSuccessfulResponse; any other reply goes to ErrorUtils, unless the callback was
 * made with handleAllResponses, in which case every reply goes to onSuccessfulResponse and the
 * caller checks response.isSuccessful() itself. The listener (the screen that made the call) is
 * told when the call ends, so it can stop tracking it.
 */
public class MyCallback<T> implements Callback<T> {

    public interface CallbackListener {
        void received(Call<?> call);
    }

    private Context context;
    private LoadingButton loadingButton;
    private boolean handleAllResponses;
    private CallbackListener listener;

    public MyCallback() {
    }

    public MyCallback(boolean handleAllResponses) {
        this.handleAllResponses = handleAllResponses;
    }

    public MyCallback(Context context) {
        this.context = context;
    }

    public MyCallback(Context context, boolean handleAllResponses) {
        this.context = context;
        this.handleAllResponses = handleAllResponses;
    }

    public MyCallback(LoadingButton loadingButton) {
        this(loadingButton, false);
    }

    public MyCallback(LoadingButton loadingButton, boolean handleAllResponses) {
        this.loadingButton = loadingButton;
        this.handleAllResponses = handleAllResponses;
        if (loadingButton != null) {
            loadingButton.setLoading(true);
        }
    }

    public void setListener(CallbackListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        finished(call);
        if (response.isSuccessful() || handleAllResponses) {
            onSuccessfulResponse(call, response);
            return;
        }
        Context ctx = getContext();
        if (ctx != null) {
            ErrorUtils.handleError(ctx, response.errorBody(), call.request().url(), call.request());
        } else {
            // No screen to show the error on (a call made outside makeCall): it is only logged.
            Logger.e(this, "HTTP " + response.code() + " " + call.request().url());
        }
    }

    public void onSuccessfulResponse(Call<T> call, Response<T> response) {
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        finished(call);
        Logger.e(this, t);
    }

    private void finished(Call<T> call) {
        if (loadingButton != null) {
            loadingButton.setLoading(false);
        }
        if (listener != null) {
            listener.received(call);
        }
    }

    /**
     * The given context first, then the button's, then the listening screen's.
     */
    private Context getContext() {
        if (context != null) {
            return context;
        }
        if (loadingButton != null) {
            return loadingButton.getContext();
        }
        if (listener instanceof Context) {
            return (Context) listener;
        }
        if (listener instanceof Fragment) {
            return ((Fragment) listener).getContext();
        }
        return null;
    }
}
