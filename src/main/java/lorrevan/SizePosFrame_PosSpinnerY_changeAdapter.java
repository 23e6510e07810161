/*
 * Change listener attached to PosSpinnerY in SizePosFrame.jbInit; every change is forwarded to the
 * frame's PosSpinnerY_stateChanged handler.
 */
package lorrevan;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class SizePosFrame_PosSpinnerY_changeAdapter implements ChangeListener
{
    SizePosFrame adaptee;

    SizePosFrame_PosSpinnerY_changeAdapter(SizePosFrame adaptee)
    {
        this.adaptee = adaptee;
    }

    public void stateChanged(ChangeEvent e)
    {
        adaptee.PosSpinnerY_stateChanged(e);
    }
}
