/*
 * Holds a whole list of PostResponseItem records as one value.
 */
package com.syvetra.app.data.model.postResponse

class PostResponse : ArrayList<PostResponseItem>()
