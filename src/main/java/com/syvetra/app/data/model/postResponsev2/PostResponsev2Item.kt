/*
 * Holds one post summary whose fields all default to null; being Serializable, it can be passed as
 * one object, and two helpers turn its fields into text.
 */
package com.syvetra.app.data.model.postResponsev2

import java.io.Serializable

data class PostResponsev2Item(
    val class_t: String? = null,
    val count: String? = null,
    val date: String? = null,
    val id: String? = null,
    val quens: String? = null,
    val status: String? = null,
    val subject: String? = null,
    val user_email: String? = null,
    val user_id: String? = null,
    val user_name: String? = null
): Serializable{
    fun getTitle():String{
        return subject+"( class $class_t )"
    }
    fun getAnsCount():String{
        // Plural only above one: count "3" gives "3 answers", while "1" gives "1 answer".
        return if(count != null && count.toInt()>1)"$count answers"
        else "$count answer"
    }
}
