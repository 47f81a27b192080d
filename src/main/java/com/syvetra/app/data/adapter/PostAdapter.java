/*
 * Shows question posts in one of two modes, fixed at construction by isMyQuestion. In my-question
 * mode, rows come from items and show the question with its answer, author and institution, or a
 * no-answer note when the answer is "0". In the other mode, rows come from itemsv2 and show the
 * answer count, and tapping a row opens AllAnsActivity for that question. Each mode reads only its
 * own list, so the other list passed to the constructor is never read.
 */
package com.syvetra.app.data.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syvetra.app.R;
import com.syvetra.app.data.model.postResponse.PostResponseItem;
import com.syvetra.app.data.model.postResponsev2.PostResponsev2Item;
import com.syvetra.app.ui.AllAnsActivity;
import com.syvetra.app.util.AppConstant;

import java.util.ArrayList;

public class PostAdapter extends RecyclerView.Adapter<PostAdapter.MyViewHolder> {
    ArrayList<PostResponseItem> items;
    ArrayList<PostResponsev2Item> itemsv2;
    Context context;

    /**
     * Chooses which list getItemCount, onBindViewHolder and the row click use; only the
     * constructor sets it.
     */
    boolean isMyQuestion = false;

    public PostAdapter(ArrayList<PostResponsev2Item> itemsv2, Context context, ArrayList<PostResponseItem> items, boolean isMyQuestion) {
        this.itemsv2 = itemsv2;
        this.items = items;
        this.context = context;
        this.isMyQuestion = isMyQuestion;
    }

    @NonNull
    @Override
    public PostAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_post,parent,false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PostAdapter.MyViewHolder holder, int position) {
        if(isMyQuestion){
            PostResponseItem item = items.get(position);
            // The answer string "0" means unanswered, so the answer block is hidden and the
            // no-answer text shown. Both views are set either way because holders are recycled.
            if (item.getAns().equals("0")){
                holder.ansLayout.setVisibility(View.GONE);
                holder.noAnsTxt.setVisibility(View.VISIBLE);
            }else {
                holder.ansLayout.setVisibility(View.VISIBLE);
                holder.noAnsTxt.setVisibility(View.GONE);
            }

            // Builds the heading by concatenation, e.g. subject "Physics" and class "10" give
            // "Physics( class 10 )".
            holder.subject.setText(item.getSubject()+"( class "+item.getClass_t()+" )");
            holder.date.setText(item.getDate());
            holder.quens.setText(item.getQuens());
            holder.ans.setText(item.getAns());


            holder.user_name.setText(item.getUser_name());
            holder.institution_name.setText(item.getInstitutionname());
        }else {
            PostResponsev2Item item = itemsv2.get(position);

            // The count arrives as a string: "3" gives "3 answers", while "1" and "0" both take
            // the singular, as in "0 answer". A value that is not a decimal integer makes parseInt
            // throw NumberFormatException.
            if (Integer.parseInt(item.getCount())>1){
                holder.noAnsTxt.setText(item.getCount()+" answers");
            }else {
                holder.noAnsTxt.setText(item.getCount()+" answer");
            }
            holder.subject.setText(item.getSubject()+"( class "+item.getClass_t()+" )");
            holder.date.setText(item.getDate());
            holder.quens.setText(item.getQuens());
        }
    }

    @Override
    public int getItemCount() {
        // Counts only the list that belongs to the current mode, matching what onBindViewHolder
        // indexes.
        if(isMyQuestion) return items.size();
        else return itemsv2.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView subject,date,quens,ans,user_name,institution_name;
        ImageView imageView;
        LinearLayout ansLayout;
        TextView noAnsTxt;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            subject = itemView.findViewById(R.id.tvSubject);
            date = itemView.findViewById(R.id.tvDate);
            quens = itemView.findViewById(com.syvetra.app.R.id.tvQuestion);
            ans = itemView.findViewById(R.id.txt_ans);
            user_name = itemView.findViewById(R.id.txt_teacher_name);
            institution_name = itemView.findViewById(R.id.txt_institution_name);
            imageView = itemView.findViewById(R.id.imageView);
            ansLayout = itemView.findViewById(R.id.ans_layout);
            noAnsTxt = itemView.findViewById(R.id.txt_no_ans);
            // The listener is set once per holder and calls getAdapterPosition at tap time, so a
            // recycled holder opens whichever itemsv2 row it currently shows. In my-question mode,
            // taps do nothing.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!isMyQuestion) {
                        PostResponsev2Item item = itemsv2.get(getAdapterPosition());
                        Intent intent = new Intent(context, AllAnsActivity.class);
                        // AllAnsActivity receives the question text, the question id and the
                        // poster's user id, plus the subject under the key from getANSWER().
                        intent.putExtra(AppConstant.INSTANCE.getQUESTION(), item.getQuens());
                        intent.putExtra(AppConstant.INSTANCE.getQUESTION_ID(), item.getId());
                        intent.putExtra(AppConstant.INSTANCE.getUSER_ID(),item.getUser_id());
                        intent.putExtra(AppConstant.INSTANCE.getANSWER(),item.getSubject());
                        context.startActivity(intent);
                    }
                }
            });

        }
    }
}
