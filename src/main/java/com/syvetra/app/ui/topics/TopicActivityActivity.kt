/*
 * Shows a paged list of posts for the topic named in the launching intent, fetched through
 * TopicViewModel and appended to a TopicPostAdapter bound to the layout. onCreate reads the topic,
 * then initPostRecyclerView requests page one and installs a scroll listener that raises
 * currentPage and schedules loadNextPage. The two LiveData observers take each page's result,
 * which may be a PostResponsev2, a Throwable or any other value. They update the adapter, its
 * loading footer and the isLastPage and isLoading flags that the listener reads. A failed first
 * page shows the full error layout, while a failed later page shows a retry row inside the list.
 */
package com.syvetra.app.ui.topics

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syvetra.app.R
import com.syvetra.app.data.adapter.PostAdapter
import com.syvetra.app.data.adapter.TopicPostAdapter
import com.syvetra.app.data.model.postResponse.PostResponseItem
import com.syvetra.app.data.model.postResponsev2.PostResponsev2
import com.syvetra.app.data.model.postResponsev2.PostResponsev2Item
import com.syvetra.app.data.sharedPref.PrefManager
import com.syvetra.app.databinding.ActivityTopicActivityBinding
import com.syvetra.app.dialog.LoadingDialog
import com.syvetra.app.util.CheckValidation
import com.syvetra.app.util.MessageLog
import com.syvetra.app.util.PaginationScrollListener
import java.util.Locale
import java.util.concurrent.TimeoutException

