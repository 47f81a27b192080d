/*
 * Wraps the list of pending-question items under a field named response; a reader such as Gson
 * would fill it by that name, and it stays null when absent.
 */
package com.syvetra.app.data.model.pendingquestions;

import java.util.ArrayList;

public class PendingQuestionResponse {
    private ArrayList<PendingQuestionItem> response ;

    public void setResponse(ArrayList<PendingQuestionItem> response) {
        this.response = response;
    }

    public ArrayList<PendingQuestionItem> getResponse() {
        return response;
    }
}
