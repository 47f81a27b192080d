/*
 * Mutable, Serializable subject record in which changing isSelected also changes equality and hash
 * code.
 */
package com.syvetra.app.data.model.homescreen

import java.io.Serializable

data class Subjects(
    var id:String,
    var key:String,
    var color:String,
    var name:String,
    var isSelected:Boolean):Serializable
