package kotlinx.android.synthetic.main.activity_student_profile

import android.app.Activity
import android.view.View
import android.widget.*
import androidx.recyclerview.widget.RecyclerView
import com.syvetra.app.R

// The views of activity_student_profile.xml by id, as the activity that shows it names them.
val Activity.tvTitle: TextView get() = findViewById(R.id.tvTitle)
val Activity.tvStudentId: TextView get() = findViewById(R.id.tvStudentId)
val Activity.tvPhoneNumber: TextView get() = findViewById(R.id.tvPhoneNumber)
val Activity.tvClassName: TextView get() = findViewById(R.id.tvClassName)
val Activity.tvUserType: TextView get() = findViewById(R.id.tvUserType)
val Activity.tvAppVersion: TextView get() = findViewById(R.id.tvAppVersion)
val Activity.scholar_status: TextView get() = findViewById(R.id.scholar_status)
val Activity.count_txt: TextView get() = findViewById(R.id.count_txt)
val Activity.rlScholarship: View get() = findViewById(R.id.rlScholarship)
