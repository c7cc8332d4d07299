/*
 * Binds checklist questions to card views in a RecyclerView and writes every user edit straight
 * back onto the question objects. Each question shows either a yes/no radio group, a
 * yes/no/not-exist radio group, or a spinner with a numeric value and description fields,
 * depending on its answerType. The answer list given to addItems supplies the spinner options and
 * the stored choices, and every bind dereferences it, so addItems must run before any item binds.
 * Each write opens the default Realm, runs one transaction and closes it again. Radio changes walk
 * the question list for sub-questions whose topQuestion holds the changed question's recno,
 * collect them in subQuestionRecnos and pass that list to the OnChecklistInteraction listener.
 */
package com.dravorio.fieldco.ui.work_order.checklist

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.dravorio.fieldco.R
import com.dravorio.fieldco.model.AnswerModel
import com.dravorio.fieldco.model.CheckListModel
import io.realm.Realm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The questions list passed in is held and mutated in place by addItems, so the caller's list and
 * the adapter's contents are the same object.
 */
class ChecklistAdapter(
    private val questions: ArrayList<CheckListModel>,
    val context: Context,
    private val listener: OnChecklistInteraction,
    private val canAddPhoto: Boolean
) :
    RecyclerView.Adapter<ChecklistAdapter.ViewHolder>() {

    /**
     * Set once from the constructor's listener in init; every callback goes through this nullable
     * copy.
     */
    private var mListener: OnChecklistInteraction? = null
    /**
     * Answer options shared by all questions; stays null until addItems runs, and every bind uses
     * it with a non-null assertion.
     */
    private var answers: List<AnswerModel>? = null

    /**
     * Shared, reused buffer of sub-question recnos; each radio change clears it and then refills
     * it before the listener receives it.
     */
    var subQuestionRecnos: ArrayList<Int> = ArrayList()

    init {
        mListener = listener
    }

    /**
     * The checklist_cell layout's root must be a CardView, because the inflated view is cast to
     * one; it is created unattached so RecyclerView can add it itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val cardView = (parent.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.checklist_cell, parent, false) as CardView
        return ViewHolder(cardView)
    }

    override fun getItemCount(): Int {
        return questions.size
    }

    /**
     * Views are looked up by id on every bind instead of being cached in the ViewHolder.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Keeps this holder out of the recycled pool, so the listeners and GONE visibility set
        // below are not carried over to another question through pool reuse.
        holder.setIsRecyclable(false)

        val question = questions[position]

        //region static item

        val title = holder.cardView.findViewById<TextView>(R.id.questionTitle)
        val noText = holder.cardView.findViewById<TextView>(R.id.questionNo)
        val questionText = holder.cardView.findViewById<TextView>(R.id.questionText)
        val layoutYesNoDesc = holder.cardView.findViewById<View>(R.id.layoutYesNoDesc)
        val layoutYesNo = holder.cardView.findViewById<View>(R.id.layoutYesNo)
        val cameraBtn = holder.cardView.findViewById<ImageView>(R.id.imgQuestion)
        val layoutYesNoNotExist = holder.cardView.findViewById<View>(R.id.layoutYesNoNotExist)

        // A header is shown only where the title differs from the previous question's title, so
        // consecutive questions are grouped; titles A, A, B show headers at positions 0 and 2
        // only.
        if (position == 0) {
            title.text = question.title
        } else {
            if (question.title == questions[position - 1].title) {
                title.visibility = View.GONE
            } else {
                title.text = question.title
            }
        }

        // The camera icon appears only when file is 1, and its click reaches the listener only
        // when canAddPhoto is true.
        if (question.file == 1) {
            cameraBtn.visibility = View.VISIBLE
        } else {
            cameraBtn.visibility = View.GONE
        }

        cameraBtn.setOnClickListener {
            if (canAddPhoto)
                mListener?.onCameraButtonClick(question.recno)
        }

        // The number gets a trailing dot, so 3 becomes "3.".
        noText.text = "${question.questionNo}."

        // A required question is marked by an asterisk after its text.
        if (question.required == 1) {
            questionText.text = "${question.question}*"
        } else {
            questionText.text = question.question
        }

        //endregion

        //region yes no

        if (question.answerType == 0) {
            // answerType 0 shows the description layout and gets its inputs in the spinner region
            // below; 2 uses the three-option group; any other value uses the two-option group.
            layoutYesNoDesc.visibility = View.VISIBLE
            layoutYesNo.visibility = View.GONE
            layoutYesNoNotExist.visibility = View.GONE
        } else if (question.answerType == 2) {
            layoutYesNo.visibility = View.GONE
            layoutYesNoDesc.visibility = View.GONE
            layoutYesNoNotExist.visibility = View.VISIBLE

            val radioGroup = holder.cardView.findViewById<RadioGroup>(R.id.radioGroupYesNoNoteExist)
            val rdbYes = holder.cardView.findViewById<RadioButton>(R.id.rdbYes)
            val rdbNo = holder.cardView.findViewById<RadioButton>(R.id.rdbNo)
            val rdbNotExist = holder.cardView.findViewById<RadioButton>(R.id.rdbNotExist)

            // A sub-question with no stored answer is greyed and locked when its parent's stored
            // answer recno equals topQuestionRecno.
            if (question.answer == null) {
                if (question.subQuestion == 1) {
                    // recno of the last answer matching this question's answer type
                    var topQuestionRecno = 0
                    // The last matching answer wins; with matching answers of recno 5 and then 7,
                    // topQuestionRecno ends as 7, and it stays 0 when none match.
                    answers?.forEach { answer ->
                        if (answer.questionType == question.answerType) {
                            topQuestionRecno = answer.recno ?: 0
                        }
                    }
                    // The parent is found by comparing its recno's string form with topQuestion,
                    // so recno 12 matches "12".
                    questions.forEach { topQuestion ->
                        if (topQuestion.recno.toString() == question.topQuestion) {
                            if (topQuestion.answer == topQuestionRecno) {
                                holder.cardView.setCardBackgroundColor(Color.GRAY)
                                rdbYes.isClickable = false
                                rdbNo.isClickable = false
                                rdbNotExist.isClickable = false
                                // isClickable is written inside a transaction, as is every other
                                // change to the question.
                                val realm = Realm.getDefaultInstance()
                                realm.executeTransaction {
                                    question.isClickable = false
                                }
                                realm.close()
                            }
                        }
                    }
                }
            }

            // Seeds the radio flags from the stored answer: value 1 means yes, -1 means not exist,
            // and anything else means no. Only flags that are still null are filled, so a choice
            // already saved on the question outlasts the stored answer.
            for (i in 0 until answers!!.size) {
                val realm = Realm.getDefaultInstance()
                realm.executeTransaction {
                    if (answers!![i].recno == question.answer) {
                        if (answers!![i].value == 1) {
                            if (question.isRadioYesChecked == null) question.isRadioYesChecked = true
                            if (question.isRadioNoChecked == null) question.isRadioNoChecked = false
                            if (question.isRadioNotExistChecked == null) question.isRadioNotExistChecked = false
                        } else if (answers!![i].value == -1) {
                            if (question.isRadioYesChecked == null) question.isRadioYesChecked = false
                            if (question.isRadioNoChecked == null) question.isRadioNoChecked = false
                            if (question.isRadioNotExistChecked == null) question.isRadioNotExistChecked = true
                        } else {
                            if (question.isRadioYesChecked == null) question.isRadioYesChecked = false
                            if (question.isRadioNoChecked == null) question.isRadioNoChecked = true
                            if (question.isRadioNotExistChecked == null) question.isRadioNotExistChecked = false
                        }
                    }
                }
                realm.close()
            }

            // The listener ignores checkedId and reads the buttons' checked states on the main
            // thread after a 200 ms delay, so it acts on whichever button is checked at that
            // moment.
            radioGroup.setOnCheckedChangeListener { group: RadioGroup, checkedId: Int ->
                GlobalScope.launch {
                    delay(200)
                    withContext(Dispatchers.Main) {
                        val realm = Realm.getDefaultInstance()
                        realm.executeTransaction {
                            if (rdbNo.isChecked) {
                                // The shared list is cleared first, so the listener receives only
                                // the sub-questions reached from this change.
                                subQuestionRecnos.clear()
                                onNoSelectEffectedSubQuestions(question.recno)

                                question.isRadioNoChecked = true
                                question.isRadioYesChecked = false
                                question.isRadioNotExistChecked = false
                            } else if (rdbYes.isChecked) {
                                subQuestionRecnos.clear()
                                onYesSelectEffectedSubQuestions(question.recno)

                                question.isRadioNoChecked = false
                                question.isRadioYesChecked = true
                                question.isRadioNotExistChecked = false
                            } else if (rdbNotExist.isChecked) {
                                subQuestionRecnos.clear()
                                // "Not exist" affects sub-questions in the same way as "No".
                                onNoSelectEffectedSubQuestions(question.recno)

                                question.isRadioNoChecked = false
                                question.isRadioYesChecked = false
                                question.isRadioNotExistChecked = true
                            }
                        }
                        realm.close()
                    }
                }
            }
            // The group listener is already attached, so checking a button here also fires it, and
            // the sub-question callbacks run after binding as well.
            rdbYes.isChecked = question.isRadioYesChecked == true
            rdbNo.isChecked = question.isRadioNoChecked == true
            rdbNotExist.isChecked = question.isRadioNotExistChecked == true

        } else {

            // The two-option group for every answerType other than 0 and 2.
            layoutYesNo.visibility = View.VISIBLE
            layoutYesNoDesc.visibility = View.GONE
            layoutYesNoNotExist.visibility = View.GONE

            val radioGroup = holder.cardView.findViewById<RadioGroup>(R.id.radioGroupYesNo)
            val rdbYes = holder.cardView.findViewById<RadioButton>(R.id.checklistYes)
            val rdbNo = holder.cardView.findViewById<RadioButton>(R.id.checklistNo)

            if (question.answer == null) {
                if (question.subQuestion == 1) {
                    // recno of the last answer matching this question's answer type
                    var topQuestionRecno = 0
                    answers?.forEach { answer ->
                        if (answer.questionType == question.answerType) {
                            topQuestionRecno = answer.recno ?: 0
                        }
                    }
                    questions.forEach { topQuestion ->
                        if (topQuestion.recno.toString() == question.topQuestion) {
                            if (topQuestion.answer == topQuestionRecno) {
                                holder.cardView.setCardBackgroundColor(Color.GRAY)
                                rdbYes.isClickable = false
                                rdbNo.isClickable = false
                                val realm = Realm.getDefaultInstance()
                                realm.executeTransaction {
                                    question.isClickable = false
                                }
                                realm.close()
                            }
                        }
                    }
                }
            }
            // Here only value 1 means yes; every other stored value, -1 included, means no.
            for (i in 0 until answers!!.size) {
                val realm = Realm.getDefaultInstance()
                realm.executeTransaction {
                    if (answers!![i].recno == question.answer) {
                        if (answers!![i].value == 1) {
                            if (question.isRadioNoChecked == null) question.isRadioNoChecked = false
                            if (question.isRadioYesChecked == null) question.isRadioYesChecked = true
                        } else {
                            if (question.isRadioNoChecked == null) question.isRadioNoChecked = true
                            if (question.isRadioYesChecked == null) question.isRadioYesChecked = false
                        }
                    }
                }
                realm.close()
            }

            // The two checks are separate ifs, but the group allows only one checked button, so at
            // most one branch runs.
            radioGroup.setOnCheckedChangeListener { group: RadioGroup, checkedId: Int ->
                GlobalScope.launch {
                    delay(200)
                    withContext(Dispatchers.Main) {
                        val realm = Realm.getDefaultInstance()
                        realm.executeTransaction {
                            // No collects sub-questions recursively through
                            // onNoSelectEffectedSubQuestions, while Yes collects only direct
                            // children.
                            if (rdbNo.isChecked) {
                                subQuestionRecnos.clear()
                                onNoSelectEffectedSubQuestions(question.recno)

                                question.isRadioNoChecked = true
                                question.isRadioYesChecked = false
                            }
                            if (rdbYes.isChecked) {
                                subQuestionRecnos.clear()
                                onYesSelectEffectedSubQuestions(question.recno)

                                question.isRadioNoChecked = false
                                question.isRadioYesChecked = true
                            }
                        }
                        realm.close()
                    }
                }
            }

            rdbYes.isChecked = question.isRadioYesChecked == true
            rdbNo.isChecked = question.isRadioNoChecked == true
        }
        //endregion

        //region spinner
        if (question.answerType == 0) {
            val spinner = holder.cardView.findViewById<Spinner>(R.id.spinnerYesNo)
            val txtValue = holder.cardView.findViewById<EditText>(R.id.txtValue)
            val txtValueIL = holder.cardView.findViewById<TextInputLayout>(R.id.txtValueIL)
            val txtDescription = holder.cardView.findViewById<EditText>(R.id.txtDescription)

            // Index 0 is the prompt string, so an option's spinner position is one more than its
            // place among the matching answers.
            var items = arrayOf(context.getString(R.string.select_answer))

            // Options come from answers whose questionType equals question.type; this is not
            // answerType. A null text becomes an empty item.
            for (i in 0 until answers!!.size) {
                if (question.type == answers!![i].questionType) {
                    val t = answers!![i].text ?: ""
                    val s = arrayOf(t)
                    items += s
                }
            }

            val arrayAdapter = ArrayAdapter(
                context,
                android.R.layout.simple_spinner_item,
                items as Array<out Any?>
            )

            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            spinner.adapter = arrayAdapter

            // The stored answer's text is looked up in items only while no position has been
            // saved, and the first equal item wins. For example, with items [prompt, "Good",
            // "Bad"] and a stored text "Bad", the saved position is 2.
            for (i in 0 until answers!!.size) {
                if (answers!![i].recno == question.answer) {
                    for (j in items.indices) {
                        if (items[j] == answers!![i].text && question.selectedSpinnerItemPosition == null) {
                            val realm = Realm.getDefaultInstance()
                            realm.executeTransaction {
                                question.selectedSpinnerItemPosition = j
                            }
                            realm.close()
                        }
                    }
                }
            }
            // With no saved position the prompt at 0 is shown.
            spinner.setSelection(question.selectedSpinnerItemPosition ?: 0)

            // The value is restored in Double form, so 5 shows as "5.0".
            if (question.value != null) {
                txtValue.setText(question.value.toString())
            }

            if (question.description != null) {
                txtDescription.setText(question.description)
            }

            txtValue.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(p0: Editable?) {

                }

                override fun beforeTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {

                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    // The range check runs only for text that parses as a number; empty or partial
                    // input such as "-" leaves the previous error state unchanged.
                    if (!p0.isNullOrBlank() && p0.toString().toDoubleOrNull() != null) {
                        val value = p0.toString().toDoubleOrNull()
                        var minValueError = false
                        // Each bound is checked only when it is set. With minValue 10, typing "7"
                        // gives 7 < 10 and shows the less-than-min error.
                        question.minValue?.let {
                            minValueError = value!! < question.minValue ?: Double.MIN_VALUE
                        }
                        var maxValueError = false
                        question.maxValue?.let {
                            maxValueError = value!! > question.maxValue ?: Double.MAX_VALUE
                        }

                        // The minimum error takes precedence when both bounds fail.
                        if (minValueError) {
                            txtValueIL.error =
                                context.getString(R.string.less_than_min_value, (question.minValue?.toString() ?: "-1"))
                        } else if (maxValueError) {
                            txtValueIL.error =
                                context.getString(R.string.greater_than_max_value, (question.maxValue?.toString() ?: "99999"))
                        } else {
                            txtValueIL.error = null
                        }
                    }
                    // The value is saved on every keystroke, even when it is out of range: empty
                    // text stores null, and text that does not parse is caught and also stores
                    // null.
                    val realm = Realm.getDefaultInstance()
                    realm.executeTransaction {
                        if (p0.isNullOrEmpty()) {
                            question.value = null
                        } else {
                            try {
                                question.value = p0!!.toString().toDouble()
                            } catch (ex: Exception) {
                                println(ex.message)
                                question.value = null
                            }
                        }
                    }
                    realm.close()
                }

            })

            // The description is saved on every keystroke; cleared text is stored as an empty
            // string, not null.
            txtDescription.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(p0: Editable?) {

                }

                override fun beforeTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {

                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                    val realm = Realm.getDefaultInstance()
                    realm.executeTransaction {
                        question.description = p0?.toString()
                    }
                    realm.close()

                }

            })

            // Saves the spinner's text and position together so both can be restored on the next
            // bind.
            spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>?) {
                    val realm = Realm.getDefaultInstance()
                    realm.executeTransaction {
                        question.selectedSpinnerItem = null
                        question.selectedSpinnerItemPosition = null
                    }
                    realm.close()
                }

                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    val realm = Realm.getDefaultInstance()
                    realm.executeTransaction {
                        // Position 0 is the prompt, so choosing it clears the stored selection.
                        if (position == 0) {
                            question.selectedSpinnerItem = null
                            question.selectedSpinnerItemPosition = null
                        } else {
                            question.selectedSpinnerItem = spinner.selectedItem?.toString()
                            question.selectedSpinnerItemPosition = position
                        }
                    }
                    realm.close()
                }

            }
        }

        //endregion
    }

    /**
     * Adds every descendant of the given question depth-first into the shared list. The listener
     * is called at the end of each recursive call with that same growing list; for A → B → C
     * starting at A it receives [B, C] three times. Every sub-question must have a numeric
     * topQuestion, or toInt throws.
     */
    fun onNoSelectEffectedSubQuestions(topQuestionRecno: Int) {
        questions.forEach {
            if (it.subQuestion == 1) {
                var topQuestionRec = it.topQuestion!!.toInt()
                if (topQuestionRec == topQuestionRecno) {
                    subQuestionRecnos.add(it.recno)
                    onNoSelectEffectedSubQuestions(it.recno)
                }
            }
        }
        mListener?.onNoSelect(subQuestionRecnos)
    }

    /**
     * Unlike the No path, this collects only direct children of the given question and notifies
     * the listener once.
     */
    fun onYesSelectEffectedSubQuestions(topQuestionRecno: Int) {
        questions.forEach {
            if (it.subQuestion == 1) {
                var topQuestionRec = it.topQuestion!!.toInt()
                if (topQuestionRec == topQuestionRecno) {
                    subQuestionRecnos.add(it.recno)
                }
            }
        }
        mListener?.onYesSelect(subQuestionRecnos)
    }

    /**
     * Callbacks receive the question's recno for a photo request and the shared subQuestionRecnos
     * list for radio changes.
     */
    interface OnChecklistInteraction {
        fun onCameraButtonClick(questionRecno: Int)
        fun onNoSelect(questionRecno: ArrayList<Int>)
        fun onYesSelect(questionRecno: ArrayList<Int>)
    }

    /**
     * Holds only the card; child views are looked up on each bind.
     */
    class ViewHolder(val cardView: CardView) : RecyclerView.ViewHolder(cardView)

    /**
     * The removal is notified before any insertion, and answers is replaced before the insert
     * notification, so new binds see the new answers. checklist must be a different list object
     * from the adapter's own, because the adapter's list is cleared before addAll.
     */
    fun addItems(checklist: ArrayList<CheckListModel>, answer: List<AnswerModel>?) {
        val removed = questions.size
        questions.clear()
        notifyItemRangeRemoved(0, removed)

        this.answers = answer
        questions.addAll(checklist)
        notifyItemRangeInserted(0, questions.size)
    }

    /**
     * Throws for an index outside the current questions.
     */
    fun getModel(index: Int): CheckListModel {
        return questions[index]
    }

    /**
     * Finds the question by recno and returns the value of the answer whose recno equals its
     * stored answer. For example, a stored answer recno 7 with value -1 returns -1. It returns 0
     * when the question or the answer is not found, or when the value is null.
     */
    fun getMainQuestionAnswer(questionRecno: Int): Int {
        questions.forEach { question ->
            if (question.recno == questionRecno) {
                val answerRecno = question.answer

                for (i in 0 until answers!!.size) {
                    if (answerRecno == answers!![i].recno) {
                        return answers!![i].value ?: 0
                    }
                }
            }
        }
        return 0
    }
}
