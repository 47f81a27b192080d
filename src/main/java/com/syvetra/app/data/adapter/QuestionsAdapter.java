/*
 * Lists pending questions, and each row shows its date, subject and question text. Each row's
 * answer button checks the signed-in user's stored status when tapped. Status "1" or "verified"
 * opens GiveAnsActivity with the row's item in a Bundle. Any other status shows a short toast
 * instead.
 */
package com.syvetra.app.data.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syvetra.app.R;
import com.syvetra.app.data.model.login_model.User;
import com.syvetra.app.data.model.pendingquestions.PendingQuestionItem;
import com.syvetra.app.ui.GiveAnsActivity;
import com.syvetra.app.util.CommonUtills;
import com.syvetra.app.util.sharedpreference.AppPreference;

import java.util.ArrayList;

public class QuestionsAdapter extends RecyclerView.Adapter<QuestionsAdapter.MyViewHolder> {
    Context context;
    ArrayList<PendingQuestionItem> items;
    /**
     * Created once in the constructor and read on each tap, so a status saved after the list was
     * built is still seen.
     */
    AppPreference preference;

    public QuestionsAdapter(Context context, ArrayList<PendingQuestionItem> items) {
        this.context = context;
        this.items = items;
        preference = new AppPreference(context);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.vh_pending_questions_items,parent,false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Only the three texts are bound here; the answer button's listener is wired once in the
        // holder and finds its row by position when tapped.
        PendingQuestionItem item = items.get(position);
        holder.tvDate.setText(item.getDate());
        holder.tvSubject.setText(item.getSubject());
        holder.tvQuestion.setText(item.getQuens());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        TextView tvSubject,tvDate,tvQuestion,tvPleaseAnswer;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvSubject = itemView.findViewById(R.id.tvSubject);
            tvDate = itemView.findViewById(R.id.tvDate);
            tvQuestion = itemView.findViewById(com.syvetra.app.R.id.tvQuestion);
            tvPleaseAnswer = itemView.findViewById(R.id.tvPleaseAnswer);
            tvPleaseAnswer.setOnClickListener( v -> {
                // The user is read fresh on each tap. The status comparison is case-sensitive, so
                // e.g. "Verified" falls through to the toast.
                User userDetails = preference.getUserDetails();
                // Only verified users may answer
                if(userDetails.getStatus().equals("1")|| userDetails.getStatus().equals("verified")) {
                    // putSerializable accepts only Serializable values, so PendingQuestionItem
                    // must implement Serializable for this to compile.
                    Bundle extras = new Bundle();

                    // The tapped row's question goes in under EXTRA_QUESTION.
                    extras.putSerializable("EXTRA_QUESTION", items.get(getAdapterPosition()));


                    CommonUtills.INSTANCE.goToNextActivity(context, GiveAnsActivity.class, extras);

                }
                else {
                    // On this path the tap has no other effect: nothing is started and the row
                    // stays unchanged.
                    Toast.makeText(context, "You need to be verified to answer. Please contact Acme Learning to be verified", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
