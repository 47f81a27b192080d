/*
 * A list type of SplashDetailsModelItem entries, so a whole array of them can be passed around as
 * one named type.
 */
package com.syvetra.app.data.model.splashDetails

class SplashDetailsModel : ArrayList<SplashDetailsModelItem>()
