/*
 * Shows a leaderboard for the user handed in through the launching intent. initInstances reads
 * that User, copies its type and id into LeaderBoardVM, picks a toolbar title, attaches
 * LeaderBoardAdapter to the list, then starts the load and subscribes to leaderBoardLiveData. The
 * observer turns LOADING, SUCCESS and ERROR into showing or cancelling one ProgressDialog. On
 * SUCCESS it also refills the adapter and fills the user's own points area.
 */
package com.syvetra.app.ui.leaderboard

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.syvetra.app.R
import com.syvetra.app.apiutills.DataModel
import com.syvetra.app.apiutills.datamodel.leaderboard.LeaderBoardItem
import com.syvetra.app.apiutills.datamodel.leaderboard.UserPoints
import com.syvetra.app.data.model.login_model.User
import com.syvetra.app.databinding.ActivityLeaderBoardBinding
import com.syvetra.app.util.AppConstant
import com.syvetra.app.util.sharedpreference.AppPreference

class LeaderBoardActivity : AppCompatActivity() {
    lateinit var context: Context

    private lateinit var viewmodel: LeaderBoardVM
    private var binding: ActivityLeaderBoardBinding? = null
    lateinit var bundle: Bundle
    lateinit var preference: AppPreference
    private var dialog: ProgressDialog? = null
    lateinit var adapter: LeaderBoardAdapter
    private var userDetails: User? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_leader_board)
        initInstances()

    }

    override fun onStart() {
        super.onStart()
    }

    private fun initInstances() {
        context = this
        binding!!.toolbar.apply {
            setTitle("LeaderBoard")
            setNavigationOnClickListener {
                finish()
            }
        }
        preference = AppPreference(context)
        bundle = Bundle()
        dialog = ProgressDialog(context)
        dialog?.setMessage("Loading...")
        dialog?.setCancelable(false)
        // The launch intent must carry a User under AppConstant.USER_DETAILS with a non-null type.
        // Without extras userDetails stays null and the !! reads below throw, and a missing entry
        // makes the cast to User fail.
        if (intent.extras != null) {
            bundle = intent.extras!!
            userDetails = bundle.getSerializable(AppConstant.USER_DETAILS) as User
        }

        adapter = LeaderBoardAdapter()
        viewmodel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application)).get(LeaderBoardVM::class.java)
        viewmodel.type = userDetails!!.type!!
        viewmodel.userId = userDetails!!.id

        // Types other than 1, 2 and 3 keep the plain LeaderBoard title set on the toolbar above;
        // for example type 2 shows Student Leaderboard.
        when (userDetails!!.type) {
            "1" -> findViewById<Toolbar>(R.id.toolbar).setTitle("Shikkhok Leaderboard")
            "2" -> findViewById<Toolbar>(R.id.toolbar).setTitle("Student Leaderboard")
            "3" -> findViewById<Toolbar>(R.id.toolbar).setTitle("Hero Leaderboard")
        }

        binding!!.rvLeaderBoard.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding!!.rvLeaderBoard.adapter = adapter

        viewmodel.getLeaderBoard()
        observeLeaderBoard()

    }

    private fun observeLeaderBoard() {
        viewmodel.leaderBoardLiveData.observe(this, Observer { model ->
            when (model.status) {
                DataModel.Status.SUCCESS -> {
                    dialog!!.cancel()
                    // Clearing before adding makes each successful emission replace the list
                    // instead of appending to rows from an earlier emission.
                    adapter.clear()
                    adapter.addItems(model.response?.data?.leaderBoard)

                    // A SUCCESS model is expected to hold non-null data, since data!! is read
                    // here.
                    bindUserView(model.response?.data!!.leaderBoard, model.response.data.userPoints)

                }
                DataModel.Status.ERROR -> {
                    dialog!!.cancel()
                }
                DataModel.Status.LOADING -> {
                    dialog!!.show()
                }
                else -> {
                }
            }
        })
    }

    /**
     * Shows the total from userPoints, then scans the list for the first entry whose userId equals
     * the signed-in user stored in AppPreference, not the intent's user. On a match the plain
     * points line is hidden and the user row shows You with that entry's position and points; for
     * example a match at index 2 shows entry 2's position text. With no match only the points line
     * changes.
     */
    @SuppressLint("SetTextI18n")
    private fun bindUserView(leaderBoard: List<LeaderBoardItem>?, userPoints: UserPoints) {
        binding!!.tvPoints.text = getString(R.string.leaderboard_my_point, userPoints.points)
        for (i in leaderBoard!!.indices) {
            if (leaderBoard[i].userId == preference.userDetails!!.id) {

                binding!!.tvPoints.visibility = View.GONE

                binding!!.llUserLeaderBoard.visibility = View.VISIBLE
                binding!!.tvUser.text = "You"
                binding!!.tvUserPosition.text = leaderBoard[i].position
                binding!!.tvUserPoints.text = getString(R.string.user_points, leaderBoard[i].points)
                break
            }
        }
    }

    private fun hideLoading() {
    }

    private fun showLoading() {
    }
}
