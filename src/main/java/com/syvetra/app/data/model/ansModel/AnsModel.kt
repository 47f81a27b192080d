/*
 * A named ArrayList subclass that gives a list of AnsModelItem entries its own type.
 */
package com.syvetra.app.data.model.ansModel

class AnsModel : ArrayList<AnsModelItem>()
