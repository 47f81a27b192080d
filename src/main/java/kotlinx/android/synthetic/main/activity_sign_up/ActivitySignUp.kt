package kotlinx.android.synthetic.main.activity_sign_up

import android.app.Activity
import android.view.View
import android.widget.*
import androidx.recyclerview.widget.RecyclerView
import com.syvetra.app.R
import com.jkb.vcedittext.VerificationCodeEditText

// The views of activity_sign_up.xml by id, as the activity that shows it names them.
val Activity.svSignUpScreen1: View get() = findViewById(R.id.svSignUpScreen1)
val Activity.llSignUpScreen2: View get() = findViewById(R.id.llSignUpScreen2)
val Activity.svSignUpScreen3: View get() = findViewById(R.id.svSignUpScreen3)
val Activity.llPhoneNumber: View get() = findViewById(R.id.llPhoneNumber)
val Activity.llVerificationCode: View get() = findViewById(R.id.llVerificationCode)
val Activity.llSubjects: View get() = findViewById(R.id.llSubjects)
val Activity.llStudentClass: View get() = findViewById(R.id.llStudentClass)
val Activity.etPhoneNumber: EditText get() = findViewById(R.id.etPhoneNumber)
val Activity.etVerificationCode: VerificationCodeEditText get() = findViewById(R.id.etVerificationCode)
val Activity.etFullName: EditText get() = findViewById(R.id.etFullName)
val Activity.etPassword: EditText get() = findViewById(R.id.etPassword)
val Activity.etEmail: EditText get() = findViewById(R.id.etEmail)
val Activity.etInstitutionName: EditText get() = findViewById(R.id.etInstitutionName)
val Activity.spClass: Spinner get() = findViewById(R.id.spClass)
val Activity.rvSubjects: RecyclerView get() = findViewById(R.id.rvSubjects)
val Activity.tvVerifyCode: TextView get() = findViewById(R.id.tvVerifyCode)
val Activity.tvGoNext: TextView get() = findViewById(R.id.tvGoNext)
