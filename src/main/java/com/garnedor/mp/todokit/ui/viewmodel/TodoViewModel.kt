package com.garnedor.mp.todokit.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garnedor.mp.sdk.basebusiness.bean.TodoUserBean
import com.garnedor.mp.sdk.core.viewmodel.BaseViewModel

class TodoViewModel : BaseViewModel() {


    var todoExcutors:MutableLiveData<ArrayList<TodoUserBean>> = MutableLiveData()
    var todoFollowers:MutableLiveData<ArrayList<TodoUserBean>> = MutableLiveData()

    init {
        // Both lists start empty, so value holds a list from construction onward.
        todoExcutors.value = ArrayList<TodoUserBean>()
        todoFollowers.value = ArrayList<TodoUserBean>()

    }
}
