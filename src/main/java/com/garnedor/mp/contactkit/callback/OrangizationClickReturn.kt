/*
 * Callback that delivers a clicked organisation bean to the implementer.
 */
package com.garnedor.mp.contactkit.callback

import com.garnedor.mp.sdk.basebusiness.bean.OrganiseBean

interface OrangizationClickReturn {
    fun clickOrganization(organiseBean: OrganiseBean)
}
