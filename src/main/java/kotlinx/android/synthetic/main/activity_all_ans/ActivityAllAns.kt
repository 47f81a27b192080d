package kotlinx.android.synthetic.main.activity_all_ans

import android.app.Activity
import android.view.View
import android.widget.*
import androidx.recyclerview.widget.RecyclerView
import com.syvetra.app.R

// The views of activity_all_ans.xml by id, as the activity that shows it names them.
val Activity.tvTitle: TextView get() = findViewById(R.id.tvTitle)
val Activity.tvWriteAnswer: TextView get() = findViewById(R.id.tvWriteAnswer)
val Activity.recycler: RecyclerView get() = findViewById(R.id.recycler)
val Activity.end_ans: EditText get() = findViewById(R.id.end_ans)
val Activity.add_ans_btn: View get() = findViewById(R.id.add_ans_btn)
