/*
 * Gives a list of CountResponseItem its own named type, adding nothing else.
 */
package com.syvetra.app.data.model.total_count_response

class CountResponse : ArrayList<CountResponseItem>()
