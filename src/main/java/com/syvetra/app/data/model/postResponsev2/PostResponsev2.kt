/*
 * Holds a whole list of PostResponsev2Item records as one value.
 */
package com.syvetra.app.data.model.postResponsev2

class PostResponsev2 : ArrayList<PostResponsev2Item>()
