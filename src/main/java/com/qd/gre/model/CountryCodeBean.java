/*
 * Country entry that a picker view can render directly, showing Name as its text.
 */
package com.qd.gre.model;

import com.contrarywind.interfaces.IPickerViewData;

public class CountryCodeBean implements IPickerViewData {
    /**
     * The field names keep their capitals because Gson, by default, matches JSON keys to field
     * names exactly.
     */
    public String Name;
    public String AreaCode;

    // 实现 IPickerViewData 接口，
    // 这个用来显示在PickerView上面的字符串，
    // PickerView会通过getPickerViewText方法获取字符串显示出来。
    @Override
    public String getPickerViewText() {
        return Name;
    }
}
