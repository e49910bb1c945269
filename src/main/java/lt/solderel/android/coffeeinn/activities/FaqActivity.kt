/*
 * Loads the FAQ text from the API and shows it as HTML in the terms layout. The binding is
 * inflated at once, but it is added to rootView and set as the content view only inside the
 * successful-response callback. Until that callback runs, nothing from this layout is shown.
 */
package lt.solderel.android.coffeeinn.activities

import android.text.Html

import androidx.core.content.ContextCompat

import lt.solderel.android.coffeeinn.Api
import lt.solderel.android.coffeeinn.BaseToolbarActivity
import lt.solderel.android.coffeeinn.R
import lt.solderel.android.coffeeinn.custom.MyCallback
import lt.solderel.android.coffeeinn.databinding.ActivityTermsBinding
import lt.solderel.android.coffeeinn.models.FAQ

import retrofit2.Call
import retrofit2.Response

class FaqActivity : BaseToolbarActivity() {

    private lateinit var binding: ActivityTermsBinding

    override fun setupViews() {
        binding = ActivityTermsBinding.inflate(layoutInflater)

        makeCall(Api.services.faq(), object : MyCallback<FAQ>() {
            override fun onSuccessfulResponse(call: Call<FAQ>, response: Response<FAQ>) {
                super.onSuccessfulResponse(call, response)

                rootView.setBackgroundColor(ContextCompat.getColor(rootView.context, R.color.colorPrimary))
                rootView.addView(binding.root)
                setContentView(rootView)

                // The body is assumed to be non-null, and its content is parsed as HTML into
                // styled text.
                binding.terms.text = Html.fromHtml(response.body()!!.content)
            }
        })
    }

    override fun getActivityTitleId(): Int = R.string.wallet_info_faq

    override fun getLayoutId(): Int = R.layout.activity_terms
}
