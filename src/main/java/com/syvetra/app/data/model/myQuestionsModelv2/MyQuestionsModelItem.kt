/*
 * Holds one question record whose fields are all nullable with null defaults, plus display-text
 * helpers.
 */
package com.syvetra.app.data.model.myQuestionsModelv2

data class MyQuestionsModelItem(
    val class_t: String? = null,
    val count: Int? = null,
    val date: String? = null,
    val id: String? = null,
    val quens: String? = null,
    val status: String? = null,
    val subject: String? = null,
    val total_page: Int? = null,
    val user_email: String? = null,
    val user_id: String? = null,
    val user_name: String? = null
){
    /**
     * A null subject or class_t is printed as "null", e.g. "Math( class null )".
     */
    fun getTitle() : String{
        return "$subject( class $class_t )"
    }

    fun getAnsCount(): String {
        return "Tap to see the answer"
    }
}