class TopicActivityActivity : AppCompatActivity() {
    private lateinit var binding: ActivityTopicActivityBinding
    var loader: LoadingDialog? = null
    var postItems = ArrayList<PostResponseItem>()
    var adapter: PostAdapter? = null
    var postItemsv2 = ArrayList<PostResponsev2Item>()
    private lateinit var topicViewModel: TopicViewModel
    private lateinit var mAdapter: TopicPostAdapter
    /**
     * Declared but never read; paging starts from currentPage instead.
     */
    private val pageStart = 1
    var isLastPage = false
    var isLoading = false
    var topic:String = "bangla"
    var totalPages = 1
    var currentPage = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_topic_activity)
        topicViewModel = ViewModelProvider.AndroidViewModelFactory(this.application).create(
            TopicViewModel::class.java)

        findViewById<TextView>(R.id.title_setting).text = intent.getStringExtra("topic")
            .toString().uppercase(Locale.getDefault())
        adapter = PostAdapter(this.postItemsv2, this, postItems, false)
        findViewById<RecyclerView>(R.id.rvSubjectQuestions).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rvSubjectQuestions).adapter = adapter
        // getStringExtra gives null when the extra is absent, and null.toString() yields the text
        // "null", so the "bangla" default is replaced in every case.
        topic= intent.getStringExtra("topic").toString()
        // The first request goes out before the observers attach. LiveData hands its latest value
        // to an observer when it starts, so an early result is still delivered.
        initPostRecyclerView()
        observerDataRequest()
    }

    fun onBackClicked(view: View) {
        finish()
    }

    private fun initPostRecyclerView() {
        mAdapter = TopicPostAdapter(this)
        binding.postAdapter = mAdapter
        binding.rvSubjectQuestions.itemAnimator = DefaultItemAnimator()
        // Retry reloads with the current value of currentPage, not necessarily page 1.
        binding.lyError.errorBtnRetry.setOnClickListener { loadFirstPage() }
        loadFirstPage()
        binding.rvSubjectQuestions.addOnScrollListener(object :
            PaginationScrollListener(binding.rvSubjectQuestions.layoutManager as LinearLayoutManager) {

            override val totalPageCount: Int
                get() = totalPages

            override val isLastPage: Boolean
                get() = this@TopicActivityActivity.isLastPage

            override val isLoading: Boolean
                get() = this@TopicActivityActivity.isLoading

            // isLoading is set before anything else so the listener stops asking for more pages
            // until a successful next-page response clears it.
            override fun loadMoreItems() {
                this@TopicActivityActivity.isLoading = true
                currentPage += 1

                // The scroll callback runs on the main thread, so myLooper is non-null there.
                // Posting with a 10 ms delay starts the request after the current scroll pass
                // returns.
                Handler(Looper.myLooper()!!).postDelayed({ loadNextPage() }, 10)
            }
        })
    }

    private fun observerDataRequest() {
       topicViewModel.postFirstResponse.observe(this,
            Observer { response ->
                if (response is PostResponsev2) {
                    hideErrorView()
                    PrefManager(this).savePost(response)
                    val results = fetchResults(response)
                    binding.mainProgress.visibility = View.GONE
                    mAdapter.addAll(results)

                    // The page count is fixed at 30 rather than read from the response, so paging
                    // ends at page 30 at most.
                    totalPages = 30
                    Log.e("response", response.toString())
                    // On the first page currentPage is 1, which is at most 30, so a loading footer
                    // is added unless the page is empty.
                    if (currentPage <= totalPages && results.isNotEmpty()) {
                        mAdapter.addLoadingFooter()
                    } else {
                        isLastPage = true
                    }
                } else if (response is Throwable) { // General Error
                    showErrorView(response)
                }else {
                    MessageLog.setLogCat("TAG_TEST", "Error First Page")
                    showErrorView(null)
                }
            }
        )
        topicViewModel.postNextResponse.observe(this,
            Observer {  response ->
                if (response is PostResponsev2){
                    PrefManager(this).savePost(response)
                    val results = fetchResults(response)
                    // The footer is removed before the new items are appended, so it can be
                    // re-added after them at the end of the list.
                    mAdapter.removeLoadingFooter()
                    isLoading = false
                    mAdapter.addAll(results)

                    // Pages 2 to 29 re-add the footer. Page 30, or an empty page, sets isLastPage
                    // and stops further loads.
                    if (currentPage < totalPages && results.isNotEmpty()){
                        mAdapter.addLoadingFooter()
                    }else {
                        isLastPage = true
                    }
                }else if (response is Throwable){// General Error
                    // A later page's failure keeps the loaded items and shows a retry row, with
                    // text chosen by fetchErrorMessage.
                    mAdapter.showRetry(true, fetchErrorMessage(response))
                }else {
                    MessageLog.setLogCat("TAG_TEST", "Error First Page")
                    mAdapter.showRetry(true, fetchErrorMessage(null))
                }
            }
        )
    }
    /**
     * Returns the response itself, since the return type shows a PostResponsev2 is already a List
     * of PostResponsev2Item.
     */
    private fun fetchResults(response: PostResponsev2): List<PostResponsev2Item> {
        return response
    }


    private fun loadFirstPage() {
        // Hiding the error layout also turns the main progress back on, so a retry shows a spinner
        // while it waits.
        hideErrorView()
        if (CheckValidation.isConnected(this)) {
            topicViewModel.requestFirstPagePosts(currentPage,topic)
        } else {// No Internet Connection
            // Offline, no request is made and the error view shows the no-internet text.
            showErrorView(null)
        }
    }

    fun loadNextPage() {
        if (CheckValidation.isConnected(this)) {
            topicViewModel.requestNextPagePosts(currentPage,topic)
        } else {
            mAdapter.showRetry(
                true,
                fetchErrorMessage(null)
            )
        }
    }

    private fun showErrorView(throwable: Throwable?) {
        val activityScreenLyError = binding.lyError.errorLayout
        // Only acts when the layout is hidden, so repeated calls keep the first message shown.
        if (activityScreenLyError.visibility == View.GONE) {
            activityScreenLyError.visibility = View.VISIBLE
            binding.mainProgress.visibility = View.GONE
            // Connectivity is checked again here, so an offline device shows the no-internet text
            // whatever throwable was passed.
            if (!CheckValidation.isConnected(this)) { // Check Internet Connection
                binding.lyError.errorTxtCause.setText(R.string.error_msg_no_internet)
            } else {
                if (throwable is TimeoutException) {
                    binding.lyError.errorTxtCause.setText(R.string.error_msg_timeout)
                } else {
                    binding.lyError.errorTxtCause.setText(R.string.error_msg_unknown)
                }
            }
        }
    }

    private fun hideErrorView() {
        val activityScreenLyError = binding.lyError.errorLayout
        if (activityScreenLyError.visibility == View.VISIBLE) {
            activityScreenLyError.visibility = View.GONE
            binding.mainProgress.visibility = View.VISIBLE
        }
    }

    /**
     * Picks the message in order: offline wins, then a TimeoutException, else unknown. For
     * example, a timeout while offline gives the no-internet text.
     */
    private fun fetchErrorMessage(throwable: Throwable?): String {
        var errorMsg = resources.getString(R.string.error_msg_unknown)
        if (!CheckValidation.isConnected(this)) {
            errorMsg = resources.getString(R.string.error_msg_no_internet)
        } else if (throwable is TimeoutException) {
            errorMsg = resources.getString(R.string.error_msg_timeout)
        }
        return errorMsg
    }

    /**
     * Does the same as onBackClicked and closes the screen.
     */
    fun OnclickBack(view: View) {
        finish()
    }
}
