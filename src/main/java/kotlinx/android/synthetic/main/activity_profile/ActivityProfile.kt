package kotlinx.android.synthetic.main.activity_profile

import android.app.Activity
import android.view.View
import android.widget.*
import androidx.recyclerview.widget.RecyclerView
import com.syvetra.app.R

// The views of activity_profile.xml by id, as the activity that shows it names them.
val Activity.tvUserId: TextView get() = findViewById(R.id.tvUserId)
val Activity.tvTitle: TextView get() = findViewById(R.id.tvTitle)
val Activity.tvPhoneNumber: TextView get() = findViewById(R.id.tvPhoneNumber)
val Activity.tvAppVersion: TextView get() = findViewById(R.id.tvAppVersion)
val Activity.tvUserType: TextView get() = findViewById(R.id.tvUserType)
val Activity.tvSchoolName: TextView get() = findViewById(R.id.tvSchoolName)
val Activity.title_count: TextView get() = findViewById(R.id.title_count)
val Activity.count_txt: TextView get() = findViewById(R.id.count_txt)
val Activity.scholar_status: TextView get() = findViewById(R.id.scholar_status)
val Activity.rl_my_quens: View get() = findViewById(R.id.rl_my_quens)
val Activity.rl_my_ans: View get() = findViewById(R.id.rl_my_ans)
val Activity.scholarship_layout: View get() = findViewById(R.id.scholarship_layout)
val Activity.llInstitute: View get() = findViewById(R.id.llInstitute)
val Activity.ivStatusVerified: View get() = findViewById(R.id.ivStatusVerified)
val Activity.rl_language_settings: View get() = findViewById(R.id.rl_language_settings)
val Activity.bottom_sheet: LinearLayout get() = findViewById(R.id.bottom_sheet)
val Activity.tvLanguageEnglish: TextView get() = findViewById(R.id.tvLanguageEnglish)
val Activity.tvLanguageBangla: TextView get() = findViewById(R.id.tvLanguageBangla)
