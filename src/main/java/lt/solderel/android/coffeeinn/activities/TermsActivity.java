/*
 * Shows terms text fetched from the server. The layout is added to the inherited rootView, then
 * Api.services.terms is called and the HTML it returns is rendered into the terms view.
 */
package lt.solderel.android.coffeeinn.activities;

import android.text.Html;

import androidx.core.content.ContextCompat;

import lt.solderel.android.coffeeinn.Api;
import lt.solderel.android.coffeeinn.BaseToolbarActivity;
import lt.solderel.android.coffeeinn.R;
import lt.solderel.android.coffeeinn.custom.MyCallback;
import lt.solderel.android.coffeeinn.databinding.ActivityTermsBinding;
import lt.solderel.android.coffeeinn.models.Terms;

import retrofit2.Call;
import retrofit2.Response;

public class TermsActivity extends BaseToolbarActivity {

    private ActivityTermsBinding binding;

    @Override
    protected void setupViews() {
        binding = ActivityTermsBinding.inflate(getLayoutInflater(), rootView, false);
        rootView.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        rootView.addView(binding.getRoot());
        setContentView(rootView);
        // The request starts as soon as the views exist, and the text view keeps its layout
        // content until the reply arrives.
        makeCall(Api.services.terms(),
                new MyCallback<Terms>() {
                    @Override
                    public void onSuccessfulResponse(Call<Terms> call, Response<Terms> response) {
                        super.onSuccessfulResponse(call, response);
                        // Html.fromHtml turns the markup into styled text, so tags are rendered
                        // rather than shown as literal text.
                        binding.terms.setText(Html.fromHtml(response.body().getTerms()));
                    }
                }
        );
    }

    @Override
    protected int getActivityTitleId() {
        return R.string.title_terms;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_terms;
    }
}
