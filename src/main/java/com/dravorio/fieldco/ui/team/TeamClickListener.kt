/*
 * Wraps a lambda so data-bound rows can pass a clicked name back.
 */
package com.dravorio.fieldco.ui.team

class TeamClickListener(val clickListener: (name: String) -> Unit) {
    fun onClick(name: String) = clickListener(name)

}
