// Stand-in for PickerView's IPickerViewData: the text a picker shows for an item.
package c.a.b;

public interface IPickerViewData {
    String getPickerViewText();
}
