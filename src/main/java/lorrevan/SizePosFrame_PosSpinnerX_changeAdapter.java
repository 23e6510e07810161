/*
 * Change listener attached to PosSpinnerX in SizePosFrame.jbInit; every change is forwarded to the
 * frame's PosSpinnerX_stateChanged handler.
 */
package lorrevan;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class SizePosFrame_PosSpinnerX_changeAdapter implements ChangeListener
{
    SizePosFrame adaptee;

    SizePosFrame_PosSpinnerX_changeAdapter(SizePosFrame adaptee)
    {
        this.adaptee = adaptee;
    }

    public void stateChanged(ChangeEvent e)
    {
        adaptee.PosSpinnerX_stateChanged(e);
    }
}
