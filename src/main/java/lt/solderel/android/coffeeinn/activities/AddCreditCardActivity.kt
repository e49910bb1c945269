/*
 * Hosts a card-entry web page in a WebView and watches its navigation for the success or failure
 * address passed in the intent. setupViews reads three intent extras, then loadWebview sets up
 * cookies, JavaScript and the clients and loads the start address. When a navigation matches
 * either result address, the WebView does not open it. Instead makeCompletionRequest fetches it
 * over HTTP, handleResponse parses the body and posts a FezdataResponseEvent, and onHandleError
 * then shows the returned message or closes the screen. After each page finishes, a script hands
 * document.cookie to the CookieHandler bridge, which flushes the cookie store.
 */
package lt.solderel.android.coffeeinn.activities

import android.graphics.Bitmap
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.google.gson.JsonSyntaxException
import java.io.IOException
import lt.solderel.android.coffeeinn.Api
import lt.solderel.android.coffeeinn.BaseToolbarActivity
import lt.solderel.android.coffeeinn.R
import lt.solderel.android.coffeeinn.databinding.ActivityAddCreditCardBinding
import lt.solderel.android.coffeeinn.events.FezdataResponseEvent
import lt.solderel.android.coffeeinn.models.ErrorModel
import lt.solderel.android.coffeeinn.utils.Logger
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AddCreditCardActivity : BaseToolbarActivity() {
    private lateinit var binding: ActivityAddCreditCardBinding

    private var cookieManager: CookieManager? = null

    /**
     * These are read once from the intent in setupViews. url is unwrapped with !! when loading
     * starts, so it must be present by then.
     */
    private var url: String? = null
    private var urlSuccess: String? = null
    private var urlFailure: String? = null

    override fun setupViews() {
        binding = ActivityAddCreditCardBinding.inflate(layoutInflater, rootView, false)
        rootView.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary))
        rootView.addView(binding.root)
        setContentView(rootView)

        url = intent.getStringExtra("fezdata_url")
        urlSuccess = intent.getStringExtra("fezdata_success_url")
        urlFailure = intent.getStringExtra("fezdata_failure_url")

        // This runs last because loadWebview needs the binding inflated above and the three
        // addresses read just before it.
        loadWebview()
    }

    fun loadWebview() {
        cookieManager = CookieManager.getInstance()
        cookieManager?.setAcceptCookie(true)
        // Third-party cookies are allowed per WebView, so the call needs the WebView instance
        // rather than only the global manager.
        cookieManager?.setAcceptThirdPartyCookies(binding.creditWebview, true)

        val webSettings = binding.creditWebview.settings
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        // With MIXED_CONTENT_NEVER_ALLOW, an HTTPS page cannot load HTTP subresources.
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        webSettings.loadWithOverviewMode = true
        webSettings.useWideViewPort = true
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings.databaseEnabled = true

        webSettings.javaScriptCanOpenWindowsAutomatically = true
        // With multiple windows off, window.open and target=_blank links load into this same
        // WebView instead of asking the chrome client for a new window.
        webSettings.setSupportMultipleWindows(false)

        // Page scripts reach this object as window.CookieHandler, and injectCookieScript calls it
        // by that name, so the two names must match.
        binding.creditWebview.addJavascriptInterface(CookieJavaScriptInterface(), "CookieHandler")

        binding.creditWebview.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                Logger.e(this, "Progress: $newProgress%")
            }
        }

        binding.creditWebview.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                Logger.e(this, "shouldOverrideUrlLoading: $url")

                when {
                    // Matching is by substring. For example, a urlSuccess of "/card/ok" also
                    // matches an address with extra query parameters after it. A null result
                    // address never matches, because the let yields null and null == true is
                    // false.
                    urlSuccess?.let { url?.contains(it) } == true ||
                    urlFailure?.let { url?.contains(it) } == true -> {
                        Logger.e(this, "Success/Failure URL detected, making API call")
                        // Returning true stops the WebView from loading the result page itself.
                        // The address is fetched over HTTP instead.
                        url?.let { makeCompletionRequest(it) }
                        return true
                    }
                    else -> {
                        url?.let {
                            // Every other address is loaded explicitly and true is returned, so
                            // all navigation stays in this WebView. A null url is dropped.
                            view?.loadUrl(it)
                        }
                        return true
                    }
                }
            }

            override fun onPageStarted(view: WebView?, url: String?, favIcon: Bitmap?) {
                Logger.e(this, "onPageStarted: $url")
                super.onPageStarted(view, url, favIcon)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                Logger.e(this, "onPageFinished: $url")

                view?.let {
                    injectCookieScript(it)
                }

                // This writes the in-memory cookies to persistent storage after every finished
                // page.
                CookieManager.getInstance().flush()
            }

            override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                super.onReceivedError(view, errorCode, description, failingUrl)

                val errorMsg = "Error loading page: $description"
                Logger.e(this, "onReceivedError: $errorCode - $description for URL: $failingUrl")

                Toast.makeText(this@AddCreditCardActivity, errorMsg, Toast.LENGTH_SHORT).show()
            }
        }

        // This throws NullPointerException if the intent had no fezdata_url extra.
        binding.creditWebview.loadUrl(url!!)
    }

    private fun makeCompletionRequest(url: String) {
        val request = Request.Builder()
            .url(url)
            .build()

        // enqueue runs its callbacks on a background thread. That is why the Toast in onFailure
        // goes through runOnUiThread and handleResponse only posts events.
        Api.client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Logger.e(this, "API call failed: ${e.message}")
                runOnUiThread {
                    Toast.makeText(this@AddCreditCardActivity, R.string.error_default_network, Toast.LENGTH_SHORT).show()
                }
            }

            override fun onResponse(call: Call, response: Response) {
                Logger.e(this, "API call success: ${response.code}")
                handleResponse(response)
            }
        })
    }

    private inner class CookieJavaScriptInterface {
        @JavascriptInterface
        fun updateCookies(cookies: String?) {
            Logger.e(this, "Cookies received from JS")

            if (!cookies.isNullOrEmpty()) {
                CookieManager.getInstance().flush()
            }
        }
    }

    private fun injectCookieScript(view: WebView) {
        // The script checks that both the bridge and document.cookie exist before calling, so a
        // page without cookies makes no call. Script errors go to the console only.
        val jsScript = """
            (function() {
                try {
                    if (window.CookieHandler && document.cookie) {
                        window.CookieHandler.updateCookies(document.cookie);
                    }
                } catch(e) { 
                    console.log('Cookie handler error: ' + e); 
                }
            })();
        """.trimIndent()

        view.evaluateJavascript(jsScript) { result ->
            Logger.e(this, "Cookie script executed")
        }
    }

    private fun handleResponse(response: Response) {
        try {
            // The body is parsed as an ErrorModel whatever the HTTP status is. A null body makes
            // the !! throw NullPointerException, which is caught below.
            val responseModel = Api.getGson().fromJson(response.body!!.string(), ErrorModel::class.java)
            EventBus.getDefault().post(FezdataResponseEvent(responseModel))
        } catch (e: IOException) {
            e.printStackTrace()
            // Every caught failure posts an event with a null response, which onHandleError treats
            // as a signal to finish the activity.
            EventBus.getDefault().post(FezdataResponseEvent(null))
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
            EventBus.getDefault().post(FezdataResponseEvent(null))
        } catch (e: NullPointerException) {
            e.printStackTrace()
            EventBus.getDefault().post(FezdataResponseEvent(null))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHandleError(event: FezdataResponseEvent) {
        // A parsed response shows its message and keeps the screen open. Only a null response,
        // meaning a failed read or parse, closes it.
        if (event.response != null) {
            Toast.makeText(this, event.response.message, Toast.LENGTH_LONG).show()
        } else {
            finish()
        }
    }

    override fun getActivityTitleId(): Int = R.string.credit_card_add
    override fun getLayoutId(): Int = R.layout.activity_add_credit_card
}
