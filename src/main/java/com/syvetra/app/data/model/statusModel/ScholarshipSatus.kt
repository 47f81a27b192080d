/*
 * Gives a list of ScholarshipSatusItem its own named type, adding nothing else.
 */
package com.syvetra.app.data.model.statusModel

class ScholarshipSatus : ArrayList<ScholarshipSatusItem>()
