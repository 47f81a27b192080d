/*
 * A list type of QuesResponseItem entries, so a whole array of them can be passed around as one
 * named type.
 */
package com.syvetra.app.data.model.quensModel

class QuesResponse : ArrayList<QuesResponseItem>()
