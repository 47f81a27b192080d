/*
 * Binds a list of answers to recycled rows that show the answer text, author name, institution and
 * an optional picture, and colours the author name by answer type. If the signed-in user owns an
 * answer, that row shows an edit control, and a tap on it passes the row's item back to the caller
 * through OnItemClickListener. Tapping a loaded picture writes it as PNG bytes into the "my_pref"
 * shared preferences and then starts FullScreenImageView, so the write has to finish first. The
 * signed-in user comes from AppPreference and is read again on every bind.
 */
package com.syvetra.app.data.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syvetra.app.R;
import com.syvetra.app.data.model.ansModel.AnsModelItem;
import com.syvetra.app.data.model.login_model.User;
import com.syvetra.app.ui.FullScreenImageView;
import com.syvetra.app.util.sharedpreference.AppPreference;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

public class AnswerAdapter  extends RecyclerView.Adapter<AnswerAdapter.MyViewHolder> {
    /**
     * This is the caller's list itself, not a copy; positions index straight into it in
     * onBindViewHolder and getItemCount.
     */
    ArrayList<AnsModelItem> items;
    Context context;
    OnItemClickListener listener;
    /**
     * Built once per adapter from the constructor's context; onBindViewHolder asks it for the
     * signed-in user on every row.
     */
    AppPreference preference;

    public AnswerAdapter(ArrayList<AnsModelItem> items, Context context, OnItemClickListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
        preference = new AppPreference(context);
    }

    @NonNull
    @Override
    public AnswerAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_ans,parent,false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AnswerAdapter.MyViewHolder holder, int position) {
        AnsModelItem item = items.get(position);
        holder.ans.setText(item.getAns());

        holder.tvTeacherName.setText(item.getUser_name().trim());
        holder.institution_name.setText(item.getInstitutionname().trim());
        User userDetails = preference.getUserDetails();
        // Ownership is a string match of the row's user_id against the stored user's id, e.g. "12"
        // against "12", which shows the edit control.
        boolean isOwner = item.getUser_id().equals(userDetails.getId());
        // Both branches set visibility because a recycled holder may still carry the previous
        // row's state.
        if(isOwner) {
            holder.tvEditAnswer.setVisibility(View.VISIBLE);
        }else {
            holder.tvEditAnswer.setVisibility(View.GONE);
        }
        // The string "0" marks an answer with no picture; any other value is handed to Picasso as
        // the image location to load.
        if (item.getImage().equals("0")){
            holder.imageView.setVisibility(View.GONE);
        }else {
            holder.imageView.setVisibility(View.VISIBLE);

            Picasso.with(context).load(item.getImage()).into(holder.imageView);
        }

        // Type "2" and unknown types show the name in the answer text's colour.
        holder.tvTeacherName.setTextColor(holder.ans.getTextColors());
        // The colour reset above is needed because holders are recycled: without it, a row bound
        // after a type "1" row would stay green.
        switch (item.getType()){
            case "1":
                holder.tvTeacherName.setTextColor(context.getResources().getColor(R.color.green_600));
                break;
            case "2":
                break;
            case "3":
                holder.tvTeacherName.setTextColor(context.getResources().getColor(R.color.purple_600));
                break;
            default:
                break;
        }
        // The listener captures this holder, so on a tap it reads whatever drawable the image view
        // holds at that moment, not what it held at bind time.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until the picture has loaded there is nothing to show full screen.
                if (!(holder.imageView.getDrawable() instanceof BitmapDrawable)) return;

                ProgressDialog progressDialog = new ProgressDialog(context);
                progressDialog.setTitle("Loading..");
                progressDialog.setCancelable(false);
                progressDialog.show();
                holder.imageView.invalidate();
                // The full screen viewer reads the image bytes back from shared preferences
                BitmapDrawable drawable = (BitmapDrawable) holder.imageView.getDrawable();
                    Bitmap bitmap = drawable.getBitmap();
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    // PNG is lossless, so the quality of 100 has no effect; the whole bitmap
                    // becomes one byte array.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    byte[] imageInByte = stream.toByteArray();

                SharedPreferences.Editor editor=context.getSharedPreferences("my_pref", Context.MODE_PRIVATE).edit();
                // Arrays.toString stores the bytes as text, e.g. the bytes {1, -2} become "[1,
                // -2]", so the reader has to parse that form back into bytes.
                editor.putString("myByteArray",Arrays.toString(imageInByte));
                // commit writes synchronously, so the value is already stored when startActivity
                // below launches the viewer.
                editor.commit();

                Intent intent = new Intent(context, FullScreenImageView.class);

                progressDialog.cancel();
                context.startActivity(intent);
            }
        });
        // The item is the one bound to this row when onBindViewHolder ran; what editing means is
        // left to the listener.
        holder.tvEditAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClicked(item);
            }
        });

    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder{
        TextView subject,date,quens,ans,tvTeacherName,institution_name;
        ImageView imageView;
        TextView tvEditAnswer;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ans = itemView.findViewById(R.id.txt_ans);
            tvTeacherName = itemView.findViewById(R.id.tvTeacherName);
            institution_name = itemView.findViewById(R.id.txt_institution_name);
            imageView = itemView.findViewById(R.id.imageView);

            tvEditAnswer = itemView.findViewById(R.id.tvEditAnswer);
        }
    }

    /**
     * The caller implements this to receive a row's item when the row's edit control is tapped.
     */
    public interface OnItemClickListener{
        void onClicked(AnsModelItem item);
    }
}
