/*
 * Change listener attached to SizeSpinnerY in SizePosFrame.jbInit; every change is forwarded to
 * the frame's SizeSpinnerY_stateChanged handler.
 */
package lorrevan;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class SizePosFrame_SizeSpinnerY_changeAdapter implements ChangeListener
{
    SizePosFrame adaptee;

    SizePosFrame_SizeSpinnerY_changeAdapter(SizePosFrame adaptee)
    {
        this.adaptee = adaptee;
    }

    public void stateChanged(ChangeEvent e)
    {
        adaptee.SizeSpinnerY_stateChanged(e);
    }
}
