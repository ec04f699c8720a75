/*
 * Holds the search screen's selected system ids, executors and followers as LiveData, each seeded
 * with an empty list in init so readers start from an empty selection.
 */
package com.garnedor.mp.todokit.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garnedor.mp.sdk.basebusiness.bean.TodoUserBean
import com.garnedor.mp.sdk.core.viewmodel.BaseViewModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData

class TodoSearchViewModel : BaseViewModel() {

    var systemIds :UnPeekLiveData<ArrayList<String>>
    var todoExcutors:MutableLiveData<ArrayList<TodoUserBean>> = MutableLiveData()
    var todoFollowers:MutableLiveData<ArrayList<TodoUserBean>> = MutableLiveData()

    init {
        // The builder is told to allow null values, so a later null assignment is accepted; the
        // empty list is set right after creation.
        systemIds = UnPeekLiveData.Builder<ArrayList<String>>().setAllowNullValue(true)
            .create()

        systemIds.value = ArrayList<String>()
        todoExcutors.value = ArrayList<TodoUserBean>()
        todoFollowers.value = ArrayList<TodoUserBean>()

    }
}
