/*
 * Holds MyQuestionsModelItem entries as an ArrayList subclass; each override only forwards to
 * ArrayList, so lookups and removals behave exactly as on a plain ArrayList.
 */
package com.syvetra.app.data.model.myQuestionsModelv2

class MyQuestionsModel : ArrayList<MyQuestionsModelItem>(){
    /**
     * Matching uses data-class equals, so every field must be equal.
     */
    override fun contains(element: MyQuestionsModelItem): Boolean {
        return super.contains(element)
    }

    override val size: Int
        get() = super.size

    override fun indexOf(element: MyQuestionsModelItem): Int {
        return super.indexOf(element)

    }

    override fun lastIndexOf(element: MyQuestionsModelItem): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: MyQuestionsModelItem): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): MyQuestionsModelItem {
        return super.removeAt(index)
    }
}
