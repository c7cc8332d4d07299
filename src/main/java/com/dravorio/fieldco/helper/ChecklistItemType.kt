/*
 * Gson type token for a list of AnswerModel, used when parsing generic JSON lists.
 */
package com.dravorio.fieldco.helper

import com.google.gson.reflect.TypeToken
import com.dravorio.fieldco.model.AnswerModel

class ChecklistItemType: TypeToken<List<AnswerModel>>()
