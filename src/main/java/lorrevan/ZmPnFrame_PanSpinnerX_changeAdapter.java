/*
 * Change listener that forwards each event from the horizontal pan spinner to
 * ZmPnFrame.PanSpinnerX_stateChanged.
 */
package lorrevan;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class ZmPnFrame_PanSpinnerX_changeAdapter implements ChangeListener
{
	ZmPnFrame adaptee;

	ZmPnFrame_PanSpinnerX_changeAdapter(ZmPnFrame adaptee)
	{
		this.adaptee = adaptee;
	}
	public void stateChanged(ChangeEvent e)
	{
		adaptee.PanSpinnerX_stateChanged(e);
	}
}
