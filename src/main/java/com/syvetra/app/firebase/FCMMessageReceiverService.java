/*
 * Turns each incoming Firebase message into a system notification that opens QuestionsActivity
 * with a question_id extra. onMessageReceived takes the title and body from the notification
 * payload and the id from the data map. sendNotification then wraps the intent in a PendingIntent
 * and posts the notification.
 */
package com.syvetra.app.firebase;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;

import androidx.core.app.NotificationManagerCompat;

import com.syvetra.app.ui.QuestionsActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Random;

public class FCMMessageReceiverService extends FirebaseMessagingService {

    Random rand = new Random();
    /**
     * n is drawn once for each service instance and lies between 1 and 50, because nextInt(50)
     * returns 0 to 49.
     */
    int n = rand.nextInt(50) + 1;
    String clickAction = " ";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        sendNotification(remoteMessage.getNotification().getTitle(),
                remoteMessage.getNotification().getBody(),
                remoteMessage.getData().get("question_id"));
    }

    private void sendNotification(String notificationTitle, String notificationBody, String questionId) {


        Intent intent = new Intent(this, QuestionsActivity.class).putExtra("question_id", questionId);

        // Tapping the notification launches the activity through this PendingIntent, which uses
        // the constant request code 1.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 1, intent, 0);

        Notification notification = new Notification.Builder(this)
                .setContentText(notificationBody)
                .setContentTitle(notificationTitle)
                .setContentIntent(pendingIntent)
                .setSmallIcon(android.R.drawable.sym_action_chat)
                .build();

        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(this);
        // Every notification is posted with id 1, so a new message replaces the one still shown
        // instead of stacking beside it.
        notificationManagerCompat.notify(1, notification);
    }




    /**
     * nextInt(900000) returns 0 to 899999, so adding 100 gives a code between 100 and 900099.
     */
    private static int getRequestCode(){
        Random rand = new Random();
        return rand.nextInt(1000000 - 100000) + 100;
    }


}
