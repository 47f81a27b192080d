/*
 * A named ArrayList subclass that gives a list of ImageResponseItem entries its own type.
 */
package com.syvetra.app.data.model

class ImageResponse : ArrayList<ImageResponseItem>()
