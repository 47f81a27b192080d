/*
 * Holds string keys, each equal to its own name; all except USER_DETAILS are vars and can be
 * reassigned.
 */
package com.syvetra.app.util

object AppConstant {

    val USER_DETAILS = "USER_DETAILS"
     var ACTION_EDIT = "ACTION_EDIT"
    var ACTION = "ACTION"
    var ANSWER = "ANSWER"
    var USER_ID = "USER_ID"
    var QUESTION_ID = "QUESTION_ID"
    var QUESTION = "QUESTION"
    var USER_TYPE = "USER_TYPE"


}
