/*
 * Describes one account as strings, even the isStudent and isTeacher flags, with a nullable
 * Subjects list; Serializable allows Java object serialization.
 */
package com.syvetra.app.data.model.login_model

import com.syvetra.app.data.model.homescreen.Subjects
import java.io.Serializable

data class User(
    val date: String,
    val email: String,
    val id: String,
    var type:String?=null,
    val institutionname: String,
    val isStudent: String,
    val isTeacher: String,
    val mobile: String,
    val grade_level: String,
    val name: String,
    val pass: String,
    val status: String,
    val subject: String,
    val token: String,
    val bangla: String,
    val english: String,
    val math: String,
    val chemistry: String,
    val physics: String,
    val class_t:String,
    val higher_math:String,
    val accounting:String,
    val biology:String,
    val geography:String,
    val ict:String,
    val agriculture:String,
    val islam:String,
    val subjects: ArrayList<Subjects>?,
):Serializable
