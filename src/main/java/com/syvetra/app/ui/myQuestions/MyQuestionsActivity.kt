/*
 * Shows the signed-in user's questions in a paged list. onCreate reads the stored user, sets up
 * the RecyclerView with a pagination scroll listener, requests page one through
 * MyQuestionViewModel, and then observes two responses from it: one for the first page and one for
 * later pages. The listener and the observers share currentPage, totalPages, isLoading and
 * isLastPage, so more pages are requested only while no load is in flight and pages remain. A
 * first-page failure shows a full-screen error layout with a retry button, while a later-page
 * failure shows retry in the adapter footer. getPosts is a separate direct Retrofit path that
 * fills postItems.
 */
package com.syvetra.app.ui.myQuestions

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.syvetra.app.R
import com.syvetra.app.data.adapter.MyQuestionsAdapter
import com.syvetra.app.data.adapter.PostAdapter
import com.syvetra.app.data.model.login_model.User
import com.syvetra.app.data.model.myQuestionsModelv2.MyQuestionsModel
import com.syvetra.app.data.model.myQuestionsModelv2.MyQuestionsModelItem
import com.syvetra.app.data.model.postResponse.PostResponse
import com.syvetra.app.data.model.postResponse.PostResponseItem
import com.syvetra.app.data.model.postResponsev2.PostResponsev2Item
import com.syvetra.app.databinding.ActivityMyQuestionsBinding
import com.syvetra.app.dialog.LoadingDialog
import com.syvetra.app.network.Api
import com.syvetra.app.network.NetworkClient
import com.syvetra.app.util.CheckValidation
import com.syvetra.app.util.MessageLog
import com.syvetra.app.util.PaginationScrollListener
import com.syvetra.app.util.sharedpreference.AppPreference
import java.util.concurrent.TimeoutException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

class MyQuestionsActivity : AppCompatActivity() {
    private lateinit var binding: ActivityMyQuestionsBinding
    private lateinit var myQuestionViewModel: MyQuestionViewModel

