/*
 * Orders roster entries by their char index: entries with "@" sort first, entries with "#" sort
 * last, and all others follow plain string order.
 */
package com.garnedor.mp.uicore.customview.contactsidebar;

import com.garnedor.mp.sdk.basebusiness.bean.RosterBean;

import java.util.Comparator;

public class PinyinComparator implements Comparator<RosterBean> {

    public int compare(RosterBean o1, RosterBean o2) {
        if (("@".equals(o1.getCharIndex()) && "@".equals(o2.getCharIndex()))
                || ("#".equals(o1.getCharIndex()) && "#".equals(o2.getCharIndex()))) {
            return 0;
        } else if ("@".equals(o1.getCharIndex()) || "#".equals(o2.getCharIndex())) {
            return -1;
        } else if ("#".equals(o1.getCharIndex()) || "@".equals(o2.getCharIndex())) {
            return 1;
        } else {
            // Neither side is "@" or "#" here, so a null char index on either side throws from
            // String.compareTo.
            return o1.getCharIndex().compareTo(o2.getCharIndex());
        }
    }

}
