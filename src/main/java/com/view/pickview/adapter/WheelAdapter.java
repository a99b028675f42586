package com.view.pickview.adapter;

/**
 * @说明:自定义适配器--用于适配PickerView控件
 * 如果想要自己的数据结构，要实现这个类
 * 并将它的实例传递给PickerView控件，由此连接起数据与PickerView控件
 */
@SuppressWarnings("unused")
public interface WheelAdapter<T> {
    /**
     * Gets items count
     *
     * @return the count of wheel items
     */
    int getItemsCount();

    /**
     * 获取指定index的值
     *
     * @param position the item position
     * @return the item at the position
     */
    T getItem(int position);

    //获得指定值的index
    int indexOf(T o);

}
