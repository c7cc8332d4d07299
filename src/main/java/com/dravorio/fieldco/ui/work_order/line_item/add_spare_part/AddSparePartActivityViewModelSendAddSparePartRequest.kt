package com.dravorio.fieldco.ui.work_order.line_item.add_spare_part

import com.google.gson.JsonObject
import com.dravorio.fieldco.network.PostRequest
import com.dravorio.fieldco.utils.Constants

internal suspend fun AddSparePartActivityViewModel.sendAddSparePartRequestResponse(sparePart: JsonObject) : Any{
            val constants = Constants()
            // Posts the part JSON to the spare-part endpoint built from this service record's
            // recno and returns the repository result.
            return repository.postRequest(
                    constants.postSparePart(serviceModel.recno),
                    sparePart,
                    PostRequest.GENERIC

            )
        }
