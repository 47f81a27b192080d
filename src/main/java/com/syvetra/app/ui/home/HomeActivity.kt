/*
 * Builds a home screen whose layout depends on the stored user's type. Types "1" and "3" get a
 * Pending/All answers tab bar and open on pending questions, and type "2" gets subject chips, an
 * Ask question button and the paged post feed. Post pages come through two HomeViewModel streams:
 * the first-page observer replaces the adapter's items, and the next-page observer appends to
 * them. Pending questions are fetched straight through Retrofit and swap rvFeeds' adapter. The
 * flags isPendingQuestionSelected, isLoading, isLastPage and currentPage are shared by these paths
 * and let stale replies be dropped.
 */
package com.syvetra.app.ui.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.syvetra.app.R
import com.syvetra.app.apiutills.DataModel
import com.syvetra.app.data.adapter.PostAdapterPagination
import com.syvetra.app.data.model.announcements.AnnouncementResponse
import com.syvetra.app.data.model.homescreen.Subjects
import com.syvetra.app.data.model.login_model.User
import com.syvetra.app.data.model.pendingquestions.PendingQuestionItem
import com.syvetra.app.data.model.postResponsev2.PostResponsev2
import com.syvetra.app.data.model.postResponsev2.PostResponsev2Item
import com.syvetra.app.data.sharedPref.PrefManager
import com.syvetra.app.data.sharedPref.PreferenceManager
import com.syvetra.app.databinding.ActivityHomeBinding
import com.syvetra.app.network.Api
import com.syvetra.app.network.NetworkClient
import com.syvetra.app.ui.GiveAnsActivity
import com.syvetra.app.ui.askquestions.AskQuestionActivity
import com.syvetra.app.ui.leaderboard.LeaderBoardActivity
import com.syvetra.app.ui.splash.SplashActivity
import com.syvetra.app.ui.studentprofile.StudentProfileActivity
import com.syvetra.app.ui.teacherprofile.TeacherProfileActivity
import com.syvetra.app.ui.topics.TopicActivityActivity
import com.syvetra.app.util.AppConstant
import com.syvetra.app.util.BaseActivity
import com.syvetra.app.util.BaseRecyclerAdapter
import com.syvetra.app.util.CheckValidation
import com.syvetra.app.util.CommonUtills
import com.syvetra.app.util.MessageLog
import com.syvetra.app.util.PaginationScrollListener
import com.syvetra.app.util.toast
import com.syvetra.app.util.sharedpreference.AppPreference
import java.util.concurrent.TimeoutException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

class HomeActivity : BaseActivity(), View.OnClickListener {
    private lateinit var binding: ActivityHomeBinding
    /**
     * Set only when a successful announcement has a non-null title, from its messageDetails. The
     * announcement dialog shows this text.
     */
    lateinit var announcementDetails: String
    lateinit var mContext: Context
    lateinit var prefManager: PrefManager
    private lateinit var homeViewModel: HomeViewModel
    private lateinit var announcementVM: AnnouncementVM
    private var subjectsAdapter: SubjectsAdapter? = null
    private var pendingQAdapter: PendingQuestionAdapter? = null
    /**
     * Both are filled in initInstances. user is a snapshot taken once, while several handlers
     * re-read preference.userDetails each time.
     */
    var preference: AppPreference? = null
    var user: User? = null
    /**
     * One Bundle is reused for every screen launched from here, so extras put in earlier stay in
     * it for later launches.
     */
    var bundle = Bundle()

