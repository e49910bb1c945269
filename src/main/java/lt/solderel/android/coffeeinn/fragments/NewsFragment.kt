/*
 * Shows a vertically scrolling news list that grows in pages of ten as the user scrolls.
 * setupViews wires a layout manager, an adapter over the shared items list and an endless scroll
 * listener, then asks for the first page. The listener's onLoadMore asks for each later page.
 * loadNews fetches by offset, appends the returned items to items and notifies the adapter of the
 * new range. On a failed request it clears its in-flight flag and tells the scroll listener the
 * load failed.
 */
package lt.solderel.android.coffeeinn.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import lt.solderel.android.coffeeinn.Api
import lt.solderel.android.coffeeinn.BaseFragment
import lt.solderel.android.coffeeinn.R
import lt.solderel.android.coffeeinn.adapters.NewsAdapter
import lt.solderel.android.coffeeinn.custom.EndlessRecyclerScrollListener
import lt.solderel.android.coffeeinn.custom.MyCallback
import lt.solderel.android.coffeeinn.databinding.FragmentNewsBinding
import lt.solderel.android.coffeeinn.models.NewsItem
import lt.solderel.android.coffeeinn.utils.TrackerUtils

import retrofit2.Call
import retrofit2.Response

class NewsFragment : BaseFragment() {

    private lateinit var binding: FragmentNewsBinding
    private var adapter: NewsAdapter? = null

    private lateinit var llm: LinearLayoutManager
    /**
     * Offset of the next request, not a page index. It starts at 0 and grows by NEWS_AMOUNT after
     * each successful page, giving 0, 10, 20.
     */
    private var currentNewsPage: Long = 0
    private var loadingNews: Boolean = false
    private lateinit var scrollListener: EndlessRecyclerScrollListener
    /**
     * Passed to NewsAdapter at setup. loadNews appends to it and then notifies the adapter of the
     * inserted range.
     */
    val items: MutableList<NewsItem> = ArrayList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentNewsBinding.inflate(inflater, container, false)
        setupViews()
        return binding.root
    }

    override fun setupViews() {
        llm = LinearLayoutManager(activity)
        llm.orientation = LinearLayoutManager.VERTICAL
        binding.whatsNewRecycler.layoutManager = llm

        adapter = NewsAdapter(context, items)
        binding.whatsNewRecycler.adapter = adapter

        // The listener must exist before loadNews runs, because the failure paths call
        // loadFailed() on this lateinit field.
        setupScrollListener()

        loadNews()
    }

    private fun setupScrollListener() {
        scrollListener = object : EndlessRecyclerScrollListener(llm) {
            // The page and count from the listener are ignored; loadNews works from its own offset
            // and in-flight flag.
            override fun onLoadMore(page: Int, totalItemsCount: Int) {
                loadNews()
            }
        }
        binding.whatsNewRecycler.addOnScrollListener(scrollListener)
    }

    /**
     * ##### API calls ########################################################
     */

    private fun loadNews() {
        // Only one news request runs at a time. The flag is cleared when the request ends; a failed
        // one lets the next scroll ask for the same offset again.
        if (!loadingNews) {
            loadingNews = true
            val call = Api.services.news(currentNewsPage, NEWS_AMOUNT)
            makeCall(call, object : MyCallback<List<NewsItem>>(context) {
                override fun onSuccessfulResponse(call: Call<List<NewsItem>>?, response: Response<List<NewsItem>>?) {
                    super.onSuccessfulResponse(call, response)
                    loadingNews = false
                    currentNewsPage += NEWS_AMOUNT.toLong()
                    // Size before appending, so the inserted range starts here. For example, 10
                    // items held and 10 returned gives notifyItemRangeInserted(10, 10).
                    val oldSize = items.size
                    response?.body()?.filterNotNull()?.forEach { item -> items.add(item) }
                    adapter!!.notifyItemRangeInserted(oldSize, items.size - oldSize)
                }

                override fun onResponse(call: Call<List<NewsItem>>, response: Response<List<NewsItem>>) {
                    super.onResponse(call, response)
                    // Covers HTTP error responses. Transport errors arrive in onFailure below and
                    // are handled the same way.
                    if (!response.isSuccessful) {
                        loadingNews = false
                        scrollListener.loadFailed()
                    }
                }

                override fun onFailure(call: Call<List<NewsItem>>, t: Throwable) {
                    super.onFailure(call, t)
                    loadingNews = false
                    scrollListener.loadFailed()
                }
            })
        }
    }

    override fun getScreenTrackerName(): TrackerUtils.ScreenName {
        return TrackerUtils.ScreenName.NEWS
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_news
    }

    companion object {
        private const val NEWS_AMOUNT = 10
    }
}