    private lateinit var mAdapter: MyQuestionsAdapter
    private val PAGE_START = 1
    /**
     * Set true by the scroll listener before a next-page request and reset only when a next page
     * arrives; the listener reads it to skip duplicate loads.
     */
    var isLoading = false
    var isLastPage = false
    /**
     * Taken from total_page of the first item of the first-page response, or set to 0 when that
     * page is empty.
     */
    var totalPages = 1
    /**
     * The scroll listener increments this before loadNextPage runs, so each request already
     * carries the new page number.
     */
    var currentPage = PAGE_START
    var preference: AppPreference? = null
    var user: User? = null
    var adapter: PostAdapter? = null
    var postItems: ArrayList<PostResponseItem> = ArrayList()
    var loader: LoadingDialog? = null
    var postItemsv2: ArrayList<PostResponsev2Item> = ArrayList()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_questions)

        initInstances()
        initQuestionRecyclerView()
        observerDataRequest()
    }

    private fun initInstances() {
        preference = AppPreference(this)
        myQuestionViewModel = ViewModelProvider.AndroidViewModelFactory(application)
            .create(MyQuestionViewModel::class.java)

        loader = LoadingDialog(this)

        // Read once here; later requests use user!!.id, so stored user details must exist before
        // this screen opens.
        user = preference!!.userDetails
    }

    fun onBackClicked(view: View) {
        finish()
    }

    fun getPosts() {
        postItems.clear()
        loader!!.show()
        val api = NetworkClient.getRetrofitClient().create(Api::class.java)
        api.getMyQuestions(user!!.id)
            .enqueue(object : Callback<PostResponse> {
                override fun onResponse(
                    call: Call<PostResponse>,
                    response: Response<PostResponse>
                ) {
                    Log.e("response", user!!.id)
                    // A null body calls onFailure with an HttpException and returns, so the loader
                    // is cancelled and postItems stays cleared.
                    postItems.addAll(response.body() ?: return onFailure(call, HttpException(response)))
                    adapter!!.notifyDataSetChanged()
                    loader!!.cancel()


                }

                override fun onFailure(call: Call<PostResponse>, t: Throwable) {
                    loader!!.cancel()
                }
            })

    }


    private fun initQuestionRecyclerView() {
        mAdapter = MyQuestionsAdapter(this)
        binding.myQuestionAdapter = mAdapter
        binding.rvMyQuestions.itemAnimator = DefaultItemAnimator()
        // Retry reloads with the current currentPage rather than resetting it.
        binding.lyError.errorBtnRetry.setOnClickListener { loadFirstPage() }

        loadFirstPage()
        binding.rvMyQuestions.addOnScrollListener(object :
            PaginationScrollListener(binding.rvMyQuestions.layoutManager as LinearLayoutManager) {
            override fun loadMoreItems() {
                this@MyQuestionsActivity.isLoading = true
                currentPage += 1
                // Runs loadNextPage 10 ms later on the calling thread's looper, so it runs after
                // the scroll callback returns; myLooper()!! requires a looper thread.
                Handler(Looper.myLooper()!!).postDelayed(
                    { loadNextPage() },
                    10
                )
            }

            // These getters read the activity fields on each check, so the listener always sees
            // their latest values.
            override val totalPageCount: Int
                get() = totalPages

            override val isLastPage: Boolean
                get() = this@MyQuestionsActivity.isLastPage

            override val isLoading: Boolean
                get() = this@MyQuestionsActivity.isLoading
        })
    }

    // Add observer for UI updates
    private fun observerDataRequest() {
        // The response is dispatched by runtime type: a MyQuestionsModel is data, a Throwable is a
        // failure, and anything else is treated as an unknown error.
        myQuestionViewModel.postFirstResponse.observe(this, { response ->
            if (response is MyQuestionsModel) {
                hideErrorView()
                val myQuestionItems = fetchResults(response)
                binding.mainProgress.visibility = View.GONE
                mAdapter.addAll(myQuestionItems)
                if (response.size > 0) {
                    // The total page count is carried on each item, and only the first item's
                    // value is read; a null here throws.
                    totalPages = response[0].total_page!!

                } else {
                    // For an empty first page, 1 < 0 is false below, so isLastPage becomes true.
                    // The error view shows the unknown-error text, unless the device is offline.
                    totalPages = 0
                    showErrorView(Throwable())
                }

                Log.e("response", response.toString())

                // For example, currentPage 1 with totalPages 3 adds the loading footer; with
                // totalPages 1 the first page is the last.
                if (currentPage < totalPages) {
                    mAdapter.addLoadingFooter()
                } else isLastPage = true
            } else if (response is Throwable) {
                showErrorView(response)

            } else {
                MessageLog.setLogCat("TAG_TEST", "Error First Page")
                showErrorView(null)
            }
        })

        myQuestionViewModel.postNextResponse.observe(this, { response ->
            if (response is MyQuestionsModel) {
                val myQuestionItems = fetchResults(response)
                // The footer is removed before appending, so new items land above it, and it is
                // re-added at the end only if pages remain.
                mAdapter.removeLoadingFooter()
                isLoading = false
                mAdapter.addAll(myQuestionItems)
                // The footer is kept while currentPage is below totalPages; for example, page 3 of 3
                // sets isLastPage instead.
                if (currentPage < totalPages) {
                    mAdapter.addLoadingFooter()
                } else isLastPage = true
            } else if (response is Throwable) {
                // isLoading stays true on failure, so scrolling alone does not request this page
                // again.
                mAdapter.showRetry(true, fetchErrorMessage(response))
            } else {
                MessageLog.setLogCat("TAG_TEST", "Error First Page")
                mAdapter.showRetry(true, fetchErrorMessage(null))
            }
        })
    }

    /**
     * Returns the model itself as the item list without copying it, which works because
     * MyQuestionsModel is itself a MutableList of items.
     */
    private fun fetchResults(response: MyQuestionsModel): MutableList<MyQuestionsModelItem> {
        return response
    }

    private fun loadFirstPage() {
        Log.e("totalPage", "load first page")
        hideErrorView()
        if (CheckValidation.isConnected(this)) {
            // When offline, no request is sent, and the error view shows the no-internet text.
            myQuestionViewModel.requestFirstPagePosts(currentPage, user!!.id)
        } else {
            showErrorView(null)
        }
    }

    fun loadNextPage() {
        Log.e("totalPage", "load next page")
        if (CheckValidation.isConnected(this)) {
            myQuestionViewModel.requestNextPagePosts(currentPage, user!!.id)
        } else {
            // When offline, the page number has already been advanced, and the footer shows retry
            // with the no-internet text.
            mAdapter.showRetry(true, fetchErrorMessage(null))
        }
    }

    private fun showErrorView(throwable: Throwable?) {
        // This acts only while the layout is hidden, so a second call keeps the first message. The
        // checks run in order: offline wins, then timeout. For example, a TimeoutException while
        // online shows error_msg_timeout.
        if (binding.lyError.errorLayout.visibility == View.GONE) {
            binding.lyError.errorLayout.visibility = View.VISIBLE
            binding.mainProgress.visibility = View.GONE
            if (!CheckValidation.isConnected(this)) binding.lyError.errorTxtCause.setText(R.string.error_msg_no_internet) else if (throwable is TimeoutException) binding.lyError.errorTxtCause.setText(
                R.string.error_msg_timeout
            ) else binding.lyError.errorTxtCause.setText(R.string.error_msg_unknown)
        }
    }

    private fun hideErrorView() {
        if (binding.lyError.errorLayout.visibility == View.VISIBLE) {
            binding.lyError.errorLayout.visibility = View.GONE
            // Restores the main progress bar, which the first-page success path hides again.
            binding.mainProgress.visibility = View.VISIBLE
        }
    }

    /**
     * Uses the same priority as showErrorView, offline first, then timeout, then unknown, but
     * returns the text for the adapter's retry footer.
     */
    private fun fetchErrorMessage(throwable: Throwable?): String {
        var errorMsg: String = resources.getString(R.string.error_msg_unknown)
        if (!CheckValidation.isConnected(this)) errorMsg = resources.getString(R.string.error_msg_no_internet) else if (throwable is TimeoutException) errorMsg =
            resources.getString(R.string.error_msg_timeout)
        return errorMsg
    }
}
