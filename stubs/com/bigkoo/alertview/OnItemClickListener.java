// Stand-in for bigkoo AlertView (com.bigkoo.alertview): OnItemClickListener, told which button of an alert
// was tapped (o is the alert view, position the button's index).
package com.bigkoo.alertview;

public interface OnItemClickListener {

    void onItemClick(Object o, int position);
}
