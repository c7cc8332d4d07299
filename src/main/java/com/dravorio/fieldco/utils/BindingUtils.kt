/*
 * Data binding adapters that set view visibility from a nullable flag or string, and switch a text
 * view between masked and visible password input.
 */
package com.dravorio.fieldco.utils

import android.text.InputType
import android.view.View
import android.widget.TextView

import androidx.databinding.BindingAdapter

@BindingAdapter("isVisible")
public fun isVisible(view:View, visibility:Boolean?) {
    // A null flag leaves visibility untouched, while false uses GONE, which also frees the view's
    // layout space.
    visibility?.let {
        if(it){
            view.visibility = View.VISIBLE
        }else{
            view.visibility = View.GONE
        }
    }
}

@BindingAdapter("isVisibleWithString")
public fun isVisibleWithString(view:View, string:String?) {
   // Null and empty strings both hide the view.
   if (string.isNullOrEmpty()){
       view.visibility = View.GONE
   }else{
       view.visibility = View.VISIBLE
   }
}

@BindingAdapter("isTextHidden")
public fun isTextHidden(textView:TextView, isHidden:Boolean?){
    // Null counts as false, so the text shows as a visible password.
    if (isHidden==true){
        textView.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
    }else{
        textView.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
    }
}
