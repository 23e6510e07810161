/*
 * Change listener attached to SizeSpinnerX in SizePosFrame.jbInit; every change is forwarded to
 * the frame's SizeSpinnerX_stateChanged handler.
 */
package lorrevan;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class SizePosFrame_SizeSpinnerX_changeAdapter implements ChangeListener
{
    SizePosFrame adaptee;

    SizePosFrame_SizeSpinnerX_changeAdapter(SizePosFrame adaptee)
    {
        this.adaptee = adaptee;
    }

    public void stateChanged(ChangeEvent e)
    {
        adaptee.SizeSpinnerX_stateChanged(e);
    }
}
