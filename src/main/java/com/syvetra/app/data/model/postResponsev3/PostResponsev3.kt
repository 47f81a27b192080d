/*
 * Gives a mutable list of PostResponsev3Item its own named type for a whole response.
 */
package com.syvetra.app.data.model.postResponsev3

/**
 * Each override only calls the ArrayList version, so lookups, size and removal behave exactly as
 * in a plain list.
 */
class PostResponsev3 : ArrayList<PostResponsev3Item>(){
    override fun contains(element: PostResponsev3Item): Boolean {
        return super.contains(element)
    }

    override val size: Int
        get() = super.size

    override fun indexOf(element: PostResponsev3Item): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: PostResponsev3Item): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: PostResponsev3Item): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): PostResponsev3Item {
        return super.removeAt(index)
    }
}