    /**
     * True while the pending-questions tab is active. The Retrofit callbacks and the retry button
     * check it to decide which list they serve.
     */
    var isPendingQuestionSelected = false
    var isAllAnswerSelected = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home)
        binding.activity = this
        // Must run before the two observe calls, because it creates homeViewModel and
        // announcementVM and reads user.
        initInstances()
        initClicks()
        observerDataRequest()
        observeAnnouncement()

        // Types "1" and "3" get identical layouts and open on pending questions, and "2" opens the
        // post feed. Each branch returns from onCreate, so the restart code below runs only for
        // the remaining cases.
        user?.type?.let { type ->
            when (type) {
                "1" -> {
                    binding.llContentType.visibility = View.VISIBLE
                    binding.tvAskQuestion.visibility = View.GONE
                    binding.rvSubjects.visibility = View.GONE
                    // Called after the visibility lines, so the showLoading inside getQuestions
                    // hides the tab bar until the reply's hideLoading shows it again.
                    pendingQuestionsSelected()
                    return
                }
                "2" -> {
                    // Called before the visibility lines. loadFirstPage's showLoading hides the
                    // subjects and Ask question button, and the lines below show them again while
                    // the first page loads.
                    allAnswerSelected()
                    binding.llContentType.visibility = View.GONE
                    binding.tvAskQuestion.visibility = View.VISIBLE
                    binding.rvSubjects.visibility = View.VISIBLE
                    return
                }
                "3" -> {
                    binding.llContentType.visibility = View.VISIBLE
                    binding.tvAskQuestion.visibility = View.GONE
                    binding.rvSubjects.visibility = View.GONE
                    pendingQuestionsSelected()
                    return
                }
            }
        }
        // No user or unknown user type: restart from the splash screen
        PreferenceManager(this).firstTimeLaunch(true)
        startActivity(Intent(this, SplashActivity::class.java))
        // Closes this activity and those below it in the task, so Back does not lead back to the
        // home screen.
        finishAffinity()

    }



    private fun initInstances() {
        mContext = this
        preference = AppPreference(mContext)
        prefManager = PrefManager(mContext)
        user = preference!!.userDetails
        // A tap on a subject opens the topic screen with the subject's key as the "topic" extra.
        subjectsAdapter = SubjectsAdapter(mContext, object : SubjectsAdapter.ItemClickListener {
            override fun onActionClicked(item: Subjects) {
                startActivity(Intent(this@HomeActivity, TopicActivityActivity::class.java).putExtra(
                    "topic",
                    item.key
                ))
            }
        })
        pendingQAdapter = PendingQuestionAdapter()
        pendingQAdapter?.setOnAnswerClickListener(object : BaseRecyclerAdapter.RecyclerItemClickedListener<PendingQuestionItem> {
            override fun onItemClicked(v: View?, item: PendingQuestionItem?, position: Int) {
                // Only status "1" or "verified" may answer. The question goes into the shared
                // bundle under EXTRA_QUESTION.
                if (preference!!.userDetails!!.status == "1"||preference!!.userDetails!!.status=="verified") {
                    bundle.putSerializable("EXTRA_QUESTION", item)
                    CommonUtills.goToNextActivity(mContext, GiveAnsActivity::class.java, bundle)
                } else {
                    Toast.makeText(mContext, "You need to be verified to answer. Please contact SyveTra to be verified", Toast.LENGTH_SHORT).show()
                }
            }
        })

        binding.rvSubjects.setLayoutManager(
            LinearLayoutManager(
                mContext,
                LinearLayoutManager.HORIZONTAL,
                false
            )
        )
        binding.rvSubjects.setAdapter(subjectsAdapter)
        subjectsAdapter?.addAll(createSubjectList())


        // AndroidViewModelFactory.create builds a new instance on each call, outside any
        // ViewModelStore, so each activity instance gets its own view models.
        homeViewModel = ViewModelProvider.AndroidViewModelFactory(this.application)
            .create(HomeViewModel::class.java)

        announcementVM = ViewModelProvider.AndroidViewModelFactory(this.application)
            .create(AnnouncementVM::class.java)
        announcementVM.getAnnouncement()

        binding.rvFeeds.itemAnimator = DefaultItemAnimator()
        // This LinearLayoutManager must be set before initPostRecyclerView, which casts it for
        // PaginationScrollListener.
        binding.rvFeeds.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)

    }
    private fun initClicks() {
        findViewById<ImageView>(R.id.ivProfile).setOnClickListener {
            // Types "1" and "3" open the teacher profile, and every other type opens the student
            // profile.
            if (preference!!.userDetails!!.type == "1" || preference!!.userDetails!!.type == "3") startActivity(Intent(this, TeacherProfileActivity::class.java))
                else startActivity(Intent(this, StudentProfileActivity::class.java))

        }
        findViewById<TextView>(R.id.tvAskQuestion).setOnClickListener(View.OnClickListener {
            // Uses the user snapshot from initInstances, not a fresh read of the preference.
            if (user!!.type == "2") startActivity(Intent(
                this@HomeActivity,
                AskQuestionActivity::class.java
            )) else toast(
                this@HomeActivity,
                "Only a student can ask questions."
            )
        })
        findViewById<TextView>(R.id.tvAnnouncements).setOnClickListener(this)
        findViewById<TextView>(R.id.tvPendingQuestion).setOnClickListener(this)
        findViewById<TextView>(R.id.tvAllAnswers).setOnClickListener(this)
        // Retry repeats the active tab's load. For the feed, loadFirstPage reuses the current
        // value of currentPage.
        binding.lyError.errorBtnRetry.setOnClickListener { if (isPendingQuestionSelected) pendingQuestionsSelected() else loadFirstPage() }
    }
    private fun dialogAnnouncementDetails() {
        val alertDialog = AlertDialog.Builder(mContext)
        val dialogView = LayoutInflater.from(mContext)
            .inflate(R.layout.dialog_layout_announcement_details, null)
        alertDialog.setView(dialogView)
        val dialog: AlertDialog = alertDialog.show()
        dialog.setCancelable(true)
        val tvAnnouncementDetails: TextView =
            dialogView.findViewById<TextView>(R.id.tvAnnouncementDetails)
        tvAnnouncementDetails.setText(announcementDetails)
    }

    /**
     * A fixed, hard-coded list of subjects shown in the horizontal chip row, in this order.
     */
    private fun createSubjectList(): ArrayList<Subjects> {
        val subjectsList: ArrayList<Subjects> = ArrayList()
        subjectsList.add(Subjects("1", "bangla", "", "Bangla", false))
        subjectsList.add(Subjects("3", "english", "", "English", false))
        subjectsList.add(Subjects("5", "math", "", "Math", false))
        subjectsList.add(Subjects("6", "islam", "", "Islam", false))
        subjectsList.add(Subjects("7", "physics", "", "Physics", false))
        subjectsList.add(Subjects("8", "chemistry", "", "Chemistry", false))
        subjectsList.add(Subjects("9", "biology", "", "Biology", false))
        subjectsList.add(Subjects("10", "higher_math", "", "Higher Math", false))
        subjectsList.add(Subjects("11", "ict", "", "Ict", false))
        subjectsList.add(Subjects("12", "accounting", "", "Accounting", false))
        subjectsList.add(Subjects("13", "agriculture", "", "Agriculture", false))
        subjectsList.add(Subjects("14", "geography", "", "Geography", false))
        return subjectsList
    }






    /**
     * Replaced by a new instance each time All answers is selected.
     */
    private lateinit var mAdapter: PostAdapterPagination

    /**
     * Resets paging to page 1, asks for the first page, then attaches a scroll listener that
     * requests following pages. pendingQuestionsSelected removes the listener, and this method
     * adds a new one.
     */
    private fun initPostRecyclerView() {
        mAdapter = PostAdapterPagination(this)
        // Gives the new adapter to the layout's data-binding variable.
        binding.postAdapter = mAdapter
        binding.rvFeeds.itemAnimator = DefaultItemAnimator()

        // Resetting state here keeps a reload from inheriting the page number or last-page flag of
        // an earlier run.
        currentPage = pageStart
        isLoading = false
        isLastPage = false
        loadFirstPage()

        binding.rvFeeds.addOnScrollListener(object :
            PaginationScrollListener(binding.rvFeeds.layoutManager as LinearLayoutManager) {

            override fun loadMoreItems() {
                // Set before the request, so the listener stops triggering and the next-page
                // observer accepts the reply.
                this@HomeActivity.isLoading = true
                currentPage += 1

                // request the next page after a short delay
                Handler(Looper.myLooper()!!).postDelayed(Runnable { loadNextPage() }, 10)

            }

            // Reports totalPages, which the first-page observer pins to 30.
            override val totalPageCount: Int
                get() = totalPages

            override val isLastPage: Boolean
                get() = this@HomeActivity.isLastPage

            override val isLoading: Boolean
                get() = this@HomeActivity.isLoading
        })
    }

    private var isLoading = false
    private var isLastPage = false
    private val pageStart = 1
    private var totalPages = 1
    private var currentPage = 1

    /**
     * Registers the first-page and next-page observers. A PostResponsev2 is a success, a Throwable
     * is an error, and any other value is treated as an unknown failure.
     */
    private fun observerDataRequest() {
        homeViewModel.getPostFirstResponse().observe(this, object : Observer<Any> {

            override fun onChanged(response: Any) {

                if (response is PostResponsev2) {
                    // hideErrorView turns the spinner back on, so hideLoading must follow it to
                    // show the list.
                    hideErrorView()
                    PrefManager(this@HomeActivity).savePost(response)
                    val results = fetchResults(response)
                    hideLoading()
                    // mAdapter is lateinit and only assigned in initPostRecyclerView. A
                    // first-page response must therefore arrive only after allAnswerSelected has
                    // run.
                    mAdapter.clear()
                    mAdapter.addAll(results)
                    // totalPages is pinned to 30, so the footer is added while currentPage <= 30 and
                    // the page has posts. For example, a first response with currentPage 1 adds the
                    // footer, and the next-page handler marks the last page once currentPage
                    // reaches exactly 30 or a page comes back empty.
                    totalPages = 30
                    Log.e("response", response.toString())
                    if (currentPage <= totalPages && results.isNotEmpty()) mAdapter.addLoadingFooter()
                    else isLastPage = true

                } else if (response is Throwable) {
                    // showErrorView changes nothing if the error layout is already showing.
                    showErrorView(response)
                } else {
                    MessageLog.setLogCat("TAG_TEST", "Error First Page")
                    showErrorView(null)
                }
            }
        })

        //RequestNextPage Data
        homeViewModel.getPostNextResponse().observe(this, object : Observer<Any> {
            override fun onChanged(response: Any) {
                // A page asked for before All answers rebuilt the list is no longer awaited.
                if (!isLoading) return
                if (response is PostResponsev2) {
                    PrefManager(this@HomeActivity).savePost(response)
                    val results = fetchResults(response)
                    // The footer is removed before appending, so a new footer lands after the
                    // added items.
                    mAdapter.removeLoadingFooter()
                    isLoading = false
                    mAdapter.addAll(results)
                    // For example, currentPage 12 with 20 posts adds a footer, while currentPage
                    // 30, or any empty page, sets isLastPage and adds none.
                    if (currentPage == totalPages || results.isEmpty()) isLastPage = true
                    else mAdapter.addLoadingFooter()
                } else if (response is Throwable) {
                    // isLoading stays true, so the scroll listener asks for no further page and a
                    // later reply for this page is still accepted.
                    mAdapter.showRetry(true, fetchErrorMessage(response))
                } else {
                    MessageLog.setLogCat("TAG_TEST", "Error First Page")
                    mAdapter.showRetry(true, fetchErrorMessage(null))
                }
            }
        })
    }

    private fun fetchResults(postItems: PostResponsev2): MutableList<PostResponsev2Item> {
        // PostResponsev2 is itself the list of PostResponsev2Item.
        return postItems
    }

    /**
     * Offline, no request is sent and the error view replaces the spinner at once.
     */
    private fun loadFirstPage() {
        showLoading()
        if (CheckValidation.isConnected(this)) {
            homeViewModel.requestFirstPagePosts(currentPage)
        } else {
            showErrorView(null)
        }
    }

    /**
     * Offline, isLoading stays true, as on an error reply, and the adapter shows its retry row.
     */
    fun loadNextPage() {
        if (CheckValidation.isConnected(this)) {
            homeViewModel.requestNextPagePosts(currentPage)
        } else {
            mAdapter.showRetry(true, fetchErrorMessage(null))
        }
    }

    /**
     * Fetches pending questions for the given user id through a new Api service, bypassing the
     * view model. Retrofit delivers the callbacks on the main thread, so they may touch views.
     */
    private fun getQuestions(id: String) {
        showLoading()
        val apiService: Api = NetworkClient.getRetrofitClient().create(Api::class.java)
        apiService.getPendingQuestions(id)
            .enqueue(object : Callback<ArrayList<PendingQuestionItem?>?> {
                override fun onResponse(
                    call: Call<ArrayList<PendingQuestionItem?>?>,
                    response: Response<ArrayList<PendingQuestionItem?>?>
                ) {
                    // All answers was tapped meanwhile: the feed keeps the screen.
                    if (!isPendingQuestionSelected) return
                    // The reply replaces the pending list. The feed adapter is switched to pending
                    // questions only when the list is non-empty. On an empty result, rvFeeds keeps
                    // whatever adapter it had.
                    pendingQAdapter!!.clear()
                    hideErrorView()
                    // A reply with no body takes the failure path, which shows the error view.
                    if (response.body() == null) return onFailure(call, HttpException(response))
                    if (response.body()!!.size > 0) {
                        hideLoading()
                        pendingQAdapter!!.addItems(response.body()!!)
                        binding.rvFeeds.adapter = pendingQAdapter
                    } else {
                        hideLoading()
                    }
                }

                // Dropped if the user has left the pending tab. Otherwise the spinner is swapped
                // for the error view.
                override fun onFailure(call: Call<ArrayList<PendingQuestionItem?>?>, t: Throwable) {
                    if (!isPendingQuestionSelected) return
                    hideLoading()
                    showErrorView(t)
                }
            })
    }

    /**
     * Acts only when the error layout is hidden, so a second error keeps the first message. No
     * connection takes precedence over a timeout, and any other cause shows the unknown-error
     * text.
     */
    private fun showErrorView(throwable: Throwable?) {
        if (binding.lyError.errorLayout.visibility == View.GONE) {
            binding.lyError.errorLayout.visibility = View.VISIBLE
            binding.llProgressBar.llLoading.visibility = View.GONE
            if (!CheckValidation.isConnected(this)) {
                binding.lyError.errorTxtCause.setText(R.string.error_msg_no_internet)
            } else if (throwable is TimeoutException) {
                binding.lyError.errorTxtCause.setText(R.string.error_msg_timeout)
            } else {
                binding.lyError.errorTxtCause.setText(R.string.error_msg_unknown)
            }
        }
    }

    /**
     * Also shows the spinner again, so callers follow it with hideLoading or a new request.
     */
    private fun hideErrorView() {
        if (binding.lyError.errorLayout.visibility == View.VISIBLE) {
            binding.lyError.errorLayout.visibility = View.GONE
            binding.llProgressBar.llLoading.visibility = View.VISIBLE
        }
    }

    /**
     * @param throwable to identify the type of error
     * @return appropriate error message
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
     * Success with a title shows the title and stores the details for the dialog. A missing title,
     * an error or any other status hides the announcement line.
     */
    private fun observeAnnouncement() {
        announcementVM.observeAnnouncement().observe(this,
            Observer<DataModel<AnnouncementResponse>> { model ->
                when (model.status) {
                    DataModel.Status.SUCCESS -> {
                        if (model.response!!.title != null) {
                            findViewById<TextView>(R.id.tvAnnouncements).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.tvAnnouncements).text = model.response?.title
                            announcementDetails = model.response?.messageDetails!!
                        } else findViewById<TextView>(R.id.tvAnnouncements).visibility =
                            View.GONE
                    }
                    DataModel.Status.ERROR -> findViewById<TextView>(R.id.tvAnnouncements).visibility =
                        View.GONE
                    else -> findViewById<TextView>(R.id.tvAnnouncements).visibility = View.GONE
                }
            })
    }


    override fun onResume() {
        super.onResume()
        // Other screens set these static flags. Each flag is cleared before its reload, so one
        // request gives exactly one reload. If both are set, pending questions load first and All
        // answers runs last, so the screen ends on the feed.
        if (RELOAD_PENDING_QUESTIONS) {
            RELOAD_PENDING_QUESTIONS = !RELOAD_PENDING_QUESTIONS
            pendingQuestionsSelected()
        }
        if (RELOAD_ALL_ANSWERS) {
            RELOAD_ALL_ANSWERS = !RELOAD_ALL_ANSWERS
            allAnswerSelected()
        }
    }

    /**
     * Public with a View parameter so the layout can call it through the bound activity. The user
     * details travel in the shared bundle.
     */
    fun onLeaderBoardClicked(view: View) {
        bundle.putSerializable(AppConstant.USER_DETAILS, preference!!.userDetails)
        CommonUtills.goToNextActivity(mContext, LeaderBoardActivity::class.java, bundle)
    }


    override fun onClick(view: View?) {
        // These three ids are the ones initClicks registers with this listener.
        when (view!!.id) {
            R.id.tvAnnouncements -> dialogAnnouncementDetails()
            R.id.tvPendingQuestion -> pendingQuestionsSelected()
            R.id.tvAllAnswers -> allAnswerSelected()
        }
    }


    /**
     * Highlights the All answers tab with solid green and white text, and dims Pending questions.
     */
    private fun allAnswerSelected() {
        findViewById<TextView>(R.id.tvPendingQuestion).setBackgroundResource(R.drawable.bg_rounded_corner_solid_green_1)
        findViewById<TextView>(R.id.tvPendingQuestion).setTextColor(resources.getColor(R.color.green_700))
        findViewById<TextView>(R.id.tvAllAnswers).setBackgroundResource(R.drawable.bg_rounded_corner_solid_green_2)
        findViewById<TextView>(R.id.tvAllAnswers).setTextColor(resources.getColor(R.color.white))
        // Selecting this tab rebuilds the post adapter and requests posts from the first page.
        isPendingQuestionSelected = false
        initPostRecyclerView()
    }

    private fun pendingQuestionsSelected() {
        // Set before getQuestions, so its reply is accepted and any in-flight feed page is
        // ignored.
        isPendingQuestionSelected = true
        // The feed asks for no pages while the pending list is shown; All answers adds its listener again.
        binding.rvFeeds.clearOnScrollListeners()
        // Uses the id from a fresh read of the stored user details.
        getQuestions(preference!!.userDetails!!.id)
        findViewById<TextView>(R.id.tvAllAnswers).setBackgroundResource(R.drawable.bg_rounded_corner_solid_green_1)
        findViewById<TextView>(R.id.tvAllAnswers).setTextColor(resources.getColor(R.color.green_700))
        findViewById<TextView>(R.id.tvPendingQuestion).setBackgroundResource(R.drawable.bg_rounded_corner_solid_green_2)
        findViewById<TextView>(R.id.tvPendingQuestion).setTextColor(resources.getColor(R.color.white))
    }
    /**
     * Hides the list and all type-specific controls while a request runs. hideLoading restores
     * them.
     */
    fun showLoading(){
        binding.llProgressBar.llLoading.visibility = View.VISIBLE
        binding.rvFeeds.visibility = View.GONE
        binding.llContentType.visibility = View.GONE
        binding.tvAskQuestion.visibility = View.GONE
        binding.rvSubjects.visibility = View.GONE
    }

    fun hideLoading(){
        binding.llProgressBar.llLoading.visibility = View.GONE
        binding.rvFeeds.visibility = View.VISIBLE

        // Uses the same per-type rules as onCreate. Each branch returns, so the three lines at the
        // end run only when the type is null or not "1", "2" or "3", hiding all three controls.
        preference!!.userDetails!!.type?.let { type ->
            when (type) {
                "1" -> {
                    binding.llContentType.visibility = View.VISIBLE
                    binding.tvAskQuestion.visibility = View.GONE
                    binding.rvSubjects.visibility = View.GONE
                    return
                }
                "2" -> {
                    binding.llContentType.visibility = View.GONE
                    binding.tvAskQuestion.visibility = View.VISIBLE
                    binding.rvSubjects.visibility = View.VISIBLE
                    return
                }
                "3" -> {
                    binding.llContentType.visibility = View.VISIBLE
                    binding.tvAskQuestion.visibility = View.GONE
                    binding.rvSubjects.visibility = View.GONE
                    return
                }
            }
        }
        binding.llContentType.visibility = View.GONE
        binding.tvAskQuestion.visibility = View.GONE
        binding.rvSubjects.visibility = View.GONE
    }

    /**
     * Static, so any screen can set them, and they outlive a single HomeActivity instance until
     * onResume consumes them.
     */
    companion object {
        var RELOAD_PENDING_QUESTIONS = false
        var RELOAD_ALL_ANSWERS = false
    }
}
