/*
 * Holds one pending-question record read from JSON, with Gson mapping the keys named in each
 * SerializedName annotation, and exposes every field to Android data binding through a
 * hand-written Observable. Each setter stores its value and then reports a change for that field's
 * BR id through a PropertyChangeRegistry that is created lazily. Reading the date through getDate
 * also recomputes and announces formattedDate, so the formatted text is only refreshed after that
 * getter runs.
 */
package com.syvetra.app.data.model.pendingquestions;

import androidx.databinding.Bindable;
import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;

import com.syvetra.app.BR;
import com.syvetra.app.util.CommonUtills;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PendingQuestionItem implements Observable, Serializable {

    @SerializedName("date")
    private String date;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("quens")
    private String quens;
    @SerializedName("user_id")
    private String userId;
    @SerializedName("id")
    private String id;
    @SerializedName("subject")
    private String subject;
    @SerializedName("status")
    private String status;
    @SerializedName("question")
    private String question;
    /**
     * Has no SerializedName, so Gson would match it only by the field name itself; it is normally
     * derived from date by setFormattedDate.
     */
    private String formattedDate;

    /**
     * Transient, so Java serialization leaves it out and Gson skips it by default; after Java
     * deserialization it is null, which the null checks below handle by recreating it.
     */
    private transient PropertyChangeRegistry propertyChangeRegistry = new PropertyChangeRegistry();

    /**
     * setFormattedDate passes its own identical pattern literals and does not read these two
     * fields, so changing them does not change the formatting.
     */
    public String srcString = "yyyy-MM-dd HH:mm";
    public String resultString = "hh:mm a dd MMM, yyyy";


    public void setDate(String date) {
        this.date = date;
        notifyPropertyChange(BR.date);
    }

    @Bindable
    public String getDate() {
        // Every call reformats the current date and fires a BR.formattedDate change, so reading
        // the date has a side effect on listeners.
        setFormattedDate(date);
        return date;
    }

    public void setFormattedDate(String formattedDate) {
        // The pair of patterns turns a 24-hour time into a 12-hour one with an AM/PM marker, so
        // under these patterns 14:05 would read 02:05 PM.
        this.formattedDate = CommonUtills.INSTANCE.getFormattedDate(formattedDate, "yyyy-MM-dd HH:mm", "hh:mm a dd MMM, yyyy");
        notifyPropertyChange(BR.formattedDate);
    }

    @Bindable
    public String getFormattedDate() {
        return formattedDate;
    }

    public void setQuestion(String question) {
        this.question = question;
        notifyPropertyChange(BR.question);
    }

    @Bindable
    public String getQuestion() {
        return question;
    }

    public void setUserId(String userId) {
        this.userId = userId;
        notifyPropertyChange(BR.userId);
    }

    @Bindable
    public String getUserId() {
        return userId;
    }

    public void setSubject(String subject) {
        this.subject = subject;
        notifyPropertyChange(BR.subject);
    }

    @Bindable
    public String getSubject() {
        return subject;
    }

    public void setQuens(String quens) {
        this.quens = quens;
        notifyPropertyChange(BR.quens);
    }

    @Bindable
    public String getQuens() {
        return quens;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
        notifyPropertyChange(BR.createdAt);
    }

    @Bindable
    public String getCreatedAt() {
        return createdAt;
    }

    public void setId(String id) {
        this.id = id;
        notifyPropertyChange(BR.id);
    }

    @Bindable
    public String getId() {
        return id;
    }

    public void setStatus(String status) {
        this.status = status;
        notifyPropertyChange(BR.status);
    }

    @Bindable
    public String getStatus() {
        return status;
    }


    //process change
    private synchronized void notifyPropertyChange(int fieldId) {
        // The registry can be null here when this object was rebuilt by Java deserialization,
        // since the transient field's initializer does not run then.
        if (propertyChangeRegistry == null) {
            propertyChangeRegistry = new PropertyChangeRegistry();
        }
        // Calls every registered callback with this object and the changed field's BR id.
        propertyChangeRegistry.notifyChange(this, fieldId);
    }

    @Override
    public synchronized void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        // Lazy creation lets a deserialized copy accept listeners again.
        if (propertyChangeRegistry == null) {
            propertyChangeRegistry = new PropertyChangeRegistry();
        }
        propertyChangeRegistry.add(onPropertyChangedCallback);
    }

    @Override
    public synchronized void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback onPropertyChangedCallback) {
        // If no registry exists yet, there are no callbacks to remove, so nothing happens.
        if (propertyChangeRegistry != null) {
            propertyChangeRegistry.remove(onPropertyChangedCallback);
        }
    }
}
